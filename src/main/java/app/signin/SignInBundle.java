package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import account.AccountData;
import common.Resolution;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

/**
 * Payload of callback code 8. Resolution and account data are null when the parcel lacks fields 2
 * or 3.
 */
public final class SignInBundle extends ParcelableBase {
    public static final Parcelable.Creator<SignInBundle> CREATOR = new SignInBundleCreator();
    private final AccountData accountData;
    private final Resolution resolution;
    final int version;

    SignInBundle(int version, Resolution resolution, AccountData accountData) {
        this.version = version;
        this.resolution = resolution;
        this.accountData = accountData;
    }

    public final Resolution getResolution() {
        return this.resolution;
    }

    public final AccountData getAccountData() {
        return this.accountData;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // Ids must match SignInBundleCreator: 1 is version, 2 is resolution, 3 is account data.
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.resolution, i, false);
        ParcelWriter.writeParcelable(parcel, 3, this.accountData, i, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
