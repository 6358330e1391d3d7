/*
 * Provides a Binder IPC contract, with a client proxy, a server-side dispatcher and a
 * null-returning fallback, for calling a remote service that answers queries with Result and
 * commands with Status. A caller gets an implementation through Stub.asInterface. In the service's
 * own process that is the Stub subclass itself; elsewhere it is a Proxy that writes each call into
 * a Parcel, sends it under a numeric transaction code and reads the reply. On the receiving side
 * Stub.onTransact maps the code back to the same method, reads arguments in the order the proxy
 * wrote them, and writes the result behind a presence flag. A process-wide default implementation,
 * installed once, answers for the proxy when a transaction is not accepted.
 */
package com.fenvevia.car.feature.hvac;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.hvac.listener.ICarAcTmsIPCListener;
import com.fenvevia.car.feature.hvac.listener.ICarAcTmsPromptIPCListener;

/**
 * Every method can throw RemoteException when the call crosses processes. Queries return Result
 * and setters and listener calls return Status; the wire format carries null explicitly, so either
 * may come back as null and callers must check.
 */
public interface ICarAcTmsService extends IInterface {

    /**
     * The only query that takes an argument. The int is written into the request after the
     * interface token and read back by the receiver with readInt in the same position.
     */
    Result getAcTmsConfig(int configId) throws RemoteException;

    Result getHeatModeState() throws RemoteException;

    Result isAcPreheatOnline() throws RemoteException;

    Result isHeatingEnabled() throws RemoteException;

    Result isIntelligentAssistantEnable() throws RemoteException;

    Result isMaxCoolingEnabled() throws RemoteException;

    Result isMaxEVOnline() throws RemoteException;

    Result isRapidCoolingEnabled() throws RemoteException;

    Result isRapidHeatingEnabled() throws RemoteException;

    Result isSmartPartitionEnable() throws RemoteException;

    /**
     * Only the listener's binder travels across the process boundary, not the listener object. The
     * receiving side rebuilds a listener interface from that binder before the implementation sees
     * it.
     */
    Status registerAcTmsListener(ICarAcTmsIPCListener iCarAcTmsIPCListener) throws RemoteException;

    Status registerAcTmsPromptListener(ICarAcTmsPromptIPCListener iCarAcTmsPromptIPCListener) throws RemoteException;

    /**
     * The int is passed through unchanged in both directions. Neither the proxy nor the dispatcher
     * range-checks it, so any validation of mode values must happen in the implementing service.
     */
    Status setEnergyMode(int mode) throws RemoteException;

    Status setHeatMode(int mode) throws RemoteException;

    /**
     * Boolean setters are sent as an int: the proxy writes 1 or 0, and the dispatcher treats any
     * nonzero value as true.
     */
    Status setHeatingEnable(boolean enable) throws RemoteException;

    Status setIntelligentAssistantEnable(boolean enable) throws RemoteException;

    Status setMaxCoolingEnable(boolean enable) throws RemoteException;

    Status setRapidCoolingEnable(boolean enable) throws RemoteException;

    Status setRapidHeatingEnable(boolean enable) throws RemoteException;

    Status setSmartPartitionEnable(boolean enable) throws RemoteException;

    Status unregisterAcTmsListener(ICarAcTmsIPCListener iCarAcTmsIPCListener) throws RemoteException;

    Status unregisterAcTmsPromptListener(ICarAcTmsPromptIPCListener iCarAcTmsPromptIPCListener) throws RemoteException;

    /**
     * Server-side base class: a service extends it and implements the interface methods, and the
     * Binder framework delivers incoming calls to onTransact, which dispatches them by code.
     * Because the constructor attaches the instance under DESCRIPTOR, asInterface returns the
     * instance itself to callers in the same process, and those calls skip marshalling.
     */
    abstract class Stub extends Binder implements ICarAcTmsService {
        /**
         * Interface token that the proxy writes first in every request and that enforceInterface
         * checks on arrival. Both sides must use the identical string or every call is rejected
         * before dispatch.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.hvac.ICarAcTmsService";
        /**
         * Transaction codes 1 to 22, one per interface method. The Proxy methods and the
         * onTransact cases use the same numbers as literals rather than these constants, so
         * renumbering a method means changing the constant, the proxy call and the switch case
         * together.
         */
        public static final int TRANSACTION_getAcTmsConfig = 1;
        public static final int TRANSACTION_getHeatModeState = 15;
        public static final int TRANSACTION_isAcPreheatOnline = 12;
        public static final int TRANSACTION_isHeatingEnabled = 6;
        public static final int TRANSACTION_isIntelligentAssistantEnable = 13;
        public static final int TRANSACTION_isMaxCoolingEnabled = 2;
        public static final int TRANSACTION_isMaxEVOnline = 10;
        public static final int TRANSACTION_isRapidCoolingEnabled = 4;
        public static final int TRANSACTION_isRapidHeatingEnabled = 8;
        public static final int TRANSACTION_isSmartPartitionEnable = 17;
        public static final int TRANSACTION_registerAcTmsListener = 19;
        public static final int TRANSACTION_registerAcTmsPromptListener = 21;
        public static final int TRANSACTION_setEnergyMode = 11;
        public static final int TRANSACTION_setHeatMode = 16;
        public static final int TRANSACTION_setHeatingEnable = 7;
        public static final int TRANSACTION_setIntelligentAssistantEnable = 14;
        public static final int TRANSACTION_setMaxCoolingEnable = 3;
        public static final int TRANSACTION_setRapidCoolingEnable = 5;
        public static final int TRANSACTION_setRapidHeatingEnable = 9;
        public static final int TRANSACTION_setSmartPartitionEnable = 18;
        public static final int TRANSACTION_unregisterAcTmsListener = 20;
        public static final int TRANSACTION_unregisterAcTmsPromptListener = 22;

        /**
         * Client-side implementation wrapping a remote binder. Each method follows one pattern:
         * obtain request and reply parcels, write the token and arguments, run a blocking
         * transact, rethrow any remote exception, read the presence flag and then the result, and
         * recycle both parcels.
         */
        public static class Proxy implements ICarAcTmsService {
            /**
             * Static and public, so one instance is shared by every Proxy in the process. It is
             * normally written only through Stub.setDefaultImpl and read through
             * Stub.getDefaultImpl.
             */
            public static ICarAcTmsService sDefaultImpl;
            /**
             * The remote binder that all calls go through; asBinder returns it, so it identifies
             * the remote object.
             */
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            /**
             * Returns the wrapped remote binder rather than this proxy, so two proxies over the
             * same binder report the same identity.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Same token the proxy writes into every request; it is not used by the proxy's own
             * methods.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Sends transaction code 2 with no arguments. The reply is exactly what onTransact
             * case 2 writes: an exception header, then an int flag, then the Result only when the
             * flag is nonzero.
             */
            public Result isMaxCoolingEnabled() throws RemoteException {
                Result result;
                // Parcels come from a shared pool. The finally block returns both to the pool,
                // including on early return and on exception, so neither may be used after this
                // method exits.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be the first item in the request, because the receiver's
                    // enforceInterface reads it before any argument.
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make this a two-way call that blocks until the reply is filled. When
                    // transact returns false, which the base Binder onTransact reports for a code
                    // it does not handle, an installed default implementation answers in place of
                    // the remote side.
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isMaxCoolingEnabled();
                    }
                    // If the implementation threw an exception that writes itself into the reply,
                    // it is rethrown here in the caller's process. Otherwise this consumes the
                    // no-exception header so the next read lands on the presence flag.
                    reply.readException();
                    // Presence flag: the dispatcher writes 1 before a non-null Result and 0 for
                    // null. For example, a service returning null produces a 0 here, and the
                    // caller receives null.
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    // Runs after the return value has been fully read out of the reply. Recycling
                    // earlier would invalidate the parcel the Result is being built from.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 3: sends the flag as an int and reads back a Status using the same
             * exception-header and presence-flag layout as the queries.
             */
            public Status setMaxCoolingEnable(boolean enable) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // true becomes 1 and false becomes 0. On arrival case 3 computes readInt() !=
                    // 0, so 1 maps back to true.
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        // The fallback receives the original boolean, not its int encoding.
                        return Stub.getDefaultImpl().setMaxCoolingEnable(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 4, no arguments. The reply layout is the same as for code 2.
             */
            public Result isRapidCoolingEnabled() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isRapidCoolingEnabled();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 5: the boolean is sent as an int 1 or 0, and a possibly null Status
             * is read back.
             */
            public Status setRapidCoolingEnable(boolean enable) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setRapidCoolingEnable(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 6, no arguments; returns null when the dispatcher writes a 0 flag.
             */
            public Result isHeatingEnabled() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isHeatingEnabled();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 7: writes the flag as 1 or 0, and case 7 on the receiving side
             * decodes it with readInt() != 0.
             */
            public Status setHeatingEnable(boolean enable) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setHeatingEnable(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 8, no arguments; a Result follows only when the presence flag is
             * nonzero.
             */
            public Result isRapidHeatingEnabled() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isRapidHeatingEnabled();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 9: the boolean is encoded as an int, and the Status reply may be
             * null.
             */
            public Status setRapidHeatingEnable(boolean enable) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setRapidHeatingEnable(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 10, no arguments; same reply handling as the other Result queries.
             */
            public Result isMaxEVOnline() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isMaxEVOnline();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 11: unlike the boolean setters, the int mode is written as is, and
             * case 11 passes the value read to the implementation unchanged.
             */
            public Status setEnergyMode(int mode) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mode);
                    if (!this.mRemote.transact(11, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        // The fallback receives the same raw mode value that would have been sent.
                        return Stub.getDefaultImpl().setEnergyMode(mode);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 12, no arguments; a missing reply payload is reported to the caller
             * as null.
             */
            public Result isAcPreheatOnline() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(12, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isAcPreheatOnline();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 13, no arguments; read with the same flag-then-Result layout.
             */
            public Result isIntelligentAssistantEnable() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(13, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isIntelligentAssistantEnable();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 14: the boolean is sent as 1 or 0, and the Status is read back only
             * when its flag is nonzero.
             */
            public Status setIntelligentAssistantEnable(boolean enable) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(14, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setIntelligentAssistantEnable(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 15, no arguments; pairs with case 15, which writes the flag before
             * the Result.
             */
            public Result getHeatModeState() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(15, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getHeatModeState();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 16: the int mode is copied into the request unchanged and handed
             * straight to the implementation's setHeatMode.
             */
            public Status setHeatMode(int mode) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mode);
                    if (!this.mRemote.transact(16, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setHeatMode(mode);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 17, no arguments; a null Result travels as a single 0 int.
             */
            public Result isSmartPartitionEnable() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(17, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSmartPartitionEnable();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 18: the boolean is encoded as an int, and the reply follows the
             * shared Status layout.
             */
            public Status setSmartPartitionEnable(boolean enable) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(18, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setSmartPartitionEnable(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 19: sends the listener's binder so the remote side can call back
             * into this process.
             */
            public Status registerAcTmsListener(ICarAcTmsIPCListener iCarAcTmsIPCListener) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is not rejected here. A null binder is written instead, and
                    // the receiving side reads back null and passes it to the implementation.
                    IBinder iBinder = null;
                    if (iCarAcTmsIPCListener != null) {
                        iBinder = iCarAcTmsIPCListener.asBinder();
                    }
                    // A strong binder reference is written rather than the object. The dispatcher
                    // calls readStrongBinder at this same position.
                    data.writeStrongBinder(iBinder);
                    if (!this.mRemote.transact(19, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        // The fallback receives the listener object itself, because no process
                        // boundary is crossed.
                        return Stub.getDefaultImpl().registerAcTmsListener(iCarAcTmsIPCListener);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 20: encodes the listener exactly as registration does. Only its
             * binder reaches the remote side, so that binder is what the service has to recognise.
             */
            public Status unregisterAcTmsListener(ICarAcTmsIPCListener iCarAcTmsIPCListener) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    IBinder iBinder = null;
                    if (iCarAcTmsIPCListener != null) {
                        iBinder = iCarAcTmsIPCListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (!this.mRemote.transact(20, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unregisterAcTmsListener(iCarAcTmsIPCListener);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 21: sends the prompt listener's binder, or null when the listener
             * is null, using the same encoding as code 19.
             */
            public Status registerAcTmsPromptListener(ICarAcTmsPromptIPCListener iCarAcTmsPromptIPCListener) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    IBinder iBinder = null;
                    if (iCarAcTmsPromptIPCListener != null) {
                        iBinder = iCarAcTmsPromptIPCListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (!this.mRemote.transact(21, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerAcTmsPromptListener(iCarAcTmsPromptIPCListener);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 22: the counterpart of code 21, sending the prompt listener's
             * binder in the same way.
             */
            public Status unregisterAcTmsPromptListener(ICarAcTmsPromptIPCListener iCarAcTmsPromptIPCListener) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    IBinder iBinder = null;
                    if (iCarAcTmsPromptIPCListener != null) {
                        iBinder = iCarAcTmsPromptIPCListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (!this.mRemote.transact(22, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unregisterAcTmsPromptListener(iCarAcTmsPromptIPCListener);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    } else {
                        status = null;
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Transaction code 1: writes configId after the token, so the dispatcher's readInt in
             * case 1 picks it up before calling the implementation.
             */
            public Result getAcTmsConfig(int configId) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(configId);
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        // The fallback is called with the same configId that was written into the
                        // request.
                        return Stub.getDefaultImpl().getAcTmsConfig(configId);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Attaching under DESCRIPTOR is what lets queryLocalInterface in asInterface find this
         * object. Without it, same-process callers would get a Proxy and every call would be
         * marshalled.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Installs the process-wide fallback that every Proxy consults when transact returns
         * false. It returns true when the value was stored and false for null.
         */
        public static boolean setDefaultImpl(ICarAcTmsService iCarAcTmsService) {
            // The slot can be filled only once: a second call after a successful one throws, even
            // with the same instance. Because there is no clearing method, the first non-null
            // value stays for the life of the process.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCarAcTmsService == null) {
                // A null argument leaves the slot empty, so a later call with a real
                // implementation can still succeed.
                return false;
            } else {
                Proxy.sDefaultImpl = iCarAcTmsService;
                return true;
            }
        }

        /**
         * Returns null until setDefaultImpl has stored an implementation. The Proxy methods check
         * for this before falling back.
         */
        public static ICarAcTmsService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Converts a raw binder into this interface. A null binder gives null; a binder whose
         * local interface under DESCRIPTOR implements this type is returned directly; any other
         * binder is wrapped in a new Proxy.
         */
        public static ICarAcTmsService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A remote binder has no local interface, so it takes the Proxy path. The instanceof
            // test also sends a local object registered under the same descriptor but of another
            // type to the Proxy path rather than risking a failed cast.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICarAcTmsService)) {
                return new Proxy(iBinder);
            }
            return (ICarAcTmsService) queryLocalInterface;
        }

        /**
         * A Stub is its own binder, which is what the framework publishes to other processes.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Called by the Binder framework with the request and a reply parcel to fill. It returns
         * true once a code has been handled; unknown codes are passed on to the base class.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is INTERFACE_TRANSACTION ('_NTF'), answered with the descriptor
            if (code != 1598968902) {
                // Each case must read arguments in exactly the order its Proxy method wrote them
                // and write the reply in exactly the order the Proxy reads it. A mismatch shifts
                // every later read.
                switch (code) {
                    case 1:
                        // Rejects the call with an exception if the first item is not this
                        // interface's token. It also moves the read position past the token, so
                        // the next readInt gets the first argument.
                        data.enforceInterface(DESCRIPTOR);
                        // The config id is the only argument of code 1 and is read straight after
                        // the token.
                        Result acTmsConfig = getAcTmsConfig(data.readInt());
                        // An exception thrown by the implementation skips this line and the flag
                        // writing, and is handled by the framework instead. On success the
                        // no-exception header comes first, because the proxy calls readException
                        // before reading the flag.
                        reply.writeNoException();
                        if (acTmsConfig != null) {
                            reply.writeInt(1);
                            // Flag value 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking
                            // the object as a return value that is being written.
                            acTmsConfig.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        // Returning true tells the framework the code was handled, so the caller's
                        // transact returns true and no fallback is used.
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        Result isMaxCoolingEnabled = isMaxCoolingEnabled();
                        reply.writeNoException();
                        if (isMaxCoolingEnabled != null) {
                            reply.writeInt(1);
                            isMaxCoolingEnabled.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        // Any nonzero int becomes true. With the proxy writing 1 for true and 0
                        // for false, the value round-trips exactly.
                        Status maxCoolingEnable = setMaxCoolingEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (maxCoolingEnable != null) {
                            reply.writeInt(1);
                            maxCoolingEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        Result isRapidCoolingEnabled = isRapidCoolingEnabled();
                        reply.writeNoException();
                        if (isRapidCoolingEnabled != null) {
                            reply.writeInt(1);
                            isRapidCoolingEnabled.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        // Same boolean decoding as case 3: only an int of 0 yields false.
                        Status rapidCoolingEnable = setRapidCoolingEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (rapidCoolingEnable != null) {
                            reply.writeInt(1);
                            rapidCoolingEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        Result isHeatingEnabled = isHeatingEnabled();
                        reply.writeNoException();
                        if (isHeatingEnabled != null) {
                            reply.writeInt(1);
                            isHeatingEnabled.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        // Decodes the int written by the proxy's setHeatingEnable; for example, 1
                        // arrives as true.
                        Status heatingEnable = setHeatingEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (heatingEnable != null) {
                            reply.writeInt(1);
                            heatingEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 8:
                        data.enforceInterface(DESCRIPTOR);
                        Result isRapidHeatingEnabled = isRapidHeatingEnabled();
                        reply.writeNoException();
                        if (isRapidHeatingEnabled != null) {
                            reply.writeInt(1);
                            isRapidHeatingEnabled.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 9:
                        data.enforceInterface(DESCRIPTOR);
                        // The boolean is decoded from the int the proxy wrote, then the Status is
                        // written behind its presence flag.
                        Status rapidHeatingEnable = setRapidHeatingEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (rapidHeatingEnable != null) {
                            reply.writeInt(1);
                            rapidHeatingEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 10:
                        data.enforceInterface(DESCRIPTOR);
                        Result isMaxEVOnline = isMaxEVOnline();
                        reply.writeNoException();
                        if (isMaxEVOnline != null) {
                            reply.writeInt(1);
                            isMaxEVOnline.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 11:
                        data.enforceInterface(DESCRIPTOR);
                        // The mode int is forwarded without conversion or range check, so a value
                        // such as -1 reaches the implementation as -1.
                        Status energyMode = setEnergyMode(data.readInt());
                        reply.writeNoException();
                        if (energyMode != null) {
                            reply.writeInt(1);
                            energyMode.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 12:
                        data.enforceInterface(DESCRIPTOR);
                        Result isAcPreheatOnline = isAcPreheatOnline();
                        reply.writeNoException();
                        if (isAcPreheatOnline != null) {
                            reply.writeInt(1);
                            isAcPreheatOnline.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 13:
                        data.enforceInterface(DESCRIPTOR);
                        Result isIntelligentAssistantEnable = isIntelligentAssistantEnable();
                        reply.writeNoException();
                        if (isIntelligentAssistantEnable != null) {
                            reply.writeInt(1);
                            isIntelligentAssistantEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 14:
                        data.enforceInterface(DESCRIPTOR);
                        // Boolean decoding by nonzero test, matching the proxy's 1/0 encoding.
                        Status intelligentAssistantEnable = setIntelligentAssistantEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (intelligentAssistantEnable != null) {
                            reply.writeInt(1);
                            intelligentAssistantEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 15:
                        data.enforceInterface(DESCRIPTOR);
                        Result heatModeState = getHeatModeState();
                        reply.writeNoException();
                        if (heatModeState != null) {
                            reply.writeInt(1);
                            heatModeState.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 16:
                        data.enforceInterface(DESCRIPTOR);
                        // The heat mode int is forwarded unchanged, like the energy mode in case
                        // 11.
                        Status heatMode = setHeatMode(data.readInt());
                        reply.writeNoException();
                        if (heatMode != null) {
                            reply.writeInt(1);
                            heatMode.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 17:
                        data.enforceInterface(DESCRIPTOR);
                        Result isSmartPartitionEnable = isSmartPartitionEnable();
                        reply.writeNoException();
                        if (isSmartPartitionEnable != null) {
                            reply.writeInt(1);
                            isSmartPartitionEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 18:
                        data.enforceInterface(DESCRIPTOR);
                        // Decodes the boolean argument the same way as the other setter cases.
                        Status smartPartitionEnable = setSmartPartitionEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (smartPartitionEnable != null) {
                            reply.writeInt(1);
                            smartPartitionEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 19:
                        data.enforceInterface(DESCRIPTOR);
                        // Reads the binder written by the proxy and rebuilds a listener from it
                        // through the listener interface's own Stub.asInterface. A null binder
                        // written for a null listener arrives here as null.
                        Status registerAcTmsListener = registerAcTmsListener(ICarAcTmsIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (registerAcTmsListener != null) {
                            reply.writeInt(1);
                            registerAcTmsListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 20:
                        data.enforceInterface(DESCRIPTOR);
                        // Rebuilds the listener from its binder as case 19 does; the
                        // implementation receives a new wrapper, not the caller's original object.
                        Status unregisterAcTmsListener = unregisterAcTmsListener(ICarAcTmsIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (unregisterAcTmsListener != null) {
                            reply.writeInt(1);
                            unregisterAcTmsListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 21:
                        data.enforceInterface(DESCRIPTOR);
                        // The prompt-listener counterpart of case 19, decoding the binder written
                        // by registerAcTmsPromptListener.
                        Status registerAcTmsPromptListener = registerAcTmsPromptListener(ICarAcTmsPromptIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (registerAcTmsPromptListener != null) {
                            reply.writeInt(1);
                            registerAcTmsPromptListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 22:
                        data.enforceInterface(DESCRIPTOR);
                        // Decodes the binder of the prompt listener being removed, with the same
                        // null handling as case 21.
                        Status unregisterAcTmsPromptListener = unregisterAcTmsPromptListener(ICarAcTmsPromptIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (unregisterAcTmsPromptListener != null) {
                            reply.writeInt(1);
                            unregisterAcTmsPromptListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    default:
                        // Codes outside 1 to 22 go to the base Binder, which reports unhandled
                        // codes as false. The caller's proxy then sees transact return false and
                        // uses its default implementation if one is set.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }
    }

    /**
     * Implementation in which every method returns null without doing anything, so callers see the
     * same result as a reply whose presence flag is 0. It satisfies setDefaultImpl's non-null
     * requirement.
     */
    class Default implements ICarAcTmsService {
        /**
         * No binder backs this implementation, so it cannot be passed to another process.
         */
        public IBinder asBinder() {
            return null;
        }

        /**
         * Returns null for every configId, which matches the proxy's result when the reply flag is
         * 0.
         */
        public Result getAcTmsConfig(int configId) {
            return null;
        }

        public Result getHeatModeState() {
            return null;
        }

        public Result isAcPreheatOnline() {
            return null;
        }

        public Result isHeatingEnabled() {
            return null;
        }

        public Result isIntelligentAssistantEnable() {
            return null;
        }

        public Result isMaxCoolingEnabled() {
            return null;
        }

        public Result isMaxEVOnline() {
            return null;
        }

        public Result isRapidCoolingEnabled() {
            return null;
        }

        public Result isRapidHeatingEnabled() {
            return null;
        }

        public Result isSmartPartitionEnable() {
            return null;
        }

        /**
         * Returns null without keeping the listener, so no callbacks are ever delivered through
         * this implementation.
         */
        public Status registerAcTmsListener(ICarAcTmsIPCListener iCarAcTmsIPCListener) {
            return null;
        }

        public Status registerAcTmsPromptListener(ICarAcTmsPromptIPCListener iCarAcTmsPromptIPCListener) {
            return null;
        }

        /**
         * Ignores the mode and returns null; no value is checked or stored.
         */
        public Status setEnergyMode(int mode) {
            return null;
        }

        public Status setHeatMode(int mode) {
            return null;
        }

        public Status setHeatingEnable(boolean enable) {
            return null;
        }

        public Status setIntelligentAssistantEnable(boolean enable) {
            return null;
        }

        public Status setMaxCoolingEnable(boolean enable) {
            return null;
        }

        public Status setRapidCoolingEnable(boolean enable) {
            return null;
        }

        public Status setRapidHeatingEnable(boolean enable) {
            return null;
        }

        public Status setSmartPartitionEnable(boolean enable) {
            return null;
        }

        /**
         * Returns null, consistent with registration never having stored anything.
         */
        public Status unregisterAcTmsListener(ICarAcTmsIPCListener iCarAcTmsIPCListener) {
            return null;
        }

        public Status unregisterAcTmsPromptListener(ICarAcTmsPromptIPCListener iCarAcTmsPromptIPCListener) {
            return null;
        }
    }
}
