/*
 * Defines the binder contract for a climate ventilation service and both ends of its transport.
 * Callers get a Proxy that flattens each call into a Parcel and sends it through the remote
 * IBinder; the service extends Stub, whose onTransact reads the same Parcel back and calls the
 * matching method on itself. Each call is identified by a fixed integer code and guarded by the
 * DESCRIPTOR token, so client and service must agree on both. Results travel as a presence int
 * followed by a Result or Status parcelable, with 0 standing for null. When transact reports a
 * code as unhandled, a Proxy hands the call to a process-wide fallback set once through
 * setDefaultImpl, and Default is an implementation that answers every call with null.
 */
package com.fenvevia.car.feature.hvac;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.hvac.listener.ICarAcVentCirculationIPCListener;
import com.fenvevia.car.feature.hvac.listener.ICarAcVentConfigIPCListener;
import com.fenvevia.car.feature.hvac.listener.ICarAcVentDefrostIPCListener;
import com.fenvevia.car.feature.hvac.listener.ICarAcVentDialogIPCListener;
import com.fenvevia.car.feature.hvac.listener.ICarAcVentWindIPCListener;

/**
 * 空调通风
 */
public interface ICarAcVentilationService extends IInterface {
    /**
     * 获取出风效果配置
     */
    Result getWindEffectConfig(int driverState) throws RemoteException;

    /**
     * 获取出风量配置
     */
    Result getAcVolumeConfig(int driverState) throws RemoteException;

    /**
     * 获取出风模式配置
     */
    Result getAcFlowModeConfig(int driverState) throws RemoteException;

    /**
     * 获取出风模式高亮配置
     */
    Result getAcFlowModeHighlightConfig(int driverState) throws RemoteException;

    /**
     * 获取进气循环模式配置
     */
    Result getAirCircleConfig(int driverState) throws RemoteException;

    /**
     * 获取前除霜/雾开关状态
     */
    Result getFrontDefrostSwitchState() throws RemoteException;

    /**
     * 获取电后除霜开关状态
     */
    Result getElectricDefrostSwitchState() throws RemoteException;

    /**
     * 获取电热类型
     */
    Result getElectricDefrostType() throws RemoteException;

    /**
     * 获取当前出风效果
     */
    Result getCurrentWindEffect(int driverState) throws RemoteException;

    /**
     * 获取除霜配置
     */
    Result getDefrostConfig(int driverState) throws RemoteException;

    /**
     * 获取出风量最小档位
     */
    Result getAcVolumeMinLevel(int driverState) throws RemoteException;

    /**
     * 获取出风量最大档位
     */
    Result getAcVolumeMaxLevel(int driverState) throws RemoteException;

    /**
     * 设置出风量档位
     */
    Status setAcVolumeLevel(int driverState, int level) throws RemoteException;

    /**
     * 获取出风量档位
     */
    Result getAcVolumeLevel(int driverState) throws RemoteException;

    /**
     * 获取支持的出风模式
     */
    Result getAcFlowModeSupport(int driverState) throws RemoteException;

    /**
     * 获取出风模式
     */
    Result getAcFlowMode(int driverState) throws RemoteException;

    /**
     * 设置出风模式
     */
    Status setAcFlowMode(int driverState, int flowMode) throws RemoteException;

    /***
     * 获取通风开关状态
     */
    Result getVentSwitchState() throws RemoteException;

    /**
     * 设置通风开关状态
     */
    Status setVentSwitchState(int ventSwitchState) throws RemoteException;

    /**
     * 获取进气循环模式
     */
    Result getCirculationMode() throws RemoteException;

    /**
     * 设置进气循环模式
     */
    Status setCirculationMode(int circulationMode) throws RemoteException;

    /**
     * 设置前除霜/雾开关
     */
    Status setFrontDefrostSwitchState(int switchState) throws RemoteException;

    /**
     * 设置电后除霜开关
     */
    Status setElectricDefrostSwitchState(int switchState) throws RemoteException;

    /**
     * 蓝牙通话时自动降风量开关状态
     */
    Result getBluetoothCallReduceWindSwitchState() throws RemoteException;

    /**
     * 设置蓝牙通话时自动降风量开关状态
     */
    Status setBluetoothCallReduceWindSwitchState(int switchState) throws RemoteException;

    /**
     * 停车自动内循环
     */
    Result getParkAutoInternalCircleSwitchState() throws RemoteException;

    /**
     * 设置停车自动内循环
     */
    Status setParkAutoInternalCircleSwitchState(int switchState) throws RemoteException;

    /**
     * 隧道自动内循环
     */
    Result getTunnelAutoInternalCircleSwitchState() throws RemoteException;

    /**
     * 设置隧道自动内循环
     */
    Status setTunnelAutoInternalCircleSwitchState(int switchState) throws RemoteException;

    /**
     * 自动空气循环开关
     */
    Result getAutoAirCircleSwitchState() throws RemoteException;

    /**
     * 设置自动空气循环开关
     */
    Status setAutoAirCircleSwitchState(int switchState) throws RemoteException;

    /**
     * 设置高湿时外循环提示窗状态
     */
    Status setHighHumidityPromptState(int switchState) throws RemoteException;

    /**
     * Sends a wind listener to the service as a binder; before the implementation sees it,
     * onTransact rebuilds it with ICarAcVentWindIPCListener.Stub.asInterface. The returned Status
     * is whatever the service wrote, or null when the reply carried the 0 marker.
     */
    Status registerAcVentWindListener(ICarAcVentWindIPCListener listener) throws RemoteException;

    /**
     * Counterpart of registerAcVentWindListener on code 34; the Proxy writes listener.asBinder()
     * exactly as registration does, and the service side rebuilds it the same way before calling
     * the implementation.
     */
    Status unregisterAcVentWindListener(ICarAcVentWindIPCListener listener) throws RemoteException;

    /**
     * Registers a defrost listener on code 35; like every register method here it carries a binder
     * instead of an int and returns a Status rather than a Result.
     */
    Status registerAcVentDefrostListener(ICarAcVentDefrostIPCListener listener) throws RemoteException;

    /**
     * Removes a defrost listener on code 36, passing the listener's binder in the same form that
     * registerAcVentDefrostListener used.
     */
    Status unregisterAcVentDefrostListener(ICarAcVentDefrostIPCListener listener) throws RemoteException;

    /**
     * Registers a circulation listener on code 37; onTransact turns the received binder back into
     * an ICarAcVentCirculationIPCListener before the implementation runs.
     */
    Status registerAcVentCirculationListener(ICarAcVentCirculationIPCListener listener) throws RemoteException;

    /**
     * Removes a circulation listener on code 38; a null listener is sent as a null binder rather
     * than rejected on the client side.
     */
    Status unregisterAcVentCirculationListener(ICarAcVentCirculationIPCListener listener) throws RemoteException;

    /**
     * Registers a dialog listener on code 39, following the same binder-in, Status-out layout as
     * the other listener calls.
     */
    Status registerAcVentDialogListener(ICarAcVentDialogIPCListener listener) throws RemoteException;

    /**
     * Removes a dialog listener on code 40; the Status comes from the service, or from the
     * fallback if the remote did not handle the code.
     */
    Status unregisterAcVentDialogListener(ICarAcVentDialogIPCListener listener) throws RemoteException;

    /**
     * Registers a config listener on code 41; the listener's binder is the only argument after the
     * interface token.
     */
    Status registerAcVentConfigListener(ICarAcVentConfigIPCListener listener) throws RemoteException;

    /**
     * Removes a config listener on code 42, the highest transaction code in this interface.
     */
    Status unregisterAcVentConfigListener(ICarAcVentConfigIPCListener listener) throws RemoteException;

    /**
     * Service-side base class. An implementation extends it, attaches itself under DESCRIPTOR at
     * construction, and receives each incoming call in onTransact, which decodes the arguments,
     * invokes the abstract interface method on this object and writes the answer into the reply
     * parcel.
     */
    abstract class Stub extends Binder implements ICarAcVentilationService {
        /**
         * Interface token written first by every Proxy call and checked by enforceInterface in
         * each onTransact case; it is also the key under which the Stub registers itself for
         * queryLocalInterface. Client and service must use the identical string or every call
         * fails the token check.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.hvac.ICarAcVentilationService";

        /**
         * Transaction codes shared by Proxy and onTransact. Each method owns one fixed number from
         * 1 to 42, starting at the same value as IBinder.FIRST_CALL_TRANSACTION, and the numbers
         * do not follow the declaration order above: getDefrostConfig is 6 although it is declared
         * after getCurrentWindEffect, which is 8. Only the constants matter, but changing one
         * number on one side only would route calls to the wrong method.
         */
        public static final int TRANSACTION_getWindEffectConfig = 1;
        public static final int TRANSACTION_getAcVolumeConfig = 2;
        public static final int TRANSACTION_getAcFlowModeConfig = 3;
        public static final int TRANSACTION_getAcFlowModeHighlightConfig = 4;
        public static final int TRANSACTION_getAirCircleConfig = 5;
        public static final int TRANSACTION_getDefrostConfig = 6;
        /**
         * getElectricDefrostType takes no driverState, so its code carries only the interface
         * token while its numeric neighbours carry one int.
         */
        public static final int TRANSACTION_getElectricDefrostType = 7;
        public static final int TRANSACTION_getCurrentWindEffect = 8;
        public static final int TRANSACTION_getAcVolumeMinLevel = 9;
        public static final int TRANSACTION_getAcVolumeMaxLevel = 10;
        /**
         * From here the getters and setters interleave; every set code carries one or two ints and
         * answers with a Status, every get code answers with a Result.
         */
        public static final int TRANSACTION_setAcVolumeLevel = 11;
        public static final int TRANSACTION_getAcVolumeLevel = 12;
        public static final int TRANSACTION_getAcFlowModeSupport = 13;
        public static final int TRANSACTION_getAcFlowMode = 14;
        public static final int TRANSACTION_setAcFlowMode = 15;
        public static final int TRANSACTION_getVentSwitchState = 16;
        public static final int TRANSACTION_setVentSwitchState = 17;
        public static final int TRANSACTION_getCirculationMode = 18;
        public static final int TRANSACTION_setCirculationMode = 19;
        public static final int TRANSACTION_getFrontDefrostSwitchState = 20;
        public static final int TRANSACTION_setFrontDefrostSwitchState = 21;
        public static final int TRANSACTION_getElectricDefrostSwitchState = 22;
        public static final int TRANSACTION_setElectricDefrostSwitchState = 23;
        public static final int TRANSACTION_getBluetoothCallReduceWindSwitchState = 24;
        public static final int TRANSACTION_setBluetoothCallReduceWindSwitchState = 25;
        public static final int TRANSACTION_getParkAutoInternalCircleSwitchState = 26;
        public static final int TRANSACTION_setParkAutoInternalCircleSwitchState = 27;
        public static final int TRANSACTION_getTunnelAutoInternalCircleSwitchState = 28;
        public static final int TRANSACTION_setTunnelAutoInternalCircleSwitchState = 29;
        public static final int TRANSACTION_getAutoAirCircleSwitchState = 30;
        public static final int TRANSACTION_setAutoAirCircleSwitchState = 31;
        /**
         * Code 32 has no matching getter in this interface; it is the last of the int-carrying
         * calls.
         */
        public static final int TRANSACTION_setHighHumidityPromptState = 32;

        /**
         * Codes 33 to 42 come in register/unregister pairs, one pair per listener type, and carry
         * a strong binder instead of an int.
         */
        public static final int TRANSACTION_registerAcVentWindListener = 33;
        public static final int TRANSACTION_unregisterAcVentWindListener = 34;
        public static final int TRANSACTION_registerAcVentDefrostListener = 35;
        public static final int TRANSACTION_unregisterAcVentDefrostListener = 36;
        public static final int TRANSACTION_registerAcVentCirculationListener = 37;
        public static final int TRANSACTION_unregisterAcVentCirculationListener = 38;
        public static final int TRANSACTION_registerAcVentDialogListener = 39;
        public static final int TRANSACTION_unregisterAcVentDialogListener = 40;
        public static final int TRANSACTION_registerAcVentConfigListener = 41;
        public static final int TRANSACTION_unregisterAcVentConfigListener = 42;

        /**
         * attachInterface stores this object together with DESCRIPTOR in the Binder, which is what
         * lets queryLocalInterface in asInterface hand the object itself to callers in the same
         * process instead of wrapping it in a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw IBinder into the interface. A null binder gives null; a binder that lives in
         * this process and was attached under DESCRIPTOR is returned directly so calls skip
         * parceling; anything else is wrapped in a new Proxy. Calling it twice on a remote binder
         * yields two distinct Proxy objects around the same binder.
         */
        public static ICarAcVentilationService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns the object attached under this DESCRIPTOR, or null for a
            // binder from another process or one attached under a different descriptor.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof test guards the cast; a local object registered under this string but
            // of another type falls through to the Proxy path.
            if (iin != null && iin instanceof ICarAcVentilationService) {
                return (ICarAcVentilationService) iin;
            }
            // The Proxy holds only the binder, so nothing is shared between Proxy instances except
            // the static fallback field.
            return new Proxy(obj);
        }

        /**
         * Returns the fallback that every Proxy consults when transact returns false; it stays
         * null until setDefaultImpl succeeds.
         */
        public static ICarAcVentilationService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * One-shot setter for the fallback. Once a fallback is stored any further call throws
         * IllegalStateException, even with null; before that, null leaves the field unset and
         * returns false, and a non-null impl is stored and true returned. Example:
         * setDefaultImpl(null) gives false, then setDefaultImpl(a) gives true, then
         * setDefaultImpl(b) throws.
         */
        public static boolean setDefaultImpl(ICarAcVentilationService impl) {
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
         * The Stub is itself the Binder, so the object handed to other processes, or passed to
         * asInterface, is this instance.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatch point for incoming calls. Each case checks the interface token, reads arguments
         * in the order the Proxy wrote them, calls the implementation, then writes a no-exception
         * header, a 1/0 presence marker and, when present, the returned parcelable. Returning true
         * marks the code as handled; unknown codes go to super.onTransact, which handles the
         * framework's reserved codes and otherwise returns false, and a false result is what makes
         * a Proxy try its fallback.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Local copy used both for the INTERFACE_TRANSACTION answer and for every
            // enforceInterface check below.
            String descriptor = DESCRIPTOR;
            switch (code) {
                // Answers the framework's descriptor query with DESCRIPTOR and no token check,
                // because the caller is asking which interface this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_getWindEffectConfig:
                    // enforceInterface reads the token the Proxy wrote first and throws
                    // SecurityException on a mismatch, so a parcel meant for another interface
                    // never reaches the implementation.
                    data.enforceInterface(descriptor);
                    // The single int is the caller's driverState; no range check happens at this
                    // layer, so any value passes straight to the implementation.
                    Result result = this.getWindEffectConfig(data.readInt());
                    // The no-exception header must precede the payload because Proxy.readException
                    // consumes it before the presence marker is read.
                    reply.writeNoException();
                    // A null Result is legal: the marker 0 tells the Proxy to return null without
                    // reading a parcelable.
                    if (result != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object
                        // as a return value rather than an argument.
                        result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 2 uses the same one-int-in, Result-out layout as code 1; the Proxy names
                // its argument index, but the value lands in the driverState parameter here.
                case TRANSACTION_getAcVolumeConfig:
                    data.enforceInterface(descriptor);
                    Result result1 = this.getAcVolumeConfig(data.readInt());
                    reply.writeNoException();
                    if (result1 != null) {
                        reply.writeInt(1);
                        result1.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 3 fetches flow-mode configuration for the given driverState and writes
                // either the Result or the 0 marker, exactly as code 1 does.
                case TRANSACTION_getAcFlowModeConfig:
                    data.enforceInterface(descriptor);
                    Result result2 = this.getAcFlowModeConfig(data.readInt());
                    reply.writeNoException();
                    if (result2 != null) {
                        reply.writeInt(1);
                        result2.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 4 reads one int and answers with the highlight configuration Result, using
                // the same marker scheme.
                case TRANSACTION_getAcFlowModeHighlightConfig:
                    data.enforceInterface(descriptor);
                    Result result3 = this.getAcFlowModeHighlightConfig(data.readInt());
                    reply.writeNoException();
                    if (result3 != null) {
                        reply.writeInt(1);
                        result3.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 5 returns the air circulation configuration for the driverState read from
                // the parcel.
                case TRANSACTION_getAirCircleConfig:
                    data.enforceInterface(descriptor);
                    Result result4 = this.getAirCircleConfig(data.readInt());
                    reply.writeNoException();
                    if (result4 != null) {
                        reply.writeInt(1);
                        result4.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 6 dispatches getDefrostConfig; its number sits among the configuration
                // getters even though the interface declares it later, which has no effect because
                // only the constant is compared.
                case TRANSACTION_getDefrostConfig:
                    data.enforceInterface(descriptor);
                    Result result5 = this.getDefrostConfig(data.readInt());
                    reply.writeNoException();
                    if (result5 != null) {
                        reply.writeInt(1);
                        result5.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // No argument is read: the parcel holds only the token, matching the Proxy, which
                // writes nothing after it.
                case TRANSACTION_getElectricDefrostType:
                    data.enforceInterface(descriptor);
                    Result result6 = this.getElectricDefrostType();
                    reply.writeNoException();
                    if (result6 != null) {
                        reply.writeInt(1);
                        result6.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 8 reads driverState and returns the current wind effect in the same Result
                // envelope.
                case TRANSACTION_getCurrentWindEffect:
                    data.enforceInterface(descriptor);
                    Result result7 = this.getCurrentWindEffect(data.readInt());
                    reply.writeNoException();
                    if (result7 != null) {
                        reply.writeInt(1);
                        result7.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Codes 9 and 10 give the lower and upper volume levels; this layer does not
                // compare a later setAcVolumeLevel call against them.
                case TRANSACTION_getAcVolumeMinLevel:
                    data.enforceInterface(descriptor);
                    Result result8 = this.getAcVolumeMinLevel(data.readInt());
                    reply.writeNoException();
                    if (result8 != null) {
                        reply.writeInt(1);
                        result8.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Upper bound counterpart of code 9, with identical decoding and reply layout.
                case TRANSACTION_getAcVolumeMaxLevel:
                    data.enforceInterface(descriptor);
                    Result result9 = this.getAcVolumeMaxLevel(data.readInt());
                    reply.writeNoException();
                    if (result9 != null) {
                        reply.writeInt(1);
                        result9.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Two ints are read inside one call expression; Java evaluates arguments left to
                // right, so the first readInt fills driverState and the second fills level.
                // Example: a Proxy call setAcVolumeLevel(0, 5) writes token, 0, 5 and arrives here
                // as driverState 0, level 5.
                case TRANSACTION_setAcVolumeLevel:
                    data.enforceInterface(descriptor);
                    Status setStatus = this.setAcVolumeLevel(data.readInt(), data.readInt());
                    // Setters follow the getter reply layout, but the object after the marker is a
                    // Status.
                    reply.writeNoException();
                    if (setStatus != null) {
                        reply.writeInt(1);
                        setStatus.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 12 reads driverState and returns the current volume level as a Result.
                case TRANSACTION_getAcVolumeLevel:
                    data.enforceInterface(descriptor);
                    Result result10 = this.getAcVolumeLevel(data.readInt());
                    reply.writeNoException();
                    if (result10 != null) {
                        reply.writeInt(1);
                        result10.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 13 returns the set of supported flow modes for the given driverState.
                case TRANSACTION_getAcFlowModeSupport:
                    data.enforceInterface(descriptor);
                    Result result11 = this.getAcFlowModeSupport(data.readInt());
                    reply.writeNoException();
                    if (result11 != null) {
                        reply.writeInt(1);
                        result11.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 14 returns the current flow mode, decoded and encoded like the other
                // single-int getters.
                case TRANSACTION_getAcFlowMode:
                    data.enforceInterface(descriptor);
                    Result result12 = this.getAcFlowMode(data.readInt());
                    reply.writeNoException();
                    if (result12 != null) {
                        reply.writeInt(1);
                        result12.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Same left-to-right rule as code 11: driverState first, then flowMode, matching
                // the order the Proxy writes them.
                case TRANSACTION_setAcFlowMode:
                    data.enforceInterface(descriptor);
                    Status setStatus1 = this.setAcFlowMode(data.readInt(), data.readInt());
                    reply.writeNoException();
                    if (setStatus1 != null) {
                        reply.writeInt(1);
                        setStatus1.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 16 takes no argument; only the token precedes the end of the parcel.
                case TRANSACTION_getVentSwitchState:
                    data.enforceInterface(descriptor);
                    Result result13 = this.getVentSwitchState();
                    reply.writeNoException();
                    if (result13 != null) {
                        reply.writeInt(1);
                        result13.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 17 reads one int, the requested vent switch state, and replies with a
                // Status.
                case TRANSACTION_setVentSwitchState:
                    data.enforceInterface(descriptor);
                    Status setStatus2 = this.setVentSwitchState(data.readInt());
                    reply.writeNoException();
                    if (setStatus2 != null) {
                        reply.writeInt(1);
                        setStatus2.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 18 reads nothing after the token and returns the circulation mode.
                case TRANSACTION_getCirculationMode:
                    data.enforceInterface(descriptor);
                    Result result14 = this.getCirculationMode();
                    reply.writeNoException();
                    if (result14 != null) {
                        reply.writeInt(1);
                        result14.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 19 passes one int, the requested circulation mode, to the implementation
                // unchanged.
                case TRANSACTION_setCirculationMode:
                    data.enforceInterface(descriptor);
                    Status setStatus3 = this.setCirculationMode(data.readInt());
                    reply.writeNoException();
                    if (setStatus3 != null) {
                        reply.writeInt(1);
                        setStatus3.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Front defrost getter on code 20; no driverState travels with it.
                case TRANSACTION_getFrontDefrostSwitchState:
                    data.enforceInterface(descriptor);
                    Result result15 = this.getFrontDefrostSwitchState();
                    reply.writeNoException();
                    if (result15 != null) {
                        reply.writeInt(1);
                        result15.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 21 forwards the requested front defrost switch state and returns the
                // implementation's Status.
                case TRANSACTION_setFrontDefrostSwitchState:
                    data.enforceInterface(descriptor);
                    Status setStatus4 = this.setFrontDefrostSwitchState(data.readInt());
                    reply.writeNoException();
                    if (setStatus4 != null) {
                        reply.writeInt(1);
                        setStatus4.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 22 returns the electric defrost switch state with no argument.
                case TRANSACTION_getElectricDefrostSwitchState:
                    data.enforceInterface(descriptor);
                    Result result16 = this.getElectricDefrostSwitchState();
                    reply.writeNoException();
                    if (result16 != null) {
                        reply.writeInt(1);
                        result16.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 23 forwards one int for the electric defrost switch.
                case TRANSACTION_setElectricDefrostSwitchState:
                    data.enforceInterface(descriptor);
                    Status setStatus5 = this.setElectricDefrostSwitchState(data.readInt());
                    reply.writeNoException();
                    if (setStatus5 != null) {
                        reply.writeInt(1);
                        setStatus5.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 24 returns the switch state for reducing airflow during a Bluetooth call,
                // with no argument.
                case TRANSACTION_getBluetoothCallReduceWindSwitchState:
                    data.enforceInterface(descriptor);
                    Result result17 = this.getBluetoothCallReduceWindSwitchState();
                    reply.writeNoException();
                    if (result17 != null) {
                        reply.writeInt(1);
                        result17.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 25 sets that same switch from one int.
                case TRANSACTION_setBluetoothCallReduceWindSwitchState:
                    data.enforceInterface(descriptor);
                    Status setStatus6 = this.setBluetoothCallReduceWindSwitchState(data.readInt());
                    reply.writeNoException();
                    if (setStatus6 != null) {
                        reply.writeInt(1);
                        setStatus6.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Codes 26 and 27 form a get/set pair for the park auto internal circulation
                // switch.
                case TRANSACTION_getParkAutoInternalCircleSwitchState:
                    data.enforceInterface(descriptor);
                    Result result18 = this.getParkAutoInternalCircleSwitchState();
                    reply.writeNoException();
                    if (result18 != null) {
                        reply.writeInt(1);
                        result18.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Setter half of the pair; the int is passed through without validation.
                case TRANSACTION_setParkAutoInternalCircleSwitchState:
                    data.enforceInterface(descriptor);
                    Status setStatus7 = this.setParkAutoInternalCircleSwitchState(data.readInt());
                    reply.writeNoException();
                    if (setStatus7 != null) {
                        reply.writeInt(1);
                        setStatus7.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Codes 28 and 29 form the get/set pair for the tunnel auto internal circulation
                // switch.
                case TRANSACTION_getTunnelAutoInternalCircleSwitchState:
                    data.enforceInterface(descriptor);
                    Result result19 = this.getTunnelAutoInternalCircleSwitchState();
                    reply.writeNoException();
                    if (result19 != null) {
                        reply.writeInt(1);
                        result19.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Setter half of the tunnel pair, one int in, Status out.
                case TRANSACTION_setTunnelAutoInternalCircleSwitchState:
                    data.enforceInterface(descriptor);
                    Status setStatus8 = this.setTunnelAutoInternalCircleSwitchState(data.readInt());
                    reply.writeNoException();
                    if (setStatus8 != null) {
                        reply.writeInt(1);
                        setStatus8.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Codes 30 and 31 form the get/set pair for the auto air circulation switch.
                case TRANSACTION_getAutoAirCircleSwitchState:
                    data.enforceInterface(descriptor);
                    Result result20 = this.getAutoAirCircleSwitchState();
                    reply.writeNoException();
                    if (result20 != null) {
                        reply.writeInt(1);
                        result20.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Setter half of the auto air circulation pair.
                case TRANSACTION_setAutoAirCircleSwitchState:
                    data.enforceInterface(descriptor);
                    Status setStatus9 = this.setAutoAirCircleSwitchState(data.readInt());
                    reply.writeNoException();
                    if (setStatus9 != null) {
                        reply.writeInt(1);
                        setStatus9.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 32 forwards one int for the high humidity prompt state and replies with a
                // Status.
                case TRANSACTION_setHighHumidityPromptState:
                    data.enforceInterface(descriptor);
                    Status setStatus10 = this.setHighHumidityPromptState(data.readInt());
                    reply.writeNoException();
                    if (setStatus10 != null) {
                        reply.writeInt(1);
                        setStatus10.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // readStrongBinder returns the binder the Proxy wrote, and the listener type's
                // Stub.asInterface rebuilds a callable listener from it before the implementation
                // receives it.
                case TRANSACTION_registerAcVentWindListener:
                    data.enforceInterface(descriptor);
                    // The implementation gets the rebuilt listener object, never the raw binder.
                    Status registerStatus = this.registerAcVentWindListener(ICarAcVentWindIPCListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (registerStatus != null) {
                        reply.writeInt(1);
                        registerStatus.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Unregistration decodes the listener exactly as registration does, so the
                // implementation receives an object built from the same binder.
                case TRANSACTION_unregisterAcVentWindListener:
                    data.enforceInterface(descriptor);
                    Status unregisterStatus = this.unregisterAcVentWindListener(ICarAcVentWindIPCListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (unregisterStatus != null) {
                        reply.writeInt(1);
                        unregisterStatus.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Defrost listener registration; the binder is decoded with the defrost listener
                // type, not the wind one.
                case TRANSACTION_registerAcVentDefrostListener:
                    data.enforceInterface(descriptor);
                    Status registerStatus1 = this.registerAcVentDefrostListener(ICarAcVentDefrostIPCListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (registerStatus1 != null) {
                        reply.writeInt(1);
                        registerStatus1.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Defrost listener removal, decoded with the same listener type as its
                // registration.
                case TRANSACTION_unregisterAcVentDefrostListener:
                    data.enforceInterface(descriptor);
                    Status unregisterStatus1 = this.unregisterAcVentDefrostListener(ICarAcVentDefrostIPCListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (unregisterStatus1 != null) {
                        reply.writeInt(1);
                        unregisterStatus1.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Circulation listener registration on code 37.
                case TRANSACTION_registerAcVentCirculationListener:
                    data.enforceInterface(descriptor);
                    Status registerStatus2 = this.registerAcVentCirculationListener(ICarAcVentCirculationIPCListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (registerStatus2 != null) {
                        reply.writeInt(1);
                        registerStatus2.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Circulation listener removal on code 38.
                case TRANSACTION_unregisterAcVentCirculationListener:
                    data.enforceInterface(descriptor);
                    Status unregisterStatus2 = this.unregisterAcVentCirculationListener(ICarAcVentCirculationIPCListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (unregisterStatus2 != null) {
                        reply.writeInt(1);
                        unregisterStatus2.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Dialog listener registration on code 39.
                case TRANSACTION_registerAcVentDialogListener:
                    data.enforceInterface(descriptor);
                    Status registerStatus3 = this.registerAcVentDialogListener(ICarAcVentDialogIPCListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (registerStatus3 != null) {
                        reply.writeInt(1);
                        registerStatus3.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Dialog listener removal on code 40.
                case TRANSACTION_unregisterAcVentDialogListener:
                    data.enforceInterface(descriptor);
                    Status unregisterStatus3 = this.unregisterAcVentDialogListener(ICarAcVentDialogIPCListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (unregisterStatus3 != null) {
                        reply.writeInt(1);
                        unregisterStatus3.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Config listener registration on code 41.
                case TRANSACTION_registerAcVentConfigListener:
                    data.enforceInterface(descriptor);
                    Status registerStatus4 = this.registerAcVentConfigListener(ICarAcVentConfigIPCListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (registerStatus4 != null) {
                        reply.writeInt(1);
                        registerStatus4.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Config listener removal on code 42.
                case TRANSACTION_unregisterAcVentConfigListener:
                    data.enforceInterface(descriptor);
                    Status unregisterStatus4 = this.unregisterAcVentConfigListener(ICarAcVentConfigIPCListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    if (unregisterStatus4 != null) {
                        reply.writeInt(1);
                        unregisterStatus4.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Any code outside 1 to 42 and INTERFACE_TRANSACTION leaves the switch without
                // writing to the reply.
                default:
                    break;
            }
            // The superclass result, false for an unknown code, is what the calling Proxy sees as
            // the return value of transact.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side implementation that turns each interface call into a synchronous transact on
         * mRemote; asInterface creates it for binders that are not local objects.
         */
        public static class Proxy implements ICarAcVentilationService {
            /**
             * Process-wide fallback shared by every Proxy, read through Stub.getDefaultImpl and
             * written once by Stub.setDefaultImpl; consulted only when transact returns false.
             */
            public static ICarAcVentilationService sDefaultImpl;
            /**
             * Remote binder fixed at construction; every call is sent through it.
             */
            private IBinder mRemote;

            public Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            /**
             * Returns the wrapped remote binder, so passing a Proxy across binder or into
             * asInterface refers to the service rather than to this wrapper.
             */
            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Reports the same DESCRIPTOR that every call writes as its token.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Pattern for every method below: obtain two pooled parcels, write the token and
             * arguments, transact synchronously, then either delegate to the fallback or decode
             * the reply. The finally block returns both parcels to the pool on every path,
             * including when transact or readException throws.
             */
            @Override
            public Result getWindEffectConfig(int driverState) throws RemoteException {
                Result result;
                // Parcel.obtain takes from a pool; each obtained parcel is recycled exactly once
                // in the finally block.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be written first because enforceInterface on the service side
                    // reads it first.
                    data.writeInterfaceToken(DESCRIPTOR);
                    // driverState is the only argument and must match the single readInt in the
                    // code 1 case.
                    data.writeInt(driverState);
                    // Flag 0 makes the call synchronous, so reply is filled when transact returns.
                    // The fallback is used only when transact returns false, meaning the remote
                    // did not handle the code, and a fallback is set; otherwise the reply is
                    // decoded.
                    if (!mRemote.transact(TRANSACTION_getWindEffectConfig, data, reply, 0)
                            && getDefaultImpl() != null) {
                        // The fallback receives the original arguments rather than the parcel, so
                        // it runs as a plain local call.
                        result = getDefaultImpl().getWindEffectConfig(driverState);
                    } else {
                        // readException rethrows an exception the service wrote into the reply in
                        // place of the no-exception header; only after it passes is the payload
                        // read.
                        reply.readException();
                        // Reads the presence marker from onTransact: nonzero means a Result
                        // follows, 0 means the service returned null.
                        if (reply.readInt() != 0) {
                            // Result.CREATOR builds the Result from the reply's current read
                            // position, just after the marker.
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                } finally {
                    // Reply is recycled before data; this runs on every exit path, so no pooled
                    // parcel is held after the method ends.
                    reply.recycle();
                    data.recycle();
                }
                // Here the return comes after the finally block, while the methods below return
                // inside the try; in both forms the parcels are recycled before the caller gets
                // the value.
                return result;
            }

            /**
             * Same sequence as getWindEffectConfig on code 2. The parameter is named index, but it
             * fills the slot the interface calls driverState and is the single int the service
             * reads.
             */
            @Override
            public Result getAcVolumeConfig(int index) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    Result result;
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    // A false transact with a fallback present skips the reply entirely; the
                    // fallback's answer is returned as is, null included.
                    if (!mRemote.transact(TRANSACTION_getAcVolumeConfig, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().getAcVolumeConfig(index);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Flow-mode configuration over code 3; index is written as the only int and the reply
             * is decoded as an optional Result.
             */
            @Override
            public Result getAcFlowModeConfig(int index) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    if (!mRemote.transact(TRANSACTION_getAcFlowModeConfig, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().getAcFlowModeConfig(index);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Highlight configuration over code 4; the call blocks until the service replies
             * because the flags are 0.
             */
            @Override
            public Result getAcFlowModeHighlightConfig(int index) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    if (!mRemote.transact(TRANSACTION_getAcFlowModeHighlightConfig, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().getAcFlowModeHighlightConfig(index);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Air circulation configuration over code 5, with the same fallback rule: only a false
             * transact plus a set fallback bypasses the reply.
             */
            @Override
            public Result getAirCircleConfig(int index) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    if (!mRemote.transact(TRANSACTION_getAirCircleConfig, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().getAirCircleConfig(index);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Defrost configuration over code 6; its code number differs from its declaration
             * position, which matters only if the constants change.
             */
            @Override
            public Result getDefrostConfig(int index) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    if (!mRemote.transact(TRANSACTION_getDefrostConfig, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().getDefrostConfig(index);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The only configuration-style getter sent with the token alone; nothing is written
             * after it, matching the code 7 case that reads no argument.
             */
            @Override
            public Result getElectricDefrostType() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_getElectricDefrostType, data, reply, 0)
                            && getDefaultImpl() != null) {
                        result = getDefaultImpl().getElectricDefrostType();
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Current wind effect over code 8; index is written once and read once on the other
             * side.
             */
            @Override
            public Result getCurrentWindEffect(int index) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    if (!mRemote.transact(TRANSACTION_getCurrentWindEffect, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().getCurrentWindEffect(index);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Lower volume bound over code 9; a null return means the service wrote the 0 marker
             * or the fallback answered null.
             */
            @Override
            public Result getAcVolumeMinLevel(int index) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    if (!mRemote.transact(TRANSACTION_getAcVolumeMinLevel, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().getAcVolumeMinLevel(index);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Upper volume bound over code 10, decoded like the other single-int getters.
             */
            @Override
            public Result getAcVolumeMaxLevel(int index) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    if (!mRemote.transact(TRANSACTION_getAcVolumeMaxLevel, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().getAcVolumeMaxLevel(index);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes index then level; this order must match the two readInt calls in the code 11
             * case, or the service would receive the level as its driverState. Example:
             * setAcVolumeLevel(1, 4) sends token, 1, 4. The reply is decoded with Status.CREATOR
             * instead of Result.CREATOR.
             */
            @Override
            public Status setAcVolumeLevel(int index, int level) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    data.writeInt(level);
                    if (!mRemote.transact(TRANSACTION_setAcVolumeLevel, data, reply, 0) && getDefaultImpl() != null) {
                        status = getDefaultImpl().setAcVolumeLevel(index, level);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            // Status is decoded the same way as Result: marker first, then the
                            // parcelable only if the marker is nonzero.
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Current volume level over code 12, one int out and an optional Result back.
             */
            @Override
            public Result getAcVolumeLevel(int index) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    if (!mRemote.transact(TRANSACTION_getAcVolumeLevel, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().getAcVolumeLevel(index);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Supported flow modes over code 13 for the given index.
             */
            @Override
            public Result getAcFlowModeSupport(int index) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    if (!mRemote.transact(TRANSACTION_getAcFlowModeSupport, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().getAcFlowModeSupport(index);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Current flow mode over code 14.
             */
            @Override
            public Result getAcFlowMode(int index) throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    if (!mRemote.transact(TRANSACTION_getAcFlowMode, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().getAcFlowMode(index);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes index then flowMode for code 15; swapping them would make the service read
             * the mode as its driverState, since the service side relies on left-to-right reads.
             */
            @Override
            public Status setAcFlowMode(int index, int flowMode) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(index);
                    data.writeInt(flowMode);
                    if (!mRemote.transact(TRANSACTION_setAcFlowMode, data, reply, 0) && getDefaultImpl() != null) {
                        status = getDefaultImpl().setAcFlowMode(index, flowMode);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }


            /**
             * Vent switch getter over code 16; only the token is written.
             */
            @Override
            public Result getVentSwitchState() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_getVentSwitchState, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().getVentSwitchState();
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the requested vent switch state as the single int of code 17 and returns the
             * service's Status.
             */
            @Override
            public Status setVentSwitchState(int ventSwitchState) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(ventSwitchState);
                    if (!mRemote.transact(TRANSACTION_setVentSwitchState, data, reply, 0) && getDefaultImpl() != null) {
                        status = getDefaultImpl().setVentSwitchState(ventSwitchState);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Circulation mode getter over code 18, token only.
             */
            @Override
            public Result getCirculationMode() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_getCirculationMode, data, reply, 0) && getDefaultImpl() != null) {
                        result = getDefaultImpl().getCirculationMode();
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends circulationMode as the single int of code 19.
             */
            @Override
            public Status setCirculationMode(int circulationMode) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(circulationMode);
                    if (!mRemote.transact(TRANSACTION_setCirculationMode, data, reply, 0) && getDefaultImpl() != null) {
                        status = getDefaultImpl().setCirculationMode(circulationMode);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Front defrost getter over code 20; no argument follows the token.
             */
            @Override
            public Result getFrontDefrostSwitchState() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_getFrontDefrostSwitchState, data, reply, 0)
                            && getDefaultImpl() != null) {
                        result = getDefaultImpl().getFrontDefrostSwitchState();
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the front defrost switch value over code 21; the value is not checked on this
             * side.
             */
            @Override
            public Status setFrontDefrostSwitchState(int switchState) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(switchState);
                    if (!mRemote.transact(TRANSACTION_setFrontDefrostSwitchState, data, reply, 0)
                            && getDefaultImpl() != null) {
                        status = getDefaultImpl().setFrontDefrostSwitchState(switchState);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Electric defrost switch getter over code 22.
             */
            @Override
            public Result getElectricDefrostSwitchState() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_getElectricDefrostSwitchState, data, reply, 0)
                            && getDefaultImpl() != null) {
                        result = getDefaultImpl().getElectricDefrostSwitchState();
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the electric defrost switch value over code 23.
             */
            @Override
            public Status setElectricDefrostSwitchState(int switchState) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(switchState);
                    if (!mRemote.transact(TRANSACTION_setElectricDefrostSwitchState, data, reply, 0)
                            && getDefaultImpl() != null) {
                        status = getDefaultImpl().setElectricDefrostSwitchState(switchState);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Getter over code 24 for the switch that reduces airflow during a Bluetooth call.
             */
            @Override
            public Result getBluetoothCallReduceWindSwitchState() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_getBluetoothCallReduceWindSwitchState, data, reply, 0)
                            && getDefaultImpl() != null) {
                        result = getDefaultImpl().getBluetoothCallReduceWindSwitchState();
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Setter over code 25 for the same Bluetooth call switch.
             */
            @Override
            public Status setBluetoothCallReduceWindSwitchState(int switchState) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(switchState);
                    if (!mRemote.transact(TRANSACTION_setBluetoothCallReduceWindSwitchState, data, reply, 0)
                            && getDefaultImpl() != null) {
                        status = getDefaultImpl().setBluetoothCallReduceWindSwitchState(switchState);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Park auto internal circulation getter over code 26.
             */
            @Override
            public Result getParkAutoInternalCircleSwitchState() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_getParkAutoInternalCircleSwitchState, data, reply, 0)
                            && getDefaultImpl() != null) {
                        result = getDefaultImpl().getParkAutoInternalCircleSwitchState();
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Park auto internal circulation setter over code 27.
             */
            @Override
            public Status setParkAutoInternalCircleSwitchState(int switchState) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(switchState);
                    if (!mRemote.transact(TRANSACTION_setParkAutoInternalCircleSwitchState, data, reply, 0)
                            && getDefaultImpl() != null) {
                        status = getDefaultImpl().setParkAutoInternalCircleSwitchState(switchState);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Tunnel auto internal circulation getter over code 28.
             */
            @Override
            public Result getTunnelAutoInternalCircleSwitchState() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_getTunnelAutoInternalCircleSwitchState, data, reply, 0)
                            && getDefaultImpl() != null) {
                        result = getDefaultImpl().getTunnelAutoInternalCircleSwitchState();
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Tunnel auto internal circulation setter over code 29.
             */
            @Override
            public Status setTunnelAutoInternalCircleSwitchState(int switchState) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(switchState);
                    if (!mRemote.transact(TRANSACTION_setTunnelAutoInternalCircleSwitchState, data, reply, 0)
                            && getDefaultImpl() != null) {
                        status = getDefaultImpl().setTunnelAutoInternalCircleSwitchState(switchState);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Auto air circulation getter over code 30.
             */
            @Override
            public Result getAutoAirCircleSwitchState() throws RemoteException {
                Result result;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!mRemote.transact(TRANSACTION_getAutoAirCircleSwitchState, data, reply, 0)
                            && getDefaultImpl() != null) {
                        result = getDefaultImpl().getAutoAirCircleSwitchState();
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            result = Result.CREATOR.createFromParcel(reply);
                        } else {
                            result = null;
                        }
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Auto air circulation setter over code 31.
             */
            @Override
            public Status setAutoAirCircleSwitchState(int switchState) throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(switchState);
                    if (!mRemote.transact(TRANSACTION_setAutoAirCircleSwitchState, data, reply, 0)
                            && getDefaultImpl() != null) {
                        status = getDefaultImpl().setAutoAirCircleSwitchState(switchState);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * High humidity prompt setter over code 32; the interface has no getter for this
             * value.
             */
            @Override
            public Status setHighHumidityPromptState(int switchState)
                    throws RemoteException {
                Status status;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(switchState);
                    if (!mRemote.transact(TRANSACTION_setHighHumidityPromptState, data, reply, 0) && getDefaultImpl() != null) {
                        status = getDefaultImpl().setHighHumidityPromptState(switchState);
                    } else {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(reply);
                        } else {
                            status = null;
                        }
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the listener's binder, or a null binder when listener is null, under code 33.
             * The fallback is reached through the fully qualified Stub.getDefaultImpl, which reads
             * the same static field as the shorter calls above.
             */
            @Override
            public Status registerAcVentWindListener(ICarAcVentWindIPCListener listener) throws RemoteException {
                Status _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the binder crosses the process boundary; the listener object stays in
                    // this process and callbacks would arrive through that binder.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!mRemote.transact(TRANSACTION_registerAcVentWindListener, _data, _reply, 0)
                            && ICarAcVentilationService.Stub.getDefaultImpl() != null) {
                        _result = ICarAcVentilationService.Stub.getDefaultImpl().registerAcVentWindListener(listener);
                    } else {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends the wind listener's binder under code 34 in the same form that registration
             * used.
             */
            @Override
            public Status unregisterAcVentWindListener(ICarAcVentWindIPCListener listener) throws RemoteException {
                Status _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!mRemote.transact(TRANSACTION_unregisterAcVentWindListener, _data, _reply, 0)
                            && ICarAcVentilationService.Stub.getDefaultImpl() != null) {
                        _result = ICarAcVentilationService.Stub.getDefaultImpl().unregisterAcVentWindListener(listener);
                    } else {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Defrost listener registration under code 35, with the same null handling: a null
             * listener becomes a null binder.
             */
            @Override
            public Status registerAcVentDefrostListener(ICarAcVentDefrostIPCListener listener) throws RemoteException {
                Status _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!mRemote.transact(TRANSACTION_registerAcVentDefrostListener, _data, _reply, 0)
                            && ICarAcVentilationService.Stub.getDefaultImpl() != null) {
                        _result = ICarAcVentilationService.Stub.getDefaultImpl().registerAcVentDefrostListener(listener);
                    } else {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Defrost listener removal under code 36.
             */
            @Override
            public Status unregisterAcVentDefrostListener(ICarAcVentDefrostIPCListener listener) throws RemoteException {
                Status _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!mRemote.transact(TRANSACTION_unregisterAcVentDefrostListener, _data, _reply, 0)
                            && ICarAcVentilationService.Stub.getDefaultImpl() != null) {
                        _result = ICarAcVentilationService.Stub.getDefaultImpl().unregisterAcVentDefrostListener(listener);
                    } else {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    }
                    return  _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Circulation listener registration under code 37.
             */
            @Override
            public Status registerAcVentCirculationListener(ICarAcVentCirculationIPCListener listener) throws RemoteException {
                Status _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!mRemote.transact(TRANSACTION_registerAcVentCirculationListener, _data, _reply, 0)
                            && ICarAcVentilationService.Stub.getDefaultImpl() != null) {
                        _result = ICarAcVentilationService.Stub.getDefaultImpl().registerAcVentCirculationListener(listener);
                    } else {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    }
                    return  _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Circulation listener removal under code 38.
             */
            @Override
            public Status unregisterAcVentCirculationListener(ICarAcVentCirculationIPCListener listener) throws RemoteException {
                Status _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!mRemote.transact(TRANSACTION_unregisterAcVentCirculationListener, _data, _reply, 0)
                            && ICarAcVentilationService.Stub.getDefaultImpl() != null) {
                        _result = ICarAcVentilationService.Stub.getDefaultImpl().unregisterAcVentCirculationListener(listener);
                    } else {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    }
                    return  _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Dialog listener registration under code 39.
             */
            @Override
            public Status registerAcVentDialogListener(ICarAcVentDialogIPCListener listener) throws RemoteException {
                Status _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!mRemote.transact(TRANSACTION_registerAcVentDialogListener, _data, _reply, 0)
                            && ICarAcVentilationService.Stub.getDefaultImpl() != null) {
                        _result = ICarAcVentilationService.Stub.getDefaultImpl().registerAcVentDialogListener(listener);
                    } else {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    }
                    return  _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Dialog listener removal under code 40.
             */
            @Override
            public Status unregisterAcVentDialogListener(ICarAcVentDialogIPCListener listener) throws RemoteException {
                Status _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!mRemote.transact(TRANSACTION_unregisterAcVentDialogListener, _data, _reply, 0)
                            && ICarAcVentilationService.Stub.getDefaultImpl() != null) {
                        _result = ICarAcVentilationService.Stub.getDefaultImpl().unregisterAcVentDialogListener(listener);
                    } else {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    }
                    return  _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Config listener registration under code 41.
             */
            @Override
            public Status registerAcVentConfigListener(ICarAcVentConfigIPCListener listener) throws RemoteException {
                Status _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!mRemote.transact(TRANSACTION_registerAcVentConfigListener, _data, _reply, 0)
                            && ICarAcVentilationService.Stub.getDefaultImpl() != null) {
                        _result = ICarAcVentilationService.Stub.getDefaultImpl().registerAcVentConfigListener(listener);
                    } else {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    }
                    return  _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Config listener removal under code 42, the last transaction the Proxy sends.
             */
            @Override
            public Status unregisterAcVentConfigListener(ICarAcVentConfigIPCListener listener) throws RemoteException {
                Status _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (!mRemote.transact(TRANSACTION_unregisterAcVentConfigListener, _data, _reply, 0)
                            && ICarAcVentilationService.Stub.getDefaultImpl() != null) {
                        _result = ICarAcVentilationService.Stub.getDefaultImpl().unregisterAcVentConfigListener(listener);
                    } else {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                    }
                    return  _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Implementation in which every method returns null and asBinder returns null; handed to
     * setDefaultImpl, it answers each unhandled call with null rather than throwing. Its methods
     * do not declare RemoteException.
     */
    class Default implements ICarAcVentilationService {
        /**
         * With no binder behind it, this object has nothing that can be sent to another process.
         */
        @Override
        public IBinder asBinder() {
            return null;
        }

        /**
         * Getters return null, which callers cannot tell apart from a service that wrote the 0
         * marker.
         */
        @Override
        public Result getWindEffectConfig(int driverState) {
            return null;
        }

        @Override
        public Result getAcVolumeConfig(int driverState) {
            return null;
        }

        @Override
        public Result getAcFlowModeConfig(int driverState) {
            return null;
        }

        @Override
        public Result getAcFlowModeHighlightConfig(int driverState) {
            return null;
        }

        @Override
        public Result getAirCircleConfig(int driverState) {
            return null;
        }

        @Override
        public Result getFrontDefrostSwitchState() {
            return null;
        }

        @Override
        public Result getElectricDefrostSwitchState() {
            return null;
        }

        @Override
        public Result getElectricDefrostType() {
            return null;
        }

        @Override
        public Result getCurrentWindEffect(int driverState) {
            return null;
        }

        @Override
        public Result getDefrostConfig(int driverState) {
            return null;
        }

        @Override
        public Result getAcVolumeMinLevel(int driverState) {
            return null;
        }

        @Override
        public Result getAcVolumeMaxLevel(int driverState) {
            return null;
        }

        /**
         * Setters also return null, so callers that land on this fallback receive no Status at
         * all.
         */
        @Override
        public Status setAcVolumeLevel(int driverState, int level) {
            return null;
        }

        @Override
        public Result getAcVolumeLevel(int driverState) {
            return null;
        }

        @Override
        public Result getAcFlowModeSupport(int driverState) {
            return null;
        }

        @Override
        public Result getAcFlowMode(int driverState) {
            return null;
        }

        @Override
        public Status setAcFlowMode(int driverState, int flowMode) {
            return null;
        }

        @Override
        public Result getVentSwitchState() {
            return null;
        }

        @Override
        public Status setVentSwitchState(int ventSwitchState) {
            return null;
        }

        @Override
        public Result getCirculationMode() {
            return null;
        }

        @Override
        public Status setCirculationMode(int circulationMode) {
            return null;
        }

        @Override
        public Status setFrontDefrostSwitchState(int switchState) {
            return null;
        }

        @Override
        public Status setElectricDefrostSwitchState(int switchState) {
            return null;
        }

        @Override
        public Result getBluetoothCallReduceWindSwitchState() {
            return null;
        }

        @Override
        public Status setBluetoothCallReduceWindSwitchState(int switchState) {
            return null;
        }

        @Override
        public Result getParkAutoInternalCircleSwitchState() {
            return null;
        }

        @Override
        public Status setParkAutoInternalCircleSwitchState(int switchState) {
            return null;
        }

        @Override
        public Result getTunnelAutoInternalCircleSwitchState() {
            return null;
        }

        @Override
        public Status setTunnelAutoInternalCircleSwitchState(int switchState) {
            return null;
        }

        @Override
        public Result getAutoAirCircleSwitchState() {
            return null;
        }

        @Override
        public Status setAutoAirCircleSwitchState(int switchState) {
            return null;
        }

        @Override
        public Status setHighHumidityPromptState(int switchState) {
            return null;
        }

        /**
         * Registration returns a null Status and keeps no reference to the listener, so no
         * callbacks ever come from this object.
         */
        @Override
        public Status registerAcVentWindListener(ICarAcVentWindIPCListener listener) {
            return null;
        }

        @Override
        public Status unregisterAcVentWindListener(ICarAcVentWindIPCListener listener) {
            return null;
        }

        @Override
        public Status registerAcVentDefrostListener(ICarAcVentDefrostIPCListener listener) {
            return null;
        }

        @Override
        public Status unregisterAcVentDefrostListener(ICarAcVentDefrostIPCListener listener) {
            return null;
        }

        @Override
        public Status registerAcVentCirculationListener(ICarAcVentCirculationIPCListener listener) {
            return null;
        }

        @Override
        public Status unregisterAcVentCirculationListener(ICarAcVentCirculationIPCListener listener) {
            return null;
        }

        @Override
        public Status registerAcVentDialogListener(ICarAcVentDialogIPCListener listener) {
            return null;
        }

        @Override
        public Status unregisterAcVentDialogListener(ICarAcVentDialogIPCListener listener) {
            return null;
        }

        @Override
        public Status registerAcVentConfigListener(ICarAcVentConfigIPCListener listener) {
            return null;
        }

        /**
         * Unregistration is likewise a no-op returning null, whether or not the listener was ever
         * registered.
         */
        @Override
        public Status unregisterAcVentConfigListener(ICarAcVentConfigIPCListener listener) {
            return null;
        }
    }
}
