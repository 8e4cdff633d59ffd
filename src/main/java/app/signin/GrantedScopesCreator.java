package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import parcel.ParcelReader;

public final class GrantedScopesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Missing fields leave null scopes and a null auth code.
        List<String> scopes = null;
        String authCode = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                scopes = ParcelReader.createStringList(parcel, header);
            } else if (fieldId == 2) {
                authCode = ParcelReader.createString(parcel, header);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new GrantedScopes(scopes, authCode);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GrantedScopes[i];
    }
}
