/*
 * Defines a Binder IPC contract with five calls, four that read values and one that switches ETC
 * on or off. A client calls Stub.asInterface on an IBinder to get either the in-process
 * implementation or a Proxy. Each Proxy method writes the interface token and any argument into a
 * Parcel and sends it under a numbered transaction. The service's Stub.onTransact checks the
 * token, calls the real method and replies with a presence flag followed by the result. A default
 * implementation registered through Stub.setDefaultImpl serves calls that the remote side reports
 * as unhandled.
 */
package com.fenvevia.car.feature.etc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

/**
 * ETC设置界面
 *
 */
public interface ICarETCService extends IInterface {
    /**
     * 获取ETC配置信息
     */
    Result getETCConfig(int value) throws RemoteException;

    /**
     * 设置ETC开关
     */
    Status setETCEnable(boolean boolEnable) throws RemoteException;

    /**
     * 获取ETC开关状态
     */
    Result isETCEnabled() throws RemoteException;

    /**
     * 获取ETC过车记录
     */
    Result isTransEntry() throws RemoteException;

    /**
     * 获取ETC交易金额
     */
    Result getTransAmount() throws RemoteException;

    /**
     * Every method returns null, including asBinder, so no binder backs it; it can be passed to
     * Stub.setDefaultImpl as the fallback.
     */
    class Default implements ICarETCService {
        @Override
        public Result getETCConfig(int value) {
            return null;
        }

        @Override
        public Status setETCEnable(boolean boolEnable) {
            return null;
        }

        @Override
        public Result isETCEnabled() {
            return null;
        }

        @Override
        public Result isTransEntry() {
            return null;
        }

        @Override
        public Result getTransAmount() {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Service-side base class: a concrete subclass implements the five methods, and this class
     * decodes incoming transactions into calls on them.
     */
    abstract class Stub extends Binder implements ICarETCService {
        /**
         * Proxy writes this string as the token and onTransact enforces it, so both ends must
         * share this exact value.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.etc.ICarETCService";
        /**
         * Both processes must agree on these codes, and they do not follow the order in which the
         * methods are declared: isETCEnabled is 2 and setETCEnable is 3.
         */
        public static final int TRANSACTION_getETCConfig = 1;
        public static final int TRANSACTION_isETCEnabled = 2;
        public static final int TRANSACTION_setETCEnable = 3;
        public static final int TRANSACTION_isTransEntry = 4;
        public static final int TRANSACTION_getTransAmount = 5;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it when caller and service share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the registered local object when it is found in this
         * process, and otherwise a new Proxy that marshals each call over the binder.
         */
        public static ICarETCService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return iin != null && iin instanceof ICarETCService ? (ICarETCService) iin : new Proxy(obj);
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case enforces the interface token first, then reads arguments in the order Proxy
         * wrote them and calls the implementation. It then writes no exception, followed by 1 and
         * the parcelled result, or just 0 when the result is null. Returning true marks the code
         * as handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_getETCConfig:
                    data.enforceInterface(DESCRIPTOR);
                    Result etcConfig = this.getETCConfig(data.readInt());
                    reply.writeNoException();
                    if (etcConfig != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // object as a return value.
                        etcConfig.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_isETCEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    Result etcEnabled = this.isETCEnabled();
                    reply.writeNoException();
                    if (etcEnabled != null) {
                        reply.writeInt(1);
                        etcEnabled.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_setETCEnable:
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints: any non-zero value means true, and Proxy sends 1 or
                    // 0.
                    boolean enable = data.readInt() != 0;
                    Status status = this.setETCEnable(enable);
                    reply.writeNoException();
                    if (status != null) {
                        reply.writeInt(1);
                        status.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_isTransEntry:
                    data.enforceInterface(DESCRIPTOR);
                    Result transEntry = this.isTransEntry();
                    reply.writeNoException();
                    if (transEntry != null) {
                        reply.writeInt(1);
                        transEntry.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getTransAmount:
                    data.enforceInterface(DESCRIPTOR);
                    Result transAmount = this.getTransAmount();
                    reply.writeNoException();
                    if (transAmount != null) {
                        reply.writeInt(1);
                        transAmount.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Answers the standard descriptor query so callers can learn which interface this
                // binder implements.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                default:
                    // Binder's default handling returns false for codes it does not know, which
                    // makes the caller's transact return false.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Sets the process-wide fallback once. A null impl returns false and changes nothing, and
         * any call made after a fallback is already set throws IllegalStateException.
         */
        public static boolean setDefaultImpl(ICarETCService impl) {
            if (Proxy.sDefaultImpl == null) {
                if (impl != null) {
                    Proxy.sDefaultImpl = impl;
                    return true;
                }
            } else {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            return false;
        }

        public static ICarETCService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Client-side implementation that forwards every call through mRemote and reads the reply
         * in the layout onTransact writes.
         */
        public static class Proxy implements ICarETCService {
            private IBinder mRemote;
            /**
             * Public and static, so all proxies share it; Stub.setDefaultImpl writes it and
             * Stub.getDefaultImpl reads it.
             */
            public static ICarETCService sDefaultImpl;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public Result getETCConfig(int value) throws RemoteException {
                // Both parcels come from the shared Parcel pool. The finally block recycles them,
                // and it also runs on the early return to the default implementation.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;

                try {
                    // The token goes first, then the argument, in the order onTransact reads them.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(value);
                    boolean _status = this.mRemote.transact(TRANSACTION_getETCConfig, _data, _reply, 0);
                    // A false status means the remote side did not handle this code. Only then,
                    // and only if a default implementation is set, is the call rerouted to it;
                    // otherwise the reply is read as usual.
                    if (!_status && ICarETCService.Stub.getDefaultImpl() != null) {
                        return ICarETCService.Stub.getDefaultImpl().getETCConfig(value);
                    }

                    // Rethrows any exception the service wrote into the reply, then reads the
                    // presence flag: 0 gives null, and any other value means a Result follows.
                    _reply.readException();
                    if (_reply.readInt() != 0) {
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
            public Status setETCEnable(boolean boolEnable) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The boolean is sent as 1 or 0 because onTransact reads it back as an int.
                    _data.writeInt(boolEnable ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setETCEnable, _data, _reply, 0);
                    if (!_status && ICarETCService.Stub.getDefaultImpl() != null) {
                        return ICarETCService.Stub.getDefaultImpl().setETCEnable(boolEnable);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        // A nonzero flag means a Status follows, built through Status.CREATOR
                        // rather than Result.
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
            public Result isETCEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent because this method takes no argument; fallback and
                    // reply handling follow getETCConfig.
                    boolean _status = this.mRemote.transact(TRANSACTION_isETCEnabled, _data, _reply, 0);
                    if (!_status && ICarETCService.Stub.getDefaultImpl() != null) {
                        return ICarETCService.Stub.getDefaultImpl().isETCEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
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
            public Result isTransEntry() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same token-only request and reply layout as isETCEnabled, under transaction
                    // code 4.
                    boolean _status = this.mRemote.transact(TRANSACTION_isTransEntry, _data, _reply, 0);
                    if (!_status && ICarETCService.Stub.getDefaultImpl() != null) {
                        return ICarETCService.Stub.getDefaultImpl().isTransEntry();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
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
            public Result getTransAmount() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;

                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same token-only request and reply layout as isETCEnabled, under transaction
                    // code 5.
                    boolean _status = this.mRemote.transact(TRANSACTION_getTransAmount, _data, _reply, 0);
                    if (!_status && ICarETCService.Stub.getDefaultImpl() != null) {
                        return ICarETCService.Stub.getDefaultImpl().getTransAmount();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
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
    }
}
