/*
 * Defines a Binder IPC contract for seat massage: reading level, mode, config and on/off states
 * per seat, changing them, and registering or unregistering two kinds of listener. A client wraps
 * a service binder with Stub.asInterface and gets either the in-process object or a Proxy. The
 * Proxy writes the interface token and arguments into a Parcel and sends it under a numeric code.
 * Stub.onTransact reads the same values in the same order, calls the concrete method, and writes
 * back a presence flag plus the Result or Status. Proxy.sDefaultImpl is one fallback shared by
 * every Proxy, and setDefaultImpl accepts it only once; Default is a do-nothing implementation
 * that can fill that slot.
 */
package com.fenvevia.car.feature.seat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.seat.listener.ICarSeatMassageConfigIPCListener;
import com.fenvevia.car.feature.seat.listener.ICarSeatMassageIPCListener;

/**
 * Read methods return a Result and write or listener methods return a Status; across processes
 * either may arrive as null, and every call can throw RemoteException when the binder transaction
 * fails.
 */
public interface ICarSeatMassageService extends IInterface {
    Result getMassageLevel(int seat) throws RemoteException;

    Result getMassageMode(int seat) throws RemoteException;

    /**
     * Both ints travel in the order seat then config, and the receiving side reads them back in
     * that same order.
     */
    Result getSeatMassageConfig(int seat, int config) throws RemoteException;

    Result isMassageEnabled(int seat) throws RemoteException;

    /**
     * Sends seat first and region second; swapping them in one side only would silently query a
     * different region.
     */
    Result isMassageRegionEnabled(int seat, int region) throws RemoteException;

    /**
     * Only the listener's binder crosses the process boundary, so the service side receives a
     * wrapper around that binder rather than the caller's object.
     */
    Status registerSeatMassageConfigListener(ICarSeatMassageConfigIPCListener listener) throws RemoteException;

    Status registerSeatMassageListener(ICarSeatMassageIPCListener listener) throws RemoteException;

    /**
     * The boolean is carried as an int, 1 for true and 0 for false, because the request Parcel
     * here only holds ints and binders.
     */
    Status setMassageEnabled(int seat, boolean enabled) throws RemoteException;

    Status setMassageLevel(int seat, int level) throws RemoteException;

    Status setMassageMode(int seat, int mode) throws RemoteException;

    Status setMassageRegionEnabled(int seat, int region, boolean enabled) throws RemoteException;

    Status unregisterSeatMassageConfigListener(ICarSeatMassageConfigIPCListener listener) throws RemoteException;

    Status unregisterSeatMassageListener(ICarSeatMassageIPCListener listener) throws RemoteException;

    /**
     * Service-side base class: a concrete service extends it, implements the interface methods,
     * and receives incoming calls through onTransact.
     */
    public static abstract class Stub extends Binder implements ICarSeatMassageService {
        /**
         * Written first into every request and checked by enforceInterface on arrival; it is also
         * the string returned for the interface-descriptor query, so both ends must use exactly
         * this value.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.seat.ICarSeatMassageService";
        /**
         * Each code must equal the literal that the matching Proxy method passes to transact and
         * the case label in onTransact; the codes are not numbered in declaration order, so look
         * each one up by name.
         */
        public static final int TRANSACTION_getMassageLevel = 4;
        public static final int TRANSACTION_getMassageMode = 6;
        public static final int TRANSACTION_getSeatMassageConfig = 1;
        public static final int TRANSACTION_isMassageEnabled = 2;
        public static final int TRANSACTION_isMassageRegionEnabled = 8;
        public static final int TRANSACTION_registerSeatMassageConfigListener = 12;
        public static final int TRANSACTION_registerSeatMassageListener = 10;
        public static final int TRANSACTION_setMassageEnabled = 3;
        public static final int TRANSACTION_setMassageLevel = 5;
        public static final int TRANSACTION_setMassageMode = 7;
        public static final int TRANSACTION_setMassageRegionEnabled = 9;
        public static final int TRANSACTION_unregisterSeatMassageConfigListener = 13;
        public static final int TRANSACTION_unregisterSeatMassageListener = 11;

        /**
         * Registers this object under DESCRIPTOR so that queryLocalInterface in the same process
         * returns it directly instead of going through a Proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw binder into the interface: a null binder gives null, an in-process Stub is
         * returned as-is, and any other binder is wrapped in a new Proxy.
         */
        public static ICarSeatMassageService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This lookup only succeeds when the binder is a local object registered with the same
            // descriptor; for a binder from another process it returns null.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test guards the cast, so a local object registered under this
            // descriptor with another type still gets a Proxy instead of causing a
            // ClassCastException.
            return (localInterface == null || !(localInterface instanceof ICarSeatMassageService)) ? new Proxy(binder) : (ICarSeatMassageService) localInterface;
        }

        /**
         * Returns the shared fallback stored in Proxy, or null if none has been installed.
         */
        public static ICarSeatMassageService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Installs the fallback that every Proxy uses when transact reports that the call was not
         * handled; it can be set at most once for the life of the class.
         */
        public static boolean setDefaultImpl(ICarSeatMassageService impl) {
            // The once-only rule is checked before the null test, so after a fallback is installed
            // even setDefaultImpl(null) throws.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // A null argument is refused with false and leaves the slot empty, so a later call
            // with a real implementation still succeeds.
            if (impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is INTERFACE_TRANSACTION
            if (code != 1598968902) {
                // Every case follows the same sequence: check the token, read the arguments in the
                // Proxy's write order, call the implementation, write the no-exception header,
                // then write the presence flag and payload.
                switch (code) {
                    case 1:
                        // Rejects a request whose leading token is not DESCRIPTOR by throwing
                        // SecurityException, so data meant for another interface is never read as
                        // arguments.
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments from left to right, so the first readInt is
                        // seat and the second is config, matching the Proxy's writes.
                        Result seatMassageConfig = getSeatMassageConfig(data.readInt(), data.readInt());
                        // The Proxy calls readException before anything else, so this header has
                        // to come before the flag and payload.
                        reply.writeNoException();
                        // A null result is sent as a single 0 with no payload; otherwise a 1
                        // precedes the object, and the Proxy reads that flag to decide whether to
                        // build a Result.
                        if (seatMassageConfig != null) {
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                            // object as a return value being written into a reply.
                            seatMassageConfig.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        Result massageEnabled = isMassageEnabled(data.readInt());
                        reply.writeNoException();
                        if (massageEnabled != null) {
                            reply.writeInt(1);
                            massageEnabled.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        // Any nonzero int decodes as true, so the Proxy's 1 and 0 map back exactly
                        // to true and false.
                        Status enabledStatus = setMassageEnabled(data.readInt(), data.readInt() != 0);
                        reply.writeNoException();
                        if (enabledStatus != null) {
                            reply.writeInt(1);
                            enabledStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        Result massageLevel = getMassageLevel(data.readInt());
                        reply.writeNoException();
                        if (massageLevel != null) {
                            reply.writeInt(1);
                            massageLevel.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        // Reads seat then level; both ints go to the implementation unchanged, so
                        // any range checking belongs to the service.
                        Status levelStatus = setMassageLevel(data.readInt(), data.readInt());
                        reply.writeNoException();
                        if (levelStatus != null) {
                            reply.writeInt(1);
                            levelStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        Result massageMode = getMassageMode(data.readInt());
                        reply.writeNoException();
                        if (massageMode != null) {
                            reply.writeInt(1);
                            massageMode.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        Status modeStatus = setMassageMode(data.readInt(), data.readInt());
                        reply.writeNoException();
                        if (modeStatus != null) {
                            reply.writeInt(1);
                            modeStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 8:
                        data.enforceInterface(DESCRIPTOR);
                        // Reads seat then region, the order in which isMassageRegionEnabled in the
                        // Proxy writes them.
                        Result massageRegionEnabled = isMassageRegionEnabled(data.readInt(), data.readInt());
                        reply.writeNoException();
                        if (massageRegionEnabled != null) {
                            reply.writeInt(1);
                            massageRegionEnabled.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 9:
                        data.enforceInterface(DESCRIPTOR);
                        // Three values are read in order: for setMassageRegionEnabled(2, 5, true)
                        // the Proxy writes 2, 5, 1, and this line calls the implementation with 2,
                        // 5 and 1 != 0, which is true.
                        Status regionStatus = setMassageRegionEnabled(data.readInt(), data.readInt(), data.readInt() != 0);
                        reply.writeNoException();
                        if (regionStatus != null) {
                            reply.writeInt(1);
                            regionStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 10:
                        data.enforceInterface(DESCRIPTOR);
                        // The listener binder is rebuilt through the listener's own
                        // Stub.asInterface, so a caller in the same process gets its original
                        // object and a remote caller gets a proxy to its listener.
                        Status registerStatus = registerSeatMassageListener(ICarSeatMassageIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (registerStatus != null) {
                            reply.writeInt(1);
                            registerStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 11:
                        data.enforceInterface(DESCRIPTOR);
                        // Unregistering hands over a binder rebuilt the same way as in
                        // registration, so the service has to match listeners by their binder and
                        // not by the wrapper object.
                        Status unregisterStatus = unregisterSeatMassageListener(ICarSeatMassageIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (unregisterStatus != null) {
                            reply.writeInt(1);
                            unregisterStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 12:
                        data.enforceInterface(DESCRIPTOR);
                        // Config listeners arrive under their own code and listener type, kept
                        // apart from the massage listeners handled in case 10.
                        Status registerConfigStatus = registerSeatMassageConfigListener(ICarSeatMassageConfigIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (registerConfigStatus != null) {
                            reply.writeInt(1);
                            registerConfigStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case 13:
                        data.enforceInterface(DESCRIPTOR);
                        Status unregisterConfigStatus = unregisterSeatMassageConfigListener(ICarSeatMassageConfigIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (unregisterConfigStatus != null) {
                            reply.writeInt(1);
                            unregisterConfigStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Unknown codes go to Binder's default handling, which covers the built-in
                    // transactions such as ping and dump.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Answers the descriptor query with no token check, so a peer can learn which
            // interface this binder implements before making calls.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * Client-side implementation that turns each call into one synchronous binder transaction
         * on mRemote.
         */
        public static class Proxy implements ICarSeatMassageService {
            /**
             * One static fallback shared by all Proxy instances, filled only through
             * Stub.setDefaultImpl and used only when transact returns false.
             */
            public static ICarSeatMassageService sDefaultImpl;
            /**
             * The remote binder that receives every transaction; it is fixed when the Proxy is
             * built.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                // Returns the wrapped remote binder, so passing this Proxy along hands over the
                // real remote object.
                return this.mRemote;
            }

            /**
             * Gives the same descriptor that every request is stamped with.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
            public Result getMassageLevel(int seat) throws RemoteException {
                Result result;
                // Parcels come from a shared pool and are returned to it in the finally block, on
                // the fallback path and when an exception is thrown as well.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Has to be the first thing written, because enforceInterface on the service
                    // side reads the token before any argument.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(seat);
                    // transact returns false when the remote end did not handle the code; only in
                    // that case, and only when a fallback exists, the call is sent to the fallback
                    // with the original arguments.
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getMassageLevel(seat);
                    }
                    // Re-throws on this side any exception that the service wrote into the reply
                    // header instead of the normal no-exception marker.
                    reply.readException();
                    // A 0 flag means the service returned null, and the method returns null
                    // without reading further.
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                    return result;
                } finally {
                    // Recycling both parcels after the result is decoded keeps the pool filled;
                    // using either parcel afterwards is not allowed.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
            public Result getMassageMode(int seat) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(seat);
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getMassageMode(seat);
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

            @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
            public Result getSeatMassageConfig(int seat, int config) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(seat);
                    data.writeInt(config);
                    // The fallback gets the same seat and config that were written into the
                    // Parcel, so both paths see the same arguments.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSeatMassageConfig(seat, config);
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

            @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
            public Result isMassageEnabled(int seat) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(seat);
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isMassageEnabled(seat);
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

            @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
            public Result isMassageRegionEnabled(int seat, int region) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(seat);
                    data.writeInt(region);
                    if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isMassageRegionEnabled(seat, region);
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

            @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
            public Status registerSeatMassageConfigListener(ICarSeatMassageConfigIPCListener listener) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Only the binder is written; the listener must stay reachable through that
                    // binder for the service to call it back.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!this.mRemote.transact(12, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        // On fallback the original listener object is passed, not its binder.
                        return Stub.getDefaultImpl().registerSeatMassageConfigListener(listener);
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

            @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
            public Status registerSeatMassageListener(ICarSeatMassageIPCListener listener) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!this.mRemote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerSeatMassageListener(listener);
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

            @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
            public Status setMassageEnabled(int seat, boolean enabled) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(seat);
                    // For example, setMassageEnabled(0, true) writes 0 then 1, and the service
                    // side decodes 1 != 0 as true.
                    data.writeInt(enabled ? 1 : 0);
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setMassageEnabled(seat, enabled);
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

            @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
            public Status setMassageLevel(int seat, int level) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(seat);
                    data.writeInt(level);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setMassageLevel(seat, level);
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

            @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
            public Status setMassageMode(int seat, int mode) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(seat);
                    data.writeInt(mode);
                    if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setMassageMode(seat, mode);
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

            @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
            public Status setMassageRegionEnabled(int seat, int region, boolean enabled) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(seat);
                    data.writeInt(region);
                    data.writeInt(enabled ? 1 : 0);
                    if (!this.mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setMassageRegionEnabled(seat, region, enabled);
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

            @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
            public Status unregisterSeatMassageConfigListener(ICarSeatMassageConfigIPCListener listener) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!this.mRemote.transact(13, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unregisterSeatMassageConfigListener(listener);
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

            @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
            public Status unregisterSeatMassageListener(ICarSeatMassageIPCListener listener) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!this.mRemote.transact(11, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unregisterSeatMassageListener(listener);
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
        }
    }

    /**
     * Fallback implementation whose every method does nothing and returns null, suitable to pass
     * to Stub.setDefaultImpl.
     */
    public static class Default implements ICarSeatMassageService {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            // Having no binder, it cannot be passed to another process.
            return null;
        }

        @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
        public Result getMassageLevel(int seat) {
            // Callers see this null the same way as a reply whose presence flag was 0.
            return null;
        }

        @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
        public Result getMassageMode(int seat) {
            return null;
        }

        @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
        public Result getSeatMassageConfig(int seat, int config) {
            return null;
        }

        @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
        public Result isMassageEnabled(int seat) {
            return null;
        }

        @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
        public Result isMassageRegionEnabled(int seat, int region) {
            return null;
        }

        @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
        public Status registerSeatMassageConfigListener(ICarSeatMassageConfigIPCListener listener) {
            // Registration is not recorded anywhere, so listeners handed to this implementation
            // never receive events.
            return null;
        }

        @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
        public Status registerSeatMassageListener(ICarSeatMassageIPCListener listener) {
            return null;
        }

        @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
        public Status setMassageEnabled(int seat, boolean enabled) {
            // Returns null and does not store the enabled value, so a later isMassageEnabled call
            // still returns null.
            return null;
        }

        @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
        public Status setMassageLevel(int seat, int level) {
            return null;
        }

        @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
        public Status setMassageMode(int seat, int mode) {
            return null;
        }

        @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
        public Status setMassageRegionEnabled(int seat, int region, boolean enabled) {
            return null;
        }

        @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
        public Status unregisterSeatMassageConfigListener(ICarSeatMassageConfigIPCListener listener) {
            return null;
        }

        @Override // com.fenvevia.car.feature.seat.ICarSeatMassageService
        public Status unregisterSeatMassageListener(ICarSeatMassageIPCListener listener) {
            // Like the other methods here, unregistration is a no-op that returns null.
            return null;
        }
    }
}
