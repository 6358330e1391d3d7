/*
 * Defines a Binder callback contract that carries steering-wheel setting changes across processes:
 * config, heat enable, heat level, heat scheme and welcome enable. A caller turns a binder into a
 * listener with Stub.asInterface. If the binder lives in another process, that gives a Proxy,
 * which writes the interface token and one int per call into a Parcel and transacts it. On the
 * receiving side, Stub.onTransact checks the token, reads the int and calls the matching method.
 * Booleans travel as 1 or 0. Default gives empty callbacks, and setDefaultImpl installs one
 * process-wide fallback used when a transaction is not handled.
 */
package com.fenvevia.car.feature.steerwheel.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each callback carries one value and returns nothing, yet the caller still waits for the reply,
 * because the Proxy transacts with flags 0 rather than as one-way.
 */
public interface ICarSteerWheelIPCListener extends IInterface {
    void onSteerWheelConfigChanged(int config) throws RemoteException;

    void onSteerWheelHeatEnableChanged(boolean enable) throws RemoteException;

    void onSteerWheelHeatLevelChanged(int level) throws RemoteException;

    void onSteerWheelHeatSchemeChanged(int scheme) throws RemoteException;

    void onSteerWheelWelcomeEnableChanged(boolean enable) throws RemoteException;

    /**
     * Receiving side: subclass it and implement the five callbacks. The constructor registers this
     * object under DESCRIPTOR, so asInterface in the same process finds it directly.
     */
    public static abstract class Stub extends Binder implements ICarSteerWheelIPCListener {
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.steerwheel.listener.ICarSteerWheelIPCListener";
        /**
         * These are the wire codes. onTransact and Proxy use the literal numbers, so a change must
         * be made in all three places and must match the sending process. The numbers do not
         * follow declaration order: scheme is 2, heat enable 3, level 4.
         */
        public static final int TRANSACTION_onSteerWheelConfigChanged = 1;
        public static final int TRANSACTION_onSteerWheelHeatEnableChanged = 3;
        public static final int TRANSACTION_onSteerWheelHeatLevelChanged = 4;
        public static final int TRANSACTION_onSteerWheelHeatSchemeChanged = 2;
        public static final int TRANSACTION_onSteerWheelWelcomeEnableChanged = 5;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the binder is in this process and implements this
         * interface, it returns that object itself, so calls run directly with no parceling.
         * Otherwise it returns a new Proxy on each call.
         */
        public static ICarSteerWheelIPCListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof ICarSteerWheelIPCListener)) {
                return new Proxy(iBinder);
            }
            return (ICarSteerWheelIPCListener) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case first checks that the parcel starts with DESCRIPTOR, so a caller speaking
         * another interface gets a SecurityException rather than misread data. It then reads
         * exactly the one int the Proxy wrote. Unknown codes go to Binder's own handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Stays false unless case 5 reads a nonzero int; only that case uses it.
            boolean enabled = false;
            // 1598968902 is INTERFACE_TRANSACTION ('_NTF')
            if (code != 1598968902) {
                switch (code) {
                    case 1:
                        data.enforceInterface(descriptor);
                        onSteerWheelConfigChanged(data.readInt());
                        // Writes the success header that Proxy's readException expects to find
                        // first in the reply.
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface(descriptor);
                        onSteerWheelHeatSchemeChanged(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface(descriptor);
                        // Any nonzero int counts as true, so a sender that writes 2 still means
                        // enabled.
                        onSteerWheelHeatEnableChanged(data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface(descriptor);
                        onSteerWheelHeatLevelChanged(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface(descriptor);
                        if (data.readInt() != 0) {
                            enabled = true;
                        }
                        onSteerWheelWelcomeEnableChanged(enabled);
                        reply.writeNoException();
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // Answers the descriptor query with the interface name, so the other side can
                // check which interface it holds.
                reply.writeString(descriptor);
                return true;
            }
        }

        /**
         * Stores a single fallback shared by every Proxy in the process. Once a value is set, any
         * later call throws, even with a null argument. A null argument on the first call stores
         * nothing and returns false, so a real value can still be set afterwards.
         */
        public static boolean setDefaultImpl(ICarSteerWheelIPCListener iCarSteerWheelIPCListener) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCarSteerWheelIPCListener == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iCarSteerWheelIPCListener;
                return true;
            }
        }

        public static ICarSteerWheelIPCListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static class Proxy implements ICarSteerWheelIPCListener {
            /**
             * Static, so all proxies share it; it is read through Stub.getDefaultImpl.
             */
            public static ICarSteerWheelIPCListener sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * All five methods follow one pattern: pooled parcels, the token then the argument,
             * then a transact with flags 0 and the method's code. If transact returns true, or no
             * default is set, readException rethrows any exception the receiver reported. If
             * transact returns false and a default is set, the same call goes to the default
             * locally instead. The finally block returns both parcels to the pool on every path,
             * including a thrown RemoteException.
             */
            public void onSteerWheelConfigChanged(int config) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(config);
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onSteerWheelConfigChanged(config);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onSteerWheelHeatSchemeChanged(int scheme) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(scheme);
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onSteerWheelHeatSchemeChanged(scheme);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onSteerWheelHeatEnableChanged(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Encodes the boolean as 1 or 0; onTransact case 3 reads any nonzero value as
                    // true.
                    data.writeInt(enable ? 1 : 0);
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onSteerWheelHeatEnableChanged(enable);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onSteerWheelHeatLevelChanged(int level) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(level);
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onSteerWheelHeatLevelChanged(level);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onSteerWheelWelcomeEnableChanged(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Same 1 or 0 encoding; case 5 in onTransact sets enabled only for a nonzero
                    // int.
                    data.writeInt(enable ? 1 : 0);
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onSteerWheelWelcomeEnableChanged(enable);
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Every callback ignores its argument, and asBinder returns null, so this object has no Binder
     * to send to another process.
     */
    public static class Default implements ICarSteerWheelIPCListener {
        public IBinder asBinder() {
            return null;
        }

        public void onSteerWheelConfigChanged(int config) {
        }

        public void onSteerWheelHeatEnableChanged(boolean enable) {
        }

        public void onSteerWheelHeatLevelChanged(int level) {
        }

        public void onSteerWheelHeatSchemeChanged(int scheme) {
        }

        public void onSteerWheelWelcomeEnableChanged(boolean enable) {
        }
    }
}
