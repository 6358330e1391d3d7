/*
 * Defines a cross-process Binder contract for reading and changing vehicle charging values,
 * together with the paired Stub and Proxy that carry each call between processes. A client turns
 * an IBinder into this interface through Stub.asInterface, which returns the local Stub itself in
 * the same process or a Proxy otherwise. A Proxy call writes the interface token and any int
 * argument, sends a numeric transaction code, and rebuilds a Result or Status from the reply.
 * Stub.onTransact reverses those steps on the serving side and calls the concrete implementation.
 * Both sides must agree on codes, argument order and the 1/0 marker written before each returned
 * object.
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
 * Every get and is method returns a Result, and every set method returns a Status; both are
 * parcelable types rebuilt through their CREATOR on the calling side. Either may arrive as null,
 * because the wire format marks an absent object with 0. Every method declares RemoteException
 * since a Proxy call crosses a process boundary and can fail in transit.
 */
public interface ICarChargeService extends IInterface {

    /**
     * A Proxy sends this as code 13 with nothing after the interface token.
     */
    Result getMaxTempPerCell() throws RemoteException;

    Result getACChargeCurrentLimit() throws RemoteException;

    /**
     * Sent as code 5 with no argument; the meaning and unit of the returned value are defined by
     * Result and the implementation, not here.
     */
    Result getChargeEndTime() throws RemoteException;

    /**
     * Sent as code 22.
     */
    Result getChargeGunConnectionState() throws RemoteException;

    /**
     * Paired with setChargeLimit; the getter is code 24 and the setter is code 25.
     */
    Result getChargeLimit() throws RemoteException;

    /**
     * Paired with setChargePortAntiTheftState, which is code 3; this getter is code 2.
     */
    Result getChargePortAntiTheftState() throws RemoteException;

    Result getChargeVehicleBatteryType() throws RemoteException;

    Result getChargeVehicleDemandCurrent() throws RemoteException;

    Result getChargeVehicleDemandVoltage() throws RemoteException;

    /**
     * Sent as code 4, while getChargeVehicleStartSoc uses code 9.
     */
    Result getChargeVehicleSoc() throws RemoteException;

    Result getChargeVehicleStartSoc() throws RemoteException;

    Result getMaxPermissibleTempPerCell() throws RemoteException;

    Result getMaxPermissibleVoltagePerCell() throws RemoteException;

    Result getMaxVoltagePerCell() throws RemoteException;

    /**
     * This is the only getter with a parameter. configType travels as a plain int directly after
     * the interface token, and Stub.onTransact reads it back from that position. Any meaning of
     * its values is left to the implementation.
     */
    Result getPowerChargeConfig(int configType) throws RemoteException;

    Result getV2VSupportedChargeType() throws RemoteException;

    Result isChargePreheatAvailable() throws RemoteException;

    Result isChargePreheatCompleted() throws RemoteException;

    Result isChargePreheatEnabled() throws RemoteException;

    Result isChargeSmartTempMaintenanceEnabled() throws RemoteException;

    Result isEvFullChargeIndicatorEnabled() throws RemoteException;

    Result isSmartPresetChargeTempEnabled() throws RemoteException;

    /**
     * The limit is forwarded as an int with no range check in this layer, so any bounds are up to
     * the serving implementation.
     */
    Status setACChargeCurrentLimit(int limit) throws RemoteException;

    Status setChargeLimit(int limit) throws RemoteException;

    /**
     * The state int is passed through unchanged as code 3, and the outcome comes back as a Status
     * rather than a Result.
     */
    Status setChargePortAntiTheftState(int state) throws RemoteException;

    /**
     * Booleans are not sent as booleans. The Proxy writes 1 for true and 0 for false, and
     * Stub.onTransact treats any nonzero int as true.
     */
    Status setChargePreheatEnabled(boolean enabled) throws RemoteException;

    Status setChargeSmartTempMaintenanceEnabled(boolean enabled) throws RemoteException;

    Status setSmartPresetChargeTempEnabled(boolean enabled) throws RemoteException;

    /**
     * This is the server-side base class. A concrete service extends it and implements the
     * interface methods, and the Binder framework hands incoming transactions to onTransact.
     * onTransact decodes each transaction and calls those methods on this object.
     */
    public static abstract class Stub extends Binder implements ICarChargeService {
        /**
         * The interface token is written first by each Proxy call and checked by enforceInterface
         * in each onTransact case. It is also the key attachInterface registers the local object
         * under, so both sides must use the identical string.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.power.ICarChargeService";
        /**
         * Transaction codes identify a method on the wire. The values 1 through 28 are each used
         * once, in an order unrelated to the declarations above. Proxy methods pass the same
         * numbers as literals, so changing a constant here without changing the matching literal
         * in Proxy would route calls to the wrong method.
         */
        public static final int TRANSACTION_getACChargeCurrentLimit = 26;
        public static final int TRANSACTION_getChargeEndTime = 5;
        public static final int TRANSACTION_getChargeGunConnectionState = 22;
        public static final int TRANSACTION_getChargeLimit = 24;
        public static final int TRANSACTION_getChargePortAntiTheftState = 2;
        public static final int TRANSACTION_getChargeVehicleBatteryType = 6;
        public static final int TRANSACTION_getChargeVehicleDemandCurrent = 8;
        public static final int TRANSACTION_getChargeVehicleDemandVoltage = 7;
        public static final int TRANSACTION_getChargeVehicleSoc = 4;
        public static final int TRANSACTION_getChargeVehicleStartSoc = 9;
        public static final int TRANSACTION_getMaxPermissibleTempPerCell = 12;
        public static final int TRANSACTION_getMaxPermissibleVoltagePerCell = 10;
        public static final int TRANSACTION_getMaxTempPerCell = 13;
        public static final int TRANSACTION_getMaxVoltagePerCell = 11;
        /**
         * Besides naming this call, the value 1 of this constant is reused in three ways. It is
         * the 'object present' marker before a reply object, the int sent for boolean true, and
         * the flags argument passed to writeToParcel. Renumbering it would change all those
         * encodings as well.
         */
        public static final int TRANSACTION_getPowerChargeConfig = 1;
        public static final int TRANSACTION_getV2VSupportedChargeType = 23;
        public static final int TRANSACTION_isChargePreheatAvailable = 14;
        public static final int TRANSACTION_isChargePreheatCompleted = 17;
        public static final int TRANSACTION_isChargePreheatEnabled = 15;
        public static final int TRANSACTION_isChargeSmartTempMaintenanceEnabled = 18;
        public static final int TRANSACTION_isEvFullChargeIndicatorEnabled = 28;
        public static final int TRANSACTION_isSmartPresetChargeTempEnabled = 20;
        public static final int TRANSACTION_setACChargeCurrentLimit = 27;
        public static final int TRANSACTION_setChargeLimit = 25;
        public static final int TRANSACTION_setChargePortAntiTheftState = 3;
        public static final int TRANSACTION_setChargePreheatEnabled = 16;
        public static final int TRANSACTION_setChargeSmartTempMaintenanceEnabled = 19;
        public static final int TRANSACTION_setSmartPresetChargeTempEnabled = 21;

        /**
         * This installs the process-wide fallback held in Proxy.sDefaultImpl, which a Proxy
         * consults only when a remote transact returns false. Once a non-null default is set, any
         * further call throws, even one passing null. Passing null before that returns false and
         * leaves the field empty.
         */
        public static boolean setDefaultImpl(ICarChargeService impl) {
            // The once-only check comes before the null test. Because of that order, after a
            // successful install even setDefaultImpl(null) throws instead of returning false.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // Null is rejected with false, so the field stays null and getDefaultImpl keeps
            // reporting that no fallback exists.
            if (impl == null) {
                return false;
            }
            Proxy.sDefaultImpl = impl;
            return true;
        }

        /**
         * attachInterface records this object under DESCRIPTOR so that queryLocalInterface on this
         * same Binder returns it. That registration is what lets asInterface skip the Proxy for
         * callers in the same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Converts a raw IBinder into the interface, and null in gives null out. If the binder
         * lives in this process and was registered under DESCRIPTOR, the object itself is
         * returned, and calls become ordinary method calls with no parceling. Otherwise a new
         * Proxy wraps the binder, so each call on the result is a cross-process transaction.
         */
        public static ICarChargeService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns null for a binder from another process. It also returns
            // null for a local binder registered under a different descriptor.
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check guards against a local object registered under this descriptor
            // that does not implement this interface. Such a binder is wrapped in a Proxy instead
            // of being cast.
            if (localInterface == null || !(localInterface instanceof ICarChargeService)) {
                // A fresh Proxy is created on each call. Proxies keep only the binder as instance
                // state, so several of them can wrap the same binder.
                return new Proxy(binder);
            }
            return (ICarChargeService) localInterface;
        }

        /**
         * The Stub is itself the Binder, so it serves as its own transport object.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns the fallback shared by all proxies in this process, or null if none has been
         * installed.
         */
        public static ICarChargeService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Decodes one incoming call. Each case checks the interface token, reads any argument in
         * the order the Proxy wrote it, and calls the implementation. It then writes a reply in
         * three parts: the no-exception header, an int presence marker (1 for an object, 0 for
         * null), and the object's fields. Returning true tells the framework the code was handled.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION
            if (code == 1598968902) {
                // The framework's descriptor query is answered with the token string alone, with
                // no exception header, and the switch below is skipped.
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Cases are laid out in code order 1 to 28 rather than in declaration order. Adding a
            // method needs a new constant, a case here and a Proxy method that uses the same
            // number.
            switch (code) {

                case TRANSACTION_getPowerChargeConfig:
                    // enforceInterface reads the token the Proxy wrote first and throws
                    // SecurityException if it differs from DESCRIPTOR, so a mismatched caller
                    // never reaches the implementation.
                    data.enforceInterface(DESCRIPTOR);
                    // The int argument is read right after the token, mirroring
                    // Proxy.getPowerChargeConfig, which writes the token and then configType. For
                    // example, for a call with configType 4, the data parcel holds the token
                    // followed by the int 4.
                    Result powerChargeConfig = getPowerChargeConfig(data.readInt());
                    // The header is written before the payload because the Proxy calls
                    // readException first. If the implementation throws, this line is not reached.
                    reply.writeNoException();
                    // A null result is allowed here. Writing 0 instead of an object lets the Proxy
                    // return null without trying to read any Result fields.
                    if (powerChargeConfig != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        // The presence marker 1 is followed by the object's fields. The flags
                        // argument is the same value 1, which equals
                        // Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
                        powerChargeConfig.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Cases from here on that take no argument go straight from the token check to the
                // call, followed by the header, the marker and the object.
                case TRANSACTION_getChargePortAntiTheftState /*2*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result chargePortAntiTheftState = getChargePortAntiTheftState();
                    reply.writeNoException();
                    if (chargePortAntiTheftState != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        chargePortAntiTheftState.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // In this setter case, the int state is read after the token and passed through
                // unchanged. The returned Status is encoded with the same 1/0 marker as a Result.
                case TRANSACTION_setChargePortAntiTheftState /*3*/:
                    data.enforceInterface(DESCRIPTOR);
                    Status antiTheftStatus = setChargePortAntiTheftState(data.readInt());
                    reply.writeNoException();
                    if (antiTheftStatus != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        antiTheftStatus.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 4 pairs with Proxy.getChargeVehicleSoc, which sends only the token.
                case TRANSACTION_getChargeVehicleSoc /*4*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result chargeVehicleSoc = getChargeVehicleSoc();
                    reply.writeNoException();
                    if (chargeVehicleSoc != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        chargeVehicleSoc.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getChargeEndTime /*5*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result chargeEndTime = getChargeEndTime();
                    reply.writeNoException();
                    if (chargeEndTime != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        chargeEndTime.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getChargeVehicleBatteryType /*6*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result chargeVehicleBatteryType = getChargeVehicleBatteryType();
                    reply.writeNoException();
                    if (chargeVehicleBatteryType != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        chargeVehicleBatteryType.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getChargeVehicleDemandVoltage /*7*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result chargeVehicleDemandVoltage = getChargeVehicleDemandVoltage();
                    reply.writeNoException();
                    if (chargeVehicleDemandVoltage != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        chargeVehicleDemandVoltage.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getChargeVehicleDemandCurrent /*8*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result chargeVehicleDemandCurrent = getChargeVehicleDemandCurrent();
                    reply.writeNoException();
                    if (chargeVehicleDemandCurrent != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        chargeVehicleDemandCurrent.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getChargeVehicleStartSoc /*9*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result chargeVehicleStartSoc = getChargeVehicleStartSoc();
                    reply.writeNoException();
                    if (chargeVehicleStartSoc != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        chargeVehicleStartSoc.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Codes 10 to 13 are the four per-cell readings. Their codes do not follow the
                // declaration order of the getters, so each case must be matched by constant, not
                // by position.
                case TRANSACTION_getMaxPermissibleVoltagePerCell /*10*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result maxPermissibleVoltagePerCell = getMaxPermissibleVoltagePerCell();
                    reply.writeNoException();
                    if (maxPermissibleVoltagePerCell != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        maxPermissibleVoltagePerCell.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getMaxVoltagePerCell /*11*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result maxVoltagePerCell = getMaxVoltagePerCell();
                    reply.writeNoException();
                    if (maxVoltagePerCell != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        maxVoltagePerCell.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getMaxPermissibleTempPerCell /*12*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result maxPermissibleTempPerCell = getMaxPermissibleTempPerCell();
                    reply.writeNoException();
                    if (maxPermissibleTempPerCell != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        maxPermissibleTempPerCell.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getMaxTempPerCell /*13*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result maxTempPerCell = getMaxTempPerCell();
                    reply.writeNoException();
                    if (maxTempPerCell != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        maxTempPerCell.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Codes 14, 15 and 17 are the three preheat queries, with setChargePreheatEnabled
                // at code 16 between them.
                case TRANSACTION_isChargePreheatAvailable /*14*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result isChargePreheatAvailable = isChargePreheatAvailable();
                    reply.writeNoException();
                    if (isChargePreheatAvailable != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        isChargePreheatAvailable.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_isChargePreheatEnabled /*15*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result isChargePreheatEnabled = isChargePreheatEnabled();
                    reply.writeNoException();
                    if (isChargePreheatEnabled != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        isChargePreheatEnabled.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // This is the first of three boolean setters; the other two are codes 19 and 21.
                case TRANSACTION_setChargePreheatEnabled /*16*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Decodes the boolean. The Proxy sends 1 for true, but any nonzero int, such
                    // as 2, is also taken as true, and only 0 means false.
                    Status preheatStatus = setChargePreheatEnabled(data.readInt() != 0);
                    reply.writeNoException();
                    if (preheatStatus != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        preheatStatus.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_isChargePreheatCompleted /*17*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result isChargePreheatCompleted = isChargePreheatCompleted();
                    reply.writeNoException();
                    if (isChargePreheatCompleted != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        isChargePreheatCompleted.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_isChargeSmartTempMaintenanceEnabled /*18*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result isChargeSmartTempMaintenanceEnabled = isChargeSmartTempMaintenanceEnabled();
                    reply.writeNoException();
                    if (isChargeSmartTempMaintenanceEnabled != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        isChargeSmartTempMaintenanceEnabled.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_setChargeSmartTempMaintenanceEnabled /*19*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Uses the same nonzero-means-true decoding as the preheat setter, matching
                    // Proxy.setChargeSmartTempMaintenanceEnabled, which writes 1 or 0.
                    Status smartTempMaintenanceStatus = setChargeSmartTempMaintenanceEnabled(data.readInt() != 0);
                    reply.writeNoException();
                    if (smartTempMaintenanceStatus != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        smartTempMaintenanceStatus.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_isSmartPresetChargeTempEnabled /*20*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result isSmartPresetChargeTempEnabled = isSmartPresetChargeTempEnabled();
                    reply.writeNoException();
                    if (isSmartPresetChargeTempEnabled != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        isSmartPresetChargeTempEnabled.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_setSmartPresetChargeTempEnabled /*21*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Uses the same int-to-boolean decoding; a caller sending 0 disables and any
                    // other value enables.
                    Status smartPresetChargeTempEnabled = setSmartPresetChargeTempEnabled(data.readInt() != 0);
                    reply.writeNoException();
                    if (smartPresetChargeTempEnabled != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        smartPresetChargeTempEnabled.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getChargeGunConnectionState /*22*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result chargeGunConnectionState = getChargeGunConnectionState();
                    reply.writeNoException();
                    if (chargeGunConnectionState != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        chargeGunConnectionState.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getV2VSupportedChargeType /*23*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result v2VSupportedChargeType = getV2VSupportedChargeType();
                    reply.writeNoException();
                    if (v2VSupportedChargeType != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        v2VSupportedChargeType.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getChargeLimit /*24*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result chargeLimit = getChargeLimit();
                    reply.writeNoException();
                    if (chargeLimit != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        chargeLimit.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_setChargeLimit /*25*/:
                    data.enforceInterface(DESCRIPTOR);
                    // The limit int is read after the token and handed over unchanged.
                    // Proxy.setChargeLimit writes it with code 25.
                    Status chargeLimitStatus = setChargeLimit(data.readInt());
                    reply.writeNoException();
                    if (chargeLimitStatus != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        chargeLimitStatus.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_getACChargeCurrentLimit /*26*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result acChargeCurrentLimit = getACChargeCurrentLimit();
                    reply.writeNoException();
                    if (acChargeCurrentLimit != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        acChargeCurrentLimit.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_setACChargeCurrentLimit /*27*/:
                    data.enforceInterface(DESCRIPTOR);
                    // Reads the AC current limit exactly as written by
                    // Proxy.setACChargeCurrentLimit, with no conversion in between.
                    Status acCurrentLimitStatus = setACChargeCurrentLimit(data.readInt());
                    reply.writeNoException();
                    if (acCurrentLimitStatus != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        acCurrentLimitStatus.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                // Code 28 is the highest value handled here, so any larger code reaches the
                // default branch.
                case TRANSACTION_isEvFullChargeIndicatorEnabled /*28*/:
                    data.enforceInterface(DESCRIPTOR);
                    Result isEvFullChargeIndicatorEnabled = isEvFullChargeIndicatorEnabled();
                    reply.writeNoException();
                    if (isEvFullChargeIndicatorEnabled != null) {
                        reply.writeInt(TRANSACTION_getPowerChargeConfig);
                        isEvFullChargeIndicatorEnabled.writeToParcel(reply, TRANSACTION_getPowerChargeConfig);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                default:
                    // Codes not listed, including codes above 28, go to Binder.onTransact, which
                    // handles the framework's own transactions and returns false otherwise. That
                    // false is what the caller's transact receives, and it is what makes a Proxy
                    // try the installed default.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * This is the client-side implementation, used when the service lives in another process.
         * Each method obtains a data parcel and a reply parcel, writes the token and any argument,
         * and sends a synchronous transaction with flags 0. It then reads the reply in the order
         * Stub.onTransact wrote it. Parcels are recycled in finally and are not used after a
         * method returns.
         */
        public static class Proxy implements ICarChargeService {
            /**
             * This fallback is shared by every Proxy in the process and is set through
             * Stub.setDefaultImpl. It is read only after transact returns false.
             */
            public static ICarChargeService sDefaultImpl;
            /**
             * This is the remote binder that Stub.asInterface passed in, and every call in this
             * class goes through its transact.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the wrapped remote binder, not this object. Callers can therefore register
             * death notifications on it or compare it with other wrappers of the same binder.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same string that each call writes as its token, and that the Stub
             * checks.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * This is the reference pattern for the getters below. Code 13 matches
             * TRANSACTION_getMaxTempPerCell, and no argument follows the token.
             */
            public Result getMaxTempPerCell() throws RemoteException {
                // Parcel.obtain takes parcels from a pool. Both are handed back in the finally
                // block, even when transact or a read throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // This stays null when the reply's presence marker is 0.
                Result result = null;
                try {
                    // The token must be written first because Stub.onTransact calls
                    // enforceInterface before reading anything else.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // With flags 0, transact blocks until the reply is filled, and it throws
                    // RemoteException, for example DeadObjectException, if the remote process is
                    // gone. It returns false when the remote side did not handle the code. Only
                    // then, and only if a default is installed, is the call answered locally; in
                    // every other case the reply is parsed below.
                    if (!(this.mRemote.transact(13, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        // The fallback runs in this process and its result is returned directly.
                        // The finally block still recycles both parcels.
                        return Stub.getDefaultImpl().getMaxTempPerCell();
                    }
                    // Rethrows an exception the remote side recorded in the reply header. On
                    // success it consumes the header, so the next read lands on the presence
                    // marker.
                    reply.readException();
                    // A marker of 1 means a Result follows, and 0 means the implementation
                    // returned null.
                    if (reply.readInt() != 0) {
                        // Result.CREATOR must read the fields in the same order that writeToParcel
                        // wrote them on the serving side.
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    // The reply is recycled before the data parcel. Neither is touched again after
                    // this block.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 26, the value of TRANSACTION_getACChargeCurrentLimit, with the same
             * token-only request as getMaxTempPerCell.
             */
            public Result getACChargeCurrentLimit() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(26, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().getACChargeCurrentLimit();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 5, so it is handled by the TRANSACTION_getChargeEndTime case.
             */
            public Result getChargeEndTime() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().getChargeEndTime();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 22.
             */
            public Result getChargeGunConnectionState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(22, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().getChargeGunConnectionState();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 24, one below the setChargeLimit code of 25.
             */
            public Result getChargeLimit() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(24, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().getChargeLimit();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 2, while its setter uses code 3.
             */
            public Result getChargePortAntiTheftState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().getChargePortAntiTheftState();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 6. Codes 7 and 8 belong to the voltage and current getters, in that
             * order.
             */
            public Result getChargeVehicleBatteryType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().getChargeVehicleBatteryType();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result getChargeVehicleDemandCurrent() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(8, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().getChargeVehicleDemandCurrent();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result getChargeVehicleDemandVoltage() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().getChargeVehicleDemandVoltage();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 4, distinct from getChargeVehicleStartSoc, which uses code 9.
             */
            public Result getChargeVehicleSoc() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().getChargeVehicleSoc();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result getChargeVehicleStartSoc() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(9, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().getChargeVehicleStartSoc();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result getMaxPermissibleTempPerCell() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(12, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().getMaxPermissibleTempPerCell();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result getMaxPermissibleVoltagePerCell() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(10, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().getMaxPermissibleVoltagePerCell();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result getMaxVoltagePerCell() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(11, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().getMaxVoltagePerCell();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * This is the only Proxy getter with an argument. configType is written right after
             * the token, matching the order in which the Stub reads it.
             */
            public Result getPowerChargeConfig(int configType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(configType);
                    if (!(this.mRemote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        // The fallback receives the same configType value that would have been
                        // sent remotely.
                        return Stub.getDefaultImpl().getPowerChargeConfig(configType);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 23.
             */
            public Result getV2VSupportedChargeType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(23, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().getV2VSupportedChargeType();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 14, which is followed in the Stub's case order by code 15, the enabled
             * query, and then code 16, the setter.
             */
            public Result isChargePreheatAvailable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(14, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().isChargePreheatAvailable();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result isChargePreheatCompleted() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(17, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().isChargePreheatCompleted();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result isChargePreheatEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(15, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().isChargePreheatEnabled();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result isChargeSmartTempMaintenanceEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(18, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().isChargeSmartTempMaintenanceEnabled();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 28, the highest code in the table.
             */
            public Result isEvFullChargeIndicatorEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(28, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().isEvFullChargeIndicatorEnabled();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Result isSmartPresetChargeTempEnabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (!(this.mRemote.transact(20, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().isSmartPresetChargeTempEnabled();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Setters differ from getters only in sending an int and in rebuilding a Status
             * instead of a Result. The limit is written exactly as given.
             */
            public Status setACChargeCurrentLimit(int limit) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Written after the token because the Stub reads the token first and then this
                    // int.
                    data.writeInt(limit);
                    if (!(this.mRemote.transact(27, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().setACChargeCurrentLimit(limit);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        // Status.CREATOR rebuilds the reply object. A 0 marker leaves status null,
                        // and that null is what the caller receives.
                        status = Status.CREATOR.createFromParcel(reply);
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Status setChargeLimit(int limit) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(limit);
                    if (!(this.mRemote.transact(25, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().setChargeLimit(limit);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 3 carries the requested state as the only int after the token.
             */
            public Status setChargePortAntiTheftState(int state) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(state);
                    if (!(this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().setChargePortAntiTheftState(state);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Status setChargePreheatEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // True is sent as 1, which is the value of TRANSACTION_getPowerChargeConfig,
                    // and false as 0. The Stub decodes with readInt() != 0, so enabled=true goes
                    // out as 1 and arrives as true.
                    data.writeInt(enabled ? Stub.TRANSACTION_getPowerChargeConfig : 0);
                    if (!(this.mRemote.transact(16, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().setChargePreheatEnabled(enabled);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Status setChargeSmartTempMaintenanceEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Uses the same 1/0 encoding, sent with code 19.
                    data.writeInt(enabled ? Stub.TRANSACTION_getPowerChargeConfig : 0);
                    if (!(this.mRemote.transact(19, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().setChargeSmartTempMaintenanceEnabled(enabled);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public Status setSmartPresetChargeTempEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Uses the same 1/0 encoding, sent with code 21.
                    data.writeInt(enabled ? Stub.TRANSACTION_getPowerChargeConfig : 0);
                    if (!(this.mRemote.transact(21, data, reply, 0) || Stub.getDefaultImpl() == null)) {
                        return Stub.getDefaultImpl().setSmartPresetChargeTempEnabled(enabled);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    }
                    return status;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Every method here returns null and ignores its argument. Getters give a null Result, setters
     * a null Status, and asBinder gives null, so no transport stands behind the object. As a class
     * nested in an interface, it is implicitly public and static.
     */
    class Default implements ICarChargeService {
        public Result getACChargeCurrentLimit() {
            return null;
        }

        public Result getChargeEndTime() {
            return null;
        }

        public Result getChargeGunConnectionState() {
            return null;
        }

        public Result getChargeLimit() {
            return null;
        }

        public Result getChargePortAntiTheftState() {
            return null;
        }

        public Result getChargeVehicleBatteryType() {
            return null;
        }

        public Result getChargeVehicleDemandCurrent() {
            return null;
        }

        public Result getChargeVehicleDemandVoltage() {
            return null;
        }

        public Result getChargeVehicleSoc() {
            return null;
        }

        public Result getChargeVehicleStartSoc() {
            return null;
        }

        public Result getMaxPermissibleTempPerCell() {
            return null;
        }

        public Result getMaxPermissibleVoltagePerCell() {
            return null;
        }

        public Result getMaxTempPerCell() {
            return null;
        }

        public Result getMaxVoltagePerCell() {
            return null;
        }

        /**
         * configType is ignored, so any value yields null.
         */
        public Result getPowerChargeConfig(int configType) {
            return null;
        }

        public Result getV2VSupportedChargeType() {
            return null;
        }

        public Result isChargePreheatAvailable() {
            return null;
        }

        public Result isChargePreheatCompleted() {
            return null;
        }

        public Result isChargePreheatEnabled() {
            return null;
        }

        public Result isChargeSmartTempMaintenanceEnabled() {
            return null;
        }

        public Result isEvFullChargeIndicatorEnabled() {
            return null;
        }

        public Result isSmartPresetChargeTempEnabled() {
            return null;
        }

        /**
         * The limit is not stored or checked; the call returns null.
         */
        public Status setACChargeCurrentLimit(int limit) {
            return null;
        }

        public Status setChargeLimit(int limit) {
            return null;
        }

        public Status setChargePortAntiTheftState(int state) {
            return null;
        }

        public Status setChargePreheatEnabled(boolean enabled) {
            return null;
        }

        public Status setChargeSmartTempMaintenanceEnabled(boolean enabled) {
            return null;
        }

        public Status setSmartPresetChargeTempEnabled(boolean enabled) {
            return null;
        }

        /**
         * Code that asks this object for its binder, for example to register a death notification,
         * receives null.
         */
        public IBinder asBinder() {
            return null;
        }
    }
}
