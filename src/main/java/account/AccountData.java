package account;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

/**
 * The signed-in account's data: field 1 the version, 2 the account name.
 */
public final class AccountData extends ParcelableBase {
    public static final Parcelable.Creator<AccountData> CREATOR = new Parcelable.Creator<AccountData>() {
        @Override
        public AccountData createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int version = 0;
            String accountName = null;
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                int fieldId = ParcelReader.getFieldId(header);
                if (fieldId == 1) {
                    version = ParcelReader.readInt(parcel, header);
                } else if (fieldId == 2) {
                    accountName = ParcelReader.createString(parcel, header);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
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
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeString(parcel, 2, accountName, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
