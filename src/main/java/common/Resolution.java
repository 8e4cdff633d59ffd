package common;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * What the user must do to go on with sign-in: field 1 the version, 2 the Intent to start.
 */
public final class Resolution extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Resolution> CREATOR = new Parcelable.Creator<Resolution>() {
        @Override
        public Resolution createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            Intent intent = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int fieldId = SafeParcelReader.getFieldId(header);
                if (fieldId == 1) {
                    version = SafeParcelReader.readInt(parcel, header);
                } else if (fieldId == 2) {
                    intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new Resolution(version, intent);
        }

        @Override
        public Resolution[] newArray(int size) {
            return new Resolution[size];
        }
    };

    final int version;
    private final Intent intent;

    public Resolution(int version, Intent intent) {
        this.version = version;
        this.intent = intent;
    }

    public int getVersion() {
        return version;
    }

    public Intent getIntent() {
        return intent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeParcelable(parcel, 2, intent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
