/*
 * Carries electric pedal calls between processes over Binder. Stub.asInterface turns an IBinder
 * into this interface: it returns the service object itself when that object lives in the same
 * process, and a Proxy otherwise. Each Proxy method writes the interface token and its arguments
 * into a Parcel and sends them under a numbered transaction code. Stub.onTransact matches the
 * code, checks the token, reads the arguments in the same order and calls the subclass's
 * implementation. It then replies with an exception header, a 1/0 presence flag and the Result or
 * Status. If the remote side does not handle a code, Proxy falls back to a default registered once
 * through setDefaultImpl.
 */
package com.fenvevia.car.feature.accessories;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.fenvevia.car.EnumParcel;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

/**
 * 电子踏板的 Service 接口（AIDL）
 * Service interface of the electronic pedal(AIDL).
 */
public interface ICarElectricPedalService extends IInterface {
    /**
     * 获取电子踏板配置项的值
     * Get the value of the configuration item of the electronic pedal.
     *
     * @param configList 配置项<br>Configuration item.
     * @return 配置项值<br>Configuration item value.
     * @throws RemoteException 远程出现异常<br>remote exception
     */
    Result getElectricPedalConfig(int configList) throws RemoteException;

    /**
     * 获取电子踏板开关状态
     * Get the switch state of the electronic pedal.
     *
     * @return 开关状态<br>Switch state.
     * @throws RemoteException 远程出现异常<br>remote exception
     */
    Result getElectricPedalSwitchState() throws RemoteException;

    /**
     * 设置电子踏板开关状态
     * Set the switch state of the electronic pedal.
     *
     * @param enumParcel 开关状态<br>Switch state.
     * @return 设置结果<br>Result of the operation.
     * @throws RemoteException 远程出现异常<br>remote exception
     */
    Status setElectricPedalSwitchState(EnumParcel enumParcel) throws RemoteException;

    /**
     * 获取自动模式下缩回延迟开关是否开启
     * Check whether the delayed retraction switch in auto mode is turned on.
     *
     * @return 自动模式下缩回延迟开关是否开启<br>Whether the delayed retraction switch in auto mode is turned on.
     * @throws RemoteException 远程出现异常<br>remote exception
     */
    Result isAutoModeDelayedRetractionEnabled()throws RemoteException;

    /**
     * 设置自动模式下缩回延迟开关是否开启
     * Set whether the delayed retraction switch in auto mode is turned on.
     *
     * @param enabled 是否开启<br>Whether to turn it on.
     * @return 设置结果<br>Result of the operation.
     * @throws RemoteException 远程出现异常<br>remote exception
     */
    Status setAutoModeDelayedRetraction(boolean enabled)throws RemoteException;

    /**
     * A default implement class for {@link ICarElectricPedalService}.
     */
    class Default implements ICarElectricPedalService {
        /**
         * Returning null means a Default object has no binder that could be passed to another
         * process.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        /**
         * Every Default method returns null. That is the same value a Proxy call gives when the
         * reply's presence flag is 0, so code that uses a Default as a fallback must treat null as
         * a possible answer.
         */
        @Override
        public Result getElectricPedalConfig(int configList) {
            return null;
        }

        @Override
        public Result getElectricPedalSwitchState() {
            return null;
        }


        @Override
        public Status setElectricPedalSwitchState(EnumParcel enumParcel) {
            return null;
        }

        @Override
        public Result isAutoModeDelayedRetractionEnabled() {
            return null;
        }

        @Override
        public Status setAutoModeDelayedRetraction(boolean enabled) {
            return null;
        }
    }

    /**
     * Stub 是 {@link ICarElectricPedalService} 的适配基类，当客户端和服务端进行进程间通信(IPC)时，客户端通过 {@link ICarElectricPedalService.Stub} 适配基类与服务端匹配并且绑定服务端对象用于进行跨进程交互操作
     * <br>Stub is an adaptation base class for {@link ICarElectricPedalService}. When the client and server communicate between processes (IPC), the client matches the server through the {@link ICarElectricPedalService.Stub} adapter base class and binds the server object for cross-process interaction operations
     */
    abstract class Stub extends Binder implements ICarElectricPedalService {
        /**
         * The token that writeInterfaceToken and enforceInterface compare, and the key under which
         * attachInterface and queryLocalInterface find the local object. Client and service must
         * agree on it character for character, or every call fails the token check.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.accessories.ICarElectricPedalService";
        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR. queryLocalInterface on the same binder can
            // then hand it back, which is how asInterface avoids a Proxy inside one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICarElectricPedalService interface,
         * generating a proxy if needed.
         * @param obj bind对象<br>bind object
         * @return ICarElectricPedalService 根据对象，返回接口实例<br>Returns an interface instance based on the object.
         */
        public static ICarElectricPedalService asInterface(IBinder obj) {
            // A null binder gives null rather than a Proxy around nothing, so callers must check
            // the result.
            if (obj == null) {
                return null;
            } else {
                // queryLocalInterface finds an object only when obj is a Stub of this interface in
                // the calling process. In that case calls run directly without parcels. A binder
                // from another process yields null and is wrapped in a Proxy.
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof ICarElectricPedalService)
                        ? (ICarElectricPedalService) iin
                        : new Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Dispatches on the transaction code. Each case must read exactly what the matching
            // Proxy method wrote, in the same order.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers the interface query with the descriptor alone. No token check
                    // applies, since the request carries no token.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getElectricPedalConfig:
                    // Fails with a SecurityException before any argument is read if the caller's
                    // token differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    int configList = data.readInt();
                    Result result = this.getElectricPedalConfig(configList);
                    // The exception header must come before the payload because each Proxy method
                    // calls readException before it reads the presence flag.
                    reply.writeNoException();
                    if (result != null) {
                        // A presence flag of 1 followed by the fields, or 0 alone for a null
                        // result. The Proxy reads the flag to decide whether to call the CREATOR.
                        reply.writeInt(1);
                        // The flag tells the Result that it is being written as a return value
                        // rather than as an argument.
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getElectricPedalSwitchState:
                    data.enforceInterface(DESCRIPTOR);
                    Result result_electricPedalSwitchState = this.getElectricPedalSwitchState();
                    reply.writeNoException();
                    if (result_electricPedalSwitchState != null) {
                        reply.writeInt(1);
                        result_electricPedalSwitchState.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;

                case TRANSACTION_setElectricPedalSwitchState:
                    data.enforceInterface(DESCRIPTOR);
                    EnumParcel switchState;
                    // A nonzero flag means an EnumParcel follows. A zero flag passes null through
                    // to setElectricPedalSwitchState, so implementations must accept a null
                    // argument.
                    if ((0 != data.readInt())) {
                        switchState = EnumParcel.CREATOR.createFromParcel(data);
                    } else {
                        switchState = null;
                    }
                    Status status = this.setElectricPedalSwitchState(switchState);
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_isAutoModeDelayedRetractionEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    Result result_isAutoModeDelayedRetractionEnabled = this.isAutoModeDelayedRetractionEnabled();
                    reply.writeNoException();
                    if (result_isAutoModeDelayedRetractionEnabled != null) {
                        reply.writeInt(1);
                        result_isAutoModeDelayedRetractionEnabled.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_setAutoModeDelayedRetraction:
                    data.enforceInterface(DESCRIPTOR);
                    boolean enabled;
                    // Any nonzero int counts as true. The Proxy writes 1 for true and 0 for false.
                    enabled = 0 != data.readInt();

                    Status status_setAutoModeDelayedRetraction = this.setAutoModeDelayedRetraction(enabled);
                    reply.writeNoException();
                    if (status_setAutoModeDelayedRetraction != null) {
                        reply.writeInt(1);
                        status_setAutoModeDelayedRetraction.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
            }
            // Codes not matched above go to Binder's own handling, which returns false for codes
            // it does not know. The caller's transact then returns false, and that is the cue for
            // the default-implementation fallback.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * The client side. It holds a binder from another process and turns each interface call
         * into a transaction that blocks until the reply arrives.
         */
        public static class Proxy implements ICarElectricPedalService {
            /**
             * 当前客户端和服务端进行进程间通信(IPC)的首选服务对象
             * Current choice of service object for inter-process communication (IPC) between client and server
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                // asInterface creates a Proxy only with a non-null binder.
                mRemote = remote;
            }

            /**
             * Static, so a single fallback serves every Proxy of this interface in the process.
             * setDefaultImpl writes it and getDefaultImpl reads it.
             */
            public static ICarElectricPedalService sDefaultImpl;

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than the Proxy, so the service can be
                // identified or passed on by its binder.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                // Answers from the local constant without asking the remote side.
                return DESCRIPTOR;
            }

            @Override
            public Result getElectricPedalConfig(int configList) throws RemoteException {
                // Both parcels come from Parcel's pool and go back to it in the finally block,
                // including on the early fallback return and when an exception is thrown.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result = null;
                try {
                    // The token is written first because the Stub's enforceInterface reads it
                    // before any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(configList);
                    // Flags 0 make the call two-way: the thread waits here until the service has
                    // written its reply.
                    boolean _status = mRemote.transact(ICarElectricPedalService.Stub.TRANSACTION_getElectricPedalConfig, _data, _reply, 0);
                    // The fallback runs only when the remote side reports the code as unhandled
                    // and a default has been set. Otherwise the reply is read as usual.
                    if (!_status && ICarElectricPedalService.Stub.getDefaultImpl() != null) {
                        return ICarElectricPedalService.Stub.getDefaultImpl().getElectricPedalConfig(configList);
                    }
                    // Rethrows an exception that the service side recorded in the reply. After
                    // writeNoException it returns without throwing.
                    _reply.readException();
                    // A flag of 0 means the service returned null, so no Result fields follow.
                    if ((0 != _reply.readInt())) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public Result getElectricPedalSwitchState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result = null;
                try {
                    // No arguments follow the token, so the request carries the token alone.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(ICarElectricPedalService.Stub.TRANSACTION_getElectricPedalSwitchState, _data, _reply, 0);
                    if (!_status && ICarElectricPedalService.Stub.getDefaultImpl() != null) {
                        return ICarElectricPedalService.Stub.getDefaultImpl().getElectricPedalSwitchState();
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public Status setElectricPedalSwitchState(EnumParcel enumParcel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null argument is sent as a single 0 flag. A non-null one is sent as 1 plus
                    // its fields, which is the layout the Stub expects when it reads it back.
                    if ((null != enumParcel)) {
                        _data.writeInt(1);
                        // Flags 0 because the object travels as an argument rather than as a
                        // return value.
                        enumParcel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_setElectricPedalSwitchState, _data, _reply, 0);
                    if (!_status && ICarElectricPedalService.Stub.getDefaultImpl() != null) {
                        // The fallback receives the caller's original EnumParcel object, not a
                        // copy read from a parcel.
                        return ICarElectricPedalService.Stub.getDefaultImpl().setElectricPedalSwitchState(enumParcel);
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Status.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public Result isAutoModeDelayedRetractionEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_isAutoModeDelayedRetractionEnabled, _data, _reply, 0);
                    if (!_status && ICarElectricPedalService.Stub.getDefaultImpl() != null) {
                        return ICarElectricPedalService.Stub.getDefaultImpl().isAutoModeDelayedRetractionEnabled();
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public Status setAutoModeDelayedRetraction(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // true is sent as 1 and false as 0; the Stub reads any nonzero value as true.
                    _data.writeInt(((enabled) ? (1) : (0)));
                    boolean _status = mRemote.transact(TRANSACTION_setAutoModeDelayedRetraction, _data, _reply, 0);
                    if (!_status && ICarElectricPedalService.Stub.getDefaultImpl() != null) {
                        return ICarElectricPedalService.Stub.getDefaultImpl().setAutoModeDelayedRetraction(enabled);
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = Status.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Codes count up from FIRST_CALL_TRANSACTION, the first value reserved for interface
         * calls. For example, setElectricPedalSwitchState is FIRST_CALL_TRANSACTION + 2. Both
         * processes must use the same numbers, so changing one breaks peers that still use the old
         * value.
         */
        public static final int TRANSACTION_getElectricPedalConfig = FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_getElectricPedalSwitchState = FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_setElectricPedalSwitchState = FIRST_CALL_TRANSACTION + 2;
        public static final int TRANSACTION_isAutoModeDelayedRetractionEnabled = FIRST_CALL_TRANSACTION + 3;
        public static final int TRANSACTION_setAutoModeDelayedRetraction = FIRST_CALL_TRANSACTION + 4;

        /**
         * Sets the default implementation of {@link ICarElectricPedalService}.
         *
         * @param impl ICarElectricPedalService impl
         * @return boolean
         */
        public static boolean setDefaultImpl(ICarElectricPedalService impl) {
            // Any second call throws, even one that passes the same object.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // A null impl is ignored and false is returned. The slot stays empty, so a later call
            // with a real object still succeeds.
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Gets the default implementation of {@link ICarElectricPedalService}.
         * @return ICarElectricPedalService
         */
        public static ICarElectricPedalService getDefaultImpl() {
            // Null until setDefaultImpl has accepted a non-null object. The Proxy methods check
            // for that before delegating.
            return Proxy.sDefaultImpl;
        }
    }
}
