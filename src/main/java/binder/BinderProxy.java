/*
 * The calling side of a Binder interface. A subclass gets a parcel from obtainParcel, writes its
 * arguments after the token, and passes it to transact. transact takes the data parcel and
 * recycles it, so callers must not touch it afterwards.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a remote interface: holds the remote binder and the interface descriptor.
 */
public abstract class BinderProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * A parcel for a call, starting with the interface token.
     */
    protected Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // The receiving side checks this token before any argument, so it has to be written first.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the call and raises the exception the reply carries; both parcels are recycled.
     */
    protected void transact(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Rethrows in the caller's thread an exception the remote side wrote into the reply,
            // for example an IllegalStateException.
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
