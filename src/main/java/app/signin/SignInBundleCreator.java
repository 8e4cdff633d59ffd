/*
 * Inverse of SignInBundle.writeToParcel: walks each field header up to the end offset from
 * validateObjectHeader and fills in a version and two nested parcelables.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import account.AccountData;

public final class SignInBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        ConnectionResult resolution = null;
        AccountData accountData = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                resolution = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                accountData = SafeParcelReader.createParcelable(parcel, header, AccountData.CREATOR);
            }
        }
        // ensureAtEnd checks that reading stopped exactly at the object's end; a field that
        // overran it makes parsing fail instead of returning a partial bundle.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInBundle(version, resolution, accountData);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInBundle[i];
    }
}
