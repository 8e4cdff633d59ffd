/*
 * Client side of the ISignInService Binder interface; signIn sends an AccountResolution and a
 * callbacks binder as transaction 12.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxy;
import binder.ParcelHelper;

public final class SignInServiceProxy extends BinderProxy {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(AccountResolution request, SignInCallbacks callbacks) throws RemoteException {
        Parcel data = obtainParcel();
        // Request first, then callbacks: the receiving side reads the arguments in this order.
        ParcelHelper.writeParcelable(data, request);
        ParcelHelper.writeBinder(data, callbacks);
        transact(12, data);
    }
}
