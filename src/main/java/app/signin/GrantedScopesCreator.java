/*
 * Rebuilds a GrantedScopes from the safe-parcel layout: field 1 is a string list of scopes, field
 * 2 the auth code, and any other id is skipped. Fields are read in any order until the object's
 * end. Reading fails when the parcel is not an object or its fields run past the declared length.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

public final class GrantedScopesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing fields leave null scopes and a null auth code.
        List<String> scopes = null;
        String authCode = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                // A repeated field 1 replaces the earlier list rather than adding to it.
                scopes = SafeParcelReader.createStringList(parcel, header);
            } else if (fieldId == 2) {
                authCode = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GrantedScopes(scopes, authCode);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GrantedScopes[i];
    }
}
