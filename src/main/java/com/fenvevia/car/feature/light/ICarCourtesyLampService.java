/*
 * Carries courtesy-lamp commands and queries over Android Binder between a client and the service
 * that implements them. Stub.asInterface gives a same-process caller the implementation directly,
 * and gives any other caller a Proxy. The Proxy writes the interface token and arguments into a
 * Parcel, transacts with a fixed code and reads back a nullable Status or Result. On the service
 * side, Stub.onTransact checks the token, reads the arguments in the same order, calls the
 * implementation and writes a 1/0 presence flag followed by the object. Default returns null
 * everywhere.
 */
package com.fenvevia.car.feature.light;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.light.listener.ICarCourtesyLampIPCListener;

/**
 * A null Status or Result from an implementation is sent as a 0 presence flag and reaches the
 * caller as null.
 */
public interface ICarCourtesyLampService extends IInterface {

    Status setSmartCourtesyLampState(boolean enabled) throws RemoteException;

    Result getSmartCourtesyLampState() throws RemoteException;

    /**
     * Both ints cross the Binder in argument order, type first and delay second. onTransact reads
     * them back in that order, so changing the order on one side only swaps the values.
     */
    Status setHomeLampDelay(int mType, int mDelay) throws RemoteException;

    Result getHomeLampDelay(int type) throws RemoteException;

    /**
     * The Stub reads the first int into the first argument and the second int into the second.
     * Only position matters on the wire, not parameter names.
     */
    Status setPreviewLampWordInfo(int mOn, int mOff) throws RemoteException;

    Result getPreviewLampWordInfo() throws RemoteException;

    Result getCourtesyLampConfig(int type) throws RemoteException;

    /**
     * The listener is sent as the IBinder from its asBinder(), or as a null binder when the
     * listener is null. The service side rebuilds it through
     * ICarCourtesyLampIPCListener.Stub.asInterface.
     */
    Status registenerCourtesyLampListener(ICarCourtesyLampIPCListener courtesyLampListener) throws RemoteException;

    Status unRegistenerCourtesyLampListener(ICarCourtesyLampIPCListener courtesyLampListener) throws RemoteException;

    public static abstract class Stub extends Binder implements ICarCourtesyLampService {

        /**
         * Every Proxy call writes this as the interface token, and onTransact checks it with
         * enforceInterface. Both sides must use the identical string, or the check throws.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.light.ICarCourtesyLampService";

        /**
         * The transaction codes are offsets from FIRST_CALL_TRANSACTION and form the wire
         * protocol. They run from 0 to 8 with no gaps. Proxy and onTransact must agree on each
         * number, so renumbering breaks callers built against the old values.
         */
        public static final int TRANSACTION_getCourtesyLampConfig = IBinder.FIRST_CALL_TRANSACTION + 0;

        public static final int TRANSACTION_getPreviewLampWordInfo = IBinder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_setPreviewLampWordInfo = IBinder.FIRST_CALL_TRANSACTION + 2;

        public static final int TRANSACTION_setSmartCourtesyLampState = IBinder.FIRST_CALL_TRANSACTION + 3;
        public static final int TRANSACTION_getSmartCourtesyLampState = IBinder.FIRST_CALL_TRANSACTION + 4;

        public static final int TRANSACTION_setHomeLampDelay = IBinder.FIRST_CALL_TRANSACTION + 5;
        public static final int TRANSACTION_getHomeLampDelay = IBinder.FIRST_CALL_TRANSACTION + 6;

        public static final int TRANSACTION_registenerCourtesyLampListener = IBinder.FIRST_CALL_TRANSACTION + 7;
        public static final int TRANSACTION_unRegistenerCourtesyLampListener = IBinder.FIRST_CALL_TRANSACTION + 8;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is what
         * lets asInterface skip the Proxy for same-process callers.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. Returns the binder's own implementation when
         * queryLocalInterface finds one under DESCRIPTOR. Otherwise wraps the remote binder in a
         * new Proxy on every call.
         */
        public static ICarCourtesyLampService asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ICarCourtesyLampService)
                return (ICarCourtesyLampService) iInterface;
            return new Proxy(obj);
        }

        /**
         * Returns the fallback shared by every Proxy, or null until setDefaultImpl has stored one.
         */
        public static ICarCourtesyLampService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Succeeds at most once. With no fallback stored, null is refused with false, and any
         * other service is stored and true is returned. Once a fallback exists, every further call
         * throws IllegalStateException, even a call with null.
         */
        public static boolean setDefaultImpl(ICarCourtesyLampService service) {
            if (Proxy.sDefaultImpl == null) {
                if (service == null) return false;
                Proxy.sDefaultImpl = service;
                return true;
            }
            throw new IllegalStateException("setDefaultImpl() called twice");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Status status;
            Result result;
            boolean flag;
            int mType, mDelay;
            switch (code) {
                // Answers the framework's descriptor query with DESCRIPTOR. No interface token is
                // checked for this code.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getCourtesyLampConfig: {
                    // Throws if the caller's token differs from DESCRIPTOR, so a mismatched client
                    // never reaches the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    mType = data.readInt();
                    result = getCourtesyLampConfig(mType);
                    // Writes the no-exception header that Proxy consumes with readException before
                    // it reads the presence flag.
                    reply.writeNoException();
                    if (result != null) {
                        // A 1 flag tells Proxy that a Result follows. The 0 written for null tells
                        // Proxy to return null without reading further.
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // object as a return value.
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getPreviewLampWordInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    result = getPreviewLampWordInfo();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setPreviewLampWordInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    // The ints are read in send order: the first int the Proxy writes becomes mOn
                    // and the second becomes mOff.
                    int mOn, mOff;
                    mOn = data.readInt();
                    mOff = data.readInt();
                    status = setPreviewLampWordInfo(mOn, mOff);
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setSmartCourtesyLampState: {
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans arrive as ints. Proxy sends 1 or 0, and any non-zero value is taken
                    // as true.
                    flag = data.readInt() != 0;
                    status = setSmartCourtesyLampState(flag);
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getSmartCourtesyLampState: {
                    data.enforceInterface(DESCRIPTOR);
                    result = getSmartCourtesyLampState();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setHomeLampDelay: {
                    data.enforceInterface(DESCRIPTOR);
                    mType = data.readInt();
                    mDelay = data.readInt();
                    status = setHomeLampDelay(mType, mDelay);
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getHomeLampDelay: {
                    data.enforceInterface(DESCRIPTOR);
                    mType = data.readInt();
                    result = getHomeLampDelay(mType);
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;

                }
                case TRANSACTION_registenerCourtesyLampListener: {
                    data.enforceInterface(DESCRIPTOR);
                    ICarCourtesyLampIPCListener icarCourtesyInit;
                    // Rebuilds the listener from the binder that Proxy wrote with
                    // writeStrongBinder.
                    icarCourtesyInit = ICarCourtesyLampIPCListener.Stub.asInterface(data.readStrongBinder());
                    status = registenerCourtesyLampListener(icarCourtesyInit);
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_unRegistenerCourtesyLampListener: {
                    data.enforceInterface(DESCRIPTOR);
                    ICarCourtesyLampIPCListener icarCourtesyInit;
                    icarCourtesyInit = ICarCourtesyLampIPCListener.Stub.asInterface(data.readStrongBinder());
                    status = unRegistenerCourtesyLampListener(icarCourtesyInit);
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // Codes not handled above are left to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }


        public static class Proxy implements ICarCourtesyLampService {

            /**
             * Holds the remote binder given at construction. asBinder returns it.
             */
            private IBinder mRemote;

            /**
             * Shared by all Proxy instances and read through getDefaultImpl when a transaction is
             * not handled.
             */
            public static ICarCourtesyLampService sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public Status registenerCourtesyLampListener(ICarCourtesyLampIPCListener courtesyLampListener) throws RemoteException {
                // Both parcels come from Parcel's pool and are returned in the finally block, so
                // every value must be read out of them before the method returns.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status;
                try {
                    // The token must be written first, because onTransact checks it before reading
                    // any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    IBinder binder = null;
                    if (courtesyLampListener != null) {
                        binder = courtesyLampListener.asBinder();
                    }
                    // A null listener is sent as a null binder rather than skipped, so the service
                    // still reads one binder at this position.
                    data.writeStrongBinder(binder);
                    // Reads the reply when transact reports success or when no fallback exists.
                    // Only a failed transact with a fallback set delegates to getDefaultImpl. For
                    // example, if transact returns false and no default is set, the reply is still
                    // read.
                    if (this.mRemote.transact(TRANSACTION_registenerCourtesyLampListener, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // Rethrows any exception the service wrote in place of the no-exception
                        // header.
                        reply.readException();
                        // Matches the Stub's presence flag: non-zero means a Status was written
                        // after it, and zero means the service returned null.
                        if (reply.readInt() != 0) {
                            // Status.CREATOR reads the fields that Status.writeToParcel wrote on
                            // the service side.
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                        return status;
                    }
                    // The fallback receives the caller's original listener object, not its binder.
                    status = Stub.getDefaultImpl().registenerCourtesyLampListener(courtesyLampListener);
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Status unRegistenerCourtesyLampListener(ICarCourtesyLampIPCListener courtesyLampListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    IBinder binder = null;
                    if (courtesyLampListener != null) {
                        binder = courtesyLampListener.asBinder();
                    }
                    data.writeStrongBinder(binder);
                    if (this.mRemote.transact(TRANSACTION_unRegistenerCourtesyLampListener, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                        return status;
                    }
                    status = Stub.getDefaultImpl().unRegistenerCourtesyLampListener(courtesyLampListener);
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Status setSmartCourtesyLampState(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Encodes the boolean as 1 or 0 to match the readInt() != 0 test in
                    // onTransact.
                    data.writeInt(enabled ? 1 : 0);
                    if (mRemote.transact(TRANSACTION_setSmartCourtesyLampState, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        if (0 != reply.readInt()) {
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                        return status;
                    }
                    return getDefaultImpl().setSmartCourtesyLampState(enabled);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result getSmartCourtesyLampState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The token is written even though there are no arguments, because onTransact
                    // calls enforceInterface for every handled code.
                    if (mRemote.transact(TRANSACTION_getSmartCourtesyLampState, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        if (0 != reply.readInt()) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    return getDefaultImpl().getSmartCourtesyLampState();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Status setHomeLampDelay(int mType, int mDelay) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Type is written before delay, matching the two readInt calls in the
                    // TRANSACTION_setHomeLampDelay case.
                    data.writeInt(mType);
                    data.writeInt(mDelay);
                    if (mRemote.transact(TRANSACTION_setHomeLampDelay, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        if (0 != reply.readInt()) {
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                        return status;
                    }
                    return getDefaultImpl().setHomeLampDelay(mType,mDelay);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result getHomeLampDelay(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);
                    if (mRemote.transact(TRANSACTION_getHomeLampDelay, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        if (0 != reply.readInt()) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    return getDefaultImpl().getHomeLampDelay(type);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Status setPreviewLampWordInfo(int mType, int mOn) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Whatever the parameter names, the Stub reads the first int written here as
                    // mOn and the second as mOff.
                    data.writeInt(mType);
                    data.writeInt(mOn);
                    if (mRemote.transact(TRANSACTION_setPreviewLampWordInfo, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        if (0 != reply.readInt()) {
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                        return status;
                    }
                    return getDefaultImpl().setPreviewLampWordInfo(mType,mOn);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result getPreviewLampWordInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (mRemote.transact(TRANSACTION_getPreviewLampWordInfo, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        if (0 != reply.readInt()) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    return getDefaultImpl().getPreviewLampWordInfo();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result getCourtesyLampConfig(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(type);

                    // Follows the same fallback rule as the other Proxy methods: it delegates only
                    // when transact returns false and a default implementation is set.
                    if (mRemote.transact(TRANSACTION_getCourtesyLampConfig, data, reply, 0) || getDefaultImpl() == null) {
                        reply.readException();
                        if (0 != reply.readInt()) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                        return result;
                    }
                    return getDefaultImpl().getCourtesyLampConfig(type);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Implementation whose methods all return null, including asBinder. Passed to setDefaultImpl,
     * it makes unhandled Proxy calls return null instead of reading the reply.
     */
    public static class Default implements ICarCourtesyLampService {

        @Override
        public Status setSmartCourtesyLampState(boolean enabled) {
            return null;
        }

        @Override
        public Result getSmartCourtesyLampState() {
            return null;
        }

        @Override
        public Result getPreviewLampWordInfo() {
            return null;
        }

        @Override
        public Status setHomeLampDelay(int mType, int mDelay) {
            return null;
        }


        @Override
        public Result getHomeLampDelay(int type) {
            return null;
        }

        @Override
        public Status setPreviewLampWordInfo(int mType, int mOn) {
            return null;
        }


        @Override
        public Status registenerCourtesyLampListener(ICarCourtesyLampIPCListener iCarCourtesyLampInit) {
            return null;
        }

        @Override
        public Status unRegistenerCourtesyLampListener(ICarCourtesyLampIPCListener iCarCourtesyLampInit) {
            return null;
        }


        @Override
        public Result getCourtesyLampConfig(int type) {
            return null;
        }

        /**
         * Returns null because there is no Binder object behind this implementation.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
