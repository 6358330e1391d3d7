/*
 * Defines a trailer and towing control service that runs across processes over Android Binder.
 * Callers get the local Stub subclass when it is in the same process, or a Proxy that packs each
 * call into a Parcel and sends it under a fixed integer transaction code. The Proxy writes the
 * interface token and the arguments, then reads back an exception header, a presence flag and a
 * Result or Status. In the service process, Stub.onTransact decodes that same layout, calls the
 * concrete method and writes the reply, so both sides must keep codes and field order in step. A
 * process-wide fallback, registered once through setDefaultImpl, receives calls for codes the
 * remote side does not handle, and Default provides one that returns null everywhere.
 */
package com.fenvevia.car.feature.accessories;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.EnumParcel;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

/**
 * Every query returns a Result and every setter returns a Status. Either may be null: the wire
 * format carries a presence flag for it, and Default returns null from every method.
 */
public interface ICarTrailerService extends IInterface {
    Result getTowingType() throws RemoteException;

    Result getTowingTypeConfigList() throws RemoteException;

    Result getTowingWeightList() throws RemoteException;

    /**
     * The only query that takes an argument. area travels as a plain int and onTransact passes it
     * through without any range check.
     */
    Result getTrailerConfig(int area) throws RemoteException;

    Result getTrailerHookState() throws RemoteException;

    Result getTrailerType() throws RemoteException;

    Result getTrailerWinchControlMode() throws RemoteException;

    Result getTrailerWinchState() throws RemoteException;

    Result isTowingTypeChangeAllowed() throws RemoteException;

    /**
     * Served by its own transaction (20), separate from isTrailerBrakingSystemEnabled (18).
     * Nothing in this code derives one answer from the other, so each must be queried on its own.
     */
    Result isTrailerBrakingSystemDisabled() throws RemoteException;

    Result isTrailerBrakingSystemEnabled() throws RemoteException;

    Result isTrailerLightCheckEnabled() throws RemoteException;

    Result isTrailerModeEnabled() throws RemoteException;

    Result isTrailerPowerConnectionError() throws RemoteException;

    /**
     * type travels as a raw int. Neither the Proxy nor onTransact checks its range, so only the
     * concrete Stub implementation sees and judges the value.
     */
    Status setTowingType(int type) throws RemoteException;

    Status setTrailerBrakingSystemEnabled(boolean enable) throws RemoteException;

    /**
     * EnumParcel arguments may be null: the proxy sends a lone 0 flag in place of the object and
     * onTransact hands null to the implementation. Implementations of all three EnumParcel setters
     * therefore receive null when a caller passes it.
     */
    Status setTrailerHookState(EnumParcel controlMode) throws RemoteException;

    Status setTrailerLightCheckEnabled(boolean enable) throws RemoteException;

    Status setTrailerModeEnabled(boolean enable) throws RemoteException;

    /**
     * level is sent as a plain int, the same way setTowingType sends type, with no check on either
     * side.
     */
    Status setTrailerType(int level) throws RemoteException;

    Status setTrailerWinchControlMode(EnumParcel controlMode) throws RemoteException;

    Status setTrailerWinchState(EnumParcel controlMode) throws RemoteException;

    /**
     * Server-side base: a concrete service extends Stub and implements the interface methods. The
     * constructor registers the object under DESCRIPTOR so that asInterface can hand it back
     * directly within the same process.
     */
    public static abstract class Stub extends Binder implements ICarTrailerService {
        /**
         * Written first into every request by the Proxy and checked by enforceInterface in
         * onTransact. Both ends must use the identical string, or every numbered call fails that
         * check.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.accessories.ICarTrailerService";
        /**
         * Transaction codes. The Proxy and onTransact use bare literals rather than these
         * constants, so changing a value here alone changes nothing on the wire. A code must be
         * changed in all three places together and must stay unique; for example, getTrailerConfig
         * is 1 in this table, in its Proxy transact call and in case 1. Declaration order here
         * does not follow numeric order.
         */
        public static final int TRANSACTION_getTowingType = 9;
        public static final int TRANSACTION_getTowingTypeConfigList = 8;
        public static final int TRANSACTION_getTowingWeightList = 11;
        public static final int TRANSACTION_getTrailerConfig = 1;
        public static final int TRANSACTION_getTrailerHookState = 2;
        public static final int TRANSACTION_getTrailerType = 16;
        public static final int TRANSACTION_getTrailerWinchControlMode = 14;
        public static final int TRANSACTION_getTrailerWinchState = 12;
        public static final int TRANSACTION_isTowingTypeChangeAllowed = 22;
        public static final int TRANSACTION_isTrailerBrakingSystemDisabled = 20;
        public static final int TRANSACTION_isTrailerBrakingSystemEnabled = 18;
        public static final int TRANSACTION_isTrailerLightCheckEnabled = 6;
        public static final int TRANSACTION_isTrailerModeEnabled = 4;
        public static final int TRANSACTION_isTrailerPowerConnectionError = 21;
        public static final int TRANSACTION_setTowingType = 10;
        public static final int TRANSACTION_setTrailerBrakingSystemEnabled = 19;
        public static final int TRANSACTION_setTrailerHookState = 3;
        public static final int TRANSACTION_setTrailerLightCheckEnabled = 7;
        public static final int TRANSACTION_setTrailerModeEnabled = 5;
        public static final int TRANSACTION_setTrailerType = 17;
        public static final int TRANSACTION_setTrailerWinchControlMode = 15;
        public static final int TRANSACTION_setTrailerWinchState = 13;

        /**
         * Client side of the call: wraps a remote IBinder and turns each interface method into one
         * synchronous transact with flags 0, which waits for the reply.
         */
        public static class Proxy implements ICarTrailerService {
            /**
             * Process-wide fallback shared by every Proxy instance. It is consulted only when
             * transact returns false, and is normally written through Stub.setDefaultImpl.
             */
            public static ICarTrailerService sDefaultImpl;
            /**
             * The binder given to the constructor; it is never reassigned and is returned
             * unchanged by asBinder.
             */
            private IBinder mRemote;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same string that each request writes as its interface token, so callers
             * can check which interface this proxy speaks.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public Result getTrailerConfig(int area) throws RemoteException {
                // Stays null when the reply's presence flag is 0, so a null returned on the
                // service side comes back as null here.
                Result result = null;
                // Both parcels come from the Parcel pool and are recycled in the finally block.
                // That returns them to the pool even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Token first, then arguments in declaration order. onTransact reads them back
                    // in the same order, so adding a parameter needs matching edits on both sides.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(area);
                    // transact returns false when the remote side did not handle the code; only
                    // then, and only if a default implementation is registered, is the call
                    // rerouted to it. A true result, or false with no default set, falls through
                    // to reading the reply.
                    if (this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // Rethrows any exception the service side recorded in the reply before the
                        // payload is read. When the other side wrote writeNoException, this just
                        // consumes that header.
                        reply.readException();
                        // Presence flag: nonzero means a serialized Result follows, while 0 means
                        // the service returned null and nothing else follows.
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        }
                        return result;
                    }
                    // Fallback path: the original argument goes straight to the registered
                    // implementation without any parceling, and the pooled parcels are still
                    // recycled by the finally block.
                    Result trailerConfig = Stub.getDefaultImpl().getTrailerConfig(area);
                    return trailerConfig;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result getTrailerHookState() throws RemoteException {
                // Same request and reply pattern as getTrailerConfig, except that the request
                // holds only the interface token.
                Result result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        }
                        return result;
                    }
                    Result trailerHookState = Stub.getDefaultImpl().getTrailerHookState();
                    return trailerHookState;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Status setTrailerHookState(EnumParcel controlMode) throws RemoteException {
                Status status = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Nullable argument encoding: a leading 1 followed by the EnumParcel's own
                    // fields, or a lone 0 for null. onTransact reads this flag before deciding
                    // whether to build an EnumParcel.
                    if (controlMode != null) {
                        data.writeInt(1);
                        // Arguments are written with flags 0; onTransact writes return values with
                        // flags 1.
                        controlMode.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            // Setters parse a Status through its own CREATOR, where queries parse
                            // a Result; the presence flag works the same way for both.
                            status = Status.CREATOR.createFromParcel(reply);
                        }
                        return status;
                    }
                    // The fallback receives controlMode exactly as given, null included.
                    Status trailerHookState = Stub.getDefaultImpl().setTrailerHookState(controlMode);
                    return trailerHookState;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result isTrailerModeEnabled() throws RemoteException {
                Result result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        }
                        return result;
                    }
                    Result isTrailerModeEnabled = Stub.getDefaultImpl().isTrailerModeEnabled();
                    return isTrailerModeEnabled;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Status setTrailerModeEnabled(boolean enable) throws RemoteException {
                Status status = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Booleans travel as ints: true becomes 1 and false 0. onTransact treats any
                    // nonzero value as true.
                    data.writeInt(enable ? 1 : 0);
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        }
                        return status;
                    }
                    Status trailerModeEnabled = Stub.getDefaultImpl().setTrailerModeEnabled(enable);
                    return trailerModeEnabled;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result isTrailerLightCheckEnabled() throws RemoteException {
                Result result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 6; its setter, setTrailerLightCheckEnabled, uses 7.
                    if (this.mRemote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        }
                        return result;
                    }
                    Result isTrailerLightCheckEnabled = Stub.getDefaultImpl().isTrailerLightCheckEnabled();
                    return isTrailerLightCheckEnabled;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Status setTrailerLightCheckEnabled(boolean enable) throws RemoteException {
                Status status = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);
                    // Same boolean encoding as setTrailerModeEnabled, sent under code 7.
                    if (this.mRemote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        }
                        return status;
                    }
                    Status trailerLightCheckEnabled = Stub.getDefaultImpl().setTrailerLightCheckEnabled(enable);
                    return trailerLightCheckEnabled;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result getTowingTypeConfigList() throws RemoteException {
                Result result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The whole list comes back wrapped in a single Result; how its elements are
                    // laid out is up to Result's own parceling, not this proxy.
                    if (this.mRemote.transact(8, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        }
                        return result;
                    }
                    Result towingTypeConfigList = Stub.getDefaultImpl().getTowingTypeConfigList();
                    return towingTypeConfigList;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result getTowingType() throws RemoteException {
                Result result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 9. The related setTowingType is 10 and isTowingTypeChangeAllowed is 22,
                    // so related calls are not always adjacent; look codes up in the table rather
                    // than assuming neighbours.
                    if (this.mRemote.transact(9, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        }
                        return result;
                    }
                    Result towingType = Stub.getDefaultImpl().getTowingType();
                    return towingType;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Status setTowingType(int type) throws RemoteException {
                Status status = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // type goes out as a raw int, and its range is checked neither here nor in
                    // onTransact.
                    data.writeInt(type);
                    if (this.mRemote.transact(10, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        }
                        return status;
                    }
                    Status towingType = Stub.getDefaultImpl().setTowingType(type);
                    return towingType;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result getTowingWeightList() throws RemoteException {
                Result result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 11, with only the token in the request; the weights come back inside
                    // one Result.
                    if (this.mRemote.transact(11, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        }
                        return result;
                    }
                    Result towingWeightList = Stub.getDefaultImpl().getTowingWeightList();
                    return towingWeightList;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result getTrailerWinchState() throws RemoteException {
                Result result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(12, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        }
                        return result;
                    }
                    Result trailerWinchState = Stub.getDefaultImpl().getTrailerWinchState();
                    return trailerWinchState;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Status setTrailerWinchState(EnumParcel controlMode) throws RemoteException {
                Status status = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Same nullable EnumParcel encoding as setTrailerHookState, sent under code
                    // 13.
                    if (controlMode != null) {
                        data.writeInt(1);
                        controlMode.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(13, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        }
                        return status;
                    }
                    Status trailerWinchState = Stub.getDefaultImpl().setTrailerWinchState(controlMode);
                    return trailerWinchState;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result getTrailerWinchControlMode() throws RemoteException {
                Result result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 14; the matching setter, setTrailerWinchControlMode, uses 15.
                    if (this.mRemote.transact(14, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        }
                        return result;
                    }
                    Result trailerWinchControlMode = Stub.getDefaultImpl().getTrailerWinchControlMode();
                    return trailerWinchControlMode;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Status setTrailerWinchControlMode(EnumParcel controlMode) throws RemoteException {
                Status status = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Nullable EnumParcel again: the flag precedes the object, and a lone 0 stands
                    // for null.
                    if (controlMode != null) {
                        data.writeInt(1);
                        controlMode.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(15, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        }
                        return status;
                    }
                    Status trailerWinchControlMode = Stub.getDefaultImpl().setTrailerWinchControlMode(controlMode);
                    return trailerWinchControlMode;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result getTrailerType() throws RemoteException {
                Result result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(16, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        }
                        return result;
                    }
                    Result trailerType = Stub.getDefaultImpl().getTrailerType();
                    return trailerType;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Status setTrailerType(int level) throws RemoteException {
                Status status = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // level is written as a raw int under code 17, and onTransact passes it to
                    // setTrailerType unchanged.
                    data.writeInt(level);
                    if (this.mRemote.transact(17, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        }
                        return status;
                    }
                    Status trailerType = Stub.getDefaultImpl().setTrailerType(level);
                    return trailerType;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result isTrailerBrakingSystemEnabled() throws RemoteException {
                Result result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 18. The Disabled query uses code 20 and is answered by a separate call
                    // to the service.
                    if (this.mRemote.transact(18, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        }
                        return result;
                    }
                    Result isTrailerBrakingSystemEnabled = Stub.getDefaultImpl().isTrailerBrakingSystemEnabled();
                    return isTrailerBrakingSystemEnabled;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Status setTrailerBrakingSystemEnabled(boolean enable) throws RemoteException {
                Status status = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // true becomes 1 and false 0, as in the other two boolean setters.
                    data.writeInt(enable ? 1 : 0);
                    if (this.mRemote.transact(19, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        }
                        return status;
                    }
                    Status trailerBrakingSystemEnabled = Stub.getDefaultImpl().setTrailerBrakingSystemEnabled(enable);
                    return trailerBrakingSystemEnabled;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result isTrailerBrakingSystemDisabled() throws RemoteException {
                Result result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(20, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        }
                        return result;
                    }
                    Result isTrailerBrakingSystemDisabled = Stub.getDefaultImpl().isTrailerBrakingSystemDisabled();
                    return isTrailerBrakingSystemDisabled;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result isTrailerPowerConnectionError() throws RemoteException {
                Result result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 21, with only the interface token in the request.
                    if (this.mRemote.transact(21, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        }
                        return result;
                    }
                    Result isTrailerPowerConnectionError = Stub.getDefaultImpl().isTrailerPowerConnectionError();
                    return isTrailerPowerConnectionError;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public Result isTowingTypeChangeAllowed() throws RemoteException {
                Result result = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Code 22, the highest number in the table; any new transaction needs a code
                    // not already in use.
                    if (this.mRemote.transact(22, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        }
                        return result;
                    }
                    Result isTowingTypeChangeAllowed = Stub.getDefaultImpl().isTowingTypeChangeAllowed();
                    return isTowingTypeChangeAllowed;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * attachInterface stores this object and DESCRIPTOR in the Binder so that
         * queryLocalInterface in asInterface can return it. Without this step, even same-process
         * callers would get a Proxy and every call would be parceled.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the Stub itself when the binder is a local object
         * registered under DESCRIPTOR, and a new Proxy otherwise. For example, a binder obtained
         * from another process has no local interface, so the caller gets a Proxy wrapping it.
         */
        public static ICarTrailerService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test means a local object registered under this descriptor but of
            // another type is never cast; it is wrapped in a Proxy instead.
            return (localInterface == null || !(localInterface instanceof ICarTrailerService)) ? new Proxy(binder) : (ICarTrailerService) localInterface;
        }

        /**
         * A Stub is its own binder, and this is the object a service hands out to clients.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs in the service process for each incoming call: checks the token, unpacks arguments
         * in the order the Proxy wrote them, and calls the subclass method. It then writes an
         * exception-free header, a presence flag and the result. Returning true tells Binder the
         * code was handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // One local per case. Every numbered case returns before the next begins, so no value
            // carries over from one case or call to another.
            Status trailerWinchControlModeStatus;
            Result towingType;
            Status trailerModeEnabled;
            Result isTrailerLightCheckEnabled;
            Status trailerLightCheckEnabled;
            Result trailerWinchState;
            Status trailerWinchStateStatus;
            Result towingWeightList;
            Result isTrailerModeEnabled;
            Status towingTypeStatus;
            Result isTrailerBrakingSystemEnabled;
            Status trailerBrakingSystemEnabled;
            Result isTrailerBrakingSystemDisabled;
            Result isTrailerPowerConnectionError;
            Result isTowingTypeChangeAllowed;
            // enable starts false on each call. Only cases 5, 7 and 19 raise it, and only when the
            // incoming int is nonzero; for example, a 2 also counts as true.
            boolean enable = false;
            Result trailerConfig;
            Result trailerHookState;
            Status trailerHookStateStatus;
            Result trailerWinchControlMode;
            Result trailerType;
            Status trailerTypeStatus;
            Result towingTypeConfigList;
            switch (code) {
                case 1:
                    // Parcel.enforceInterface throws SecurityException if the leading token is not
                    // DESCRIPTOR, before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // The single int the Proxy wrote after the token becomes area.
                    trailerConfig = getTrailerConfig(data.readInt());
                    // Written only after the implementation has returned normally. The Proxy's
                    // readException consumes this header before reading the flag.
                    reply.writeNoException();
                    if (trailerConfig != null) {
                        reply.writeInt(1);
                        // Return values are written with flags 1, where the Proxy writes arguments
                        // with flags 0.
                        trailerConfig.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 2:
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments to read after the token; the method is called directly.
                    trailerHookState = getTrailerHookState();
                    reply.writeNoException();
                    if (trailerHookState != null) {
                        reply.writeInt(1);
                        trailerHookState.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 3:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the presence flag first. A 0 passes null to the implementation without
                    // reading anything further from data.
                    trailerHookStateStatus = setTrailerHookState(data.readInt() != 0 ? EnumParcel.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    if (trailerHookStateStatus != null) {
                        reply.writeInt(1);
                        trailerHookStateStatus.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 4:
                    data.enforceInterface(DESCRIPTOR);
                    isTrailerModeEnabled = isTrailerModeEnabled();
                    reply.writeNoException();
                    if (isTrailerModeEnabled != null) {
                        reply.writeInt(1);
                        isTrailerModeEnabled.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 5:
                    data.enforceInterface(DESCRIPTOR);
                    // Any nonzero int sets enable; 0 leaves it false.
                    if (data.readInt() != 0) {
                        enable = true;
                    }
                    // The Status from the implementation is sent back using the same presence-flag
                    // scheme as Result.
                    trailerModeEnabled = setTrailerModeEnabled(enable);
                    reply.writeNoException();
                    if (trailerModeEnabled != null) {
                        reply.writeInt(1);
                        trailerModeEnabled.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 6:
                    data.enforceInterface(DESCRIPTOR);
                    isTrailerLightCheckEnabled = isTrailerLightCheckEnabled();
                    reply.writeNoException();
                    if (isTrailerLightCheckEnabled != null) {
                        reply.writeInt(1);
                        isTrailerLightCheckEnabled.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 7:
                    data.enforceInterface(DESCRIPTOR);
                    if (data.readInt() != 0) {
                        enable = true;
                    }
                    trailerLightCheckEnabled = setTrailerLightCheckEnabled(enable);
                    reply.writeNoException();
                    if (trailerLightCheckEnabled != null) {
                        reply.writeInt(1);
                        trailerLightCheckEnabled.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 8:
                    data.enforceInterface(DESCRIPTOR);
                    // As in every query case, a null from the implementation is sent as a lone 0,
                    // which the Proxy turns back into null.
                    towingTypeConfigList = getTowingTypeConfigList();
                    reply.writeNoException();
                    if (towingTypeConfigList != null) {
                        reply.writeInt(1);
                        towingTypeConfigList.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 9:
                    data.enforceInterface(DESCRIPTOR);
                    towingType = getTowingType();
                    reply.writeNoException();
                    if (towingType != null) {
                        reply.writeInt(1);
                        towingType.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 10:
                    data.enforceInterface(DESCRIPTOR);
                    // The raw int the Proxy wrote becomes type, passed on with no range check.
                    towingTypeStatus = setTowingType(data.readInt());
                    reply.writeNoException();
                    if (towingTypeStatus != null) {
                        reply.writeInt(1);
                        towingTypeStatus.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 11:
                    data.enforceInterface(DESCRIPTOR);
                    towingWeightList = getTowingWeightList();
                    reply.writeNoException();
                    if (towingWeightList != null) {
                        reply.writeInt(1);
                        towingWeightList.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 12:
                    data.enforceInterface(DESCRIPTOR);
                    trailerWinchState = getTrailerWinchState();
                    reply.writeNoException();
                    if (trailerWinchState != null) {
                        reply.writeInt(1);
                        trailerWinchState.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 13:
                    data.enforceInterface(DESCRIPTOR);
                    // Same null-aware decoding as case 3, here for the winch state.
                    trailerWinchStateStatus = setTrailerWinchState(data.readInt() != 0 ? EnumParcel.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    if (trailerWinchStateStatus != null) {
                        reply.writeInt(1);
                        trailerWinchStateStatus.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 14:
                    data.enforceInterface(DESCRIPTOR);
                    trailerWinchControlMode = getTrailerWinchControlMode();
                    reply.writeNoException();
                    if (trailerWinchControlMode != null) {
                        reply.writeInt(1);
                        trailerWinchControlMode.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 15:
                    data.enforceInterface(DESCRIPTOR);
                    // Same null-aware decoding as case 3, here for the winch control mode.
                    trailerWinchControlModeStatus = setTrailerWinchControlMode(data.readInt() != 0 ? EnumParcel.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    if (trailerWinchControlModeStatus != null) {
                        reply.writeInt(1);
                        trailerWinchControlModeStatus.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 16:
                    data.enforceInterface(DESCRIPTOR);
                    trailerType = getTrailerType();
                    reply.writeNoException();
                    if (trailerType != null) {
                        reply.writeInt(1);
                        trailerType.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 17:
                    data.enforceInterface(DESCRIPTOR);
                    // The raw int the Proxy wrote becomes level.
                    trailerTypeStatus = setTrailerType(data.readInt());
                    reply.writeNoException();
                    if (trailerTypeStatus != null) {
                        reply.writeInt(1);
                        trailerTypeStatus.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 18:
                    data.enforceInterface(DESCRIPTOR);
                    isTrailerBrakingSystemEnabled = isTrailerBrakingSystemEnabled();
                    reply.writeNoException();
                    if (isTrailerBrakingSystemEnabled != null) {
                        reply.writeInt(1);
                        isTrailerBrakingSystemEnabled.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 19:
                    data.enforceInterface(DESCRIPTOR);
                    // The same nonzero test as cases 5 and 7 decides enable.
                    if (data.readInt() != 0) {
                        enable = true;
                    }
                    trailerBrakingSystemEnabled = setTrailerBrakingSystemEnabled(enable);
                    reply.writeNoException();
                    if (trailerBrakingSystemEnabled != null) {
                        reply.writeInt(1);
                        trailerBrakingSystemEnabled.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 20:
                    data.enforceInterface(DESCRIPTOR);
                    // Queried independently of case 18; the reply carries whatever Result the
                    // implementation returns.
                    isTrailerBrakingSystemDisabled = isTrailerBrakingSystemDisabled();
                    reply.writeNoException();
                    if (isTrailerBrakingSystemDisabled != null) {
                        reply.writeInt(1);
                        isTrailerBrakingSystemDisabled.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 21:
                    data.enforceInterface(DESCRIPTOR);
                    isTrailerPowerConnectionError = isTrailerPowerConnectionError();
                    reply.writeNoException();
                    if (isTrailerPowerConnectionError != null) {
                        reply.writeInt(1);
                        isTrailerPowerConnectionError.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case 22:
                    data.enforceInterface(DESCRIPTOR);
                    // The last numbered case; a new code needs its own case here as well as in the
                    // Proxy and the table.
                    isTowingTypeChangeAllowed = isTowingTypeChangeAllowed();
                    reply.writeNoException();
                    if (isTowingTypeChangeAllowed != null) {
                        reply.writeInt(1);
                        isTowingTypeChangeAllowed.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Answers this code with the descriptor string alone and skips enforceInterface,
                // so a peer can ask which interface the binder implements without knowing it in
                // advance.
                case 1598968902:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Unlisted codes go to Binder.onTransact; whatever it returns becomes the
                    // handled or unhandled answer for this call.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Set-once registration: a second call throws IllegalStateException even when its argument
         * is null. A null argument with nothing registered returns false and leaves the fallback
         * unset. For example, setDefaultImpl(new Default()) returns true, and any later call
         * throws.
         */
        public static boolean setDefaultImpl(ICarTrailerService defaultImpl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (defaultImpl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = defaultImpl;
                return true;
            }
        }

        /**
         * Read by every Proxy method whose transact returned false, to decide between rerouting
         * the call and parsing the reply.
         */
        public static ICarTrailerService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation: asBinder and every method return null. As a fallback, every rerouted
     * call therefore yields null, the same value a caller sees when the service replies with a 0
     * presence flag.
     */
    public static class Default implements ICarTrailerService {
        public IBinder asBinder() {
            // There is no binder behind a Default, so asInterface on this value would return null.
            return null;
        }

        /**
         * Ignores area and returns no Result.
         */
        public Result getTrailerConfig(int area) {
            return null;
        }

        public Result getTrailerHookState() {
            return null;
        }

        /**
         * Ignores controlMode, including null, and reports no Status.
         */
        public Status setTrailerHookState(EnumParcel controlMode) {
            return null;
        }

        public Result isTrailerModeEnabled() {
            return null;
        }

        /**
         * The flag is discarded, so a later isTrailerModeEnabled on the same object still returns
         * null.
         */
        public Status setTrailerModeEnabled(boolean enable) {
            return null;
        }

        public Result isTrailerLightCheckEnabled() {
            return null;
        }

        public Status setTrailerLightCheckEnabled(boolean enable) {
            return null;
        }

        public Result getTowingTypeConfigList() {
            return null;
        }

        public Result getTowingType() {
            return null;
        }

        /**
         * Does not record type, so getTowingType on the same Default still returns null.
         */
        public Status setTowingType(int type) {
            return null;
        }

        public Result getTowingWeightList() {
            return null;
        }

        public Result getTrailerWinchState() {
            return null;
        }

        /**
         * Like the other EnumParcel setters here, it accepts any argument and returns null.
         */
        public Status setTrailerWinchState(EnumParcel controlMode) {
            return null;
        }

        public Result getTrailerWinchControlMode() {
            return null;
        }

        public Status setTrailerWinchControlMode(EnumParcel controlMode) {
            return null;
        }

        public Result getTrailerType() {
            return null;
        }

        /**
         * level is discarded; getTrailerType keeps returning null.
         */
        public Status setTrailerType(int level) {
            return null;
        }

        public Result isTrailerBrakingSystemEnabled() {
            return null;
        }

        /**
         * Changes nothing, so both braking queries keep returning null.
         */
        public Status setTrailerBrakingSystemEnabled(boolean enable) {
            return null;
        }

        public Result isTrailerBrakingSystemDisabled() {
            return null;
        }

        public Result isTrailerPowerConnectionError() {
            return null;
        }

        /**
         * Returns null rather than a Result, so a caller relying on this fallback cannot tell
         * whether a towing type change would be allowed.
         */
        public Result isTowingTypeChangeAllowed() {
            return null;
        }
    }
}
