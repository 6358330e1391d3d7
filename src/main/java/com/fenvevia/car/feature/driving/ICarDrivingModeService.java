/*
 * Carries five driving-mode requests across Binder. A client wraps a service IBinder with
 * Stub.asInterface, which returns the in-process Stub itself or a Proxy. The Proxy writes the
 * interface token and arguments into a Parcel and sends a numbered transaction; Stub.onTransact on
 * the service side checks the token, reads the arguments in the same order, calls the concrete
 * implementation and writes the result back. Each nullable parcelable travels as an int presence
 * flag (1 present, 0 null) followed by its body. A process-wide default implementation can take
 * over calls the remote side does not handle.
 */
package com.fenvevia.car.feature.driving;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.EnumParcel;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

/**
 * AIDL of Car Driving Mode.
 *
 */
public interface ICarDrivingModeService extends IInterface {

    /**
     * Request of Get Driving Mode Config
     *
     * @param feature feature type
     */
    Result getDrivingModeConfig(int feature) throws RemoteException;

    /**
     * Request of Get Supported Basic Driving Mode
     */
    Result getSupportedBasicDrivingMode() throws RemoteException;

    /**
     * Request of Get Basic Driving Mode
     */
    Result getCurrentBasicDrivingMode() throws RemoteException;

    /**
     * Request of Set Basic Driving Mode
     *
     * @param val value of BasicDrivingMode
     */
    Status setCurrentBasicDrivingMode(EnumParcel val) throws RemoteException;

    /**
     * Request of Get Supported Racing Mode
     */
    Result getSupportedRacingMode() throws RemoteException;

    /**
     * Server-side base: a service extends it and implements the five methods, and onTransact
     * routes each incoming transaction to them.
     */
    abstract class Stub extends Binder implements ICarDrivingModeService {
        /**
         * Proxy writes this string as the interface token, and enforceInterface in onTransact
         * rejects a parcel carrying a different one, so both ends must use the same value.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.driving.ICarDrivingModeService";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * access to the ICarDrivingModeService.
         *
         * @return the interface.
         */
        public static ICarDrivingModeService asInterface(IBinder obj) {
            // A null binder yields a null interface rather than a Proxy.
            if (obj == null) {
                return null;
            }

            // A binder in this process returns the Stub directly, so calls skip parceling; any
            // other binder is wrapped in a new Proxy on each call.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof ICarDrivingModeService) {
                return (ICarDrivingModeService)iin;
            }
            return new Proxy(obj);
        }

        /**
         * Retrieve the default implementation for all the calls.
         *
         * @return an instance of ICarDrivingModeService
         */
        public static ICarDrivingModeService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Sets the default implementation for ICarDrivingModeService.
         *
         * @return true if the default implementation was set.
         */
        public static boolean setDefaultImpl(ICarDrivingModeService impl) {
            // The default can be set only while the slot is empty. A null impl is refused with
            // false and leaves the slot empty, so a later non-null call still succeeds.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the binder that crosses process boundaries.
            return this;
        }

        /**
         * Dispatches on the transaction code. Each method case enforces the token, reads
         * arguments, calls the implementation, writes the no-exception header, then writes the
         * flagged result.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flag)
                throws RemoteException {
            Result result;
            switch (code) {
                // Answers the framework's descriptor query without checking a token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getDrivingModeConfig: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the int that Proxy.getDrivingModeConfig wrote right after the token;
                    // the read order must mirror the write order.
                    int feature = data.readInt();
                    result = getDrivingModeConfig(feature);
                    // The header must come before the payload because the Proxy calls
                    // readException before it reads the flag.
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object
                        // as a return value; the Proxy reads it back with Result.CREATOR after
                        // seeing the 1 written above.
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSupportedBasicDrivingMode: {
                    data.enforceInterface(DESCRIPTOR);
                    result = getSupportedBasicDrivingMode();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getCurrentBasicDrivingMode: {
                    data.enforceInterface(DESCRIPTOR);
                    result = getCurrentBasicDrivingMode();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setCurrentBasicDrivingMode: {
                    data.enforceInterface(DESCRIPTOR);
                    EnumParcel val = null;
                    // A zero flag means the caller passed null, and null is handed to the
                    // implementation unchanged.
                    if (0 != data.readInt()) {
                        val = EnumParcel.CREATOR.createFromParcel(data);
                    }
                    Status status = setCurrentBasicDrivingMode(val);
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSupportedRacingMode: {
                    data.enforceInterface(DESCRIPTOR);
                    result = getSupportedRacingMode();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default:
                    // Codes this interface does not define go to Binder's default handling.
                    return super.onTransact(code, data, reply, flag);
            }
        }

        /**
         * Client side: turns each method into a blocking transact on the remote binder. It keeps
         * no state besides that binder and the shared default.
         */
        public static class Proxy implements ICarDrivingModeService {
            /**
             * Static, so one default serves every Proxy in the process; Stub.setDefaultImpl sets
             * it.
             */
            public static ICarDrivingModeService sDefaultImpl;
            private IBinder mRemote;

            /**
             * Construct a proxy of binder.
             */
            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Reports the same descriptor that the Stub enforces.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, unlike Stub.asBinder, which returns the stub
                // itself.
                return mRemote;
            }

            @Override
            public Result getDrivingModeConfig(int feature) throws RemoteException {
                // Both parcels come from Android's pool. The finally block recycles them on every
                // path, including the early return to the default implementation and a thrown
                // RemoteException.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(feature);
                    // Flag 0 makes this a synchronous call that waits for the reply.
                    boolean success = mRemote.transact(Stub.TRANSACTION_getDrivingModeConfig, data, reply, 0);
                    // A false result means the remote did not handle the code; only then, and only
                    // with a registered default, the call is served locally with the same
                    // argument. Otherwise readException rethrows any exception the service wrote.
                    if (!success && (ICarDrivingModeService.Stub.getDefaultImpl() != null)) {
                        return ICarDrivingModeService.Stub.getDefaultImpl().getDrivingModeConfig(feature);
                    }
                    reply.readException();
                    Result result = null;
                    // A 0 flag means the service returned null, so null is returned here; a 1 is
                    // followed by the Result body.
                    if (0 != reply.readInt()) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result getSupportedBasicDrivingMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean success = mRemote.transact(Stub.TRANSACTION_getSupportedBasicDrivingMode, data, reply, 0);
                    if (!success && (ICarDrivingModeService.Stub.getDefaultImpl() != null)) {
                        return ICarDrivingModeService.Stub.getDefaultImpl().getSupportedBasicDrivingMode();
                    }
                    reply.readException();
                    Result result = null;
                    if (0 != reply.readInt()) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result getCurrentBasicDrivingMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean success = mRemote.transact(Stub.TRANSACTION_getCurrentBasicDrivingMode, data, reply, 0);
                    if (!success && (ICarDrivingModeService.Stub.getDefaultImpl() != null)) {
                        return ICarDrivingModeService.Stub.getDefaultImpl().getCurrentBasicDrivingMode();
                    }
                    reply.readException();
                    Result result = null;
                    if (0 != reply.readInt()) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Status setCurrentBasicDrivingMode(EnumParcel val) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the flag-then-body layout that onTransact reads for this code; flag 0
                    // is the plain argument form of writeToParcel.
                    if (val != null) {
                        data.writeInt(1);
                        val.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    boolean success = mRemote.transact(Stub.TRANSACTION_setCurrentBasicDrivingMode, data, reply, 0);
                    if (!success && (ICarDrivingModeService.Stub.getDefaultImpl() != null)) {
                        // Falls back with the original val, which may be null.
                        return ICarDrivingModeService.Stub.getDefaultImpl().setCurrentBasicDrivingMode(val);
                    }
                    reply.readException();
                    Status status = null;
                    if (0 != reply.readInt()) {
                        // Status is rebuilt through its own CREATOR, the same way Result is.
                        status = Status.CREATOR.createFromParcel(reply);
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result getSupportedRacingMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean success = mRemote.transact(Stub.TRANSACTION_getSupportedRacingMode, data, reply, 0);
                    if (!success && (ICarDrivingModeService.Stub.getDefaultImpl() != null)) {
                        return ICarDrivingModeService.Stub.getDefaultImpl().getSupportedRacingMode();
                    }
                    reply.readException();
                    Result result = null;
                    if (0 != reply.readInt()) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Codes are consecutive offsets from FIRST_CALL_TRANSACTION, which is 1, so
         * getDrivingModeConfig is 1 and getSupportedRacingMode is 5. Proxy and Stub must agree on
         * these numbers, and renumbering breaks calls between peers built with different
         * numbering.
         */
        public static final int TRANSACTION_getDrivingModeConfig = (FIRST_CALL_TRANSACTION);
        public static final int TRANSACTION_getSupportedBasicDrivingMode = (FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_getCurrentBasicDrivingMode = (FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_setCurrentBasicDrivingMode = (FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_getSupportedRacingMode = (FIRST_CALL_TRANSACTION + 4);
    }

    /**
     * No-op implementation: every method returns null and asBinder returns no binder. A caller
     * gets the same null it would get from a reply carrying flag 0.
     */
    class Default implements ICarDrivingModeService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public Result getDrivingModeConfig(int feature) {
            return null;
        }

        @Override
        public Result getSupportedBasicDrivingMode() {
            return null;
        }

        @Override
        public Result getCurrentBasicDrivingMode() {
            return null;
        }

        @Override
        public Status setCurrentBasicDrivingMode(EnumParcel val) {
            return null;
        }

        @Override
        public Result getSupportedRacingMode() {
            return null;
        }
    }
}
