/*
 * Carries a version and an android Account through a Parcel in the safe-parcel layout.
 * writeToParcel writes field 1 and field 2 inside an object header, and CREATOR reads them back in
 * any order until the header's end. The field ids on both sides must stay in step, or values land
 * in the wrong field or are skipped.
 */
package account;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The account a sign-in request is for: field 1 the version, 2 the account.
 */
public final class AccountInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountInfo> CREATOR = new Parcelable.Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int version = 0;
            Account account = null;
            // Unknown ids are skipped, a missing field keeps 0 or null, and a repeated id keeps
            // its last value.
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int fieldId = SafeParcelReader.getFieldId(header);
                if (fieldId == 1) {
                    version = SafeParcelReader.readInt(parcel, header);
                } else if (fieldId == 2) {
                    // The Account is nested and read by its own creator, so its bytes sit inside
                    // the length of field 2.
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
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
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        // With false, a null account writes no field 2 and reads back as null. The flags are
        // passed on to the Account's own writeToParcel.
        SafeParcelWriter.writeParcelable(parcel, 2, account, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
