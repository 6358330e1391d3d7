/*
 * Defines a cross-process Binder contract for reading and commanding a convertible roof: twelve
 * no-argument queries that return a Result and two setters that send one int and return a Status.
 * A client turns an IBinder into this interface with Stub.asInterface, which gives the local
 * object in the same process or a Proxy otherwise. Each Proxy method writes the interface token
 * (plus the int for setters), calls transact with a fixed code and unpacks the reply. A service
 * subclasses Stub, and onTransact maps each code back to the matching method. Both sides share one
 * reply layout: a no-exception header, a 1/0 presence flag, then the parcelable. Default answers
 * null to everything and can be installed as the Proxy fallback.
 */
package com.fenvevia.car.feature.convertible;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

/**
 * Every method can throw RemoteException when the call crosses processes, and every one may yield
 * null, because the reply carries a presence flag and the Default implementation returns null
 * throughout. Callers need to check for null before reading a value.
 */
public interface ICarConvertibleService extends IInterface {
    /**
     * The twelve getters take no arguments, so their request parcel holds only the interface
     * token; what the returned Result holds is decided by the service implementation.
     */
    Result getConvertibleConfig() throws RemoteException;

    Result getAssemblyPositionStatus() throws RemoteException;

    Result getCanopyPositionPercentStatus() throws RemoteException;

    Result getRearWindshieldPositionPercent() throws RemoteException;

    Result getStorageCoverPositionPercent() throws RemoteException;

    Result getConvertibleInitializationStatus() throws RemoteException;

    Result getConvertibleAllowRainyPopupStatus() throws RemoteException;

    Result getThermalProtectReminderStatus() throws RemoteException;

    Result getPetModeReminderStatus() throws RemoteException;

    Result getBackdoorLinkReminderStatus() throws RemoteException;

    Result getStorageCoverReminderStatus() throws RemoteException;

    Result getHighSpeedDisableStatus() throws RemoteException;

    /**
     * The int is written to the request unchanged and read back by the service with readInt.
     * Nothing in this interface checks its range, so the valid values are set by the implementing
     * service.
     */
    Status setAllowRainyStatus(int value) throws RemoteException;

    /**
     * Marshalled the same way as setAllowRainyStatus: the token, then one int, then a Status read
     * back under the same presence-flag rule.
     */
    Status setAssemblyPositionStatus(int value) throws RemoteException;

    /**
     * Base class for the service side. A service extends it and implements the fourteen methods;
     * Binder then calls onTransact for each incoming request, and the static helpers give clients
     * a typed view of an IBinder.
     */
    public static abstract class Stub extends Binder implements ICarConvertibleService {
        /**
         * Interface token string. The Proxy writes the same literal with writeInterfaceToken and
         * onTransact checks it with enforceInterface, so a change to the name has to be made in
         * every place the literal appears in this file.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.convertible.ICarConvertibleService";
        /**
         * Transaction codes, one per method in declaration order starting at 1. The Proxy sends
         * these constants, but onTransact switches on the literal numbers 1 to 14, so renumbering
         * a constant without changing the matching case label would route a call to the wrong
         * method.
         */
        public static final int TRANSACTION_getConvertibleConfig = 1;
        public static final int TRANSACTION_getAssemblyPositionStatus = 2;
        public static final int TRANSACTION_getCanopyPositionPercentStatus = 3;
        public static final int TRANSACTION_getRearWindshieldPositionPercent = 4;
        public static final int TRANSACTION_getStorageCoverPositionPercent = 5;
        public static final int TRANSACTION_getConvertibleInitializationStatus = 6;
        public static final int TRANSACTION_getConvertibleAllowRainyPopupStatus = 7;
        public static final int TRANSACTION_getThermalProtectReminderStatus = 8;
        public static final int TRANSACTION_getPetModeReminderStatus = 9;
        public static final int TRANSACTION_getBackdoorLinkReminderStatus = 10;
        public static final int TRANSACTION_getStorageCoverReminderStatus = 11;
        public static final int TRANSACTION_getHighSpeedDisableStatus = 12;
        public static final int TRANSACTION_setAllowRainyStatus = 13;
        public static final int TRANSACTION_setAssemblyPositionStatus = 14;

        /**
         * Registers this object under the interface token, which lets queryLocalInterface in
         * asInterface find it and skip the Proxy when client and service share a process.
         */
        public Stub() {
            this.attachInterface(this, "com.fenvevia.car.feature.convertible.ICarConvertibleService");
        }

        /**
         * Returns null for a null binder. Otherwise it looks for a local implementation registered
         * under the token; if one exists and is of this type, calls go straight to it with no
         * parceling. For a remote binder, a new Proxy is built around it on every call.
         */
        public static ICarConvertibleService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                // A local Binder returns its attached owner when the token matches; a binder from
                // another process returns null here, which leads to the Proxy branch.
                IInterface iin = obj.queryLocalInterface("com.fenvevia.car.feature.convertible.ICarConvertibleService");
                return iin != null && iin instanceof ICarConvertibleService ? (ICarConvertibleService) iin : new Proxy(obj);
            }
        }

        /**
         * Gives the process-wide fallback held in Proxy.sDefaultImpl, or null if none has been
         * installed.
         */
        public static ICarConvertibleService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * One-time install of the fallback. Once a non-null value is stored, any later call throws
         * IllegalStateException. Passing null stores nothing and returns false, leaving the slot
         * open. Example: setDefaultImpl(null) returns false, then setDefaultImpl(a) returns true,
         * then setDefaultImpl(b) throws.
         */
        public static boolean setDefaultImpl(ICarConvertibleService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * The stub is itself the Binder, so it hands back this; the Proxy instead hands back the
         * remote binder it wraps.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on the service side for each request. Each known case checks the token, calls the
         * matching method on this object and writes the reply; returning true tells Binder the
         * code was handled. An exception thrown by the implementation is not written to the reply
         * here, so it propagates out of this method.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.fenvevia.car.feature.convertible.ICarConvertibleService";
            // Shared by cases 1 to 12, each of which assigns it before use; the setter cases use
            // their own Status locals instead.
            Result _result;
            switch(code) {
                case 1:
                    // Reads and checks the token the Proxy wrote first. If it does not match this
                    // descriptor, enforceInterface throws and the method is never called. It has
                    // to run before any argument is read, because the token sits at the front of
                    // the parcel.
                    data.enforceInterface(descriptor);
                    _result = this.getConvertibleConfig();
                    // The reply must begin with this header, because the Proxy calls readException
                    // before reading anything else and would misread the flag otherwise.
                    reply.writeNoException();
                    // Presence flag: a 1 followed by the Result's own parcel form, or a bare 0 for
                    // null. Example: a null Result produces a reply of the header and a single 0,
                    // which the Proxy turns back into null without touching Result.CREATOR.
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // Cases 2 to 12 repeat case 1 exactly and differ only in which getter they call. A
                // new getter needs a case here, plus a constant and a Proxy method that use the
                // same number.
                case 2:
                    data.enforceInterface(descriptor);
                    _result = this.getAssemblyPositionStatus();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 3:
                    data.enforceInterface(descriptor);
                    _result = this.getCanopyPositionPercentStatus();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 4:
                    data.enforceInterface(descriptor);
                    _result = this.getRearWindshieldPositionPercent();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 5:
                    data.enforceInterface(descriptor);
                    _result = this.getStorageCoverPositionPercent();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 6:
                    data.enforceInterface(descriptor);
                    _result = this.getConvertibleInitializationStatus();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 7:
                    data.enforceInterface(descriptor);
                    _result = this.getConvertibleAllowRainyPopupStatus();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 8:
                    data.enforceInterface(descriptor);
                    _result = this.getThermalProtectReminderStatus();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 9:
                    data.enforceInterface(descriptor);
                    _result = this.getPetModeReminderStatus();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 10:
                    data.enforceInterface(descriptor);
                    _result = this.getBackdoorLinkReminderStatus();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 11:
                    data.enforceInterface(descriptor);
                    _result = this.getStorageCoverReminderStatus();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 12:
                    data.enforceInterface(descriptor);
                    _result = this.getHighSpeedDisableStatus();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                case 13:
                    data.enforceInterface(descriptor);
                    // Setter cases read exactly one int after the token, matching the single
                    // writeInt in the Proxy; reading more or fewer values would put the parcel out
                    // of step.
                    Status _status = this.setAllowRainyStatus(data.readInt());
                    reply.writeNoException();
                    // Status goes back with the same 1/0 presence flag as Result, so the Proxy
                    // decodes it with the same pattern, using Status.CREATOR.
                    if (_status != null) {
                        reply.writeInt(1);
                        _status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // Same flow as case 13, dispatching the int to setAssemblyPositionStatus.
                case 14:
                    data.enforceInterface(descriptor);
                    Status _status1 = this.setAssemblyPositionStatus(data.readInt());
                    reply.writeNoException();
                    if (_status1 != null) {
                        reply.writeInt(1);
                        _status1.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                // For this code the stub answers with the descriptor string alone, with no token
                // check and no exception header, so a caller can learn which interface the binder
                // implements.
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;
                // Any other code is passed to Binder's own onTransact, so unknown numbers never
                // reach the service methods.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static class Proxy implements ICarConvertibleService {
            /**
             * Static, so one fallback is shared by every Proxy of this interface in the process;
             * it is written only through Stub.setDefaultImpl and consulted when transact returns
             * false.
             */
            public static ICarConvertibleService sDefaultImpl;
            /**
             * Binder for the remote service; set once in the constructor and used for every
             * transact.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returning the wrapped binder lets a caller pass it on, or hand it back to
             * asInterface, without unwrapping the Proxy.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same token string that every request writes, without contacting the
             * remote side.
             */
            public String getInterfaceDescriptor() {
                return "com.fenvevia.car.feature.convertible.ICarConvertibleService";
            }

            /**
             * @note 获取敞篷车配置
             *
             * @return Result { value }
             */
            public Result getConvertibleConfig() throws RemoteException {
                // Parcels come from a shared pool and are returned in the finally block; neither
                // may be used after recycle.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Result _returnValue;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.convertible.ICarConvertibleService");
                    // Flags 0 makes this a blocking two-way call, so the reply parcel is filled
                    // before transact returns; the boolean says whether the remote side handled
                    // the code.
                    boolean _status = this.mRemote.transact(ICarConvertibleService.Stub.TRANSACTION_getConvertibleConfig, _data, _reply, 0);
                    // The fallback path runs only when transact reports false and a default was
                    // installed. It bypasses the reply parcel entirely and still recycles both
                    // parcels through the finally block.
                    if (!_status && ICarConvertibleService.Stub.getDefaultImpl() != null) {
                        _returnValue = ICarConvertibleService.Stub.getDefaultImpl().getConvertibleConfig();
                        return _returnValue;
                    }

                    // Rethrows an exception written by the service side; when the header reports
                    // no exception, reading continues with the presence flag.
                    _reply.readException();
                    Result _result;
                    // A nonzero flag means a Result follows, and 0 means the service returned
                    // null. Example: a reply of header, 1 and Result data yields a new Result,
                    // while header and 0 yields null.
                    if (_reply.readInt() != 0) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    _returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _returnValue;
            }

            /**
             * @note 获取敞篷车总成位置状态
             *
             * @return Result { value }
             */
            public Result getAssemblyPositionStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Result _returnValue;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.convertible.ICarConvertibleService");
                    // Same sequence as getConvertibleConfig; only the transaction code (2) and the
                    // fallback method differ, and the code must match case 2 in onTransact.
                    boolean _status = this.mRemote.transact(ICarConvertibleService.Stub.TRANSACTION_getAssemblyPositionStatus, _data, _reply, 0);
                    if (!_status && ICarConvertibleService.Stub.getDefaultImpl() != null) {
                        _returnValue = ICarConvertibleService.Stub.getDefaultImpl().getAssemblyPositionStatus();
                        return _returnValue;
                    }

                    _reply.readException();
                    Result _result;
                    if (_reply.readInt() != 0) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    _returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _returnValue;
            }

            /**
             * @note 获取天窗开合状态
             *
             * @return Result { value }
             */
            public Result getCanopyPositionPercentStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Result _returnValue;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.convertible.ICarConvertibleService");
                    // Code 3 reaches case 3 of onTransact, which calls
                    // getCanopyPositionPercentStatus on the service object and writes its Result
                    // back.
                    boolean _status = this.mRemote.transact(ICarConvertibleService.Stub.TRANSACTION_getCanopyPositionPercentStatus, _data, _reply, 0);
                    if (!_status && ICarConvertibleService.Stub.getDefaultImpl() != null) {
                        _returnValue = ICarConvertibleService.Stub.getDefaultImpl().getCanopyPositionPercentStatus();
                        return _returnValue;
                    }

                    _reply.readException();
                    Result _result;
                    if (_reply.readInt() != 0) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    _returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _returnValue;
            }

            /**
             * @note 获取后挡子状态
             *
             * @return Result { value }
             */
            public Result getRearWindshieldPositionPercent() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Result _returnValue;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.convertible.ICarConvertibleService");
                    // The request holds only the token, and case 4 reads nothing else, so adding
                    // an argument here would need a matching read in that case.
                    boolean _status = this.mRemote.transact(ICarConvertibleService.Stub.TRANSACTION_getRearWindshieldPositionPercent, _data, _reply, 0);
                    if (!_status && ICarConvertibleService.Stub.getDefaultImpl() != null) {
                        _returnValue = ICarConvertibleService.Stub.getDefaultImpl().getRearWindshieldPositionPercent();
                        return _returnValue;
                    }

                    _reply.readException();
                    Result _result;
                    if (_reply.readInt() != 0) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    _returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _returnValue;
            }

            /**
             * @note 获取收纳盖状态
             *
             * @return Result { value }
             */
            public Result getStorageCoverPositionPercent() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Result _returnValue;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.convertible.ICarConvertibleService");
                    boolean _status = this.mRemote.transact(ICarConvertibleService.Stub.TRANSACTION_getStorageCoverPositionPercent, _data, _reply, 0);
                    // If the remote side returns false for code 5, the answer comes from the
                    // installed default; with the Default class installed, that answer is null.
                    if (!_status && ICarConvertibleService.Stub.getDefaultImpl() != null) {
                        _returnValue = ICarConvertibleService.Stub.getDefaultImpl().getStorageCoverPositionPercent();
                        return _returnValue;
                    }

                    _reply.readException();
                    Result _result;
                    if (_reply.readInt() != 0) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    _returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _returnValue;
            }

            /**
             * @note 获取敞篷车是否初始化好
             *
             * @return Result { value }
             */
            public Result getConvertibleInitializationStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Result _returnValue;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.convertible.ICarConvertibleService");
                    // Code 6. As in the other getters, a RemoteException from transact itself
                    // leaves through the finally block without reaching readException.
                    boolean _status = this.mRemote.transact(ICarConvertibleService.Stub.TRANSACTION_getConvertibleInitializationStatus, _data, _reply, 0);
                    if (!_status && ICarConvertibleService.Stub.getDefaultImpl() != null) {
                        _returnValue = ICarConvertibleService.Stub.getDefaultImpl().getConvertibleInitializationStatus();
                        return _returnValue;
                    }

                    _reply.readException();
                    Result _result;
                    if (_reply.readInt() != 0) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    _returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _returnValue;
            }

            /**
             * @note 获取敞篷车雨天允许弹窗状态
             *
             * @return Result { value }
             */
            public Result getConvertibleAllowRainyPopupStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Result _returnValue;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.convertible.ICarConvertibleService");
                    // The reply is read in the order case 7 wrote it: the exception header, then
                    // the flag, then the Result.
                    boolean _status = this.mRemote.transact(ICarConvertibleService.Stub.TRANSACTION_getConvertibleAllowRainyPopupStatus, _data, _reply, 0);
                    if (!_status && ICarConvertibleService.Stub.getDefaultImpl() != null) {
                        _returnValue = ICarConvertibleService.Stub.getDefaultImpl().getConvertibleAllowRainyPopupStatus();
                        return _returnValue;
                    }

                    _reply.readException();
                    Result _result;
                    if (_reply.readInt() != 0) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    _returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _returnValue;
            }

            /**
             * @note 获取车顶隔热防晒弹窗状态
             *
             * @return Result { value }
             */
            public Result getThermalProtectReminderStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Result _returnValue;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.convertible.ICarConvertibleService");
                    // Code 8. The Result is rebuilt through Result.CREATOR, so its parcel layout
                    // must agree on both ends; that layout belongs to Result, not to this
                    // interface.
                    boolean _status = this.mRemote.transact(ICarConvertibleService.Stub.TRANSACTION_getThermalProtectReminderStatus, _data, _reply, 0);
                    if (!_status && ICarConvertibleService.Stub.getDefaultImpl() != null) {
                        _returnValue = ICarConvertibleService.Stub.getDefaultImpl().getThermalProtectReminderStatus();
                        return _returnValue;
                    }

                    _reply.readException();
                    Result _result;
                    if (_reply.readInt() != 0) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    _returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _returnValue;
            }

            /**
             * @note 获取宠物模式弹窗状态
             *
             * @return Result { value }
             */
            public Result getPetModeReminderStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Result _returnValue;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.convertible.ICarConvertibleService");
                    // Code 9, handled by case 9; the fallback gets the same no-argument call.
                    boolean _status = this.mRemote.transact(ICarConvertibleService.Stub.TRANSACTION_getPetModeReminderStatus, _data, _reply, 0);
                    if (!_status && ICarConvertibleService.Stub.getDefaultImpl() != null) {
                        _returnValue = ICarConvertibleService.Stub.getDefaultImpl().getPetModeReminderStatus();
                        return _returnValue;
                    }

                    _reply.readException();
                    Result _result;
                    if (_reply.readInt() != 0) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    _returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _returnValue;
            }

            /**
             * @note 获取后挡子与天窗连锁弹窗状态
             *
             * @return Result { value }
             */
            public Result getBackdoorLinkReminderStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Result _returnValue;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.convertible.ICarConvertibleService");
                    // Code 10 pairs with case 10; reordering the getters in the interface does not
                    // change this pairing, because the numbers are fixed in the constants and the
                    // case labels.
                    boolean _status = this.mRemote.transact(ICarConvertibleService.Stub.TRANSACTION_getBackdoorLinkReminderStatus, _data, _reply, 0);
                    if (!_status && ICarConvertibleService.Stub.getDefaultImpl() != null) {
                        _returnValue = ICarConvertibleService.Stub.getDefaultImpl().getBackdoorLinkReminderStatus();
                        return _returnValue;
                    }

                    _reply.readException();
                    Result _result;
                    if (_reply.readInt() != 0) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    _returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _returnValue;
            }

            /**
             * @note 获取收纳盖指令弹窗状态
             *
             * @return Result { value }
             */
            public Result getStorageCoverReminderStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Result _returnValue;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.convertible.ICarConvertibleService");
                    // Code 11, with the same reply handling as every other getter.
                    boolean _status = this.mRemote.transact(ICarConvertibleService.Stub.TRANSACTION_getStorageCoverReminderStatus, _data, _reply, 0);
                    if (!_status && ICarConvertibleService.Stub.getDefaultImpl() != null) {
                        _returnValue = ICarConvertibleService.Stub.getDefaultImpl().getStorageCoverReminderStatus();
                        return _returnValue;
                    }

                    _reply.readException();
                    Result _result;
                    if (_reply.readInt() != 0) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    _returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _returnValue;
            }

            /**
             * @note 获取车速过高禁用弹窗
             *
             * @return Result { value }
             */
            public Result getHighSpeedDisableStatus() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Result _returnValue;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.convertible.ICarConvertibleService");
                    // Code 12 is the last getter; the setters continue the numbering at 13 and 14.
                    boolean _status = this.mRemote.transact(ICarConvertibleService.Stub.TRANSACTION_getHighSpeedDisableStatus, _data, _reply, 0);
                    if (!_status && ICarConvertibleService.Stub.getDefaultImpl() != null) {
                        _returnValue = ICarConvertibleService.Stub.getDefaultImpl().getHighSpeedDisableStatus();
                        return _returnValue;
                    }

                    _reply.readException();
                    Result _result;
                    if (_reply.readInt() != 0) {
                        _result = Result.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    _returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _returnValue;
            }

            /**
             * @note 配置雨天允许状态
             *
             * @param value 状态值
             * @return Status { value }
             */
            public Status setAllowRainyStatus(int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Status _returnValue;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.convertible.ICarConvertibleService");
                    // The argument goes after the token, the order in which case 13 reads them;
                    // the fallback receives the same value unchanged.
                    _data.writeInt(value);
                    boolean _status = this.mRemote.transact(ICarConvertibleService.Stub.TRANSACTION_setAllowRainyStatus, _data, _reply, 0);
                    if (!_status && ICarConvertibleService.Stub.getDefaultImpl() != null) {
                        _returnValue = ICarConvertibleService.Stub.getDefaultImpl().setAllowRainyStatus(value);
                        return _returnValue;
                    }

                    _reply.readException();
                    Status _result;
                    if (_reply.readInt() != 0) {
                        // Decoded with Status.CREATOR rather than Result.CREATOR, matching the
                        // Status type that case 13 writes.
                        _result = Status.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    _returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _returnValue;
            }

            /**
             * @note 设置总成位置状态
             *
             * @param value 指令值
             * @return Status { value }
             */
            public Status setAssemblyPositionStatus(int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                Status _returnValue;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.convertible.ICarConvertibleService");
                    // Same layout as setAllowRainyStatus, sent under code 14 and read by case 14.
                    _data.writeInt(value);
                    boolean _status = this.mRemote.transact(ICarConvertibleService.Stub.TRANSACTION_setAssemblyPositionStatus, _data, _reply, 0);
                    if (!_status && ICarConvertibleService.Stub.getDefaultImpl() != null) {
                        _returnValue = ICarConvertibleService.Stub.getDefaultImpl().setAssemblyPositionStatus(value);
                        return _returnValue;
                    }

                    _reply.readException();
                    Status _result;
                    if (_reply.readInt() != 0) {
                        _result = Status.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }

                    _returnValue = _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _returnValue;
            }
        }
    }

    /**
     * Implementation that does nothing: every method returns null and asBinder gives no binder. It
     * can be passed to Stub.setDefaultImpl when no real fallback exists, and callers then see the
     * same null as when a service returns no Result or Status.
     */
    class Default implements ICarConvertibleService {
        /**
         * Null because this object is not backed by any Binder.
         */
        public IBinder asBinder() {
            return null;
        }

        public Result getConvertibleConfig() {
            return null;
        }

        public Result getAssemblyPositionStatus() {
            return null;
        }

        public Result getCanopyPositionPercentStatus() {
            return null;
        }

        public Result getRearWindshieldPositionPercent() {
            return null;
        }

        public Result getStorageCoverPositionPercent() {
            return null;
        }

        public Result getConvertibleInitializationStatus() {
            return null;
        }

        public Result getConvertibleAllowRainyPopupStatus() {
            return null;
        }

        public Result getThermalProtectReminderStatus() {
            return null;
        }

        public Result getPetModeReminderStatus() {
            return null;
        }

        public Result getBackdoorLinkReminderStatus() {
            return null;
        }

        public Result getStorageCoverReminderStatus() {
            return null;
        }

        public Result getHighSpeedDisableStatus() {
            return null;
        }

        /**
         * The argument is ignored; nothing is sent anywhere and no state changes.
         */
        public Status setAllowRainyStatus(int value) {
            return null;
        }

        public Status setAssemblyPositionStatus(int value) {
            return null;
        }
    }
}
