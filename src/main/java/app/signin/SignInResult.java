/*
 * Parcelable result of a sign-in step holding a version, an integer result code and an optional
 * Intent; as a Result, it maps the code to a Status.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
    private int resultCode;
    private Intent data;
    final int version;


    /**
     * Default instance is version 2, result code 0 and no intent, so getStatus returns
     * Status.RESULT_SUCCESS.
     */
    public SignInResult() {
        this(2, 0, null);
    }

    @Override
    public final Status getStatus() {
        // Only result code 0 gives Status.RESULT_SUCCESS. Every other code, negative ones
        // included, gives Status.RESULT_CANCELED.
        if (this.resultCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        SafeParcelWriter.writeInt(parcel, 2, this.resultCode);
        // Field ids 1, 2 and 3 carry version, resultCode and data; the false flag omits a null
        // Intent, so a reader then sees no field 3.
        SafeParcelWriter.writeParcelable(parcel, 3, this.data, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Parameter order is version, result code, intent; the public constructor depends on this
     * order to build its version 2 default.
     */
    SignInResult(int version, int resultCode, Intent intent) {
        this.version = version;
        this.resultCode = resultCode;
        this.data = intent;
    }
}
