/*
 * Carries fluid maintenance queries and commands across processes over Binder. A Proxy method
 * writes the interface token and at most one int into a Parcel, sends it under a fixed transaction
 * code and rebuilds a Result or Status from the reply; on the service side Stub.onTransact checks
 * the token, reads the int, calls the implementation and writes the answer back. Both sides must
 * agree on codes, argument order and the reply layout: exception header, 1 or 0 presence flag,
 * then the object. asInterface picks the local object or a Proxy; a static fallback from
 * setDefaultImpl is tried for unhandled transactions.
 */
package com.fenvevia.car.feature.maintenance;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

/**
 * Every argument is a plain int sent as is, and every method may yield null when the remote side
 * answers with the 0 presence flag or when a Default instance is in use.
 */
public interface ICarFluidMaintenanceService extends IInterface {

    /**
     * 支持车型
     */
    Result getFluidMaintenanceConfig(int fluidFeature) throws RemoteException;

    /**
     * 获取机油寿命值
     */
    Result getFluidLifeValue(int fluidReset) throws RemoteException;

    /**
     * 跳转提醒
     */
    Result getFluidLifeRemind(int fluidReset) throws RemoteException;

    /**
     * 油液探测故障提醒
     */
    Result isOilDetectionFaultRemind(int fluidReset) throws RemoteException;

    /**
     * 油液保养复位
     */
    Status resetFluidLife(int fluidReset) throws RemoteException;

    /**
     * 获取复位状态
     */
    Result getFluidLifeResetStatus(int fluidReset) throws RemoteException;

    /**
     * 液位探测功能使能控制
     */
    Status setOilLevelDetectionStatus(int level) throws RemoteException;

    /**
     * 液位探测状态查询
     */
    Result getOilLevelDetectionStatus() throws RemoteException;

    /**
     * Service implementations extend this class and supply the eight service methods; it receives
     * incoming calls as a Binder object and routes them through onTransact.
     */
    public static abstract class Stub extends Binder implements ICarFluidMaintenanceService {
        /**
         * Identity checked on every call; the same text also appears as string literals throughout
         * Stub and Proxy, so renaming the interface means changing every copy, or enforceInterface
         * will reject the token the proxy writes.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.maintenance.ICarFluidMaintenanceService";
        /**
         * Codes one to eight are the wire contract between Proxy and onTransact; onTransact
         * matches code 1 with the literal 1 rather than this constant, so the two must change
         * together.
         */
        public static final int TRANSACTION_getFluidMaintenanceConfig = 1;
        public static final int TRANSACTION_getFluidLifeValue = 2;
        public static final int TRANSACTION_getFluidLifeRemind = 3;
        public static final int TRANSACTION_isOilDetectionFaultRemind = 4;
        public static final int TRANSACTION_resetFluidLife = 5;
        public static final int TRANSACTION_getFluidLifeResetStatus = 6;
        public static final int TRANSACTION_setOilLevelDetectionStatus = 7;
        public static final int TRANSACTION_getOilLevelDetectionStatus = 8;

        /**
         * Registering this object under the descriptor lets queryLocalInterface return it, so
         * asInterface in the same process skips the Proxy.
         */
        public Stub() {
            this.attachInterface(this, "com.fenvevia.car.feature.maintenance.ICarFluidMaintenanceService");
        }

        /**
         * Null yields null, an object registered in this process under the matching descriptor is
         * returned directly so calls stay plain method calls, and any other binder is wrapped in a
         * new Proxy on every call.
         */
        public static ICarFluidMaintenanceService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.fenvevia.car.feature.maintenance.ICarFluidMaintenanceService");
                // The instanceof test keeps an object of another interface registered under the
                // same descriptor from being cast; failing it falls back to a Proxy.
                return (ICarFluidMaintenanceService)(iin != null && iin instanceof ICarFluidMaintenanceService ? (ICarFluidMaintenanceService)iin : new Proxy(obj));
            }
        }

        public IBinder asBinder() {
            // Returns this because the Stub itself is the Binder.
            return this;
        }

        /**
         * Each case checks the token, reads arguments in the order the Proxy wrote them, calls the
         * implementation, then writes the no-exception header, a presence flag and the object;
         * returning true tells Binder the code was handled, and unknown codes go to the
         * superclass.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case 1:
                    data.enforceInterface("com.fenvevia.car.feature.maintenance.ICarFluidMaintenanceService");
                    // The int is passed through without range or mask checks; its meaning is left
                    // to the implementation.
                    int fluidFeature = data.readInt();
                    Result result = this.getFluidMaintenanceConfig(fluidFeature);
                    // Must precede the payload because the Proxy calls readException before
                    // reading the presence flag.
                    reply.writeNoException();
                    if (result != null) {
                        // Presence flag: 1 followed by the Result's fields, or 0 alone for null,
                        // so the Proxy knows whether to call Result.CREATOR;
                        // PARCELABLE_WRITE_RETURN_VALUE marks the write as a return value.
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        // A null result from the implementation is sent as 0 with no object, and
                        // the Proxy returns null.
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_getFluidLifeValue:
                    data.enforceInterface("com.fenvevia.car.feature.maintenance.ICarFluidMaintenanceService");
                    // fluidReset is declared here and reused by the later cases, since the whole
                    // switch is one scope; each case assigns it before reading.
                    int fluidReset = data.readInt();
                    Result result2 = this.getFluidLifeValue(fluidReset);
                    reply.writeNoException();
                    if (result2 != null) {
                        reply.writeInt(1);
                        result2.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_getFluidLifeRemind:
                    data.enforceInterface("com.fenvevia.car.feature.maintenance.ICarFluidMaintenanceService");
                    fluidReset = data.readInt();
                    Result result3 = this.getFluidLifeRemind(fluidReset);
                    reply.writeNoException();
                    if (result3 != null) {
                        reply.writeInt(1);
                        result3.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_isOilDetectionFaultRemind:
                    data.enforceInterface("com.fenvevia.car.feature.maintenance.ICarFluidMaintenanceService");
                    fluidReset = data.readInt();
                    Result result4 = this.isOilDetectionFaultRemind(fluidReset);
                    reply.writeNoException();
                    if (result4 != null) {
                        reply.writeInt(1);
                        result4.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_resetFluidLife:
                    data.enforceInterface("com.fenvevia.car.feature.maintenance.ICarFluidMaintenanceService");
                    fluidReset = data.readInt();
                    // Same framing as the Result cases, but the payload is a Status and the Proxy
                    // rebuilds it with Status.CREATOR.
                    Status status1 = this.resetFluidLife(fluidReset);
                    reply.writeNoException();
                    if (status1 != null) {
                        reply.writeInt(1);
                        status1.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_getFluidLifeResetStatus:
                    data.enforceInterface("com.fenvevia.car.feature.maintenance.ICarFluidMaintenanceService");
                    fluidReset = data.readInt();
                    Result result5 = this.getFluidLifeResetStatus(fluidReset);
                    reply.writeNoException();
                    if (result5 != null) {
                        reply.writeInt(1);
                        result5.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case TRANSACTION_setOilLevelDetectionStatus:
                    data.enforceInterface("com.fenvevia.car.feature.maintenance.ICarFluidMaintenanceService");
                    // level is read the same way; no check restricts its value here.
                    int level = data.readInt();
                    Status status2 = this.setOilLevelDetectionStatus(level);
                    reply.writeNoException();
                    if (status2 != null) {
                        reply.writeInt(1);
                        status2.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getOilLevelDetectionStatus:
                    // No argument follows the token, matching the Proxy, which writes only the
                    // interface token for this call.
                    data.enforceInterface("com.fenvevia.car.feature.maintenance.ICarFluidMaintenanceService");
                    Result result6 = this.getOilLevelDetectionStatus();
                    reply.writeNoException();
                    if (result6 != null) {
                        reply.writeInt(1);
                        result6.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Answers a descriptor query with the interface name and skips enforceInterface,
                // as the caller is asking which interface this is.
                case 1598968902:
                    reply.writeString("com.fenvevia.car.feature.maintenance.ICarFluidMaintenanceService");
                    return true;
                default:
                    // Codes not listed fall through to Binder, which reports them as not handled.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side of the contract: each method obtains two parcels, writes the token and
         * argument, makes a blocking call, tries sDefaultImpl when transact returns false,
         * otherwise reads the exception header, presence flag and object, and recycles both
         * parcels in finally.
         */
        public static class Proxy implements ICarFluidMaintenanceService {
            /**
             * The binder every call is sent through; also returned by asBinder.
             */
            private IBinder mRemote;
            /**
             * Shared by all proxies in the process; in this code only setDefaultImpl assigns it.
             */
            public static ICarFluidMaintenanceService sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                // Returns the remote binder, not the proxy, so asInterface on it yields a fresh
                // Proxy or the local object.
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.fenvevia.car.feature.maintenance.ICarFluidMaintenanceService";
            }

            @Override
            public Result getFluidMaintenanceConfig(int fluidFeature) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.maintenance.ICarFluidMaintenanceService");
                    _data.writeInt(fluidFeature);
                    // Flags 0 make this a two-way call that waits for the reply. A false return
                    // means the receiver did not handle the code; only then, and only if a
                    // fallback is set, is the call redirected, otherwise the reply is read as
                    // usual.
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getFluidMaintenanceConfig, _data, _reply, 0);
                    if (!_status && ICarFluidMaintenanceService.Stub.getDefaultImpl() != null) {
                        return ICarFluidMaintenanceService.Stub.getDefaultImpl().getFluidMaintenanceConfig(fluidFeature);
                    }

                    // Rethrows an exception the service side wrote, and consumes the no-exception
                    // header so the next readInt lands on the presence flag.
                    _reply.readException();
                    // Example: a reply of header, 1, then Result fields yields a new Result;
                    // header then 0 yields null.
                    if (0 != _reply.readInt()) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Runs on every exit, including the fallback return and a thrown
                    // RemoteException, so both pooled parcels are always released.
                    _reply.recycle();
                    _data.recycle();

                }
                return _result;
            }

            /**
             * 获取油液寿命值
             */
            @Override
            public Result getFluidLifeValue(int fluidReset) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.maintenance.ICarFluidMaintenanceService");
                    _data.writeInt(fluidReset);
                    // Same exchange as getFluidMaintenanceConfig under code 2; the int sent is
                    // whatever the caller passes.
                    boolean _status = this.mRemote.transact(TRANSACTION_getFluidLifeValue, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFluidLifeValue(fluidReset);
                    }

                    _reply.readException();
                    if (0 != _reply.readInt()) {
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

            /**
             * 跳转提示
             */
            @Override
            public Result getFluidLifeRemind(int fluidReset) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fluidReset);
                    // Code 3, with the same token, int and reply layout as the other
                    // single-argument calls.
                    boolean _status = this.mRemote.transact(Stub.TRANSACTION_getFluidLifeRemind, _data, _reply, 0);
                    if (!_status && ICarFluidMaintenanceService.Stub.getDefaultImpl() != null) {
                        return ICarFluidMaintenanceService.Stub.getDefaultImpl().getFluidLifeRemind(fluidReset);
                    }

                    _reply.readException();
                    if (0 != _reply.readInt()) {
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

            /**
             * 油液探测异常提醒
             */
            @Override
            public Result isOilDetectionFaultRemind(int fluidReset) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fluidReset);
                    boolean _status = this.mRemote.transact(TRANSACTION_isOilDetectionFaultRemind, _data, _reply, 0);
                    if (!_status && ICarFluidMaintenanceService.Stub.getDefaultImpl() != null) {
                        return ICarFluidMaintenanceService.Stub.getDefaultImpl().isOilDetectionFaultRemind(fluidReset);
                    }

                    _reply.readException();
                    if (0 != _reply.readInt()) {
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

            /**
             * 油液保养复位
             */
            @Override
            public Status resetFluidLife(int fluidReset) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fluidReset);
                    // Uses Status.CREATOR because the service writes a Status for this code; the
                    // reply layout is otherwise identical.
                    boolean _status = this.mRemote.transact(TRANSACTION_resetFluidLife, _data, _reply, 0);
                    if (!_status && ICarFluidMaintenanceService.Stub.getDefaultImpl() != null) {
                        return ICarFluidMaintenanceService.Stub.getDefaultImpl().resetFluidLife(fluidReset);
                    }

                    _reply.readException();
                    if (0 != _reply.readInt()) {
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

            /**
             * 获取复位状态
             */
            @Override
            public Result getFluidLifeResetStatus(int fluidReset) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fluidReset);
                    boolean _status = this.mRemote.transact(TRANSACTION_getFluidLifeResetStatus, _data, _reply, 0);
                    if (!_status && ICarFluidMaintenanceService.Stub.getDefaultImpl() != null) {
                        return ICarFluidMaintenanceService.Stub.getDefaultImpl().getFluidLifeResetStatus(fluidReset);
                    }

                    _reply.readException();
                    if (0 != _reply.readInt()) {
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

            /**
             * 液位探测功能使能控制
             */
            @Override
            public Status setOilLevelDetectionStatus(int level) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // level travels as a single int, which the service reads with readInt in the
                    // same position.
                    _data.writeInt(level);
                    boolean _status = this.mRemote.transact(TRANSACTION_setOilLevelDetectionStatus, _data, _reply, 0);
                    if (!_status && ICarFluidMaintenanceService.Stub.getDefaultImpl() != null) {
                        return ICarFluidMaintenanceService.Stub.getDefaultImpl().setOilLevelDetectionStatus(level);
                    }

                    _reply.readException();
                    if (0 != _reply.readInt()) {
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
            public Result getOilLevelDetectionStatus() throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the interface token is written, since this call takes no argument.
                    boolean _status = this.mRemote.transact(TRANSACTION_getOilLevelDetectionStatus, _data, _reply, 0);
                    if (!_status && ICarFluidMaintenanceService.Stub.getDefaultImpl() != null) {
                        return ICarFluidMaintenanceService.Stub.getDefaultImpl().getOilLevelDetectionStatus();
                    }

                    _reply.readException();
                    if (0 != _reply.readInt()) {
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

        }

        /**
         * Installs the process-wide fallback once: a second call while one is set throws
         * IllegalStateException, even with a null argument; null with none set returns false and
         * changes nothing.
         */
        public static boolean setDefaultImpl(ICarFluidMaintenanceService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            } else {
                return false;
            }
        }

        /**
         * Returns null until setDefaultImpl succeeds, and while it is null Proxy calls never
         * redirect.
         */
        public static ICarFluidMaintenanceService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Every method and asBinder return null, so callers of a Default instance see the same result
     * as a reply carrying the 0 presence flag.
     */
    public static class Default implements ICarFluidMaintenanceService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public Result getFluidMaintenanceConfig(int fluidFeature) {
            return null;
        }

        @Override
        public Result getFluidLifeValue(int fluidReset) {
            return null;
        }

        @Override
        public Result getFluidLifeRemind(int fluidReset) {
            return null;
        }

        @Override
        public Result isOilDetectionFaultRemind(int fluidReset) {
            return null;
        }

        @Override
        public Status resetFluidLife(int fluidReset) {
            return null;
        }

        @Override
        public Result getFluidLifeResetStatus(int fluidReset) {
            return null;
        }

        @Override
        public Status setOilLevelDetectionStatus(int level) {
            return null;
        }

        @Override
        public Result getOilLevelDetectionStatus() {
            return null;
        }
    }


}
