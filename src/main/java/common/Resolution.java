package common;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

/**
 * What the user must do to go on with sign-in: field 1 the version, 2 the Intent to start.
 */
public final class Resolution extends ParcelableBase {
    public static final Parcelable.Creator<Resolution> CREATOR = new Parcelable.Creator<Resolution>() {
        @Override
        public Resolution createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int version = 0;
            Intent intent = null;
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                int fieldId = ParcelReader.getFieldId(header);
                if (fieldId == 1) {
                    version = ParcelReader.readInt(parcel, header);
                } else if (fieldId == 2) {
                    intent = ParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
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
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeParcelable(parcel, 2, intent, flags, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
