/*
 * Defines the binder interface a media app uses to register a listener with the voice service,
 * with the stub and proxy pair that carry those calls between processes. asInterface returns
 * either the local object or a proxy; each proxy method writes the interface token and its
 * arguments into a Parcel, sends a numbered transaction and waits for the reply. On the receiving
 * side onTransact checks the token, reads the arguments in the same order and calls the matching
 * abstract method. The three register methods differ only in how the caller is identified: by
 * package, by target plus package, or by user id plus package.
 */
package com.elvetia.autovoice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BydMediaAidl extends IInterface {
    /**
     * mediaType is sent as a whole int array, and a null array arrives as null; the listener
     * crosses as its binder so the service can call back into this process.
     */
    void register(String packageName, int[] mediaType, BydMediaListener listener) throws RemoteException;

    void unregister(String packageName) throws RemoteException;

    void registerWithTargetPackage(String targetPackage, String packageName, int[] mediaType, BydMediaListener listener) throws RemoteException;

    void registerForUser(int userId, String packageName, int[] mediaType, BydMediaListener listener) throws RemoteException;


    /**
     * Returns null unless an implementation overrides it; on the receiving side, transaction 5
     * routes here and writes the returned string into the reply.
     */
    default String query(String methodName, String jsonStr) {
        return null;
    }

    abstract class BydMediaAidlStub extends Binder implements BydMediaAidl {
        public BydMediaAidlStub() {
            // Registering the stub under the descriptor lets queryLocalInterface find it when the
            // binder is used in the same process.
            this.attachInterface(this, "com.elvetia.autovoice.IBydMediaAIDL");
        }

        /**
         * A null binder gives null. A binder owned by this process answers queryLocalInterface
         * with the stub itself, so calls run directly; any other binder is wrapped in a new proxy
         * that marshals each call.
         */
        public static BydMediaAidl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.elvetia.autovoice.IBydMediaAIDL");
                return (BydMediaAidl) (iin != null && iin instanceof BydMediaAidl ? (BydMediaAidl) iin : new BydMediaAidl.BydMediaAidlStub.BydMediaAidlProxy(obj));
            }
        }

        public static BydMediaAidl getDefaultImpl() {
            // Fallback the proxies use when transact reports that the remote side did not handle a
            // code; it stays null until the proxy's public static field is assigned.
            return BydMediaAidl.BydMediaAidlStub.BydMediaAidlProxy.defaultImpl;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Codes are fixed per method: register 1, registerWithTargetPackage 2, registerForUser 3,
         * unregister 4, query 5. Each case must read fields in exactly the order its proxy writes
         * them, or arguments shift into the wrong parameters; enforceInterface throws before any
         * argument is read if the token belongs to another interface.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    data.enforceInterface("com.elvetia.autovoice.IBydMediaAIDL");
                    String _arg0 = data.readString();
                    int[] _arg1 = data.createIntArray();
                    // readStrongBinder yields the caller's listener binder, and asInterface turns
                    // it into a proxy, or into null if no listener was sent.
                    BydMediaListener _arg2 = BydMediaListener.BydMediaListenerStub.asInterface(data.readStrongBinder());
                    this.register(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.elvetia.autovoice.IBydMediaAIDL");
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    int[] _arg2 = data.createIntArray();
                    BydMediaListener _arg3 = BydMediaListener.BydMediaListenerStub.asInterface(data.readStrongBinder());
                    this.registerWithTargetPackage(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.elvetia.autovoice.IBydMediaAIDL");
                    int _arg0 = data.readInt();
                    String _arg1 = data.readString();
                    int[] _arg2 = data.createIntArray();
                    BydMediaListener _arg3 = BydMediaListener.BydMediaListenerStub.asInterface(data.readStrongBinder());
                    this.registerForUser(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.elvetia.autovoice.IBydMediaAIDL");
                    String _arg0 = data.readString();
                    this.unregister(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.elvetia.autovoice.IBydMediaAIDL");
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // This is the only case with a result: the no-exception marker goes first and
                    // the string after it, and the reader must take them in that order.
                    String _result = this.query(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION; answering it with the
                // descriptor lets a caller ask the binder which interface it implements.
                case 1598968902:
                    reply.writeString("com.elvetia.autovoice.IBydMediaAIDL");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side wrapper around a remote binder; remote is its only per-instance state, and
         * asBinder returns it so the proxy can be passed on.
         */
        private static class BydMediaAidlProxy implements BydMediaAidl {
            private IBinder remote;
            public static BydMediaAidl defaultImpl;

            BydMediaAidlProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void register(String packageName, int[] mediaType, BydMediaListener listener) throws RemoteException {
                // Parcels come from the system pool and go back in the finally block, so both are
                // recycled even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.elvetia.autovoice.IBydMediaAIDL");
                    _data.writeString(packageName);
                    _data.writeIntArray(mediaType);
                    // A null listener is sent as a null binder, which the receiving stub turns
                    // back into null.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean _status = this.remote.transact(1, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default implementation exists, the call is repeated
                    // locally. Otherwise readException rethrows any exception the service recorded
                    // in the reply.
                    if (!_status && BydMediaAidl.BydMediaAidlStub.getDefaultImpl() != null) {
                        BydMediaAidl.BydMediaAidlStub.getDefaultImpl().register(packageName, mediaType, listener);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregister(String packageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.elvetia.autovoice.IBydMediaAIDL");
                    _data.writeString(packageName);
                    // Code 4 matches the unregister case in onTransact, and only the package name
                    // is sent.
                    boolean _status = this.remote.transact(4, _data, _reply, 0);
                    if (!_status && BydMediaAidl.BydMediaAidlStub.getDefaultImpl() != null) {
                        BydMediaAidl.BydMediaAidlStub.getDefaultImpl().unregister(packageName);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerWithTargetPackage(String targetPackage, String packageName, int[] mediaType, BydMediaListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.elvetia.autovoice.IBydMediaAIDL");
                    // targetPackage is written before packageName, which is the order case 2 reads
                    // them.
                    _data.writeString(targetPackage);
                    _data.writeString(packageName);
                    _data.writeIntArray(mediaType);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean _status = this.remote.transact(2, _data, _reply, 0);
                    if (!_status && BydMediaAidl.BydMediaAidlStub.getDefaultImpl() != null) {
                        BydMediaAidl.BydMediaAidlStub.getDefaultImpl().registerWithTargetPackage(targetPackage, packageName, mediaType, listener);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerForUser(int userId, String packageName, int[] mediaType, BydMediaListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.elvetia.autovoice.IBydMediaAIDL");
                    // userId is written first as an int, matching case 3, which reads it before
                    // the package name.
                    _data.writeInt(userId);
                    _data.writeString(packageName);
                    _data.writeIntArray(mediaType);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean _status = this.remote.transact(3, _data, _reply, 0);
                    if (!_status && BydMediaAidl.BydMediaAidlStub.getDefaultImpl() != null) {
                        BydMediaAidl.BydMediaAidlStub.getDefaultImpl().registerForUser(userId, packageName, mediaType, listener);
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
