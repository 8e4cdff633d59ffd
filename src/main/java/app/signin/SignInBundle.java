/*
 * Parcelable holding a version, an optional ConnectionResult and optional account data under field
 * ids 1, 2 and 3, read back by SignInBundleCreator; SignInCallbacksStub passes it to
 * handleSignInBundle.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import account.AccountData;

/**
 * Payload of callback code 8. The connection result and account data are null when the parcel
 * lacks fields 2 or 3.
 */
public final class SignInBundle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInBundle> CREATOR = new SignInBundleCreator();
    private final AccountData accountData;
    private final ConnectionResult resolution;
    /**
     * Version is kept only for the parcel format; no getter exposes it.
     */
    final int version;

    SignInBundle(int version, ConnectionResult resolution, AccountData accountData) {
        this.version = version;
        this.resolution = resolution;
        this.accountData = accountData;
    }

    public final ConnectionResult getResolution() {
        return this.resolution;
    }

    public final AccountData getAccountData() {
        return this.accountData;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // These ids must stay in step with the creator's branches, since changing one side alone
        // would drop or misplace a field. Null objects are left out under the false flag.
        SafeParcelWriter.writeParcelable(parcel, 2, this.resolution, i, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.accountData, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
