package account;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

/**
 * The account a sign-in request is for: field 1 the version, 2 the account.
 */
public final class AccountInfo extends ParcelableBase {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new Parcelable.Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel parcel) {
            int end = ParcelReader.validateObjectHeader(parcel);
            int version = 0;
            Account account = null;
            while (parcel.dataPosition() < end) {
                int header = ParcelReader.readHeader(parcel);
                int fieldId = ParcelReader.getFieldId(header);
                if (fieldId == 1) {
                    version = ParcelReader.readInt(parcel, header);
                } else if (fieldId == 2) {
                    account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                } else {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
            ParcelReader.ensureAtEnd(parcel, end);
            return new AccountInfo(version, account);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };

    final int version;
    private final Account account;

    public AccountInfo(int version, Account account) {
        this.version = version;
        this.account = account;
    }

    public int getVersion() {
        return version;
    }

    public Account getAccount() {
        return account;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, version);
        ParcelWriter.writeParcelable(parcel, 2, account, flags, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
