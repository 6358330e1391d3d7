/*
 * Defines a Binder contract of 31 calls that read or set vehicle discharge values, and supplies
 * both ends of the channel for it. Calls whose names start with "set" return a Status and all
 * other calls return a Result. Stub.asInterface hands back the service object itself when it lives
 * in the caller's process, and otherwise wraps the IBinder in Stub.Proxy. Proxy writes the
 * interface token and the arguments into a Parcel and sends them under a fixed code;
 * Stub.onTransact checks the token, reads the arguments in the same order, calls the
 * implementation, and writes back a header, a presence flag and the parcelable. Proxy falls back
 * to a process-wide default implementation, installed once through setDefaultImpl, when a
 * transaction is not handled.
 */
package com.fenvevia.car.feature.power;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

/**
 * Every call may throw RemoteException when it goes through a Proxy, for example when the service
 * process has died. A call that reaches a same-process Stub through asInterface runs on the
 * caller's thread and throws only what the implementation throws. A null Result or Status is a
 * normal outcome on this channel, because null travels as a 0 presence flag rather than as an
 * error.
 */
public interface ICarDischargeService extends IInterface {
    
    /**
     * Travels as code 7; like the other calls without arguments, its request carries only the
     * interface token.
     */
    Result isDischargeGunConnected() throws RemoteException;
    
    Result getDischargedVolume() throws RemoteException;
    
    /**
     * Code 19. type is sent as a raw int and reaches the implementation unchanged; neither Proxy
     * nor Stub checks its range, so an unknown type is left to the implementation.
     */
    Result isMobilePowerStationGray(int type) throws RemoteException;
    
    Result getRemainTimeOfSingleDischarge(int type) throws RemoteException;
    
    Result getV2VDischargeEndReason() throws RemoteException;
    
    Result getVehicleDischargeVoltage() throws RemoteException;
    
    Result isV2LDischargeEnabled() throws RemoteException;
    
    /**
     * Code 31. type is written first, then the boolean as an int, 1 for true and 0 for false; the
     * service side reads any nonzero int as true.
     */
    Status setDomeLightSupportedPowerEnabled(int type, boolean enabled) throws RemoteException;
    
    Result isDomeLightSupportedPowerEnabled(int type) throws RemoteException;
    
    Result getDischargeVehicleMinSoc() throws RemoteException;
    
    Result getDischargeConnectionCountdown() throws RemoteException;
    
    /**
     * Code 23, paired with isLowPowerGeneratorEnabled at code 22. Proxy caches nothing, so the
     * getter shows the effect of this setter only through what the service reports on a fresh
     * round trip.
     */
    Status setLowPowerGeneratorEnabled(boolean enabled) throws RemoteException;
    
    Result getDischargeCumulativeVolume() throws RemoteException;
    
    Result isVehicleDischarging() throws RemoteException;
    
    /**
     * Code 1. Like the other calls that take a type, it sends exactly one int after the token.
     */
    Result getPowerDischargeConfig(int type) throws RemoteException;
    
    Result isV2VDischargeLowPower() throws RemoteException;
    
    Status setV2LDischargeEnabled(boolean enabled) throws RemoteException;
    
    Result getOilVolume() throws RemoteException;
    
    Result getDischargeEndState() throws RemoteException;
    
    Result getVehicleDischargeDuration() throws RemoteException;
    
    Result isLowPowerGeneratorEnabled() throws RemoteException;
    
    Result isV2VMobilePowerStationEnabled(int type) throws RemoteException;
    
    Result getDischargeLimit() throws RemoteException;
    
    Result getVehicleDischargeCurrent() throws RemoteException;
    
    /**
     * Code 25. For example, (2, 30) goes out as token, 2, 30, and onTransact case 25 reads 2 into
     * the first argument and 30 into the second; the two writes and the two reads must stay in the
     * same order, or the values swap silently.
     */
    Status setRemainTimeOfSingleDischarge(int type, int time) throws RemoteException;
    
    Result getDischargeLowerLimit() throws RemoteException;
    
    /**
     * Code 12. limit is sent as given; neither side of the channel checks it against
     * getDischargeLowerLimit or any other bound before it reaches the implementation.
     */
    Status setDischargeLimit(int limit) throws RemoteException;
    
    Result getDischargeSocEngineUpperLimit() throws RemoteException;
    
    /**
     * Code 3. It takes the same type argument as isV2VMobilePowerStationEnabled at code 2 and
     * writes enabled after it.
     */
    Status setV2VMobilePowerStationEnabled(int type, boolean enabled) throws RemoteException;
    
    Result getDischargeVehicleSoc() throws RemoteException;
    
    Result isDischargeGunInserted() throws RemoteException;
    
    /**
     * Service-side base class: a concrete service extends Stub and implements the 31 methods,
     * which onTransact calls when a transaction arrives from another process. Callers in the same
     * process get the Stub itself from asInterface and call those methods directly, with no
     * parceling and no transaction code.
     */
    abstract class Stub extends Binder implements ICarDischargeService {
        /**
         * Interface name that both ends must agree on: every Proxy request starts with it as the
         * token, and every onTransact case checks it. The same text also appears as a literal in
         * each of those places, in the constructor, in asInterface and in getInterfaceDescriptor,
         * so changing the name means changing every copy together.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.power.ICarDischargeService";
        /**
         * Transaction codes, one per method, covering 1 through 31 with no gaps and no duplicates,
         * though listed out of numeric order. Proxy passes the same numbers to transact as
         * literals rather than through these constants. Renumbering a call therefore means
         * changing the Proxy method and its onTransact case together; for example,
         * getPowerDischargeConfig is 1, sent as transact(1, ...) and handled by case 1.
         */
        public static final int TRANSACTION_getDischargeVehicleMinSoc = 26;
        public static final int TRANSACTION_getDischargeCumulativeVolume = 27;
        public static final int TRANSACTION_getOilVolume = 29;
        public static final int TRANSACTION_setDomeLightSupportedPowerEnabled = 31;
        public static final int TRANSACTION_getDischargeSocEngineUpperLimit = 28;
        public static final int TRANSACTION_getV2VDischargeEndReason = 18;
        public static final int TRANSACTION_getVehicleDischargeDuration = 16;
        public static final int TRANSACTION_getDischargedVolume = 10;
        public static final int TRANSACTION_isMobilePowerStationGray = 19;
        public static final int TRANSACTION_getDischargeConnectionCountdown = 6;
        public static final int TRANSACTION_setRemainTimeOfSingleDischarge = 25;
        public static final int TRANSACTION_setV2VMobilePowerStationEnabled = 3;
        public static final int TRANSACTION_setLowPowerGeneratorEnabled = 23;
        public static final int TRANSACTION_isV2VDischargeLowPower = 4;
        public static final int TRANSACTION_setDischargeLimit = 12;
        public static final int TRANSACTION_getPowerDischargeConfig = 1;
        public static final int TRANSACTION_isLowPowerGeneratorEnabled = 22;
        public static final int TRANSACTION_getRemainTimeOfSingleDischarge = 24;
        public static final int TRANSACTION_isDischargeGunInserted = 5;
        public static final int TRANSACTION_getDischargeVehicleSoc = 9;
        public static final int TRANSACTION_getVehicleDischargeVoltage = 14;
        public static final int TRANSACTION_getDischargeLowerLimit = 13;
        public static final int TRANSACTION_isV2LDischargeEnabled = 20;
        public static final int TRANSACTION_isDischargeGunConnected = 7;
        public static final int TRANSACTION_isVehicleDischarging = 8;
        public static final int TRANSACTION_isDomeLightSupportedPowerEnabled = 30;
        public static final int TRANSACTION_getVehicleDischargeCurrent = 15;
        public static final int TRANSACTION_isV2VMobilePowerStationEnabled = 2;
        public static final int TRANSACTION_getDischargeLimit = 11;
        public static final int TRANSACTION_getDischargeEndState = 17;
        public static final int TRANSACTION_setV2LDischargeEnabled = 21;
        
        /**
         * attachInterface records this object under the descriptor. That lets queryLocalInterface
         * in asInterface return it in the same process, so local callers skip the transaction path
         * entirely.
         */
        public Stub() {
            this.attachInterface(this, "com.fenvevia.car.feature.power.ICarDischargeService");
        }
        
        /**
         * Converts a raw IBinder into the interface. A null binder gives null, a same-process Stub
         * is returned as itself, and anything else is wrapped in a new Proxy on every call. Two
         * calls with one remote binder therefore give two distinct Proxy objects that share the
         * same channel.
         */
        public static ICarDischargeService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // For a remote binder this lookup yields null. It is non-null only when an object in
            // this process attached this descriptor, which the Stub constructor does.
            IInterface iin = obj.queryLocalInterface("com.fenvevia.car.feature.power.ICarDischargeService");
            // The instanceof test ensures that an object registered under this name but of another
            // type is not cast; such an object falls through to a Proxy.
            if (iin != null && iin instanceof ICarDischargeService) {
                return (ICarDischargeService) iin;
            }
            return new ICarDischargeService.Stub.Proxy(obj);
        }
        
        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so the object returned here is the one that crosses
            // process boundaries.
            return this;
        }
        
        /**
         * Dispatches one incoming call. Each case checks the token, reads the arguments in the
         * order Proxy wrote them, calls the matching abstract method, then writes the no-exception
         * header followed by either 1 and the parcelable or a lone 0 for null. Returning true
         * tells Binder the code was handled, which is what makes Proxy skip its fallback.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the interface descriptor query transaction
            if (code != 1598968902) {
                // Codes 1 to 31 each have a case here; any other code, apart from the one tested
                // above, reaches the default branch.
                switch(code) {
                    case 1: {
                        // Checks the token before any argument is read. A caller that wrote a
                        // different interface name gets a SecurityException and the implementation
                        // is never called.
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        int _arg0 = data.readInt();
                        Result _result = getPowerDischargeConfig(_arg0);
                        // The header must precede the payload because Proxy calls readException
                        // before it reads the flag. An exception thrown by getPowerDischargeConfig
                        // skips this line and the rest of the case.
                        reply.writeNoException();
                        // Encodes presence: a null Result becomes the single int 0, which Proxy
                        // turns back into null, while a non-null one becomes 1 followed by its own
                        // fields.
                        if (_result != null) {
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                            // object as being written as a return value.
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Same layout as case 1 but for isV2VMobilePowerStationEnabled: one int type
                    // after the token, and a Result back.
                    case 2: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        int _arg0 = data.readInt();
                        Result _result = isV2VMobilePowerStationEnabled(_arg0);
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 3: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        int _arg0 = data.readInt();
                        // The second argument arrives as an int. Any nonzero value reads as true,
                        // so a caller that writes 2 instead of 1 still enables.
                        boolean _arg1 = data.readInt() != 0;
                        // The arguments are consumed in the order type, then flag, matching the
                        // two writes in Proxy.setV2VMobilePowerStationEnabled.
                        Status _result = setV2VMobilePowerStationEnabled(_arg0, _arg1);
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Codes 4 through 11 take no argument; nothing follows the token, and each
                    // reply is header, flag and an optional Result.
                    case 4: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = isV2VDischargeLowPower();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Code 5, isDischargeGunInserted, is a separate call from code 7,
                    // isDischargeGunConnected; each goes to its own implementation method.
                    case 5: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = isDischargeGunInserted();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 6: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = getDischargeConnectionCountdown();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 7: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = isDischargeGunConnected();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 8: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        // Code 8. Like every read here, the value is produced fresh by the
                        // implementation on each call; nothing is stored in the Stub between
                        // calls.
                        Result _result = isVehicleDischarging();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 9: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = getDischargeVehicleSoc();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 10: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = getDischargedVolume();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 11: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        // Code 11 reads the limit that case 12 sets; the Stub keeps no copy, so
                        // the two stay consistent only through the implementation.
                        Result _result = getDischargeLimit();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 12: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        // One int, the limit, read as Proxy wrote it, with no range check before
                        // it is handed to setDischargeLimit.
                        int _arg0 = data.readInt();
                        Status _result = setDischargeLimit(_arg0);
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Codes 13 through 18 are further argument-free reads with the same reply
                    // layout.
                    case 13: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = getDischargeLowerLimit();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 14: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = getVehicleDischargeVoltage();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 15: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = getVehicleDischargeCurrent();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 16: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = getVehicleDischargeDuration();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 17: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = getDischargeEndState();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 18: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = getV2VDischargeEndReason();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Code 19 takes a type like codes 1, 2, 24 and 30; the int is passed on
                    // without validation.
                    case 19: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        int _arg0 = data.readInt();
                        Result _result = isMobilePowerStationGray(_arg0);
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 20: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = isV2LDischargeEnabled();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 21: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        // The single boolean for code 21 is decoded from an int, with nonzero
                        // meaning true.
                        boolean _arg0 = data.readInt() != 0;
                        Status _result = setV2LDischargeEnabled(_arg0);
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 22: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = isLowPowerGeneratorEnabled();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 23: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        // Code 23 decodes its boolean the same way; a Status, not a Result, is
                        // sent back.
                        boolean _arg0 = data.readInt() != 0;
                        Status _result = setLowPowerGeneratorEnabled(_arg0);
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 24: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        // Code 24 reads the type for which the remaining time is requested; case
                        // 25 writes that value.
                        int _arg0 = data.readInt();
                        Result _result = getRemainTimeOfSingleDischarge(_arg0);
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 25: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        int _arg0 = data.readInt();
                        // Second int of code 25: the time, read after the type, mirroring the
                        // write order in Proxy.setRemainTimeOfSingleDischarge.
                        int _arg1 = data.readInt();
                        Status _result = setRemainTimeOfSingleDischarge(_arg0, _arg1);
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Codes 26 through 29 again take no argument.
                    case 26: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = getDischargeVehicleMinSoc();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 27: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = getDischargeCumulativeVolume();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 28: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = getDischargeSocEngineUpperLimit();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 29: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        Result _result = getOilVolume();
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 30: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        // Code 30 reads the type for the dome light query that case 31 updates.
                        int _arg0 = data.readInt();
                        Result _result = isDomeLightSupportedPowerEnabled(_arg0);
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    case 31: {
                        data.enforceInterface("com.fenvevia.car.feature.power.ICarDischargeService");
                        int _arg0 = data.readInt();
                        // The boolean for code 31 follows the type int, so the reads must stay in
                        // this order.
                        boolean _arg1 = data.readInt() != 0;
                        Status _result = setDomeLightSupportedPowerEnabled(_arg0, _arg1);
                        reply.writeNoException();
                        if (_result != null) {
                            reply.writeInt(1);
                            _result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    default:
                        // Unknown codes are passed to Binder's own handling, which returns false
                        // for codes it does not recognise. Proxy sees that false from transact and
                        // then consults the default implementation.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // The reply is only the string, without the no-exception header that the method
                // cases write first.
                reply.writeString("com.fenvevia.car.feature.power.ICarDischargeService");
                return true;
            }
        }
        
        public static class Proxy implements ICarDischargeService {
            /**
             * Fallback shared by every Proxy of this interface in the process. It is set only
             * through Stub.setDefaultImpl and is consulted only after transact returns false.
             */
            public static ICarDischargeService sDefaultImpl;
            /**
             * The binder of the service process; every request in this class goes through it and
             * nothing else is stored per Proxy.
             */
            private IBinder mRemote;
            
            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }
            
            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not the Proxy, so passing the result back into
                // asInterface yields a new Proxy over the same binder.
                return this.mRemote;
            }
            
            /**
             * Returns the same text that Stub checks. It is a local method outside the interface
             * and makes no remote call.
             */
            public String getInterfaceDescriptor() {
                return "com.fenvevia.car.feature.power.ICarDischargeService";
            }
            
            @Override
            public Result getPowerDischargeConfig(int type) throws RemoteException {
                // Parcels are taken from a shared pool and must be handed back with recycle. The
                // finally block does this on every path, including the early returns and thrown
                // exceptions.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    // The token must be the first thing written, because enforceInterface in
                    // onTransact reads it before any argument.
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    _data.writeInt(type);
                    // Flags 0 makes this a two-way call that waits for the reply. transact returns
                    // false when the service did not handle code 1.
                    boolean _status = this.mRemote.transact(1, _data, _reply, 0);
                    // Only when the call went unhandled and a default implementation is installed
                    // is the same request made on that local object, with the same type.
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().getPowerDischargeConfig(type);
                        return result;
                    }
                    
                    // Rethrows an exception that the service side recorded in the reply, before
                    // the result flag is read.
                    _reply.readException();
                    // Mirror of the Stub's presence flag: 0 means the implementation returned
                    // null.
                    if (_reply.readInt() != 0) {
                        // The Result is fully read out of the reply here, before finally recycles
                        // the parcel, so the returned object does not depend on the recycled
                        // parcel.
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    // Reached only for a 0 flag; the null flows through finally to the return
                    // below.
                    result = null;
                } finally {
                    // The reply is recycled before the request, so both parcels return to the pool
                    // whichever branch returned.
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 2, with the same layout as getPowerDischargeConfig: token, type, then a Result
             * read back. The fallback receives the caller's original type.
             */
            @Override
            public Result isV2VMobilePowerStationEnabled(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    _data.writeInt(type);
                    boolean _status = this.mRemote.transact(2, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().isV2VMobilePowerStationEnabled(type);
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 3. For example, (1, true) goes out as token, 1, 1, and Stub case 3 reads type 1
             * and then a nonzero int as true. The reply is decoded with Status.CREATOR instead of
             * Result.CREATOR.
             */
            @Override
            public Status setV2VMobilePowerStationEnabled(int type, boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Status result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    _data.writeInt(type);
                    // The boolean is written as 1 or 0 so the int read on the service side can
                    // decode it.
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(3, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().setV2VMobilePowerStationEnabled(type, enabled);
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 4. The request holds only the token; the reply handling is the same as for
             * every Result call.
             */
            @Override
            public Result isV2VDischargeLowPower() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(4, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().isV2VDischargeLowPower();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 5. If transact returns false and the fallback is the Default class, the caller
             * receives null just as if the service had returned none.
             */
            @Override
            public Result isDischargeGunInserted() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(5, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().isDischargeGunInserted();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 6, no argument. The countdown is fetched fresh on every call because Proxy
             * stores nothing between calls.
             */
            @Override
            public Result getDischargeConnectionCountdown() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(6, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().getDischargeConnectionCountdown();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 7, no argument. This call is distinct from isDischargeGunInserted at code 5,
             * and each maps to its own case in onTransact.
             */
            @Override
            public Result isDischargeGunConnected() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(7, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().isDischargeGunConnected();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 8, no argument. The call blocks until the service's isVehicleDischarging
             * returns.
             */
            @Override
            public Result isVehicleDischarging() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(8, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().isVehicleDischarging();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 9, no argument. It has the same layout as getDischargeVehicleMinSoc at code 26,
             * but the two are different calls.
             */
            @Override
            public Result getDischargeVehicleSoc() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(9, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().getDischargeVehicleSoc();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 10, no argument. getDischargeCumulativeVolume at code 27 is a separate round
             * trip.
             */
            @Override
            public Result getDischargedVolume() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(10, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().getDischargedVolume();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 11, no argument. It returns whatever limit the service holds, including one set
             * through setDischargeLimit from any process.
             */
            @Override
            public Result getDischargeLimit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(11, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().getDischargeLimit();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 12. It writes the limit as one int after the token and decodes a Status; an
             * unhandled call with no fallback installed does not reach any implementation.
             */
            @Override
            public Status setDischargeLimit(int limit) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Status result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    _data.writeInt(limit);
                    boolean _status = this.mRemote.transact(12, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().setDischargeLimit(limit);
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 13, no argument. The bound is reported only; Proxy does not apply it to
             * setDischargeLimit.
             */
            @Override
            public Result getDischargeLowerLimit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(13, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().getDischargeLowerLimit();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 14, no argument, with a Result read back or null for a 0 flag.
             */
            @Override
            public Result getVehicleDischargeVoltage() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(14, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().getVehicleDischargeVoltage();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 15, no argument. It has the same reply handling as the voltage read at code 14.
             */
            @Override
            public Result getVehicleDischargeCurrent() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(15, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().getVehicleDischargeCurrent();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 16, no argument. Each call is a fresh blocking transaction.
             */
            @Override
            public Result getVehicleDischargeDuration() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(16, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().getVehicleDischargeDuration();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 17, no argument. The end state comes from the implementation of case 17.
             */
            @Override
            public Result getDischargeEndState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(17, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().getDischargeEndState();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 18, no argument. It is a separate call from getDischargeEndState at code 17.
             */
            @Override
            public Result getV2VDischargeEndReason() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(18, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().getV2VDischargeEndReason();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 19. It writes one type int and reads a Result back, the same as codes 1, 2, 24
             * and 30.
             */
            @Override
            public Result isMobilePowerStationGray(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    _data.writeInt(type);
                    boolean _status = this.mRemote.transact(19, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().isMobilePowerStationGray(type);
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 20, no argument. It reads the flag that setV2LDischargeEnabled at code 21
             * writes.
             */
            @Override
            public Result isV2LDischargeEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(20, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().isV2LDischargeEnabled();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 21. It sends only the boolean as 1 or 0 after the token and decodes a Status.
             */
            @Override
            public Status setV2LDischargeEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Status result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(21, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().setV2LDischargeEnabled(enabled);
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 22, no argument. It is the getter that pairs with code 23.
             */
            @Override
            public Result isLowPowerGeneratorEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(22, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().isLowPowerGeneratorEnabled();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 23. It sends the boolean as 1 or 0; the fallback receives the original boolean
             * rather than the encoded int.
             */
            @Override
            public Status setLowPowerGeneratorEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Status result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(23, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().setLowPowerGeneratorEnabled(enabled);
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 24. It sends the type whose remaining time is wanted and reads a Result back.
             */
            @Override
            public Result getRemainTimeOfSingleDischarge(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    _data.writeInt(type);
                    boolean _status = this.mRemote.transact(24, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().getRemainTimeOfSingleDischarge(type);
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 25. It writes type and then time, and Stub case 25 reads them in that order;
             * the reply is a Status.
             */
            @Override
            public Status setRemainTimeOfSingleDischarge(int type, int time) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Status result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    _data.writeInt(type);
                    _data.writeInt(time);
                    boolean _status = this.mRemote.transact(25, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().setRemainTimeOfSingleDischarge(type, time);
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 26, no argument. It has the same request layout as the other bare reads.
             */
            @Override
            public Result getDischargeVehicleMinSoc() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(26, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().getDischargeVehicleMinSoc();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 27, no argument. It is a different call from getDischargedVolume at code 10.
             */
            @Override
            public Result getDischargeCumulativeVolume() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(27, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().getDischargeCumulativeVolume();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 28, no argument. The reply is a Result, or null when the flag is 0.
             */
            @Override
            public Result getDischargeSocEngineUpperLimit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(28, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().getDischargeSocEngineUpperLimit();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 29, no argument, with the same round trip and recycling as the other reads.
             */
            @Override
            public Result getOilVolume() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    boolean _status = this.mRemote.transact(29, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().getOilVolume();
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 30. It sends one type int; the matching setter at code 31 takes the same type
             * first.
             */
            @Override
            public Result isDomeLightSupportedPowerEnabled(int type) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Result result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    _data.writeInt(type);
                    boolean _status = this.mRemote.transact(30, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().isDomeLightSupportedPowerEnabled(type);
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
            
            /**
             * Code 31, the highest code. It writes type and then the boolean as 1 or 0, and
             * decodes a Status.
             */
            @Override
            public Status setDomeLightSupportedPowerEnabled(int type, boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                
                Status result;
                try {
                    _data.writeInterfaceToken("com.fenvevia.car.feature.power.ICarDischargeService");
                    _data.writeInt(type);
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(31, _data, _reply, 0);
                    if (!_status && ICarDischargeService.Stub.getDefaultImpl() != null) {
                        result = ICarDischargeService.Stub.getDefaultImpl().setDomeLightSupportedPowerEnabled(type, enabled);
                        return result;
                    }
                    
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                        return result;
                    }
                    
                    result = null;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                
                return result;
            }
        }
        
        /**
         * Installs the process-wide fallback once. A second call after a non-null install throws
         * IllegalStateException, while passing null leaves the field unset and returns false, so
         * null can be passed any number of times without tripping the check.
         */
        public static boolean setDefaultImpl(ICarDischargeService impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // Only a non-null impl is stored, which keeps the check above meaningful for later
            // calls.
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            
            return false;
        }
        
        /**
         * Read by every Proxy method after transact returns false. It returns null until
         * setDefaultImpl has succeeded.
         */
        public static ICarDischargeService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }
    
    /**
     * Implementation in which every method returns null and performs no action. When installed as
     * the fallback, unhandled calls return null, the same value callers get when the service
     * returns no object.
     */
    class Default implements ICarDischargeService {
        @Override
        public IBinder asBinder() {
            // No binder backs this object, so it cannot be sent to another process, and passing
            // this null to asInterface gives null back.
            return null;
        }
        
        @Override
        public Result getDischargeConnectionCountdown() {
            // Returns null, with no countdown value; the same holds for every read below.
            return null;
        }
        
        @Override
        public Result getDischargeCumulativeVolume() {
            return null;
        }
        
        @Override
        public Result getDischargeEndState() {
            return null;
        }
        
        @Override
        public Result getDischargeLimit() {
            return null;
        }
        
        @Override
        public Result getDischargeLowerLimit() {
            return null;
        }
        
        @Override
        public Result getDischargeSocEngineUpperLimit() {
            return null;
        }
        
        @Override
        public Result getDischargeVehicleMinSoc() {
            return null;
        }
        
        @Override
        public Result getDischargeVehicleSoc() {
            return null;
        }
        
        @Override
        public Result getDischargedVolume() {
            return null;
        }
        
        @Override
        public Result getOilVolume() {
            return null;
        }
        
        @Override
        public Result getPowerDischargeConfig(int type) {
            // type is ignored; every argument in this class is unused.
            return null;
        }
        
        @Override
        public Result getRemainTimeOfSingleDischarge(int type) {
            return null;
        }
        
        @Override
        public Result getV2VDischargeEndReason() {
            return null;
        }
        
        @Override
        public Result getVehicleDischargeCurrent() {
            return null;
        }
        
        @Override
        public Result getVehicleDischargeDuration() {
            return null;
        }
        
        @Override
        public Result getVehicleDischargeVoltage() {
            return null;
        }
        
        @Override
        public Result isDischargeGunConnected() {
            return null;
        }
        
        @Override
        public Result isDischargeGunInserted() {
            return null;
        }
        
        @Override
        public Result isDomeLightSupportedPowerEnabled(int type) {
            return null;
        }
        
        @Override
        public Result isLowPowerGeneratorEnabled() {
            return null;
        }
        
        @Override
        public Result isMobilePowerStationGray(int type) {
            return null;
        }
        
        @Override
        public Result isV2LDischargeEnabled() {
            return null;
        }
        
        @Override
        public Result isV2VDischargeLowPower() {
            return null;
        }
        
        @Override
        public Result isV2VMobilePowerStationEnabled(int type) {
            return null;
        }
        
        @Override
        public Result isVehicleDischarging() {
            return null;
        }
        
        @Override
        public Status setDischargeLimit(int limit) {
            // Returns a null Status rather than a success or failure, so a caller cannot tell from
            // it whether the limit was applied.
            return null;
        }
        
        @Override
        public Status setDomeLightSupportedPowerEnabled(int type, boolean enabled) {
            return null;
        }
        
        @Override
        public Status setLowPowerGeneratorEnabled(boolean enabled) {
            return null;
        }
        
        @Override
        public Status setRemainTimeOfSingleDischarge(int type, int time) {
            // Both arguments are ignored and nothing is stored, so a later
            // getRemainTimeOfSingleDischarge on this object still returns null.
            return null;
        }
        
        @Override
        public Status setV2LDischargeEnabled(boolean enabled) {
            return null;
        }
        
        @Override
        public Status setV2VMobilePowerStationEnabled(int type, boolean enabled) {
            // Like the other setters here, it changes no state and returns a null Status.
            return null;
        }
    }
}
