/*
 * Parcelable sign-in request holding a version and account info under field ids 1 and 2, which
 * AccountResolutionCreator reads back; SignInServiceProxy.signIn sends it as the first argument of
 * transaction 12.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import account.AccountInfo;

public final class AccountResolution extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AccountResolution> CREATOR = new AccountResolutionCreator();
    final AccountInfo accountInfo;
    final int version;

    AccountResolution(int version, AccountInfo accountInfo) {
        this.version = version;
        this.accountInfo = accountInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // The false flag leaves this field out when accountInfo is null, so the reader keeps its
        // null default.
        SafeParcelWriter.writeParcelable(parcel, 2, this.accountInfo, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
