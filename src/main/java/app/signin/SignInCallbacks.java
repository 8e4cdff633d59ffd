/*
 * A single callback: a sign-in bundle delivered from the remote side.
 */
package app.signin;

import android.os.IInterface;

/**
 * The callbacks a sign-in call answers to, received by SignInCallbacksStub.
 */
public interface SignInCallbacks extends IInterface {
    void handleSignInBundle(SignInBundle bundle);
}
