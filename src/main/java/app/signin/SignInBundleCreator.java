package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountData;
import common.Resolution;
import parcel.ParcelReader;

public final class SignInBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Missing fields leave version 0 and null objects, so both getters can return null.
        int version = 0;
        Resolution resolution = null;
        AccountData accountData = null;
        // If an id repeats, the later value replaces the earlier one.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                resolution = ParcelReader.createParcelable(parcel, header, Resolution.CREATOR);
            } else if (fieldId != 3) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                accountData = ParcelReader.createParcelable(parcel, header, AccountData.CREATOR);
            }
        }
        // Reading must finish at the end position from validateObjectHeader.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInBundle(version, resolution, accountData);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInBundle[i];
    }
}
