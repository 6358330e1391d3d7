/*
 * Acts as the client side of a binder interface, sending one transaction with code 3 and an
 * interface token and reading back a single string.
 */
package app.net.transport;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class RemoteIdProxy implements IInterface {
    private final IBinder remote;

    public RemoteIdProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final String fetchString() {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String str = null;
        try {
            data.writeInterfaceToken((String) com.bytedance.mobsec.matrix.awoa.a(16777217, 0, 0L, "", new byte[0]));
            this.remote.transact(3, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, and the
            // catch below turns it into a null result.
            reply.readException();
            return reply.readString();
        } catch (Throwable ignored) {
            return str;
        } finally {
            // Both parcels are recycled on success and failure alike, returning them to the pool
            // Parcel.obtain draws from.
            data.recycle();
            reply.recycle();
        }
    }
}
