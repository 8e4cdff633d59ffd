package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class SignInResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Missing fields leave version 0, result code 0 and no intent.
        int version = 0;
        int resultCode = 0;
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                resultCode = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                intent = ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInResult(version, resultCode, intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInResult[i];
    }
}
