/*
 * Binder interface with a single method, onResult, which lets the listener side send a media app
 * name and a JSON string back to whoever installed the callback; the stub and proxy follow the
 * same token, code and argument-order pattern as the other interfaces here.
 */
package com.elvetia.autovoice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BydMediaCallback extends IInterface {

    void onResult(String mediaApp, String jsonStr) throws RemoteException;

    /**
     * The receiver extends this anonymously, and onTransact unpacks code 1 into onResult on that
     * object.
     */
    abstract class BydMediaCallbackStub extends Binder implements BydMediaCallback {
        public BydMediaCallbackStub() {
            this.attachInterface(this, "com.elvetia.autovoice.IBydMediaCallback");
        }

        public static BydMediaCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.elvetia.autovoice.IBydMediaCallback");
            if (iin != null && iin instanceof BydMediaCallback) {
                return (BydMediaCallback) iin;
            }
            return new BydMediaCallback.BydMediaCallbackStub.BydMediaCallbackProxy(obj);
        }

        public static BydMediaCallback getDefaultImpl() {
            return BydMediaCallback.BydMediaCallbackStub.BydMediaCallbackProxy.defaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    data.enforceInterface("com.elvetia.autovoice.IBydMediaCallback");
                    // mediaApp is read before jsonStr, the order in which the proxy's onResult
                    // writes them.
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.onResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                // Value of IBinder.INTERFACE_TRANSACTION; the reply is the descriptor.
                case 1598968902:
                    reply.writeString("com.elvetia.autovoice.IBydMediaCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class BydMediaCallbackProxy implements BydMediaCallback {
            /**
             * Used only when transact returns false; otherwise the reply is checked for a remote
             * exception.
             */
            public static BydMediaCallback defaultImpl;
            private IBinder remote;

            BydMediaCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onResult(String mediaApp, String jsonStr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.elvetia.autovoice.IBydMediaCallback");
                    _data.writeString(mediaApp);
                    _data.writeString(jsonStr);
                    // Flag 0 makes this synchronous, so the sender waits until the receiving
                    // onResult has returned.
                    boolean _status = this.remote.transact(1, _data, _reply, 0);
                    if (!_status && BydMediaCallback.BydMediaCallbackStub.getDefaultImpl() != null) {
                        BydMediaCallback.BydMediaCallbackStub.getDefaultImpl().onResult(mediaApp, jsonStr);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
