package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountInfo;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

/**
 * Request sent with signIn, holding a version number and the account info.
 */
public final class AccountResolution extends ParcelableBase {
    public static final Parcelable.Creator<AccountResolution> CREATOR = new AccountResolutionCreator();
    final AccountInfo accountInfo;
    final int version;

    AccountResolution(int version, AccountInfo accountInfo) {
        this.version = version;
        this.accountInfo = accountInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // Ids must match AccountResolutionCreator, which reads 1 as version and 2 as accountInfo.
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.accountInfo, i, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
