/*
 * Rebuilds an AccountResolution from a parcel by reading field headers up to the object's end
 * position and matching each field id to a constructor argument.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import account.AccountInfo;

public final class AccountResolutionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        AccountInfo accountInfo = null;
        int version = 0;
        // Fields may arrive in any order; a repeated id overwrites the earlier value, and an
        // absent id leaves version at 0 and accountInfo null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Unknown ids are skipped using their header, so extra fields from a newer
                    // writer don't stop parsing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    accountInfo = SafeParcelReader.createParcelable(parcel, header, AccountInfo.CREATOR);
                }
            } else {
                version = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AccountResolution(version, accountInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AccountResolution[i];
    }
}
