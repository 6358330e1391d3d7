/*
 * Defines a Binder contract for exterior lights and both ends of it. A caller gets an instance
 * from Stub.asInterface; across processes that instance is a Proxy. Each Proxy method writes the
 * interface token and its int, boolean or listener arguments into a Parcel and sends them under a
 * fixed transaction code. On the service side, Stub.onTransact reads the arguments back in the
 * same order, calls the implementing method and writes back a Result or Status, or a null marker.
 * A process-wide default implementation, set once through setDefaultImpl, answers any call whose
 * code the remote side does not handle.
 */
package com.fenvevia.car.feature.light;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.light.listener.ICarExternalLightIPCListener;

/**
 * 灯光模块
 */
public interface ICarExternalLightService extends IInterface {
    // 获取外灯配置
    Result getExternalLightConfig(int lightId) throws RemoteException;

    // 获取外灯状态
    Result getExternalLightState(int lightId) throws RemoteException;

    // 设置灯光状态
    Status setExternalLightState(int lightId, boolean status) throws RemoteException;

    // 设置车头灯模式
    Status setHeadlightMode(int mode) throws RemoteException;

    // 获取车头灯模式
    Result getHeadlightMode() throws RemoteException;

    // 设置车头灯高度调节
    Status setHeadLightHeightAdjustment(int value) throws RemoteException;

    // 获取车头灯高度调节
    Result getHeadLightHeightAdjustment() throws RemoteException;

    // 设置前位置灯模式
    Status setFrontPositionLightMode(int mode) throws RemoteException;

    // 获取前位置灯模式
    Result getLightFrontPositionMode() throws RemoteException;

    // 设置车灯自动模式
    Status setLightAutoMode(int mode) throws RemoteException;

    // 获取车灯自动模式值
    Result getLightAutoModeValue() throws RemoteException;

    // 注册监听
    Status registerExternalLightListener(ICarExternalLightIPCListener listener) throws RemoteException;

    // 反注册监听
    Status unRegisterExternalLightListener(ICarExternalLightIPCListener listener) throws RemoteException;

    // 获取外部灯光灰度模式
    Result getLightGrayMode(int lightId) throws RemoteException;

    // 获取日行灯灯光状态
    Result getDayPositionLightState() throws RemoteException;

    /**
     * Service-side base: a concrete service extends Stub and implements the interface methods, and
     * onTransact turns incoming parcels into calls on them.
     */
    public static abstract class Stub extends Binder implements ICarExternalLightService {
        /**
         * Token that every request carries first and that enforceInterface checks; client and
         * service must hold the identical string, or every call fails the check.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.light.ICarExternalLightService";

        /**
         * Each method's code is FIRST_CALL_TRANSACTION plus its index, and Proxy and Stub must use
         * the same table; FIRST_CALL_TRANSACTION is 1, so this code is 1.
         */
        public static final int TRANSACTION_getExternalLightConfig = IBinder.FIRST_CALL_TRANSACTION;

        public static final int TRANSACTION_getExternalLightState = IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * Index 2 gives code 3; the request body after the token is the light id followed by the
         * boolean as an int.
         */
        public static final int TRANSACTION_setExternalLightState = IBinder.FIRST_CALL_TRANSACTION + 2;

        public static final int TRANSACTION_setHeadlightMode = IBinder.FIRST_CALL_TRANSACTION + 3;

        public static final int TRANSACTION_getHeadlightMode = IBinder.FIRST_CALL_TRANSACTION + 4;

        public static final int TRANSACTION_setHeadLightHeightAdjustment = IBinder.FIRST_CALL_TRANSACTION + 5;

        public static final int TRANSACTION_getHeadLightHeightAdjustment = IBinder.FIRST_CALL_TRANSACTION + 6;

        public static final int TRANSACTION_setFrontPositionLightMode = IBinder.FIRST_CALL_TRANSACTION + 7;

        public static final int TRANSACTION_getLightFrontPositionMode = IBinder.FIRST_CALL_TRANSACTION + 8;

        public static final int TRANSACTION_setLightAutoMode = IBinder.FIRST_CALL_TRANSACTION + 9;

        public static final int TRANSACTION_getLightAutoModeValue = IBinder.FIRST_CALL_TRANSACTION + 10;

        /**
         * The register and unregister calls use codes 12 and 13; both carry a binder rather than
         * an int.
         */
        public static final int TRANSACTION_registerExternalLightListener = IBinder.FIRST_CALL_TRANSACTION + 11;

        public static final int TRANSACTION_unRegisterExternalLightListener = IBinder.FIRST_CALL_TRANSACTION + 12;

        public static final int TRANSACTION_getLightGrayMode = IBinder.FIRST_CALL_TRANSACTION + 13;

        /**
         * Highest code, 1 + 14 = 15. A new method should take the next index, 16, because
         * renumbering existing codes would send older clients' calls to the wrong case.
         */
        public static final int TRANSACTION_getDayPositionLightState = IBinder.FIRST_CALL_TRANSACTION + 14;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface in the same process
         * return it, which is what lets asInterface skip the Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the object itself when the binder belongs to this
         * process and implements the interface, and otherwise a new Proxy that marshals every call
         * through transact.
         */
        public static ICarExternalLightService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                // The instanceof check guards against a local object registered under this
                // descriptor that does not implement the interface; such a binder is wrapped in a
                // Proxy instead of being cast.
                return (iInterface == null || !(iInterface instanceof ICarExternalLightService)) ? new ICarExternalLightService.Stub.Proxy(iBinder) : (ICarExternalLightService) iInterface;
            }
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so handing it out lets other processes reach this
            // object's onTransact.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case TRANSACTION_getExternalLightConfig: {
                    // Throws a SecurityException when the first field of the request is not
                    // DESCRIPTOR, so a parcel meant for another interface never reaches the
                    // implementation.
                    data.enforceInterface(DESCRIPTOR);
                    Result result = this.getExternalLightConfig(data.readInt());
                    // The no-exception header must come before any payload, because
                    // Proxy.readException consumes it first; writing the result before it would
                    // misalign the reply.
                    reply.writeNoException();
                    // A null result is sent as the single int 0. A non-null one is sent as 1
                    // followed by its fields, and Proxy only calls createFromParcel after reading
                    // a nonzero marker.
                    if (result != null) {
                        reply.writeInt(1);
                        // The return-value flag tells writeToParcel the object is being written as
                        // a method result rather than an argument.
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getExternalLightState: {
                    data.enforceInterface(DESCRIPTOR);
                    Result result = this.getExternalLightState(data.readInt());
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setExternalLightState: {
                    data.enforceInterface(DESCRIPTOR);
                    // Argument order is light id, then state. The boolean comes over as an int,
                    // and any nonzero value means true: the Proxy sends 1 for true and 0 for
                    // false.
                    Status status = this.setExternalLightState(data.readInt(), 0 != data.readInt());
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setHeadlightMode: {
                    data.enforceInterface(DESCRIPTOR);
                    // Any mode int is passed straight to the implementation; no range is checked
                    // here.
                    Status status = this.setHeadlightMode(data.readInt());
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getHeadlightMode: {
                    data.enforceInterface(DESCRIPTOR);
                    // Getter with no arguments: after the token the request is empty, so nothing
                    // more is read.
                    Result result = this.getHeadlightMode();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setHeadLightHeightAdjustment: {
                    data.enforceInterface(DESCRIPTOR);
                    // The adjustment value is forwarded unchanged, negative or out-of-range values
                    // included; any limits belong to the implementation.
                    Status status = this.setHeadLightHeightAdjustment(data.readInt());
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getHeadLightHeightAdjustment: {
                    data.enforceInterface(DESCRIPTOR);
                    Result result = this.getHeadLightHeightAdjustment();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setFrontPositionLightMode: {
                    data.enforceInterface(DESCRIPTOR);
                    Status status = this.setFrontPositionLightMode(data.readInt());
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getLightFrontPositionMode: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reading this mode goes through getLightFrontPositionMode, while setting it
                    // goes through setFrontPositionLightMode; the two names differ, so a rename
                    // must keep the interface and both switch cases in step.
                    Result result = this.getLightFrontPositionMode();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_setLightAutoMode: {
                    data.enforceInterface(DESCRIPTOR);
                    Status status = this.setLightAutoMode(data.readInt());
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getLightAutoModeValue: {
                    data.enforceInterface(DESCRIPTOR);
                    Result result = this.getLightAutoModeValue();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_registerExternalLightListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // The listener arrives as a strong binder and is wrapped back into the
                    // listener interface before the implementation sees it, so callbacks from the
                    // service go through that binder.
                    Status status = this.registerExternalLightListener(ICarExternalLightIPCListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_unRegisterExternalLightListener: {
                    data.enforceInterface(DESCRIPTOR);
                    // Receives a binder in the same format as registration; whether it matches an
                    // earlier registration is up to the implementation.
                    Status status = this.unRegisterExternalLightListener(ICarExternalLightIPCListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getLightGrayMode: {
                    data.enforceInterface(DESCRIPTOR);
                    // Takes a light id like getExternalLightConfig and returns a nullable Result
                    // in the same reply layout.
                    Result result = this.getLightGrayMode(data.readInt());
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getDayPositionLightState: {
                    data.enforceInterface(DESCRIPTOR);
                    Result result = this.getDayPositionLightState();
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Answers a query for the interface name with DESCRIPTOR alone and no no-exception
                // header; it skips enforceInterface because the caller is asking which interface
                // this is.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Codes outside this table go to Binder's own handling, which covers its built-in
            // system codes and otherwise reports the code as unhandled.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ICarExternalLightService {
            /**
             * Static and shared by every Proxy in the process; it is consulted only when transact
             * returns false and is set through Stub.setDefaultImpl.
             */
            public static ICarExternalLightService sDefaultImpl;
            /**
             * The remote service's binder; every call is sent through it.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not the Proxy, so the handle can be written into
                // another parcel or compared with other binders.
                return this.mRemote;
            }

            /**
             * Exposes the same token that each request writes first.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public Result getExternalLightConfig(int lightId) throws RemoteException {
                // The first parcel carries the request and the second receives the reply; both
                // come from a pool and go back to it in the finally block.
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    // The token must be written first, because the service's enforceInterface
                    // reads it before any argument.
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(lightId);
                    // Flags 0 make this a two-way call that blocks until the service writes its
                    // reply; the result is false when the remote side did not handle the code.
                    boolean z = this.mRemote.transact(TRANSACTION_getExternalLightConfig, parcel, parcel2, 0);
                    // When the remote side did not handle the code and a default implementation is
                    // installed, that implementation answers with the original argument instead of
                    // the reply being read.
                    if (!z && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getExternalLightConfig(lightId);
                    }
                    // Rethrows an exception the service wrote into the reply; otherwise it just
                    // consumes the no-exception header so the marker int comes next.
                    parcel2.readException();
                    // A marker of 0 gives null, and anything else unparcels a Result. The return
                    // value is computed before the finally block runs, so the reply is read fully
                    // before it is recycled.
                    return 0 != parcel2.readInt() ? Result.CREATOR.createFromParcel(parcel2) : null;
                } finally {
                    // Both parcels go back to the pool after every call, on success or exception;
                    // neither may be kept or read after the method returns.
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Result getExternalLightState(int lightId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(lightId);
                    boolean z = this.mRemote.transact(TRANSACTION_getExternalLightState, parcel, parcel2, 0);
                    if (!z && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getExternalLightState(lightId);
                    }
                    parcel2.readException();
                    return 0 != parcel2.readInt() ? Result.CREATOR.createFromParcel(parcel2) : null;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Status setExternalLightState(int lightId, boolean status) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(lightId);
                    // Booleans travel as ints: true is written as 1, and the service reads 0 != 1,
                    // which gives true back.
                    parcel.writeInt(status ? 1 : 0);
                    boolean z = this.mRemote.transact(TRANSACTION_setExternalLightState, parcel, parcel2, 0);
                    if (!z && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setExternalLightState(lightId, status);
                    }
                    parcel2.readException();
                    // Setters return a Status instead of a Result, built with Status.CREATOR under
                    // the same 0 or 1 null marker.
                    return 0 != parcel2.readInt() ? Status.CREATOR.createFromParcel(parcel2) : null;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Status setHeadlightMode(int mode) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(mode);
                    // Only the mode int follows the token, matching the single readInt in the
                    // service's case for this code.
                    boolean z = this.mRemote.transact(TRANSACTION_setHeadlightMode, parcel, parcel2, 0);
                    if (!z && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setHeadlightMode(mode);
                    }
                    parcel2.readException();
                    return 0 != parcel2.readInt() ? Status.CREATOR.createFromParcel(parcel2) : null;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Result getHeadlightMode() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // Getters without arguments send only the token.
                    boolean z = this.mRemote.transact(TRANSACTION_getHeadlightMode, parcel, parcel2, 0);
                    if (!z && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getHeadlightMode();
                    }
                    parcel2.readException();
                    return 0 != parcel2.readInt() ? Result.CREATOR.createFromParcel(parcel2) : null;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Status setHeadLightHeightAdjustment(int value) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // Sent as written, with no check on the client side either.
                    parcel.writeInt(value);
                    boolean z = this.mRemote.transact(TRANSACTION_setHeadLightHeightAdjustment, parcel, parcel2, 0);
                    if (!z && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setHeadLightHeightAdjustment(value);
                    }
                    parcel2.readException();
                    return 0 != parcel2.readInt() ? Status.CREATOR.createFromParcel(parcel2) : null;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Result getHeadLightHeightAdjustment() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // The reply layout is the same as every other getter: header, marker, then
                    // Result fields when the marker is nonzero.
                    boolean z = this.mRemote.transact(TRANSACTION_getHeadLightHeightAdjustment, parcel, parcel2, 0);
                    if (!z && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getHeadLightHeightAdjustment();
                    }
                    parcel2.readException();
                    return 0 != parcel2.readInt() ? Result.CREATOR.createFromParcel(parcel2) : null;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Status setFrontPositionLightMode(int mode) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(mode);
                    boolean z = this.mRemote.transact(TRANSACTION_setFrontPositionLightMode, parcel, parcel2, 0);
                    if (!z && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setFrontPositionLightMode(mode);
                    }
                    parcel2.readException();
                    return 0 != parcel2.readInt() ? Status.CREATOR.createFromParcel(parcel2) : null;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Result getLightFrontPositionMode() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    boolean z = this.mRemote.transact(TRANSACTION_getLightFrontPositionMode, parcel, parcel2, 0);
                    if (!z && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getLightFrontPositionMode();
                    }
                    parcel2.readException();
                    return 0 != parcel2.readInt() ? Result.CREATOR.createFromParcel(parcel2) : null;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Status setLightAutoMode(int mode) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(mode);
                    // Same shape as the other mode setters: token, one int, synchronous call,
                    // Status reply.
                    boolean z = this.mRemote.transact(TRANSACTION_setLightAutoMode, parcel, parcel2, 0);
                    if (!z && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setLightAutoMode(mode);
                    }
                    parcel2.readException();
                    return 0 != parcel2.readInt() ? Status.CREATOR.createFromParcel(parcel2) : null;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Result getLightAutoModeValue() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    boolean z = this.mRemote.transact(TRANSACTION_getLightAutoModeValue, parcel, parcel2, 0);
                    if (!z && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getLightAutoModeValue();
                    }
                    parcel2.readException();
                    return 0 != parcel2.readInt() ? Result.CREATOR.createFromParcel(parcel2) : null;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Status registerExternalLightListener(ICarExternalLightIPCListener listener) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is written as a null binder. Otherwise the listener's own
                    // binder is sent, which is the handle the service uses to call back.
                    parcel.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean z = this.mRemote.transact(TRANSACTION_registerExternalLightListener, parcel, parcel2, 0);
                    if (!z && Stub.getDefaultImpl() != null) {
                        // The fallback receives the listener object itself, not its binder.
                        return Stub.getDefaultImpl().registerExternalLightListener(listener);
                    }
                    parcel2.readException();
                    return 0 != parcel2.readInt() ? Status.CREATOR.createFromParcel(parcel2) : null;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Status unRegisterExternalLightListener(ICarExternalLightIPCListener listener) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // Passing the same listener object used at registration sends the same binder
                    // again.
                    parcel.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    boolean z = this.mRemote.transact(TRANSACTION_unRegisterExternalLightListener, parcel, parcel2, 0);
                    if (!z && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unRegisterExternalLightListener(listener);
                    }
                    parcel2.readException();
                    return 0 != parcel2.readInt() ? Status.CREATOR.createFromParcel(parcel2) : null;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Result getLightGrayMode(int lightId) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // The light id is the only argument, as with the other per-light getters.
                    parcel.writeInt(lightId);
                    boolean z = this.mRemote.transact(TRANSACTION_getLightGrayMode, parcel, parcel2, 0);
                    if (!z && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getLightGrayMode(lightId);
                    }
                    parcel2.readException();
                    return 0 != parcel2.readInt() ? Result.CREATOR.createFromParcel(parcel2) : null;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Result getDayPositionLightState() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    // The last method in the table, sent under code 15.
                    boolean z = this.mRemote.transact(TRANSACTION_getDayPositionLightState, parcel, parcel2, 0);
                    if (!z && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getDayPositionLightState();
                    }
                    parcel2.readException();
                    // Null marker then Result, exactly as written by the service's final case.
                    return 0 != parcel2.readInt() ? Result.CREATOR.createFromParcel(parcel2) : null;
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        }

        /**
         * Returns the fallback shared by all Proxy instances; it is null until setDefaultImpl
         * succeeds.
         */
        public static ICarExternalLightService getDefaultImpl() {
            return ICarExternalLightService.Stub.Proxy.sDefaultImpl;
        }

        /**
         * Can be set only once per process. A null argument on first use returns false and leaves
         * the fallback unset. Once an implementation is installed, any further call throws, even
         * one passing null, because the check for an existing value runs before the argument is
         * looked at.
         */
        public static boolean setDefaultImpl(ICarExternalLightService impl) {
            if (ICarExternalLightService.Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                ICarExternalLightService.Stub.Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Implementation in which every service method returns null; as the fallback, it makes
     * unhandled calls yield null results.
     */
    class Default implements ICarExternalLightService {
        @Override
        public Status registerExternalLightListener(ICarExternalLightIPCListener listener) {
            // As a fallback, a registration returns a null Status and leaves the listener
            // unregistered.
            return null;
        }

        @Override
        public Status unRegisterExternalLightListener(ICarExternalLightIPCListener listener) {
            return null;
        }

        @Override
        public Result getExternalLightConfig(int lightId) {
            return null;
        }

        @Override
        public Result getExternalLightState(int lightId) {
            return null;
        }

        @Override
        public Status setExternalLightState(int lightId, boolean status) {
            // Ignores both the light id and the requested state.
            return null;
        }

        @Override
        public Status setHeadlightMode(int mode) {
            return null;
        }

        @Override
        public Result getHeadlightMode() {
            return null;
        }

        @Override
        public Status setHeadLightHeightAdjustment(int value) {
            return null;
        }

        @Override
        public Result getHeadLightHeightAdjustment() {
            return null;
        }

        @Override
        public Status setFrontPositionLightMode(int value) {
            return null;
        }

        @Override
        public Result getLightFrontPositionMode() {
            return null;
        }

        @Override
        public Status setLightAutoMode(int value) {
            return null;
        }

        @Override
        public Result getLightAutoModeValue() {
            return null;
        }

        @Override
        public Result getLightGrayMode(int lightId) {
            return null;
        }

        @Override
        public IBinder asBinder() {
            // There is no binder behind this object, so it cannot stand for a remote service
            // handle.
            return null;
        }

        @Override
        public Result getDayPositionLightState() {
            // Like every other method here, it reports no result.
            return null;
        }
    }
}
