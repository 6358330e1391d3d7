/*
 * Exposes three airbag operations across Binder: reading a config value for an int argument,
 * reading the enabled state, and setting it. Stub.asInterface gives the in-process implementation
 * directly, or a Proxy that marshals each call under transaction code 1, 2 or 3. Stub.onTransact
 * on the serving side dispatches on that code and runs the implementation. It then writes a reply
 * made of a presence int followed by the parcelled Result or Status. A default implementation
 * registered once per process answers proxy calls the remote side does not handle.
 */
package com.fenvevia.car.feature.safety;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

public interface ICarSafetyAirbagService extends IInterface {
    Result getSafetyAirbagConfig(int i) throws RemoteException;

    Result isSafetyAirbagEnabled() throws RemoteException;

    Status setSafetyAirbagEnabled(boolean z) throws RemoteException;

    /**
     * Serving side. The constructor registers this object under DESCRIPTOR, which lets asInterface
     * in the same process skip the Proxy.
     */
    public static abstract class Stub extends Binder implements ICarSafetyAirbagService {
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.safety.ICarSafetyAirbagService";
        /**
         * These codes are the wire contract between Proxy and onTransact; renumbering one side
         * alone sends calls to the wrong method.
         */
        public static final int TRANSACTION_getSafetyAirbagConfig = 1;
        public static final int TRANSACTION_isSafetyAirbagEnabled = 2;
        public static final int TRANSACTION_setSafetyAirbagEnabled = 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICarSafetyAirbagService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICarSafetyAirbagService)) {
                return new Proxy(iBinder);
            }
            return (ICarSafetyAirbagService) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatch by nested ifs. Code 1 is getSafetyAirbagConfig, 2 is isSafetyAirbagEnabled and
         * 3 is setSafetyAirbagEnabled. INTERFACE_TRANSACTION returns the descriptor, and anything
         * else falls to Binder's default handling.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = DESCRIPTOR;
            if (i != 1) {
                if (i == 2) {
                    parcel.enforceInterface(str);
                    Result isSafetyAirbagEnabled = isSafetyAirbagEnabled();
                    parcel2.writeNoException();
                    // After the no-exception header, the reply holds a 1 followed by the object,
                    // or a lone 0 for null. The Proxy reads the same int to decide whether to
                    // unparcel. Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                    if (isSafetyAirbagEnabled != null) {
                        parcel2.writeInt(1);
                        isSafetyAirbagEnabled.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                } else if (i != 3) {
                    if (i != INTERFACE_TRANSACTION) {
                        return super.onTransact(i, parcel, parcel2, i2);
                    }
                    parcel2.writeString(str);
                    return true;
                } else {
                    parcel.enforceInterface(str);
                    // The boolean travels as an int and any nonzero value counts as true, so both
                    // 1 and 7 arrive as true.
                    Status safetyAirbagEnabled = setSafetyAirbagEnabled(parcel.readInt() != 0);
                    parcel2.writeNoException();
                    if (safetyAirbagEnabled != null) {
                        parcel2.writeInt(1);
                        safetyAirbagEnabled.writeToParcel(parcel2, 1);
                    } else {
                        parcel2.writeInt(0);
                    }
                    return true;
                }
            } else {
                // The token check comes first because the Proxy writes the token before the int
                // argument.
                parcel.enforceInterface(str);
                Result safetyAirbagConfig = getSafetyAirbagConfig(parcel.readInt());
                parcel2.writeNoException();
                if (safetyAirbagConfig != null) {
                    parcel2.writeInt(1);
                    safetyAirbagConfig.writeToParcel(parcel2, 1);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            }
        }

        public static class Proxy implements ICarSafetyAirbagService {
            /**
             * One fallback shared by all proxies of this interface in the process.
             */
            public static ICarSafetyAirbagService sDefaultImpl;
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

            public Result getSafetyAirbagConfig(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Result result = null;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    // A false return from transact means the remote did not handle code 1. With a
                    // default registered, the call is answered locally and the reply parcel is
                    // never read.
                    if (!this.mRemote.transact(1, obtain, obtain2, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            result = Stub.getDefaultImpl().getSafetyAirbagConfig(i);
                            return result;
                        }
                    }
                    // Rethrows an exception the server recorded in the reply. Otherwise the
                    // presence int chooses between null and a Result unparcelled through
                    // Result.CREATOR.
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(obtain2);
                    }
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Result isSafetyAirbagEnabled() throws RemoteException {
                Result result;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Same logic as the other proxies, with the test turned around. The reply is
                    // read when the remote handled code 2 or when no default exists; the default
                    // is asked only when transact returned false and a default is registered.
                    if (this.mRemote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    result = Stub.getDefaultImpl().isSafetyAirbagEnabled();
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status setSafetyAirbagEnabled(boolean z) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status = null;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Encodes true as 1 and false as 0 to match the != 0 test in onTransact.
                    obtain.writeInt(z ? 1 : 0);
                    if (!this.mRemote.transact(3, obtain, obtain2, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            status = Stub.getDefaultImpl().setSafetyAirbagEnabled(z);
                            return status;
                        }
                    }
                    obtain2.readException();
                    if (obtain2.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(obtain2);
                    }
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        /**
         * Throws on a second call even with the same object and returns false for null, so only
         * the first non-null registration ever takes effect.
         */
        public static boolean setDefaultImpl(ICarSafetyAirbagService iCarSafetyAirbagService) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCarSafetyAirbagService == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iCarSafetyAirbagService;
                return true;
            }
        }

        public static ICarSafetyAirbagService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Answers every call with null and has no binder. Proxy callers can already receive null when
     * the server sends the 0 presence marker.
     */
    public static class Default implements ICarSafetyAirbagService {
        public IBinder asBinder() {
            return null;
        }

        public Result getSafetyAirbagConfig(int i) {
            return null;
        }

        public Result isSafetyAirbagEnabled() {
            return null;
        }

        public Status setSafetyAirbagEnabled(boolean z) {
            return null;
        }
    }
}
