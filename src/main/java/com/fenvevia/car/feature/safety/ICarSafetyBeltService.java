/*
 * Exposes six seat-belt operations across Binder: one config read with an int argument, four
 * argument-less queries returning Result, and one setter taking a boolean. Stub.asInterface
 * returns the in-process implementation directly, or a Proxy that sends each call under its own
 * transaction code from 1 to 6. Stub.onTransact switches on that code, calls the implementation
 * and writes a reply made of a presence int followed by the parcelled Result or Status. Proxies
 * fall back to a default implementation, registered once per process, when the remote side does
 * not handle a code.
 */
package com.fenvevia.car.feature.safety;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

public interface ICarSafetyBeltService extends IInterface {
    Result getSafetyBeltConfig(int i) throws RemoteException;

    Result isRearSafetyBeltAlarmDisable() throws RemoteException;

    Result isRearSafetyBeltAlarmEnabled() throws RemoteException;

    Result isRearSafetyBeltAlarmPopped() throws RemoteException;

    Result isRearSafetyBeltReminderShowed() throws RemoteException;

    Status setRearSafetyBeltAlarmEnabled(boolean z) throws RemoteException;

    /**
     * Serving side: extend this and implement the six methods, and onTransact routes incoming
     * codes to them.
     */
    public static abstract class Stub extends Binder implements ICarSafetyBeltService {
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.safety.ICarSafetyBeltService";
        /**
         * Codes are not in declaration order. Code 2 is the alarm-enabled query, 3 is the setter,
         * and 4 to 6 are the remaining queries. Proxy and onTransact must use the same number for
         * each method; renumbering one side alone routes calls to the wrong method.
         */
        public static final int TRANSACTION_getSafetyBeltConfig = 1;
        public static final int TRANSACTION_isRearSafetyBeltAlarmDisable = 4;
        public static final int TRANSACTION_isRearSafetyBeltAlarmEnabled = 2;
        public static final int TRANSACTION_isRearSafetyBeltAlarmPopped = 6;
        public static final int TRANSACTION_isRearSafetyBeltReminderShowed = 5;
        public static final int TRANSACTION_setRearSafetyBeltAlarmEnabled = 3;

        /**
         * Registers this object under DESCRIPTOR so a same-process asInterface returns it without
         * a Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICarSafetyBeltService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // An object is returned directly only when it was found under this descriptor and
            // implements this interface. Every other binder is wrapped in a new Proxy on each
            // call.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICarSafetyBeltService)) {
                return new Proxy(iBinder);
            }
            return (ICarSafetyBeltService) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = DESCRIPTOR;
            // INTERFACE_TRANSACTION is tested before the switch and answered with the descriptor
            // string. Codes 1 to 6 are handled in the switch, and any other code goes to Binder's
            // default onTransact.
            if (i != INTERFACE_TRANSACTION) {
                switch (i) {
                    case 1:
                        // Each case first checks the interface token, which the Proxy wrote before
                        // any argument, then reads arguments in the order the Proxy wrote them.
                        parcel.enforceInterface(str);
                        Result safetyBeltConfig = getSafetyBeltConfig(parcel.readInt());
                        parcel2.writeNoException();
                        // Reply after the no-exception header: 1 then the parcelled Result, or 0
                        // alone for a null result. The flag 1 given to writeToParcel is
                        // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                        if (safetyBeltConfig != null) {
                            parcel2.writeInt(1);
                            safetyBeltConfig.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case 2:
                        // Queries carry no argument, so only the token is read before calling the
                        // implementation.
                        parcel.enforceInterface(str);
                        Result isRearSafetyBeltAlarmEnabled = isRearSafetyBeltAlarmEnabled();
                        parcel2.writeNoException();
                        if (isRearSafetyBeltAlarmEnabled != null) {
                            parcel2.writeInt(1);
                            isRearSafetyBeltAlarmEnabled.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_setRearSafetyBeltAlarmEnabled /*3*/:
                        parcel.enforceInterface(str);
                        // Any nonzero int decodes as true; the Proxy writes only 1 or 0.
                        Status rearSafetyBeltAlarmEnabled = setRearSafetyBeltAlarmEnabled(parcel.readInt() != 0);
                        parcel2.writeNoException();
                        // Status uses the same presence layout as Result, and the Proxy unparcels
                        // it through Status.CREATOR.
                        if (rearSafetyBeltAlarmEnabled != null) {
                            parcel2.writeInt(1);
                            rearSafetyBeltAlarmEnabled.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_isRearSafetyBeltAlarmDisable /*4*/:
                        // Codes 4, 5 and 6 repeat the no-argument pattern of code 2, each calling
                        // its own query method.
                        parcel.enforceInterface(str);
                        Result rearSafetyBeltAlarmDisable = isRearSafetyBeltAlarmDisable();
                        parcel2.writeNoException();
                        if (rearSafetyBeltAlarmDisable != null) {
                            parcel2.writeInt(1);
                            rearSafetyBeltAlarmDisable.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_isRearSafetyBeltReminderShowed /*5*/:
                        parcel.enforceInterface(str);
                        Result rearSafetyBeltReminderShowed = isRearSafetyBeltReminderShowed();
                        parcel2.writeNoException();
                        if (rearSafetyBeltReminderShowed != null) {
                            parcel2.writeInt(1);
                            rearSafetyBeltReminderShowed.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_isRearSafetyBeltAlarmPopped /*6*/:
                        parcel.enforceInterface(str);
                        Result rearSafetyBeltAlarmPopped = isRearSafetyBeltAlarmPopped();
                        parcel2.writeNoException();
                        if (rearSafetyBeltAlarmPopped != null) {
                            parcel2.writeInt(1);
                            rearSafetyBeltAlarmPopped.writeToParcel(parcel2, 1);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    // Unknown codes are passed to Binder, which does not run any of this
                    // interface's methods for them.
                    default:
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            } else {
                parcel2.writeString(str);
                return true;
            }
        }

        public static class Proxy implements ICarSafetyBeltService {
            /**
             * Fallback shared by every Proxy of this interface in the process, set through
             * Stub.setDefaultImpl.
             */
            public static ICarSafetyBeltService sDefaultImpl;
            /**
             * Binder of the serving object; every proxy call goes through its transact.
             */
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
             * Writes the token and then the int, and waits for the reply because flags are 0.
             * Example: when the server returns null, the reply holds no exception and then 0, so
             * this returns null without touching Result.CREATOR.
             */
            public Result getSafetyBeltConfig(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Result result = null;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(i);
                    // A false return from transact means code 1 was not handled remotely. With a
                    // default registered, the call goes to it, and the reply parcel is never read.
                    if (!this.mRemote.transact(1, obtain, obtain2, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            result = Stub.getDefaultImpl().getSafetyBeltConfig(i);
                            return result;
                        }
                    }
                    // Rethrows any exception the server wrote into the reply before the presence
                    // int is read.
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

            public Result isRearSafetyBeltAlarmDisable() throws RemoteException {
                Result result;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The reply is read when code 4 was handled remotely or when no default is
                    // registered. Only an unhandled call with a default present goes to the
                    // default.
                    if (this.mRemote.transact(4, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    // Reached only when transact returned false and a default exists; the reply
                    // parcel stays unread.
                    result = Stub.getDefaultImpl().isRearSafetyBeltAlarmDisable();
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Result isRearSafetyBeltAlarmEnabled() throws RemoteException {
                Result result;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 2, which onTransact maps to isRearSafetyBeltAlarmEnabled, with the same
                    // reply-or-default choice as above.
                    if (this.mRemote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    result = Stub.getDefaultImpl().isRearSafetyBeltAlarmEnabled();
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Result isRearSafetyBeltAlarmPopped() throws RemoteException {
                Result result;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 6 maps to isRearSafetyBeltAlarmPopped in onTransact.
                    if (this.mRemote.transact(6, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    result = Stub.getDefaultImpl().isRearSafetyBeltAlarmPopped();
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Result isRearSafetyBeltReminderShowed() throws RemoteException {
                Result result;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 5 maps to isRearSafetyBeltReminderShowed in onTransact.
                    if (this.mRemote.transact(5, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    result = Stub.getDefaultImpl().isRearSafetyBeltReminderShowed();
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status setRearSafetyBeltAlarmEnabled(boolean z) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status = null;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Encodes true as 1 and false as 0, matching the != 0 test in onTransact.
                    obtain.writeInt(z ? 1 : 0);
                    // Code 3 is the only call here with a boolean argument. An unhandled call with
                    // a default present is answered by the default.
                    if (!this.mRemote.transact(3, obtain, obtain2, 0)) {
                        if (Stub.getDefaultImpl() != null) {
                            status = Stub.getDefaultImpl().setRearSafetyBeltAlarmEnabled(z);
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
         * the first non-null registration takes effect.
         */
        public static boolean setDefaultImpl(ICarSafetyBeltService iCarSafetyBeltService) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCarSafetyBeltService == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iCarSafetyBeltService;
                return true;
            }
        }

        public static ICarSafetyBeltService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Answers every call with null and has no binder.
     */
    public static class Default implements ICarSafetyBeltService {
        public IBinder asBinder() {
            return null;
        }

        public Result getSafetyBeltConfig(int i) {
            return null;
        }

        public Result isRearSafetyBeltAlarmDisable() {
            return null;
        }

        public Result isRearSafetyBeltAlarmEnabled() {
            return null;
        }

        public Result isRearSafetyBeltAlarmPopped() {
            return null;
        }

        public Result isRearSafetyBeltReminderShowed() {
            return null;
        }

        public Status setRearSafetyBeltAlarmEnabled(boolean z) {
            return null;
        }
    }
}
