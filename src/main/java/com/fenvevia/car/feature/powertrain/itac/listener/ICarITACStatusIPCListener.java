/*
 * Carries ITAC status changes (active configuration, enabled flag, mode and a disabled notice)
 * between processes as a Binder callback interface. A sender gets a Proxy from Stub.asInterface,
 * and each Proxy call writes the interface token and its arguments as ints into a Parcel and sends
 * a numbered transaction. On the receiving side, Stub.onTransact checks the token, reads the same
 * ints in the same order and calls the matching method of the implementation. If transact returns
 * false and an object was registered through setDefaultImpl, the Proxy calls that object in its
 * own process instead. Default is an implementation whose methods do nothing.
 */
package com.fenvevia.car.feature.powertrain.itac.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 监听车机ITAC 状态变化
 */
public interface ICarITACStatusIPCListener extends IInterface {
    /**
     * 当前配置发生改变
     * @param activeITAC 激活的ITAC配置
     */
    void onITACConfigChanged(int activeITAC)throws RemoteException;

    /**
     * ITAC功能开启状态
     * @param itacId ITAC配置类型
     * @param isActive  功能是否激活
     */
    void onITACEnabledChanged(int itacId,boolean isActive)throws RemoteException;
    /**
     * ITAC模式发生切换
     * @param itacId  改变的ITAC配置类型
     * @param mode    ITAC激活模式
     */
    void onITACModeChanged(int itacId,int mode)throws RemoteException;

    /**
     * The boolean travels as the int 1 or 0, and the receiver turns any non-zero int back into
     * true.
     */
    void onITACDisabledChange(boolean isNeedActive) throws RemoteException;

    abstract class Stub extends Binder implements ICarITACStatusIPCListener {
        /**
         * Every Proxy call writes this token first, and onTransact checks it. It is also the key
         * for queryLocalInterface, so both sides must use exactly the same string.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.powertrain.itac.listener.ICarITACStatusIPCListener";
        /**
         * Proxy and Stub must agree on these codes, FIRST_CALL_TRANSACTION plus 0 to 3. Reordering
         * or renumbering them would send calls to the wrong method on a peer built with the old
         * numbers.
         */
        public static final int TRANSACTION_onITACConfigChanged= IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_onITACEnabledChanged= IBinder.FIRST_CALL_TRANSACTION+1;
        public static final int TRANSACTION_onITACModeChanged= IBinder.FIRST_CALL_TRANSACTION+2;
        public static final int TRANSACTION_onITACDisabledChange= IBinder.FIRST_CALL_TRANSACTION+3;
        public Stub(){
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // hands back this object itself rather than a Proxy.
            this.attachInterface(this,DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the local object when the binder lives in
         * this process and matches DESCRIPTOR, so no parceling happens. Otherwise it wraps the
         * binder in a new Proxy.
         */
        public static ICarITACStatusIPCListener asInterface(IBinder obj){
            if(obj==null){
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if(iin!=null&&iin instanceof ICarITACStatusIPCListener){
                return (ICarITACStatusIPCListener)iin;
            }
            return new ICarITACStatusIPCListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query with DESCRIPTOR, so a caller can check
                // which interface the binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onITACConfigChanged:{
                    // Rejects a call whose leading token is not DESCRIPTOR, before any argument is
                    // read.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    this.onITACConfigChanged(_arg0);
                    // Marks the reply as successful, so the Proxy's readException returns
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onITACEnabledChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // Reads the boolean written as an int. For example, 1 gives true, 0 gives
                    // false, and any other non-zero value also gives true.
                    boolean _arg1 = data.readInt()!=0;
                    this.onITACEnabledChanged(_arg0,_arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onITACModeChanged:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onITACModeChanged(_arg0,_arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onITACDisabledChange:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt()!=0;
                    this.onITACDisabledChange(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Codes this interface does not define go to Binder's own handling.
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class Proxy implements ICarITACStatusIPCListener{
            /**
             * The remote binder that every call is sent through; asBinder returns it.
             */
            private IBinder mRemote;
            public Proxy(IBinder remote){
                this.mRemote = remote;
            }

            /**
             * A static shared by every Proxy in the process. setDefaultImpl assigns it and
             * getDefaultImpl reads it.
             */
            public static ICarITACStatusIPCListener sDefaultImpl;
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor(){
                return DESCRIPTOR;
            }
            @Override
            public void onITACConfigChanged(int activeITAC) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(activeITAC);
                    // Flags 0 makes a two-way call, so the caller blocks until the receiver has
                    // run the method and written the reply.
                    boolean _status = mRemote.transact(TRANSACTION_onITACConfigChanged, _data, _reply, 0);
                    // Falls back to the registered default only when transact reports false. If no
                    // default is set, it goes on to read the reply.
                    if(!_status&&ICarITACStatusIPCListener.Stub.getDefaultImpl()!=null){
                        ICarITACStatusIPCListener.Stub.getDefaultImpl().onITACConfigChanged(activeITAC);
                        return;
                    }
                    // Rethrows in the caller any exception that the receiving side wrote into the
                    // reply.
                    _reply.readException();
                } finally {
                    // The finally block returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void onITACEnabledChanged(int itacId, boolean isActive) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(itacId);
                    // Encodes the boolean as 1 or 0 to match the readInt() != 0 on the Stub side.
                    _data.writeInt(isActive?1:0);
                    boolean _status = mRemote.transact(TRANSACTION_onITACEnabledChanged, _data, _reply, 0);
                    if(!_status&&ICarITACStatusIPCListener.Stub.getDefaultImpl()!=null){
                        ICarITACStatusIPCListener.Stub.getDefaultImpl().onITACEnabledChanged(itacId,isActive);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void onITACModeChanged(int itacId, int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(itacId);
                    _data.writeInt(mode);
                    boolean _status = mRemote.transact(TRANSACTION_onITACModeChanged, _data, _reply, 0);
                    if(!_status&&ICarITACStatusIPCListener.Stub.getDefaultImpl()!=null){
                        ICarITACStatusIPCListener.Stub.getDefaultImpl().onITACModeChanged(itacId,mode);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
            @Override
            public void onITACDisabledChange(boolean isNeedActive) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written as 1 or 0, matching the single readInt that onTransact turns back
                    // into a boolean.
                    _data.writeInt(isNeedActive ? 1 : 0);
                    boolean _status = mRemote.transact(TRANSACTION_onITACDisabledChange, _data, _reply, 0);
                    if(!_status&&ICarITACStatusIPCListener.Stub.getDefaultImpl()!=null){
                        ICarITACStatusIPCListener.Stub.getDefaultImpl().onITACDisabledChange(isNeedActive);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
        /**
         * A second call after a non-null object is stored throws IllegalStateException. Passing
         * null stores nothing and returns false, so a later call can still set an object.
         */
        public static  boolean setDefaultImpl(ICarITACStatusIPCListener impl) {
            if(ICarITACStatusIPCListener.Stub.Proxy.sDefaultImpl!=null){
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if(impl!=null){
                ICarITACStatusIPCListener.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns null until setDefaultImpl has stored a non-null object.
         */
        public static ICarITACStatusIPCListener getDefaultImpl(){
            return ICarITACStatusIPCListener.Stub.Proxy.sDefaultImpl;
        }
    }

    class Default implements ICarITACStatusIPCListener{

        @Override
        public IBinder asBinder() {
            // No Binder backs this implementation, so it returns null.
            return null;
        }

        @Override
        public void onITACConfigChanged(int activeITAC) {
        }

        @Override
        public void onITACEnabledChanged(int itacId, boolean isActive) {
        }

        @Override
        public void onITACModeChanged(int itacId, int mode) {
        }

        @Override
        public void onITACDisabledChange(boolean isNeedActive) {
        }
    }
}
