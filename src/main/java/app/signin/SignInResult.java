package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import api.StatusResult;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

public final class SignInResult extends ParcelableBase implements StatusResult {
    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
    private int resultCode;
    private Intent data;
    final int version;


    /**
     * Default instance is version 2, result code 0 and no intent, so getStatus returns Status.k.
     */
    public SignInResult() {
        this(2, 0, null);
    }

    @Override
    public final Status getStatus() {
        // Only result code 0 gives Status.k. Every other code, negative ones included, gives
        // Status.o.
        if (this.resultCode == 0) {
            return Status.k;
        }
        return Status.o;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 3 form the wire layout. Renumbering breaks any reader keyed on them.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeInt(parcel, 2, this.resultCode);
        ParcelWriter.writeParcelable(parcel, 3, this.data, i, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    SignInResult(int version, int resultCode, Intent intent) {
        this.version = version;
        this.resultCode = resultCode;
        this.data = intent;
    }
}
