/*
 * Carries wireless charging calls between processes over Binder. A caller gets an interface object
 * from Stub.asInterface: the service itself within one process, or a Proxy around a remote binder.
 * Proxy methods marshal the interface token, an optional EnumParcel charging area and boolean
 * flags into a Parcel and send them under a transaction code. Stub.onTransact checks the token,
 * unmarshals the same fields in the same order and calls the subclass's implementation. It replies
 * with an exception header, a 1/0 presence flag and the Result or Status. Calls the remote side
 * does not handle are redirected to a default installed once through setDefaultImpl.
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
 * 无线充电的 Service 接口（AIDL）
 * Service interface of the wireless charging(AIDL).
 */
public interface ICarWirelessChargingService extends IInterface {
    /**
     * 获取无线充电配置项的值
     * Get the value of the configuration item of the wireless charging.
     *
     * @param configList 配置项<br>Configuration item.
     * @return 配置项值<br>Configuration item value.
     * @throws RemoteException 远程出现异常<br>remote exception
     */
    Result getWirelessChargingConfig(int configList) throws RemoteException;

    /**
     * 获取无线充电的充电状态
     * Get the charging state of wireless charging.
     *
     * @param enumParcel ParcelableEnum 无线充电区域<br>Wireless charging area.
     * @return 充电状态<br>Charging state.
     * @throws RemoteException 远程出现异常<br>remote exception
     */
    Result getWirelessChargingState(EnumParcel enumParcel) throws RemoteException;

    /**
     * 获取无线充电的开关状态
     * Get the switch state of wireless charging.
     *
     * @param enumParcel ParcelableEnum 无线充电区域<br>Wireless charging area.
     * @return 开关状态<br>Switch state.
     * @throws RemoteException 远程出现异常<br>remote exception
     */
    Result isWirelessChargingEnabled(EnumParcel enumParcel) throws RemoteException;

    /**
     * 设置无线充电的开关状态
     * Set the switch state of wireless charging.
     *
     * @param enumParcel ParcelableEnum 无线充电区域<br>Wireless charging area.
     * @param enabled 开关状态<br>Switch state.
     * @return 设置结果<br>Result of the operation.
     * @throws RemoteException 远程出现异常<br>remote exception
     */
    Status setWirelessChargingEnabled(EnumParcel enumParcel, boolean enabled) throws RemoteException;

    /**
     * 是否开启无线充电面板自动升降
     * Whether to turn on the automatic lifting of the wireless charging panel
     *
     * @return 无线充电面板自动升降状态<br>Auto-lifting state of the wireless charging panel.
     * @throws RemoteException 远程出现异常<br>remote exception
     */
    Result isPanelAutoUpDownEnabled() throws RemoteException;

    /**
     * 设置无线充电面板自动升降
     * Set the automatic lifting of the wireless charging panel
     *
     * @param enabled enable or not
     * @return 设置结果<br>Result of the operation.
     * @throws RemoteException 远程出现异常<br>remote exception
     */
    Status setPanelAutoUpDownEnabled(boolean enabled) throws RemoteException;

    /**
     * A default implement class for {@link ICarWirelessChargingService}.
     */
    class Default implements ICarWirelessChargingService {
        /**
         * A null binder means a Default object cannot itself be passed to another process.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        /**
         * Like every Default method, this returns null. A caller cannot tell that answer from a
         * service reply whose presence flag was 0.
         */
        @Override
        public Result getWirelessChargingConfig(int configList) {
            return null;
        }

        /**
         * The charging area argument is ignored here; the null result does not depend on it.
         */
        @Override
        public Result getWirelessChargingState(EnumParcel enumParcel) {
            return null;
        }

        @Override
        public Result isWirelessChargingEnabled(EnumParcel enumParcel) {
            return null;
        }

        @Override
        public Status setWirelessChargingEnabled(EnumParcel enumParcel, boolean enabled) {
            return null;
        }

        @Override
        public Result isPanelAutoUpDownEnabled() {
            return null;
        }

        @Override
        public Status setPanelAutoUpDownEnabled(boolean enabled) {
            return null;
        }
    }

    /**
     * Stub 是 {@link ICarWirelessChargingService} 的适配基类，当客户端和服务端进行进程间通信(IPC)时，客户端通过 {@link ICarWirelessChargingService.Stub} 适配基类与服务端匹配并且绑定服务端对象用于进行跨进程交互操作
     * <br>Stub is an adaptation base class for {@link ICarWirelessChargingService}. When the client and server communicate between processes (IPC), the client matches the server through the {@link ICarWirelessChargingService.Stub} adapter base class and binds the server object for cross-process interaction operations
     */
    abstract class Stub extends Binder implements ICarWirelessChargingService {
        /**
         * Compared against the token in every request and used as the key for finding the local
         * object. A mismatch on either side makes enforceInterface reject the call.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.accessories.ICarWirelessChargingService";

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // After this registration, queryLocalInterface on this binder returns this object, so
            // asInterface hands callers in the same process the Stub itself.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICarWirelessChargingService interface,
         * generating a proxy if needed.
         * @param obj bind对象<br>bind object
         * @return ICarWirelessChargingService 根据对象，返回接口实例<br>Returns an interface instance based on the object.
         */
        public static ICarWirelessChargingService asInterface(IBinder obj) {
            // Callers must expect null here when they pass a null binder.
            if (obj == null) {
                return null;
            } else {
                // A result is found only for a Stub of this interface in the calling process. Any
                // other binder is treated as remote and wrapped in a Proxy, so each call is
                // marshalled.
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (iin != null && iin instanceof ICarWirelessChargingService)
                        ? (ICarWirelessChargingService) iin
                        : new Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, which is what gets handed to other processes.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case mirrors one Proxy method. The fields are read in the order they were
            // written, and the reply is written in the order the Proxy reads it.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Replies with the descriptor only. No token is checked because the request
                    // does not carry one.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getWirelessChargingConfig:
                    // Rejects the call with a SecurityException when the token is not DESCRIPTOR,
                    // before any argument is consumed.
                    data.enforceInterface(DESCRIPTOR);
                    int configList;
                    // The configuration item travels as a plain int with no presence flag, because
                    // an int cannot be null.
                    configList = data.readInt();

                    Result result = this.getWirelessChargingConfig(configList);
                    // This must precede the result because the Proxy calls readException before it
                    // reads the presence flag.
                    reply.writeNoException();
                    if (result != null) {
                        // 1 followed by the Result fields, or 0 alone when the implementation
                        // returned null.
                        reply.writeInt(1);
                        // Marks the Result as a return value while it is being written.
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getWirelessChargingState:
                    data.enforceInterface(DESCRIPTOR);
                    EnumParcel _arg0_wirelessChargingType;
                    // The charging area is optional on the wire: 0 gives a null area to
                    // getWirelessChargingState, and any other value is followed by the EnumParcel
                    // fields.
                    if ((0 != data.readInt())) {
                        _arg0_wirelessChargingType = EnumParcel.CREATOR.createFromParcel(data);
                    } else {
                        _arg0_wirelessChargingType = null;
                    }
                    Result result_getWirelessChargingState = this.getWirelessChargingState(_arg0_wirelessChargingType);
                    reply.writeNoException();
                    if (result_getWirelessChargingState != null) {
                        reply.writeInt(1);
                        result_getWirelessChargingState.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_isWirelessChargingEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    EnumParcel _arg0_wirelessChargingEnable;
                    // Same presence-flag convention for the area as above. Implementations
                    // therefore see null whenever the client passed null.
                    if ((0 != data.readInt())) {
                        _arg0_wirelessChargingEnable = EnumParcel.CREATOR.createFromParcel(data);
                    } else {
                        _arg0_wirelessChargingEnable = null;
                    }
                    Result result_isWirelessChargingEnable = this.isWirelessChargingEnabled(_arg0_wirelessChargingEnable);
                    reply.writeNoException();
                    if (result_isWirelessChargingEnable != null) {
                        reply.writeInt(1);
                        result_isWirelessChargingEnable.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_setWirelessChargingEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    EnumParcel _arg0_setWirelessChargingEnable;
                    // The area comes first and the boolean second, matching the order in which the
                    // Proxy writes them. Swapping either side would make the flag be read as part
                    // of the area.
                    if ((0 != data.readInt())) {
                        _arg0_setWirelessChargingEnable = EnumParcel.CREATOR.createFromParcel(data);
                    } else {
                        _arg0_setWirelessChargingEnable = null;
                    }

                    boolean enabled;
                    // Any nonzero int counts as true; the Proxy sends 1 or 0.
                    enabled = (0 != data.readInt());

                    Status status_setWirelessChargingEnable = this.setWirelessChargingEnabled(_arg0_setWirelessChargingEnable, enabled);
                    reply.writeNoException();
                    if (status_setWirelessChargingEnable != null) {
                        reply.writeInt(1);
                        status_setWirelessChargingEnable.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_isPanelAutoUpDownEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments: the request holds only the token.
                    Result result_panelAutoUpDownEnabled = this.isPanelAutoUpDownEnabled();
                    reply.writeNoException();
                    if (result_panelAutoUpDownEnabled != null) {
                        reply.writeInt(1);
                        result_panelAutoUpDownEnabled.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;

                case TRANSACTION_setPanelAutoUpDownEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0_enabled;
                    // The panel flag is read as 0 for false and any other value for true.
                    _arg0_enabled = (0 != data.readInt());

                    Status status_setPanelAutoUpDownEnabled = this.setPanelAutoUpDownEnabled(_arg0_enabled);
                    reply.writeNoException();
                    if (status_setPanelAutoUpDownEnabled != null) {
                        reply.writeInt(1);
                        status_setPanelAutoUpDownEnabled.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
            }
            // Codes not matched here go to Binder's base handling, which returns false for codes
            // it does not know. The Proxy then treats the call as unhandled and may use the
            // default implementation.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side of the interface. It turns each call into a two-way transaction on the
         * remote binder and rebuilds the reply objects.
         */
        public static class Proxy implements ICarWirelessChargingService {
            /**
             * 当前客户端和服务端进行进程间通信(IPC)的首选服务对象
             * Current choice of service object for inter-process communication (IPC) between client and server
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                // The binder is stored as given; asInterface only constructs a Proxy with a
                // non-null one.
                mRemote = remote;
            }

            /**
             * One static fallback shared by all Proxies of this interface in the process, assigned
             * through setDefaultImpl.
             */
            public static ICarWirelessChargingService sDefaultImpl;

            @Override
            public IBinder asBinder() {
                // Exposes the remote binder so that it, not the Proxy, can be passed on or
                // compared.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                // Returned from the constant without a round trip to the service.
                return DESCRIPTOR;
            }

            @Override
            public Result getWirelessChargingConfig(int configList) throws RemoteException {
                // Pooled parcels are taken here and returned in finally on every path, including
                // the early fallback return and a rethrown remote exception.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result = null;
                try {
                    // The token goes first since the Stub's enforceInterface reads it before the
                    // arguments.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(configList);
                    // Flags 0 make this a two-way call that blocks until the service has written
                    // its reply.
                    boolean _status = mRemote.transact(TRANSACTION_getWirelessChargingConfig, _data, _reply, 0);
                    // The fully qualified name refers to the same static getter as
                    // Stub.getDefaultImpl. The fallback applies only when transact returned false
                    // and a default exists.
                    if (!_status && com.fenvevia.car.feature.accessories.ICarWirelessChargingService.Stub.getDefaultImpl() != null) {
                        return com.fenvevia.car.feature.accessories.ICarWirelessChargingService.Stub.getDefaultImpl().getWirelessChargingConfig(configList);
                    }
                    // Rethrows an exception the service side recorded. With writeNoException this
                    // returns normally.
                    _reply.readException();
                    // A 0 flag means the service returned null and no Result fields follow.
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
            public Result getWirelessChargingState(EnumParcel enumParcel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null area is sent as a single 0. Otherwise 1 is written, then the
                    // EnumParcel fields with flags 0 because the object is an argument.
                    if ((null != enumParcel)) {
                        _data.writeInt(1);
                        enumParcel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(TRANSACTION_getWirelessChargingState, _data, _reply, 0);
                    if (!_status && com.fenvevia.car.feature.accessories.ICarWirelessChargingService.Stub.getDefaultImpl() != null) {
                        // The fallback is handed the caller's own EnumParcel object.
                        return com.fenvevia.car.feature.accessories.ICarWirelessChargingService.Stub.getDefaultImpl().getWirelessChargingState(enumParcel);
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
            public Result isWirelessChargingEnabled(EnumParcel enumParcel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((null != enumParcel)) {
                        _data.writeInt(1);
                        enumParcel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Same request layout as getWirelessChargingState; only the transaction code
                    // differs, so the code alone decides which method the Stub calls.
                    boolean _status = mRemote.transact(TRANSACTION_isWirelessChargingEnabled, _data, _reply, 0);
                    if (!_status && com.fenvevia.car.feature.accessories.ICarWirelessChargingService.Stub.getDefaultImpl() != null) {
                        return com.fenvevia.car.feature.accessories.ICarWirelessChargingService.Stub.getDefaultImpl().isWirelessChargingEnabled(enumParcel);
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
            public Status setWirelessChargingEnabled(EnumParcel enumParcel, boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((null != enumParcel)) {
                        _data.writeInt(1);
                        enumParcel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Written after the area because the Stub reads the area first. true becomes 1
                    // and false becomes 0.
                    _data.writeInt(((enabled) ? (1) : (0)));
                    boolean _status = mRemote.transact(TRANSACTION_setWirelessChargingEnabled, _data, _reply, 0);
                    if (!_status && com.fenvevia.car.feature.accessories.ICarWirelessChargingService.Stub.getDefaultImpl() != null) {
                        // Both original arguments are passed unchanged to the fallback.
                        return com.fenvevia.car.feature.accessories.ICarWirelessChargingService.Stub.getDefaultImpl().setWirelessChargingEnabled(enumParcel, enabled);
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
            public Result isPanelAutoUpDownEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent, since this query takes no arguments.
                    boolean _status = mRemote.transact(TRANSACTION_isPanelAutoUpDownEnabled, _data, _reply, 0);
                    if (!_status && com.fenvevia.car.feature.accessories.ICarWirelessChargingService.Stub.getDefaultImpl() != null) {
                        return com.fenvevia.car.feature.accessories.ICarWirelessChargingService.Stub.getDefaultImpl().isPanelAutoUpDownEnabled();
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
            public Status setPanelAutoUpDownEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The flag is sent as 1 for true and 0 for false.
                    _data.writeInt(((enabled) ? (1) : (0)));
                    boolean _status = mRemote.transact(TRANSACTION_setPanelAutoUpDownEnabled, _data, _reply, 0);
                    if (!_status && com.fenvevia.car.feature.accessories.ICarWirelessChargingService.Stub.getDefaultImpl() != null) {
                        // Used only when the service reports this code as unhandled and a default
                        // has been installed.
                        return com.fenvevia.car.feature.accessories.ICarWirelessChargingService.Stub.getDefaultImpl().setPanelAutoUpDownEnabled(enabled);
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
         * These values do not follow the declaration order. For example, getWirelessChargingState
         * is FIRST_CALL_TRANSACTION + 3 and isWirelessChargingEnabled is + 1. Each value must
         * still be unique and identical in both processes, or a request reaches the wrong case in
         * onTransact.
         */
        public static final int TRANSACTION_getWirelessChargingConfig = FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_getWirelessChargingState = FIRST_CALL_TRANSACTION + 3;
        public static final int TRANSACTION_isWirelessChargingEnabled = FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_setWirelessChargingEnabled = FIRST_CALL_TRANSACTION + 2;
        public static final int TRANSACTION_isPanelAutoUpDownEnabled = FIRST_CALL_TRANSACTION + 4;
        public static final int TRANSACTION_setPanelAutoUpDownEnabled = FIRST_CALL_TRANSACTION + 5;

        /**
         * Sets the default implementation of {@link ICarWirelessChargingService}.
         *
         * @param impl ICarWirelessChargingService impl
         * @return boolean
         */
        public static boolean setDefaultImpl(ICarWirelessChargingService impl) {
            // Installing a second default throws, whatever object is passed.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // A null impl leaves the slot empty and returns false, so a later non-null call is
            // still accepted.
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Gets the default implementation of {@link ICarWirelessChargingService}.
         * @return ICarWirelessChargingService
         */
        public static ICarWirelessChargingService getDefaultImpl() {
            // Null while no default has been installed; each Proxy method checks this before
            // delegating.
            return Proxy.sDefaultImpl;
        }
    }
}
