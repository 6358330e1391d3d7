/*
 * Binder interface through which the voice side drives a media app: query, control and operation
 * each carry a method name and a JSON string, and setCallback hands over a BydMediaCallback for
 * replies. The stub decodes numbered transactions into these four methods and the proxy encodes
 * them, with the codes held in named constants so both sides share one table. All four calls
 * return void, so a caller that wants an answer installs a callback first and receives the answer
 * through onResult.
 */
package com.elvetia.autovoice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BydMediaListener extends IInterface {

    /**
     * methodName selects the action and jsonStr carries its arguments; either arrives as null when
     * the sender wrote null.
     */
    void query(String methodName, String jsonStr) throws RemoteException;

    void control(String methodName, String jsonStr) throws RemoteException;

    void operation(String methodName, String jsonStr) throws RemoteException;

    /**
     * A null callback crosses as a null binder and arrives as null.
     */
    void setCallback(BydMediaCallback callback) throws RemoteException;

    abstract class BydMediaListenerStub extends Binder implements BydMediaListener {
        private static final String DESCRIPTOR = "com.elvetia.autovoice.IBydMediaListener";
        /**
         * These codes go over the wire; changing one on only one side makes onTransact route a
         * call to the wrong method or to the default branch.
         */
        static final int TRANSACTION_setCallback = 1;
        static final int TRANSACTION_control = 2;
        static final int TRANSACTION_operation = 3;
        static final int TRANSACTION_query = 4;

        public BydMediaListenerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static BydMediaListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof BydMediaListener) {
                return (BydMediaListener) iin;
            }
            return new BydMediaListener.BydMediaListenerStub.BydMediaListenerProxy(obj);
        }

        public static BydMediaListener getDefaultImpl() {
            return BydMediaListener.BydMediaListenerStub.BydMediaListenerProxy.defaultImpl;
        }

        /**
         * Installs the fallback at most once. A second call after one is set throws
         * IllegalStateException, a null argument is ignored and returns false, and the first
         * non-null argument is stored and returns true.
         */
        public static boolean setDefaultImpl(BydMediaListener impl) {
            if (BydMediaListenerStub.BydMediaListenerProxy.defaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                BydMediaListener.BydMediaListenerStub.BydMediaListenerProxy.defaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the descriptor token, reads arguments in the proxy's write order, and
         * replies with the no-exception marker so the caller's readException returns normally.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_setCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a binder; asInterface gives the local object if the
                    // callback lives in this process, a proxy otherwise, or null.
                    BydMediaCallback _arg0 = BydMediaCallback.BydMediaCallbackStub.asInterface(data.readStrongBinder());
                    this.setCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_control: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.control(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_operation: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.operation(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_query: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.query(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // IBinder.INTERFACE_TRANSACTION value; the reply is the descriptor.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class BydMediaListenerProxy implements BydMediaListener {
            /**
             * Static, so every proxy shares it; setDefaultImpl is the guarded way to assign it.
             */
            public static BydMediaListener defaultImpl;
            private IBinder remote;

            BydMediaListenerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void query(String methodName, String jsonStr) throws RemoteException {
                // Parcels are recycled in finally, after any fallback call or readException, so an
                // exception cannot leak them.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BydMediaListener.BydMediaListenerStub.DESCRIPTOR);
                    _data.writeString(methodName);
                    _data.writeString(jsonStr);
                    // Blocks until the remote query returns. If the remote side reports the code
                    // as unhandled and a default implementation is installed, the same call is
                    // made on it instead; otherwise readException rethrows any remote error.
                    boolean _status = this.remote.transact(TRANSACTION_query, _data, _reply, 0);
                    if (!_status && BydMediaListener.BydMediaListenerStub.getDefaultImpl() != null) {
                        BydMediaListener.BydMediaListenerStub.getDefaultImpl().query(methodName, jsonStr);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void control(String methodName, String jsonStr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BydMediaListener.BydMediaListenerStub.DESCRIPTOR);
                    _data.writeString(methodName);
                    _data.writeString(jsonStr);
                    // Same pattern as query, using TRANSACTION_control, code 2.
                    boolean _status = this.remote.transact(TRANSACTION_control, _data, _reply, 0);
                    if (!_status && BydMediaListener.BydMediaListenerStub.getDefaultImpl() != null) {
                        BydMediaListener.BydMediaListenerStub.getDefaultImpl().control(methodName, jsonStr);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void operation(String methodName, String jsonStr) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BydMediaListener.BydMediaListenerStub.DESCRIPTOR);
                    _data.writeString(methodName);
                    _data.writeString(jsonStr);
                    // Code 3. The receiver sets the callback before calling this, so a reply has a
                    // destination.
                    boolean _status = this.remote.transact(TRANSACTION_operation, _data, _reply, 0);
                    if (!_status && BydMediaListener.BydMediaListenerStub.getDefaultImpl() != null) {
                        BydMediaListener.BydMediaListenerStub.getDefaultImpl().operation(methodName, jsonStr);
                    } else {
                        _reply.readException();
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }


            @Override
            public void setCallback(BydMediaCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(BydMediaListener.BydMediaListenerStub.DESCRIPTOR);
                    // The callback's own binder is sent so the remote side can call onResult back
                    // into the process that created it.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    boolean _status = this.remote.transact(TRANSACTION_setCallback, _data, _reply, 0);
                    if (!_status && BydMediaListener.BydMediaListenerStub.getDefaultImpl() != null) {

                        BydMediaListener.BydMediaListenerStub.getDefaultImpl().setCallback(callback);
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
