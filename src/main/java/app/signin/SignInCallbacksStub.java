/*
 * Receives sign-in callbacks over Binder under the ISignInCallbacks descriptor and maps each
 * transaction code to reads from the incoming parcel; only code 8 reaches a handler, through
 * handleSignInBundle.
 */
package app.signin;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import binder.BinderStub;
import binder.ParcelHelper;

public abstract class SignInCallbacksStub extends BinderStub implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply, int flags) {
        // Only code 8 is delivered; the other payloads are read from the parcel and dropped.
        switch (i) {
            case 3:
                ParcelHelper.readParcelable(parcel, ConnectionResult.CREATOR);
                ParcelHelper.readParcelable(parcel, SignInResult.CREATOR);
                break;
            case 4:
                ParcelHelper.readParcelable(parcel, Status.CREATOR);
                break;
            case 6:
                ParcelHelper.readParcelable(parcel, Status.CREATOR);
                break;
            case 7:
                ParcelHelper.readParcelable(parcel, Status.CREATOR);
                ParcelHelper.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                handleSignInBundle(ParcelHelper.readParcelable(parcel, SignInBundle.CREATOR));
                break;
            case 9:
                ParcelHelper.readParcelable(parcel, GrantedScopes.CREATOR);
                break;
            default:
                // Unknown codes return false and write nothing to the reply.
                return false;
        }
        // Every handled code, delivered or not, writes the no-exception header so the calling side
        // sees a normal completion.
        reply.writeNoException();
        return true;
    }
}
