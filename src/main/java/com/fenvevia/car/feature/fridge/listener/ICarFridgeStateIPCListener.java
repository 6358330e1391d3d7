/*
 * Defines a binder callback that reports fridge status values, such as work mode, temperature,
 * temperature unit, delayed power-off time, operational mode, save type and slide percentage. Each
 * event is a fridge number plus one int. The receiving process subclasses Stub, which decodes each
 * transaction code into the matching method. The sending process obtains a Proxy through
 * asInterface, and the Proxy marshals the two ints behind the interface token and waits for the
 * reply. Both sides rely on the same DESCRIPTOR string and the same code numbers. Any Proxy in the
 * process can forward to one shared default implementation when the receiver does not handle a
 * code.
 */
package com.fenvevia.car.feature.fridge.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 车载冰箱相关状态信息监听
 */
public interface ICarFridgeStateIPCListener extends IInterface {

    /**
     * 冰箱工作模式发生变化
     *
     * @param fridgeID           车载冰箱ID
     * @param fridgeWorkModeType 工作模式
     * @throws RemoteException 异常
     */
    void onFridgeWorkModeChanged(int fridgeID, int fridgeWorkModeType) throws RemoteException;

    /**
     * 冰箱温度发生变化
     *
     * @param fridgeID          车载冰箱ID
     * @param fridgeTemperature 冰箱温度
     * @throws RemoteException 异常
     */
    void onFridgeTemperatureChanged(int fridgeID, int fridgeTemperature) throws RemoteException;

    /**
     * 冰箱温度单位发生变化
     *
     * @param fridgeID              车载冰箱ID
     * @param fridgeTemperatureUnit 冰箱温度单位
     * @throws RemoteException 异常
     */
    void onFridgeTemperatureUnitChanged(int fridgeID, int fridgeTemperatureUnit) throws RemoteException;

    /**
     * 冰箱延时关闭时间发生变化
     *
     * @param fridgeID             车载冰箱ID
     * @param delayPowerOffTimeMin 延时关闭时间
     * @throws RemoteException 异常
     */
    void onDelayPowerOffTimeChanged(int fridgeID, int delayPowerOffTimeMin) throws RemoteException;

    /**
     * 冰箱使用状态发生变化
     *
     * @param fridgeID                         车载冰箱ID
     * @param fridgeFridgeOperationalModeState 冰箱使用状态
     * @throws RemoteException 异常
     */
    void onFridgeOperationalModeChanged(int fridgeID, int fridgeFridgeOperationalModeState) throws RemoteException;

    /**
     * 冰箱保存方式发生变化
     *
     * @param fridgeID            车载冰箱ID
     * @param fridgeCustomizedST 冰箱保存方式
     * @throws RemoteException 异常
     */
    void onCustomizedSaveTypeChanged(int fridgeID, int fridgeCustomizedST) throws RemoteException;

    /**
     * 滑动手势的百分比值
     *
     * @param fridgeID            车载冰箱ID
     * @param fridgeSlidePercent 滑动手势的百分比值
     * @throws RemoteException 异常
     */
    void onSlidePercentChanged(int fridgeID, int fridgeSlidePercent) throws RemoteException;

    /**
     * Implement all seven callbacks in a subclass. The subclass instance is the IBinder that is
     * registered with the sending side.
     */
    abstract class Stub extends Binder implements ICarFridgeStateIPCListener {

        private static final String DESCRIPTOR = "com.fenvevia.car.feature.fridge.listener.ICarFridgeStateIPCListener";

        /**
         * Codes run from 1 to 7 because FIRST_CALL_TRANSACTION is 1, and here they follow
         * declaration order, so onSlidePercentChanged is 7. Changing a value on only one side
         * routes the event to a different callback without any error.
         */
        public static final int TRANSACTION_onFridgeWorkModeChanged = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static final int TRANSACTION_onFridgeTemperatureChanged = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public static final int TRANSACTION_onFridgeTemperatureUnitChanged = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public static final int TRANSACTION_onDelayPowerOffTimeChanged = (IBinder.FIRST_CALL_TRANSACTION + 3);

        public static final int TRANSACTION_onFridgeOperationalModeChanged = (IBinder.FIRST_CALL_TRANSACTION + 4);

        public static final int TRANSACTION_onCustomizedSaveTypeChanged = (IBinder.FIRST_CALL_TRANSACTION + 5);

        public static final int TRANSACTION_onSlidePercentChanged = (IBinder.FIRST_CALL_TRANSACTION + 6);

        /**
         * After this registration, a same-process caller gets this object back from
         * queryLocalInterface and skips parcelling entirely.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null, and a local binder yields the Stub itself. A binder from
         * another process is wrapped in a new Proxy on every call.
         */
        public static ICarFridgeStateIPCListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Looks the descriptor up in the binder's own process; this gives null for a remote
            // binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The type check keeps a local object of another interface, registered under the same
            // string, from being cast.
            if (((iin != null) && (iin instanceof ICarFridgeStateIPCListener))) {
                return ((ICarFridgeStateIPCListener) iin);
            }
            return new ICarFridgeStateIPCListener.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Sets the single process-wide fallback that every Proxy of this interface uses. A second
         * successful call throws instead of replacing the first.
         */
        public static boolean setDefaultImpl(ICarFridgeStateIPCListener impl) {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // A null argument returns false and leaves the slot empty, so a later call with a
            // non-null argument can still succeed.
            if ((impl != null)) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static ICarFridgeStateIPCListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Runs on a binder thread of the receiving process, so callbacks may run concurrently with
         * that process's other threads. Returning true tells the binder that the code was handled.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Returns the descriptor for the framework's interface query; no callback is
                // invoked.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onFridgeWorkModeChanged: {
                    // Throws if the sender's token differs from DESCRIPTOR, before any argument is
                    // read.
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the fridge ID, then the value, in the order the Proxy wrote them. Both
                    // are ints, so swapping the reads would swap the values silently.
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onFridgeWorkModeChanged(_arg0, _arg1);
                    // Written only after the callback returns normally, and it lets the sender's
                    // readException complete without throwing.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFridgeTemperatureChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onFridgeTemperatureChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFridgeTemperatureUnitChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onFridgeTemperatureUnitChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onDelayPowerOffTimeChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onDelayPowerOffTimeChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFridgeOperationalModeChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onFridgeOperationalModeChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onCustomizedSaveTypeChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onCustomizedSaveTypeChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSlidePercentChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    this.onSlidePercentChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Binder handles its built-in codes here and returns false for any other code.
                    // A Proxy then sees false as its transact status.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * The sending-side wrapper around a remote binder. Each callback becomes a blocking
         * two-way transaction carrying two ints.
         */
        public static class Proxy implements ICarFridgeStateIPCListener {

            private IBinder mRemote;

            /**
             * Public and static, so it is shared by every Proxy of this interface in the process;
             * it is null until setDefaultImpl stores a value.
             */
            public static ICarFridgeStateIPCListener sDefaultImpl;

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
            public void onFridgeWorkModeChanged(int fridgeID, int fridgeWorkModeType) throws RemoteException {
                // Parcels come from Android's pool and go back to it in the finally block on every
                // exit path.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first, because the Stub's enforceInterface reads and checks
                    // it before anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fridgeID);
                    _data.writeInt(fridgeWorkModeType);
                    // Flags 0 means the caller blocks until the receiving onTransact returns, so a
                    // slow listener stalls the sender.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onFridgeWorkModeChanged, _data, _reply, 0);
                    // A false status means the receiver left the code unhandled. The call is then
                    // replayed on the default implementation, if one is set, and returns without
                    // reading the reply; with no default, execution goes on to readException.
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onFridgeWorkModeChanged(fridgeID, fridgeWorkModeType);
                        return;
                    }
                    // Rethrows, on this thread, any exception the receiving side wrote into the
                    // reply.
                    _reply.readException();
                } finally {
                    // Both parcels are released whichever path leaves the try block, including the
                    // early return after the fallback.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFridgeTemperatureChanged(int fridgeID, int fridgeTemperature) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fridgeID);
                    // The temperature is sent as a raw int with no conversion. Its unit is
                    // reported through the separate unit callback.
                    _data.writeInt(fridgeTemperature);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onFridgeTemperatureChanged, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onFridgeTemperatureChanged(fridgeID, fridgeTemperature);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFridgeTemperatureUnitChanged(int fridgeID, int fridgeTemperatureUnit) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fridgeID);
                    _data.writeInt(fridgeTemperatureUnit);
                    // The code is named without the Stub prefix; since Proxy is nested in Stub, it
                    // resolves to the same constant, 3.
                    boolean _status = mRemote.transact(TRANSACTION_onFridgeTemperatureUnitChanged, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onFridgeTemperatureUnitChanged(fridgeID, fridgeTemperatureUnit);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onDelayPowerOffTimeChanged(int fridgeID, int delayPowerOffTimeMin) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fridgeID);
                    // The delay value is written exactly as it is passed in, with no unit
                    // conversion, so the receiver gets the same int.
                    _data.writeInt(delayPowerOffTimeMin);
                    boolean _status = mRemote.transact(TRANSACTION_onDelayPowerOffTimeChanged, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onDelayPowerOffTimeChanged(fridgeID, delayPowerOffTimeMin);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFridgeOperationalModeChanged(int fridgeID, int fridgeFridgeOperationalModeState) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fridgeID);
                    // The operational mode state is passed through unchanged; the Proxy interprets
                    // no values.
                    _data.writeInt(fridgeFridgeOperationalModeState);
                    boolean _status = mRemote.transact(TRANSACTION_onFridgeOperationalModeChanged, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onFridgeOperationalModeChanged(fridgeID, fridgeFridgeOperationalModeState);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCustomizedSaveTypeChanged(int fridgeID, int fridgeCustomizedST) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fridgeID);
                    // The save type is sent as an opaque int, and only the receiver gives it
                    // meaning.
                    _data.writeInt(fridgeCustomizedST);
                    boolean _status = mRemote.transact(TRANSACTION_onCustomizedSaveTypeChanged, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onCustomizedSaveTypeChanged(fridgeID, fridgeCustomizedST);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSlidePercentChanged(int fridgeID, int fridgeSlidePercent) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(fridgeID);
                    // The percentage is sent as given; neither side clamps it to the range 0 to
                    // 100.
                    _data.writeInt(fridgeSlidePercent);
                    boolean _status = mRemote.transact(TRANSACTION_onSlidePercentChanged, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onSlidePercentChanged(fridgeID, fridgeSlidePercent);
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
     * Ignores all seven events, and its asBinder returns null. It can serve as a listener that
     * does nothing, or as the fallback passed to setDefaultImpl.
     */
    class Default implements ICarFridgeStateIPCListener {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onFridgeWorkModeChanged(int fridgeID, int fridgeWorkModeType) {

        }

        @Override
        public void onFridgeTemperatureChanged(int fridgeID, int fridgeTemperature) {

        }

        @Override
        public void onFridgeTemperatureUnitChanged(int fridgeID, int fridgeTemperatureUnit) {

        }

        @Override
        public void onDelayPowerOffTimeChanged(int fridgeID, int delayPowerOffTimeMin) {

        }

        @Override
        public void onFridgeOperationalModeChanged(int fridgeID, int fridgeFridgeOperationalModeState) {

        }

        @Override
        public void onCustomizedSaveTypeChanged(int fridgeID, int fridgeCustomizedST) {

        }

        @Override
        public void onSlidePercentChanged(int fridgeID, int fridgeSlidePercent) {

        }
    }
}
