/*
 * Defines a binder callback that pushes fridge feature state changes as a pair of ints: a fridge
 * number and a state. Stub is the receiving side: it registers itself under DESCRIPTOR and turns
 * each incoming transaction code into a call of the matching method. Proxy is the sending side: it
 * packs the interface token and the two ints, then performs a blocking transact. When the remote
 * end does not handle the code, Proxy falls back to a process-wide default implementation. Default
 * supplies methods that do nothing.
 */
package com.fenvevia.car.feature.fridge.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 车载冰箱功能状态监听
 */
public interface ICarFridgeFunctionIPCListener extends IInterface {

    /**
     * 延时关闭状态发生变化
     *
     * @param fridgeID 车载冰箱ID
     * @param state    功能状态
     * @throws RemoteException 异常
     */
    void onDelayPowerOffStateChanged(int fridgeID, int state) throws RemoteException;

    /**
     * 记忆停车断电状态发生变化
     *
     * @param fridgeID 车载冰箱ID
     * @param state    功能状态
     * @throws RemoteException 异常
     */
    void onPowerOffMemoryStateChanged(int fridgeID, int state) throws RemoteException;

    /**
     * 童锁状态发生变化
     *
     * @param fridgeID 车载冰箱ID
     * @param state    功能状态
     * @throws RemoteException 异常
     */
    void onChildLockStateChanged(int fridgeID, int state) throws RemoteException;

    /**
     * 冰箱门开启状态发生变化
     *
     * @param fridgeID 车载冰箱ID
     * @param state    功能状态
     * @throws RemoteException 异常
     */
    void onFridgeDoorChanged(int fridgeID, int state) throws RemoteException;

    /**
     * 杀菌状态发生变化
     *
     * @param fridgeID 车载冰箱ID
     * @param state    功能状态
     * @throws RemoteException 异常
     */
    void onSterilizationStateChanged(int fridgeID, int state) throws RemoteException;

    /**
     * Subclass this and implement the five callbacks to receive events. A Stub instance is itself
     * the IBinder that is handed to the sender.
     */
    abstract class Stub extends Binder implements ICarFridgeFunctionIPCListener {

        private static final String DESCRIPTOR = "com.fenvevia.car.feature.fridge.listener.ICarFridgeFunctionIPCListener";

        /**
         * Codes start at FIRST_CALL_TRANSACTION, which is 1, so they run from 1 to 5. They follow
         * a different order from the method declarations above. Only the numbers matter, so sender
         * and receiver must share these exact values, or an event reaches the wrong callback.
         */
        public static final int TRANSACTION_onFridgeDoorChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static final int TRANSACTION_onChildLockStateChanged = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public static final int TRANSACTION_onPowerOffMemoryStateChanged = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public static final int TRANSACTION_onSterilizationStateChanged = (IBinder.FIRST_CALL_TRANSACTION + 3);

        public static final int TRANSACTION_onDelayPowerOffStateChanged = (IBinder.FIRST_CALL_TRANSACTION + 4);

        /**
         * Attaching under DESCRIPTOR lets queryLocalInterface return this object directly when the
         * caller is in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the object itself when it is local. Otherwise it
         * returns a Proxy that marshals every call over the binder.
         */
        public static ICarFridgeFunctionIPCListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test skips a local object that is registered under this descriptor
            // but is of another type.
            if (((iin != null) && (iin instanceof ICarFridgeFunctionIPCListener))) {
                return ((ICarFridgeFunctionIPCListener) iin);
            }
            return new ICarFridgeFunctionIPCListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Stores the fallback that Proxy uses when transact reports the code as unhandled. A null
         * argument returns false and stores nothing. Once the slot is set, any further call
         * throws.
         */
        public static boolean setDefaultImpl(ICarFridgeFunctionIPCListener impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if ((impl != null)) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ICarFridgeFunctionIPCListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Runs on a binder thread of the receiving process. Each case reads the arguments in the
         * order Proxy wrote them: fridge ID first, then state.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without invoking any callback.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onFridgeDoorChanged: {
                    // Throws when the token written by the sender does not match DESCRIPTOR, so
                    // the callback never runs for a mismatched interface.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onFridgeDoorChanged(_arg0, _arg1);
                    // Reached only if the callback returned without throwing, and it lets the
                    // sender's readException return normally.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onChildLockStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onChildLockStateChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onPowerOffMemoryStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onPowerOffMemoryStateChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSterilizationStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onSterilizationStateChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDelayPowerOffStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onDelayPowerOffStateChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder, which handles the framework's own transactions
                    // and returns false for codes it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Wraps a remote binder and turns each callback into a synchronous transaction.
         * asInterface returns this wrapper for a binder that lives in another process.
         */
        public static class Proxy implements ICarFridgeFunctionIPCListener {

            private IBinder mRemote;

            /**
             * Set through Stub.setDefaultImpl and read by every Proxy method of this interface in
             * the process.
             */
            public static ICarFridgeFunctionIPCListener sDefaultImpl;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onFridgeDoorChanged(int fridgeID, int state) throws RemoteException {
                // Both parcels come from Android's pool. The finally block returns them even when
                // transact throws or the fallback path returns early.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must be written first, because the Stub's enforceInterface reads
                    // and checks it before reading the two ints.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fridgeID);
                    _data.writeInt(state);
                    // Flags 0 makes this a two-way call, so the caller blocks until the receiver's
                    // onTransact has finished.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onFridgeDoorChanged, _data, _reply, 0);
                    // A false status means the receiver did not handle the code. The event then
                    // goes to the default implementation if one is set; otherwise execution falls
                    // through to readException.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onFridgeDoorChanged(fridgeID, state);
                        return;
                    }
                    // Rethrows, on the calling thread, an exception that the receiving side wrote
                    // into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onChildLockStateChanged(int fridgeID, int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fridgeID);
                    _data.writeInt(state);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onChildLockStateChanged, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onChildLockStateChanged(fridgeID, state);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onPowerOffMemoryStateChanged(int fridgeID, int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fridgeID);
                    _data.writeInt(state);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onPowerOffMemoryStateChanged, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onPowerOffMemoryStateChanged(fridgeID, state);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSterilizationStateChanged(int fridgeID, int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fridgeID);
                    _data.writeInt(state);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onSterilizationStateChanged, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onSterilizationStateChanged(fridgeID, state);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDelayPowerOffStateChanged(int fridgeID, int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fridgeID);
                    _data.writeInt(state);
                    // Follows the same pattern as the other methods, but names the code without
                    // the Stub prefix. It resolves to the same field, whose value is 5.
                    boolean _status = mRemote.transact(TRANSACTION_onDelayPowerOffStateChanged, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onDelayPowerOffStateChanged(fridgeID, state);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * An implementation that ignores every event and whose asBinder returns null. It can be passed
     * to setDefaultImpl so that unhandled calls are absorbed.
     */
    class Default implements ICarFridgeFunctionIPCListener {

        @Override
        public IBinder asBinder() {
            return null;
        }

        /**
         * Here the second parameter is called value, but the door state arrives in it just as in
         * the other implementations.
         */
        @Override
        public void onFridgeDoorChanged(int fridgeID, int value) {

        }

        @Override
        public void onChildLockStateChanged(int fridgeID, int state) {

        }

        @Override
        public void onPowerOffMemoryStateChanged(int fridgeID, int state) {

        }

        @Override
        public void onSterilizationStateChanged(int fridgeID, int state) {

        }

        @Override
        public void onDelayPowerOffStateChanged(int fridgeID, int state) {

        }
    }
}
