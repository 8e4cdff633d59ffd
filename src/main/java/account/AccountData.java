/*
 * Carries a version and an account name through a Parcel in the safe-parcel layout. writeToParcel
 * opens an object header, writes field 1 and field 2, then closes the header. CREATOR reads the
 * fields back in any order until the object's end. Both sides must use the same field ids, so a
 * change to one needs the same change to the other.
 */
package account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The signed-in account's data: field 1 the version, 2 the account name.
 */
public final class AccountData extends AbstractSafeParcelable {
    /**
     * Reads until the object's end. Ids other than 1 and 2 are skipped, a missing field leaves 0
     * or null, and a repeated id keeps the last value read.
     */
    public static final Parcelable.Creator<AccountData> CREATOR = new Parcelable.Creator<AccountData>() {
        @Override
        public AccountData createFromParcel(Parcel parcel) {
            // Returns the position where the object ends and throws when the parcel does not start
            // with an object header.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            String accountName = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int fieldId = SafeParcelReader.getFieldId(header);
                if (fieldId == 1) {
                    version = SafeParcelReader.readInt(parcel, header);
                } else if (fieldId == 2) {
                    accountName = SafeParcelReader.createString(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Throws when reading did not stop exactly at end, so a field that runs past the
            // declared length is refused.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new AccountData(version, accountName);
        }

        @Override
        public AccountData[] newArray(int size) {
            return new AccountData[size];
        }
    };

    final int version;
    private final String accountName;

    public AccountData(int version, String accountName) {
        this.version = version;
        this.accountName = accountName;
    }

    public int getVersion() {
        return version;
    }

    public String getAccountName() {
        return accountName;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start is needed by finishObjectHeader to fill in the object's length once
        // every field is written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        // With false, a null name writes no field 2, so it reads back as null.
        SafeParcelWriter.writeString(parcel, 2, accountName, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
