/*
 * Rebuilds a SignInResult from the safe-parcel layout: field 1 the version, field 2 the result
 * code, and field 3 an Intent nested with its own creator. Unknown ids are skipped and a repeated
 * id keeps the last value. A parcel that is not an object, or whose fields overrun its declared
 * length, is refused.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing fields leave version 0, result code 0 and no intent.
        int version = 0;
        int resultCode = 0;
        Intent intent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                resultCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // When a field's length reaches beyond end, the position ends up past it and this call
        // throws.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInResult(version, resultCode, intent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInResult[i];
    }
}
