/*
 * Carries vehicle energy queries and settings across a Binder boundary: a client-side Proxy packs
 * each call into a Parcel, and the Stub's onTransact unpacks it and calls a server implementation.
 * Stub.asInterface returns the local object when the service shares the process, and a Proxy
 * otherwise. Each call sends the interface token and its arguments under a fixed integer code. The
 * reply carries a no-exception header, a presence flag, then the Result or Status body. When a
 * transaction goes unhandled, the Proxy retries on a process-wide default implementation if one
 * was registered, for example Default, whose methods return null.
 */
package com.fenvevia.car.feature.energy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.EnumParcel;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

public interface ICarEnergyManagementService extends IInterface {
    /**
     * Sent as code 25 with nothing after the token. Like every query here it returns a Result,
     * which is null when the service returned null or when a registered fallback produced null.
     */
    Result getAIAccumulatedFuelSaving() throws RemoteException;

    /**
     * Sent as code 26 with only the token in the request, so every call is identical on the wire
     * and the answer depends wholly on service state.
     */
    Result getAICombinedFuelSaving() throws RemoteException;

    /**
     * Sent as code 28, after getAIFuelSaving's 27 even though it is declared earlier: codes follow
     * the constants in Stub, not declaration order.
     */
    Result getAIElectricitySaving() throws RemoteException;

    /**
     * Sent as code 27 with no arguments; the Stub answers it by calling this method on the service
     * object and writing its Result back.
     */
    Result getAIFuelSaving() throws RemoteException;

    /**
     * Sent as code 8 with only the token; there is no setter for it in this contract.
     */
    Result getCurrentBatteryLevel() throws RemoteException;

    /**
     * Sent as code 56. It reflects what setCustomizedEnergyIntensityLevel (code 57) writes only if
     * the service stores that value, which nothing in this contract enforces.
     */
    Result getCustomizedEnergyIntensityLevel() throws RemoteException;

    /**
     * Sent as code 4 with no arguments, while its setter at code 5 takes an EnumParcel.
     */
    Result getEnergyFeedbackIntensity() throws RemoteException;

    /**
     * Sent as code 50. It is a separate transaction from getEnergyFeedbackIntensity, so fetching
     * both values takes two round trips.
     */
    Result getEnergyFeedbackIntensityType() throws RemoteException;

    /**
     * Sent as code 59. Its setter at code 60 takes a plain int rather than an EnumParcel.
     */
    Result getEnergyFeedbackLevel() throws RemoteException;

    /**
     * Sent as code 58. This is a query only, with no matching setter in the interface.
     */
    Result getEnergyFeedbackMode() throws RemoteException;

    /**
     * Sent as code 2. This is a query only, and no setter in the contract changes it.
     */
    Result getEnergyFlow() throws RemoteException;

    /**
     * Sent as code 6. Its setter at code 7 takes an EnumParcel, which may be null.
     */
    Result getEnergyManagementMode() throws RemoteException;

    /**
     * Sent as code 1, the only query that takes an int. The value is written right after the token
     * and read back with readInt, so any int, including a negative one, reaches the service
     * unchanged.
     */
    Result getEnergyManagerConfig(int value) throws RemoteException;

    /**
     * Sent as code 3, the only query that takes an EnumParcel. A 1/0 presence flag precedes the
     * value, so null is allowed and reaches the service as null.
     */
    Result getEnergyState(EnumParcel enumParcel) throws RemoteException;

    /**
     * Sent as code 13. Its setter at code 14 takes an int.
     */
    Result getForceBatteryHoldSOC() throws RemoteException;

    /**
     * Sent as code 48 with no arguments. This is a query only.
     */
    Result getForceBatteryHoldSOCDisplayRange() throws RemoteException;

    /**
     * Sent as code 24 with only the token in the request.
     */
    Result getLastAISavingFuel() throws RemoteException;

    /**
     * Sent as code 46. This is a query only, like its neighbours at codes 45 and 47.
     */
    Result getLongRangeModeBatteryCalibration() throws RemoteException;

    /**
     * Sent as code 45. It is fetched separately from isLongRangeModeEnable at code 43, so the two
     * answers come from two independent calls.
     */
    Result getLongRangeModeFailureReason() throws RemoteException;

    /**
     * Sent as code 47 with no arguments.
     */
    Result getLongRangeModeSpeedCalibration() throws RemoteException;

    /**
     * Sent as code 49 with only the token in the request.
     */
    Result getManagementModeUIType() throws RemoteException;

    /**
     * Sent as code 51 with no arguments. This is a query only.
     */
    Result getMotorConfigType() throws RemoteException;

    /**
     * Sent as code 54. Its setter at code 55 takes an int.
     */
    Result getPowerUnit() throws RemoteException;

    /**
     * Sent as code 42 with no arguments.
     */
    Result getPureElectricDrivingRange() throws RemoteException;

    /**
     * Sent as code 37. Its setter at code 38 takes an EnumParcel.
     */
    Result getRangeDisplayMode() throws RemoteException;

    /**
     * Sent as code 40. Its setter at code 41 takes an EnumParcel.
     */
    Result getRangeDisplayStandard() throws RemoteException;

    /**
     * Sent as code 17. Its setter at code 18 takes an EnumParcel, while the getter takes nothing.
     */
    Result getStationaryChargingPower() throws RemoteException;

    /**
     * Sent as code 19. Its setter at code 20 takes an int.
     */
    Result getStationaryChargingSOC() throws RemoteException;

    /**
     * Sent as code 15. Its setter at code 16 takes a boolean.
     */
    Result getStationaryChargingSwitchState() throws RemoteException;

    /**
     * Sent as code 9. It returns a Result, not a boolean, so a caller must handle a null Result
     * before reading anything from it.
     */
    Result isBatteryHeatSavingEnable() throws RemoteException;

    /**
     * Sent as code 35. Like the other is-queries, it answers with a possibly null Result.
     */
    Result isDrivingModeMemoryEnable() throws RemoteException;

    /**
     * Sent as code 11. Its setter at code 12 sends the flag as int 1 or 0.
     */
    Result isEPedalModeEnable() throws RemoteException;

    /**
     * Sent as code 52. Its setter at code 53 takes a boolean.
     */
    Result isExtremeRangeModeEnable() throws RemoteException;

    /**
     * Sent as code 23, a separate transaction from isFastChargingEnable at code 21. No code here
     * derives one answer from the other.
     */
    Result isFastChargingDisabled() throws RemoteException;

    /**
     * Sent as code 21. Its setter at code 22 takes a boolean.
     */
    Result isFastChargingEnable() throws RemoteException;

    /**
     * Sent as code 33. Its setter at code 34 takes a boolean.
     */
    Result isForceBatteryHoldMemoryEnable() throws RemoteException;

    /**
     * Sent as code 43. Its setter at code 44 takes a boolean.
     */
    Result isLongRangeModeEnable() throws RemoteException;

    /**
     * Sent as code 31. Its setter at code 32 takes a boolean.
     */
    Result isMaxEVModeMemoryEnable() throws RemoteException;

    /**
     * Sent as code 39. This is a query only, with no setter in the interface.
     */
    Result isRangeDisplayDisabled() throws RemoteException;

    /**
     * Sent as code 29. Its setter at code 30 takes a boolean.
     */
    Result isSportModeMemoryEnable() throws RemoteException;

    /**
     * Sent as code 10. The boolean travels as int 1 or 0, and the Stub treats any nonzero int as
     * true. The call returns a Status, which is null when the service returned null.
     */
    Status setBatteryHeatSavingEnable(boolean enable) throws RemoteException;

    /**
     * Sent as code 57. The int is passed through without any range check on either side of the
     * connection.
     */
    Status setCustomizedEnergyIntensityLevel(int value) throws RemoteException;

    /**
     * Sent as code 36, with the flag encoded as int 1 or 0.
     */
    Status setDrivingModeMemoryEnable(boolean enable) throws RemoteException;

    /**
     * Sent as code 12. For example, true goes out as 1 and comes back in as true because 1 != 0.
     */
    Status setEPedalModeEnable(boolean enable) throws RemoteException;

    /**
     * Sent as code 5. A leading 1/0 flag lets null be sent, and the service then receives null.
     */
    Status setEnergyFeedbackIntensity(EnumParcel enumParcel) throws RemoteException;

    /**
     * Sent as code 60, the only call whose case label and Proxy call use the constant rather than
     * a literal.
     */
    Status setEnergyFeedbackLevel(int value) throws RemoteException;

    /**
     * Sent as code 7. The EnumParcel is preceded by a presence flag, and null is forwarded as
     * null.
     */
    Status setEnergyManagementMode(EnumParcel enumParcel) throws RemoteException;

    /**
     * Sent as code 53, with the flag encoded as int 1 or 0.
     */
    Status setExtremeRangeModeEnable(boolean enable) throws RemoteException;

    /**
     * Sent as code 22, with the flag encoded as int 1 or 0. It is independent of
     * isFastChargingDisabled.
     */
    Status setFastChargingEnable(boolean enable) throws RemoteException;

    /**
     * Sent as code 34, with the flag encoded as int 1 or 0.
     */
    Status setForceBatteryHoldMemoryEnable(boolean enable) throws RemoteException;

    /**
     * Sent as code 14. The int is copied into the request unchecked, so range rules, if any,
     * belong to the service.
     */
    Status setForceBatteryHoldSOC(int value) throws RemoteException;

    /**
     * Sent as code 44, with the flag encoded as int 1 or 0.
     */
    Status setLongRangeModeEnable(boolean enable) throws RemoteException;

    /**
     * Sent as code 32, with the flag encoded as int 1 or 0.
     */
    Status setMaxEVModeMemoryEnable(boolean enable) throws RemoteException;

    /**
     * Sent as code 55. The raw int is forwarded, and its meaning is settled by the service.
     */
    Status setPowerUnit(int value) throws RemoteException;

    /**
     * Sent as code 38. The EnumParcel is preceded by a presence flag, and null passes through.
     */
    Status setRangeDisplayMode(EnumParcel enumParcel) throws RemoteException;

    /**
     * Sent as code 41. The EnumParcel is preceded by a presence flag, and null passes through.
     */
    Status setRangeDisplayStandard(EnumParcel enumParcel) throws RemoteException;

    /**
     * Sent as code 30, with the flag encoded as int 1 or 0.
     */
    Status setSportModeMemoryEnable(boolean enable) throws RemoteException;

    /**
     * Sent as code 18. The EnumParcel is preceded by a presence flag, and null passes through.
     */
    Status setStationaryChargingPower(EnumParcel enumParcel) throws RemoteException;

    /**
     * Sent as code 20. The raw int is forwarded without a range check.
     */
    Status setStationaryChargingSOC(int value) throws RemoteException;

    /**
     * Sent as code 16, with the flag encoded as int 1 or 0.
     */
    Status setStationaryChargingSwitchState(boolean enable) throws RemoteException;

    /**
     * Server-side base class: a service extends it and implements the interface methods. Binder
     * delivers each incoming transaction to onTransact, which decodes the arguments, calls those
     * methods on this same object and encodes the reply.
     */
    public static abstract class Stub extends Binder implements ICarEnergyManagementService {
        /**
         * Identifies the interface on the wire. The Stub attaches itself under this text,
         * asInterface looks it up, and every call's token must equal it, so each literal copy of
         * it in this file must stay identical.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.energy.ICarEnergyManagementService";
        /**
         * Codes run from 1, the value of IBinder.FIRST_CALL_TRANSACTION, to 60 with no gaps or
         * repeats. The switch cases and Proxy calls write most codes as literals and only 60
         * through its constant, so a value changed here must also change at those sites, and both
         * ends of a connection must agree on every number.
         */
        public static final int TRANSACTION_getAIAccumulatedFuelSaving = 25;
        public static final int TRANSACTION_getAICombinedFuelSaving = 26;
        public static final int TRANSACTION_getAIElectricitySaving = 28;
        public static final int TRANSACTION_getAIFuelSaving = 27;
        public static final int TRANSACTION_getCurrentBatteryLevel = 8;
        public static final int TRANSACTION_getCustomizedEnergyIntensityLevel = 56;
        public static final int TRANSACTION_getEnergyFeedbackIntensity = 4;
        public static final int TRANSACTION_getEnergyFeedbackIntensityType = 50;
        public static final int TRANSACTION_getEnergyFeedbackLevel = 59;
        public static final int TRANSACTION_getEnergyFeedbackMode = 58;
        public static final int TRANSACTION_getEnergyFlow = 2;
        public static final int TRANSACTION_getEnergyManagementMode = 6;
        public static final int TRANSACTION_getEnergyManagerConfig = 1;
        public static final int TRANSACTION_getEnergyState = 3;
        public static final int TRANSACTION_getForceBatteryHoldSOC = 13;
        public static final int TRANSACTION_getForceBatteryHoldSOCDisplayRange = 48;
        public static final int TRANSACTION_getLastAISavingFuel = 24;
        public static final int TRANSACTION_getLongRangeModeBatteryCalibration = 46;
        public static final int TRANSACTION_getLongRangeModeFailureReason = 45;
        public static final int TRANSACTION_getLongRangeModeSpeedCalibration = 47;
        public static final int TRANSACTION_getManagementModeUIType = 49;
        public static final int TRANSACTION_getMotorConfigType = 51;
        public static final int TRANSACTION_getPowerUnit = 54;
        public static final int TRANSACTION_getPureElectricDrivingRange = 42;
        public static final int TRANSACTION_getRangeDisplayMode = 37;
        public static final int TRANSACTION_getRangeDisplayStandard = 40;
        public static final int TRANSACTION_getStationaryChargingPower = 17;
        public static final int TRANSACTION_getStationaryChargingSOC = 19;
        public static final int TRANSACTION_getStationaryChargingSwitchState = 15;
        public static final int TRANSACTION_isBatteryHeatSavingEnable = 9;
        public static final int TRANSACTION_isDrivingModeMemoryEnable = 35;
        public static final int TRANSACTION_isEPedalModeEnable = 11;
        public static final int TRANSACTION_isExtremeRangeModeEnable = 52;
        public static final int TRANSACTION_isFastChargingDisabled = 23;
        public static final int TRANSACTION_isFastChargingEnable = 21;
        public static final int TRANSACTION_isForceBatteryHoldMemoryEnable = 33;
        public static final int TRANSACTION_isLongRangeModeEnable = 43;
        public static final int TRANSACTION_isMaxEVModeMemoryEnable = 31;
        public static final int TRANSACTION_isRangeDisplayDisabled = 39;
        public static final int TRANSACTION_isSportModeMemoryEnable = 29;
        public static final int TRANSACTION_setBatteryHeatSavingEnable = 10;
        public static final int TRANSACTION_setCustomizedEnergyIntensityLevel = 57;
        public static final int TRANSACTION_setDrivingModeMemoryEnable = 36;
        public static final int TRANSACTION_setEPedalModeEnable = 12;
        public static final int TRANSACTION_setEnergyFeedbackIntensity = 5;
        public static final int TRANSACTION_setEnergyFeedbackLevel = 60;
        public static final int TRANSACTION_setEnergyManagementMode = 7;
        public static final int TRANSACTION_setExtremeRangeModeEnable = 53;
        public static final int TRANSACTION_setFastChargingEnable = 22;
        public static final int TRANSACTION_setForceBatteryHoldMemoryEnable = 34;
        public static final int TRANSACTION_setForceBatteryHoldSOC = 14;
        public static final int TRANSACTION_setLongRangeModeEnable = 44;
        public static final int TRANSACTION_setMaxEVModeMemoryEnable = 32;
        public static final int TRANSACTION_setPowerUnit = 55;
        public static final int TRANSACTION_setRangeDisplayMode = 38;
        public static final int TRANSACTION_setRangeDisplayStandard = 41;
        public static final int TRANSACTION_setSportModeMemoryEnable = 30;
        public static final int TRANSACTION_setStationaryChargingPower = 18;
        public static final int TRANSACTION_setStationaryChargingSOC = 20;
        public static final int TRANSACTION_setStationaryChargingSwitchState = 16;

        /**
         * Registers this object under the descriptor, so queryLocalInterface on it returns the
         * object itself. That lets asInterface give in-process callers the service directly,
         * without parceling.
         */
        public Stub() {
            attachInterface(this, "com.fenvevia.car.feature.energy.ICarEnergyManagementService");
        }

        /**
         * Turns a binder received from elsewhere into a usable interface object, choosing between
         * the object itself and a Parcel-based Proxy.
         */
        public static ICarEnergyManagementService asInterface(IBinder iBinder) {
            // A null binder yields null rather than a Proxy that wraps nothing.
            if (iBinder == null) {
                return null;
            }
            // This is non-null only when the binder is a local object that attached an interface
            // under this descriptor.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
            // The instanceof test rejects a local object that registered this descriptor for some
            // other interface type.
            if (queryLocalInterface != null && (queryLocalInterface instanceof ICarEnergyManagementService)) {
                return (ICarEnergyManagementService) queryLocalInterface;
            }
            // The binder is remote, so calls are marshalled through Parcels. A new Proxy is built
            // on each call, so two calls give distinct wrappers over the same binder.
            return new Proxy(iBinder);
        }

        /**
         * Returns the fallback that every Proxy in the process shares, or null before one is
         * registered.
         */
        public static ICarEnergyManagementService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Registers the fallback once per process. A first call with a non-null object stores it
         * and returns true. A call with null before that returns false and stores nothing. Any
         * call after one has succeeded throws, even with null, because the check for an existing
         * value comes first.
         */
        public static boolean setDefaultImpl(ICarEnergyManagementService iCarEnergyManagementService) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCarEnergyManagementService == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iCarEnergyManagementService;
                return true;
            }
        }

        /**
         * The Stub is itself the Binder that clients connect to, so it returns itself here.
         */
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches one incoming call by its code. Each handled case reads the token and the
         * arguments in the order the Proxy wrote them, calls the implementation, then writes the
         * no-exception header, a presence flag and, if the result is non-null, its body, and
         * returns true.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION, the platform's query for a
            // binder's descriptor. It is answered in the else branch without any token check.
            if (code != 1598968902) {
                // Serves as the null argument when an EnumParcel presence flag is 0. It is never
                // assigned, so such calls always receive null.
                EnumParcel enumParcel = null;
                // Case labels 1 to 60 mirror the TRANSACTION_ constants, and any other code falls
                // to the default branch.
                switch (code) {
                    // Code 1 is the template for every case below, and each step in it repeats
                    // elsewhere with only the called method and argument reads changing.
                    case 1:
                        // Throws SecurityException when the caller's token differs from this
                        // descriptor. The check must precede any argument read, because the token
                        // sits first in the parcel.
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        // Reads the single int argument from the position where the Proxy wrote
                        // it, right after the token.
                        Result energyManagerConfig = getEnergyManagerConfig(data.readInt());
                        // This header is written only after the method has returned normally. If
                        // the method throws, it is never written and the exception leaves
                        // onTransact.
                        reply.writeNoException();
                        // The 1/0 flag lets a null Result cross the boundary: the Proxy reads this
                        // int before deciding whether a body follows.
                        if (energyManagerConfig != null) {
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                            // object as a return value written into a reply.
                            energyManagerConfig.writeToParcel(reply, 1);
                        } else {
                            // No body follows, so the Proxy's readInt sees 0 and returns null.
                            reply.writeInt(0);
                        }
                        // Returning true tells Binder the code was handled, so the Proxy's
                        // transact returns true and does not fall back.
                        return true;
                    // Code 2 carries nothing beyond the token, so the service method runs as soon
                    // as the token check passes.
                    case 2:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result energyFlow = getEnergyFlow();
                        reply.writeNoException();
                        if (energyFlow != null) {
                            reply.writeInt(1);
                            energyFlow.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // A leading flag of 0 passes null without reading further. Otherwise
                    // EnumParcel.CREATOR builds the argument from the bytes that follow.
                    case 3:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result energyState = getEnergyState(data.readInt() != 0 ? EnumParcel.CREATOR.createFromParcel(data) : enumParcel);
                        reply.writeNoException();
                        if (energyState != null) {
                            reply.writeInt(1);
                            energyState.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 4 takes no arguments, and its Result is wrapped with the same presence
                    // flag as the others.
                    case 4:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result energyFeedbackIntensity = getEnergyFeedbackIntensity();
                        reply.writeNoException();
                        if (energyFeedbackIntensity != null) {
                            reply.writeInt(1);
                            energyFeedbackIntensity.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // This is the first setter with an EnumParcel argument. The argument is
                    // decoded exactly as in case 3, and a Status, not a Result, goes back.
                    case 5:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status status = setEnergyFeedbackIntensity(data.readInt() != 0 ? EnumParcel.CREATOR.createFromParcel(data) : enumParcel);
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 6 takes no arguments, and its Result reply follows the common layout.
                    case 6:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result energyManagementMode = getEnergyManagementMode();
                        reply.writeNoException();
                        if (energyManagementMode != null) {
                            reply.writeInt(1);
                            energyManagementMode.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The EnumParcel argument is optional: a 0 flag sends null to
                    // setEnergyManagementMode.
                    case 7:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status managementModeStatus = setEnergyManagementMode(data.readInt() != 0 ? EnumParcel.CREATOR.createFromParcel(data) : enumParcel);
                        reply.writeNoException();
                        if (managementModeStatus != null) {
                            reply.writeInt(1);
                            managementModeStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 8 takes only the token, and its reply carries a Result or a 0 flag.
                    case 8:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result currentBatteryLevel = getCurrentBatteryLevel();
                        reply.writeNoException();
                        if (currentBatteryLevel != null) {
                            reply.writeInt(1);
                            currentBatteryLevel.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 9 takes no arguments. The reply is a Result, not a raw boolean.
                    case 9:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result isBatteryHeatSavingEnable = isBatteryHeatSavingEnable();
                        reply.writeNoException();
                        if (isBatteryHeatSavingEnable != null) {
                            reply.writeInt(1);
                            isBatteryHeatSavingEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Reads one int and treats any nonzero value as true, matching the Proxy's
                    // 1-or-0 encoding. For example, a 1 calls setBatteryHeatSavingEnable(true).
                    case 10:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status batteryHeatSavingEnable = setBatteryHeatSavingEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (batteryHeatSavingEnable != null) {
                            reply.writeInt(1);
                            batteryHeatSavingEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 11 takes no arguments, and its Result reply follows the common layout.
                    case 11:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result isEPedalModeEnable = isEPedalModeEnable();
                        reply.writeNoException();
                        if (isEPedalModeEnable != null) {
                            reply.writeInt(1);
                            isEPedalModeEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // A boolean setter: an int of 0 gives false and any other int gives true.
                    case 12:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status ePedalModeEnable = setEPedalModeEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (ePedalModeEnable != null) {
                            reply.writeInt(1);
                            ePedalModeEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 13 takes no arguments.
                    case 13:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result forceBatteryHoldSOC = getForceBatteryHoldSOC();
                        reply.writeNoException();
                        if (forceBatteryHoldSOC != null) {
                            reply.writeInt(1);
                            forceBatteryHoldSOC.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The int is passed through unchanged, so any value the client sends reaches
                    // setForceBatteryHoldSOC.
                    case 14:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status forceBatteryHoldSOCStatus = setForceBatteryHoldSOC(data.readInt());
                        reply.writeNoException();
                        if (forceBatteryHoldSOCStatus != null) {
                            reply.writeInt(1);
                            forceBatteryHoldSOCStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 15 takes no arguments.
                    case 15:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result stationaryChargingSwitchState = getStationaryChargingSwitchState();
                        reply.writeNoException();
                        if (stationaryChargingSwitchState != null) {
                            reply.writeInt(1);
                            stationaryChargingSwitchState.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // A boolean setter decoded with the nonzero-is-true rule.
                    case 16:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status switchStateStatus = setStationaryChargingSwitchState(data.readInt() != 0);
                        reply.writeNoException();
                        if (switchStateStatus != null) {
                            reply.writeInt(1);
                            switchStateStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 17 takes no arguments.
                    case 17:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result stationaryChargingPower = getStationaryChargingPower();
                        reply.writeNoException();
                        if (stationaryChargingPower != null) {
                            reply.writeInt(1);
                            stationaryChargingPower.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The EnumParcel argument is optional, and a 0 flag sends null to
                    // setStationaryChargingPower.
                    case 18:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status chargingPowerStatus = setStationaryChargingPower(data.readInt() != 0 ? EnumParcel.CREATOR.createFromParcel(data) : enumParcel);
                        reply.writeNoException();
                        if (chargingPowerStatus != null) {
                            reply.writeInt(1);
                            chargingPowerStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 19 takes no arguments.
                    case 19:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result stationaryChargingSOC = getStationaryChargingSOC();
                        reply.writeNoException();
                        if (stationaryChargingSOC != null) {
                            reply.writeInt(1);
                            stationaryChargingSOC.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The int is read and forwarded unchecked to setStationaryChargingSOC.
                    case 20:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status chargingSOCStatus = setStationaryChargingSOC(data.readInt());
                        reply.writeNoException();
                        if (chargingSOCStatus != null) {
                            reply.writeInt(1);
                            chargingSOCStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 21 takes no arguments and is handled separately from code 23.
                    case 21:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result isFastChargingEnable = isFastChargingEnable();
                        reply.writeNoException();
                        if (isFastChargingEnable != null) {
                            reply.writeInt(1);
                            isFastChargingEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // A boolean setter decoded with the nonzero-is-true rule.
                    case 22:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status fastChargingEnable = setFastChargingEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (fastChargingEnable != null) {
                            reply.writeInt(1);
                            fastChargingEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 23 takes no arguments and is answered on its own, independent of code
                    // 21.
                    case 23:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result isFastChargingDisabled = isFastChargingDisabled();
                        reply.writeNoException();
                        if (isFastChargingDisabled != null) {
                            reply.writeInt(1);
                            isFastChargingDisabled.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 24 takes no arguments.
                    case 24:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result lastAISavingFuel = getLastAISavingFuel();
                        reply.writeNoException();
                        if (lastAISavingFuel != null) {
                            reply.writeInt(1);
                            lastAISavingFuel.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 25 takes no arguments. The local name merely mirrors the method name.
                    case 25:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result aIAccumulatedFuelSaving = getAIAccumulatedFuelSaving();
                        reply.writeNoException();
                        if (aIAccumulatedFuelSaving != null) {
                            reply.writeInt(1);
                            aIAccumulatedFuelSaving.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 26 takes no arguments.
                    case 26:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result aICombinedFuelSaving = getAICombinedFuelSaving();
                        reply.writeNoException();
                        if (aICombinedFuelSaving != null) {
                            reply.writeInt(1);
                            aICombinedFuelSaving.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 27 takes no arguments.
                    case 27:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result aIFuelSaving = getAIFuelSaving();
                        reply.writeNoException();
                        if (aIFuelSaving != null) {
                            reply.writeInt(1);
                            aIFuelSaving.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 28 takes no arguments.
                    case 28:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result aIElectricitySaving = getAIElectricitySaving();
                        reply.writeNoException();
                        if (aIElectricitySaving != null) {
                            reply.writeInt(1);
                            aIElectricitySaving.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 29 takes no arguments.
                    case 29:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result isSportModeMemoryEnable = isSportModeMemoryEnable();
                        reply.writeNoException();
                        if (isSportModeMemoryEnable != null) {
                            reply.writeInt(1);
                            isSportModeMemoryEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // A boolean setter decoded with the nonzero-is-true rule.
                    case 30:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status sportModeMemoryEnable = setSportModeMemoryEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (sportModeMemoryEnable != null) {
                            reply.writeInt(1);
                            sportModeMemoryEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 31 takes no arguments.
                    case 31:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result isMaxEVModeMemoryEnable = isMaxEVModeMemoryEnable();
                        reply.writeNoException();
                        if (isMaxEVModeMemoryEnable != null) {
                            reply.writeInt(1);
                            isMaxEVModeMemoryEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // A boolean setter decoded with the nonzero-is-true rule.
                    case 32:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status maxEVModeMemoryEnable = setMaxEVModeMemoryEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (maxEVModeMemoryEnable != null) {
                            reply.writeInt(1);
                            maxEVModeMemoryEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 33 takes no arguments.
                    case 33:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result isForceBatteryHoldMemoryEnable = isForceBatteryHoldMemoryEnable();
                        reply.writeNoException();
                        if (isForceBatteryHoldMemoryEnable != null) {
                            reply.writeInt(1);
                            isForceBatteryHoldMemoryEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // A boolean setter decoded with the nonzero-is-true rule.
                    case 34:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status forceBatteryHoldMemoryEnable = setForceBatteryHoldMemoryEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (forceBatteryHoldMemoryEnable != null) {
                            reply.writeInt(1);
                            forceBatteryHoldMemoryEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 35 takes no arguments.
                    case 35:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result isDrivingModeMemoryEnable = isDrivingModeMemoryEnable();
                        reply.writeNoException();
                        if (isDrivingModeMemoryEnable != null) {
                            reply.writeInt(1);
                            isDrivingModeMemoryEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // A boolean setter decoded with the nonzero-is-true rule.
                    case 36:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status drivingModeMemoryEnable = setDrivingModeMemoryEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (drivingModeMemoryEnable != null) {
                            reply.writeInt(1);
                            drivingModeMemoryEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 37 takes no arguments.
                    case 37:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result rangeDisplayMode = getRangeDisplayMode();
                        reply.writeNoException();
                        if (rangeDisplayMode != null) {
                            reply.writeInt(1);
                            rangeDisplayMode.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The EnumParcel argument is optional, and a 0 flag sends null to
                    // setRangeDisplayMode.
                    case 38:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status rangeDisplayModeStatus = setRangeDisplayMode(data.readInt() != 0 ? EnumParcel.CREATOR.createFromParcel(data) : enumParcel);
                        reply.writeNoException();
                        if (rangeDisplayModeStatus != null) {
                            reply.writeInt(1);
                            rangeDisplayModeStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 39 takes no arguments.
                    case 39:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result isRangeDisplayDisabled = isRangeDisplayDisabled();
                        reply.writeNoException();
                        if (isRangeDisplayDisabled != null) {
                            reply.writeInt(1);
                            isRangeDisplayDisabled.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 40 takes no arguments.
                    case 40:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result rangeDisplayStandard = getRangeDisplayStandard();
                        reply.writeNoException();
                        if (rangeDisplayStandard != null) {
                            reply.writeInt(1);
                            rangeDisplayStandard.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The EnumParcel argument is optional, and a 0 flag sends null to
                    // setRangeDisplayStandard.
                    case 41:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status rangeDisplayStandardStatus = setRangeDisplayStandard(data.readInt() != 0 ? EnumParcel.CREATOR.createFromParcel(data) : enumParcel);
                        reply.writeNoException();
                        if (rangeDisplayStandardStatus != null) {
                            reply.writeInt(1);
                            rangeDisplayStandardStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 42 takes no arguments.
                    case 42:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result pureElectricDrivingRange = getPureElectricDrivingRange();
                        reply.writeNoException();
                        if (pureElectricDrivingRange != null) {
                            reply.writeInt(1);
                            pureElectricDrivingRange.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 43 takes no arguments.
                    case 43:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result isLongRangeModeEnable = isLongRangeModeEnable();
                        reply.writeNoException();
                        if (isLongRangeModeEnable != null) {
                            reply.writeInt(1);
                            isLongRangeModeEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // A boolean setter decoded with the nonzero-is-true rule.
                    case 44:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status longRangeModeEnable = setLongRangeModeEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (longRangeModeEnable != null) {
                            reply.writeInt(1);
                            longRangeModeEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 45 takes no arguments.
                    case 45:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result longRangeModeFailureReason = getLongRangeModeFailureReason();
                        reply.writeNoException();
                        if (longRangeModeFailureReason != null) {
                            reply.writeInt(1);
                            longRangeModeFailureReason.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 46 takes no arguments.
                    case 46:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result longRangeModeBatteryCalibration = getLongRangeModeBatteryCalibration();
                        reply.writeNoException();
                        if (longRangeModeBatteryCalibration != null) {
                            reply.writeInt(1);
                            longRangeModeBatteryCalibration.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 47 takes no arguments.
                    case 47:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result longRangeModeSpeedCalibration = getLongRangeModeSpeedCalibration();
                        reply.writeNoException();
                        if (longRangeModeSpeedCalibration != null) {
                            reply.writeInt(1);
                            longRangeModeSpeedCalibration.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 48 takes no arguments.
                    case 48:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result forceBatteryHoldSOCDisplayRange = getForceBatteryHoldSOCDisplayRange();
                        reply.writeNoException();
                        if (forceBatteryHoldSOCDisplayRange != null) {
                            reply.writeInt(1);
                            forceBatteryHoldSOCDisplayRange.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 49 takes no arguments.
                    case 49:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result managementModeUIType = getManagementModeUIType();
                        reply.writeNoException();
                        if (managementModeUIType != null) {
                            reply.writeInt(1);
                            managementModeUIType.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 50 takes no arguments.
                    case 50:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result energyFeedbackIntensityType = getEnergyFeedbackIntensityType();
                        reply.writeNoException();
                        if (energyFeedbackIntensityType != null) {
                            reply.writeInt(1);
                            energyFeedbackIntensityType.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 51 takes no arguments.
                    case 51:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result motorConfigType = getMotorConfigType();
                        reply.writeNoException();
                        if (motorConfigType != null) {
                            reply.writeInt(1);
                            motorConfigType.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 52 takes no arguments.
                    case 52:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result isExtremeRangeModeEnable = isExtremeRangeModeEnable();
                        reply.writeNoException();
                        if (isExtremeRangeModeEnable != null) {
                            reply.writeInt(1);
                            isExtremeRangeModeEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // A boolean setter decoded with the nonzero-is-true rule.
                    case 53:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status extremeRangeModeEnable = setExtremeRangeModeEnable(data.readInt() != 0);
                        reply.writeNoException();
                        if (extremeRangeModeEnable != null) {
                            reply.writeInt(1);
                            extremeRangeModeEnable.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 54 takes no arguments.
                    case 54:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result powerUnit = getPowerUnit();
                        reply.writeNoException();
                        if (powerUnit != null) {
                            reply.writeInt(1);
                            powerUnit.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The int is read and forwarded unchecked to setPowerUnit.
                    case 55:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status powerUnitStatus = setPowerUnit(data.readInt());
                        reply.writeNoException();
                        if (powerUnitStatus != null) {
                            reply.writeInt(1);
                            powerUnitStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 56 takes no arguments.
                    case 56:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result customizedEnergyIntensityLevel = getCustomizedEnergyIntensityLevel();
                        reply.writeNoException();
                        if (customizedEnergyIntensityLevel != null) {
                            reply.writeInt(1);
                            customizedEnergyIntensityLevel.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The int is read and forwarded unchecked to
                    // setCustomizedEnergyIntensityLevel.
                    case 57:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status intensityLevelStatus = setCustomizedEnergyIntensityLevel(data.readInt());
                        reply.writeNoException();
                        if (intensityLevelStatus != null) {
                            reply.writeInt(1);
                            intensityLevelStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 58 takes no arguments.
                    case 58:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result energyFeedbackMode = getEnergyFeedbackMode();
                        reply.writeNoException();
                        if (energyFeedbackMode != null) {
                            reply.writeInt(1);
                            energyFeedbackMode.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 59 takes no arguments.
                    case 59:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Result energyFeedbackLevel = getEnergyFeedbackLevel();
                        reply.writeNoException();
                        if (energyFeedbackLevel != null) {
                            reply.writeInt(1);
                            energyFeedbackLevel.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // This label resolves to 60 through the constant, so changing that constant
                    // moves this case, and the Proxy's setEnergyFeedbackLevel, which uses the same
                    // constant, moves with it.
                    case TRANSACTION_setEnergyFeedbackLevel:
                        data.enforceInterface("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                        Status feedbackLevelStatus = setEnergyFeedbackLevel(data.readInt());
                        reply.writeNoException();
                        if (feedbackLevelStatus != null) {
                            reply.writeInt(1);
                            feedbackLevelStatus.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Unknown codes go to Binder.onTransact, which handles the platform's own
                    // codes and returns false for the rest. A false return makes the Proxy's
                    // transact return false and triggers its default-implementation fallback.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // Replies with the bare descriptor string and no exception header, because this is
                // the platform's descriptor query rather than an interface method.
                reply.writeString("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                return true;
            }
        }

        /**
         * Client-side implementation over a binder in another process. Each method obtains a pair
         * of Parcels, writes the token and arguments, calls transact synchronously with flags 0,
         * decodes the reply, and recycles both Parcels in a finally block.
         */
        public static class Proxy implements ICarEnergyManagementService {
            /**
             * Process-wide fallback, read through Stub.getDefaultImpl whenever transact returns
             * false. Every Proxy shares it, and it is normally set through Stub.setDefaultImpl.
             */
            public static ICarEnergyManagementService sDefaultImpl;
            /**
             * The binder that every call transacts on, fixed at construction.
             */
            private IBinder mRemote;

            /**
             * Performs no checks on the binder; asInterface builds a Proxy only after ruling out
             * null and local binders.
             */
            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            /**
             * Returns the wrapped binder, so asInterface(proxy.asBinder()) builds another Proxy
             * over the same remote object.
             */
            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Returns the same descriptor the Proxy writes as the token on every call.
             */
            public String getInterfaceDescriptor() {
                return "com.fenvevia.car.feature.energy.ICarEnergyManagementService";
            }

            /**
             * Template for every Proxy method below: the int argument follows the token, the call
             * blocks on code 1, and a Result is rebuilt only when the reply's flag is nonzero. For
             * example, getEnergyManagerConfig(3) sends the token then 3. A reply of header, 1,
             * body returns a Result, while a reply of header, 0 returns null.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getEnergyManagerConfig(int value) throws RemoteException {
                // Parcels come from a pool and must be recycled. The finally block does that on
                // every path, including exceptions and the fallback return.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Must be written first, because the Stub's enforceInterface reads the token
                    // before any argument.
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    // The argument order must match the Stub's reads exactly, since Parcels carry
                    // no field names.
                    data.writeInt(value);
                    // False means the receiving side did not handle code 1. Only then, and only
                    // when a fallback is registered, does the call go to that local object with
                    // the same argument; otherwise the method goes on to read the reply.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getEnergyManagerConfig(value);
                    }
                    // Rethrows an exception that the service side wrote into the reply. After a
                    // normal return it consumes the no-exception header, so the next read lands on
                    // the presence flag.
                    reply.readException();
                    // A 0 here means the service returned null and no body follows.
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    // This null is the service's own answer, not a transport failure, since such a
                    // failure surfaces as RemoteException from transact.
                    return null;
                } finally {
                    // Recycled only after the Result has been read, because a recycled Parcel may
                    // be reused by other code.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 2 sends only the token, then decodes a possibly null Result as in
             * getEnergyManagerConfig.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getEnergyFlow() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getEnergyFlow();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 3 sends the EnumParcel behind a presence flag. On fallback, the original
             * object, not a decoded copy, goes to the default implementation.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getEnergyState(EnumParcel enumParcel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    // The 1/0 flag lets null cross the boundary: with null only the 0 is written,
                    // and the Stub passes null without reading a body. Flags 0 is used because
                    // this is an argument, not a return value.
                    if (enumParcel != null) {
                        data.writeInt(1);
                        enumParcel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getEnergyState(enumParcel);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 4 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getEnergyFeedbackIntensity() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getEnergyFeedbackIntensity();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 5 sends an optional EnumParcel the same way getEnergyState does. The reply is
             * decoded with Status.CREATOR because the Stub writes a Status for this code.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setEnergyFeedbackIntensity(EnumParcel enumParcel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (enumParcel != null) {
                        data.writeInt(1);
                        enumParcel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setEnergyFeedbackIntensity(enumParcel);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 6 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getEnergyManagementMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getEnergyManagementMode();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 7 sends an optional EnumParcel and decodes a possibly null Status. For example,
             * passing null writes just the 0 flag after the token.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setEnergyManagementMode(EnumParcel enumParcel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (enumParcel != null) {
                        data.writeInt(1);
                        enumParcel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setEnergyManagementMode(enumParcel);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 8 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getCurrentBatteryLevel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getCurrentBatteryLevel();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 9 sends only the token. The answer is a Result object, which the caller must
             * null-check.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result isBatteryHeatSavingEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isBatteryHeatSavingEnable();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 10 encodes the boolean as 1 or 0. For example, false writes 0, and the Stub's
             * readInt() != 0 turns it back into false.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setBatteryHeatSavingEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setBatteryHeatSavingEnable(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 11 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result isEPedalModeEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(11, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isEPedalModeEnable();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 12 encodes the boolean as 1 or 0 and decodes a possibly null Status.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setEPedalModeEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(12, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setEPedalModeEnable(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 13 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getForceBatteryHoldSOC() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(13, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getForceBatteryHoldSOC();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 14 writes the int unchanged after the token, and the fallback receives the same
             * int.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setForceBatteryHoldSOC(int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    data.writeInt(value);
                    if (!this.mRemote.transact(14, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setForceBatteryHoldSOC(value);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 15 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getStationaryChargingSwitchState() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(15, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getStationaryChargingSwitchState();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 16 encodes the boolean as 1 or 0 and decodes a possibly null Status.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setStationaryChargingSwitchState(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(16, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setStationaryChargingSwitchState(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 17 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getStationaryChargingPower() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(17, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getStationaryChargingPower();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 18 sends an optional EnumParcel behind a 1/0 flag and decodes a possibly null
             * Status.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setStationaryChargingPower(EnumParcel enumParcel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (enumParcel != null) {
                        data.writeInt(1);
                        enumParcel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(18, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setStationaryChargingPower(enumParcel);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 19 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getStationaryChargingSOC() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(19, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getStationaryChargingSOC();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 20 writes the int unchanged after the token and decodes a possibly null Status.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setStationaryChargingSOC(int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    data.writeInt(value);
                    if (!this.mRemote.transact(20, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setStationaryChargingSOC(value);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 21 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result isFastChargingEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(21, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isFastChargingEnable();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 22 encodes the boolean as 1 or 0 and decodes a possibly null Status.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setFastChargingEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(22, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setFastChargingEnable(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 23 sends only the token. It is a round trip separate from isFastChargingEnable.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result isFastChargingDisabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(23, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isFastChargingDisabled();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 24 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getLastAISavingFuel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(24, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getLastAISavingFuel();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 25 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getAIAccumulatedFuelSaving() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(25, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAIAccumulatedFuelSaving();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 26 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getAICombinedFuelSaving() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(26, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAICombinedFuelSaving();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 27 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getAIFuelSaving() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(27, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAIFuelSaving();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 28 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getAIElectricitySaving() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(28, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAIElectricitySaving();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 29 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result isSportModeMemoryEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(29, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSportModeMemoryEnable();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 30 encodes the boolean as 1 or 0 and decodes a possibly null Status.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setSportModeMemoryEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(30, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setSportModeMemoryEnable(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 31 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result isMaxEVModeMemoryEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(31, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isMaxEVModeMemoryEnable();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 32 encodes the boolean as 1 or 0 and decodes a possibly null Status.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setMaxEVModeMemoryEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(32, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setMaxEVModeMemoryEnable(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 33 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result isForceBatteryHoldMemoryEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(33, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isForceBatteryHoldMemoryEnable();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 34 encodes the boolean as 1 or 0 and decodes a possibly null Status.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setForceBatteryHoldMemoryEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(34, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setForceBatteryHoldMemoryEnable(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 35 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result isDrivingModeMemoryEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(35, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isDrivingModeMemoryEnable();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 36 encodes the boolean as 1 or 0 and decodes a possibly null Status.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setDrivingModeMemoryEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(36, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setDrivingModeMemoryEnable(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 37 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getRangeDisplayMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(37, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getRangeDisplayMode();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 38 sends an optional EnumParcel behind a 1/0 flag and decodes a possibly null
             * Status.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setRangeDisplayMode(EnumParcel enumParcel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (enumParcel != null) {
                        data.writeInt(1);
                        enumParcel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(38, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setRangeDisplayMode(enumParcel);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 39 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result isRangeDisplayDisabled() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(39, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isRangeDisplayDisabled();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 40 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getRangeDisplayStandard() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(40, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getRangeDisplayStandard();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 41 sends an optional EnumParcel behind a 1/0 flag and decodes a possibly null
             * Status.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setRangeDisplayStandard(EnumParcel enumParcel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (enumParcel != null) {
                        data.writeInt(1);
                        enumParcel.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(41, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setRangeDisplayStandard(enumParcel);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 42 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getPureElectricDrivingRange() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(42, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPureElectricDrivingRange();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 43 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result isLongRangeModeEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(43, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isLongRangeModeEnable();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 44 encodes the boolean as 1 or 0 and decodes a possibly null Status.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setLongRangeModeEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(44, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setLongRangeModeEnable(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 45 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getLongRangeModeFailureReason() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(45, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getLongRangeModeFailureReason();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 46 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getLongRangeModeBatteryCalibration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(46, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getLongRangeModeBatteryCalibration();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 47 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getLongRangeModeSpeedCalibration() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(47, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getLongRangeModeSpeedCalibration();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 48 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getForceBatteryHoldSOCDisplayRange() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(48, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getForceBatteryHoldSOCDisplayRange();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 49 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getManagementModeUIType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(49, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getManagementModeUIType();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 50 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getEnergyFeedbackIntensityType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(50, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getEnergyFeedbackIntensityType();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 51 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getMotorConfigType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(51, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getMotorConfigType();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 52 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result isExtremeRangeModeEnable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(52, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isExtremeRangeModeEnable();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 53 encodes the boolean as 1 or 0 and decodes a possibly null Status.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setExtremeRangeModeEnable(boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(53, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setExtremeRangeModeEnable(enable);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 54 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getPowerUnit() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(54, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPowerUnit();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 55 writes the int unchanged after the token and decodes a possibly null Status.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setPowerUnit(int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    data.writeInt(value);
                    if (!this.mRemote.transact(55, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setPowerUnit(value);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 56 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getCustomizedEnergyIntensityLevel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(56, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getCustomizedEnergyIntensityLevel();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 57 writes the int unchanged after the token and decodes a possibly null Status.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setCustomizedEnergyIntensityLevel(int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    data.writeInt(value);
                    if (!this.mRemote.transact(57, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setCustomizedEnergyIntensityLevel(value);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 58 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getEnergyFeedbackMode() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(58, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getEnergyFeedbackMode();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 59 sends only the token and decodes a possibly null Result.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Result getEnergyFeedbackLevel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    if (!this.mRemote.transact(59, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getEnergyFeedbackLevel();
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Result.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 60 is passed through Stub.TRANSACTION_setEnergyFeedbackLevel, the same constant
             * the Stub's case label uses, so the two always agree. The int travels unchanged, and
             * the reply is decoded into a possibly null Status.
             */
            @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
            public Status setEnergyFeedbackLevel(int value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.energy.ICarEnergyManagementService");
                    data.writeInt(value);
                    if (!this.mRemote.transact(Stub.TRANSACTION_setEnergyFeedbackLevel, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setEnergyFeedbackLevel(value);
                    }
                    reply.readException();
                    if (reply.readInt() != 0) {
                        return Status.CREATOR.createFromParcel(reply);
                    }
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Implementation whose every method returns null, including asBinder, so it has no binder to
     * send elsewhere. It can be registered through Stub.setDefaultImpl, after which a Proxy whose
     * transaction goes unhandled returns these nulls to its caller.
     */
    public static class Default implements ICarEnergyManagementService {
        /**
         * Returns null because this object is not backed by any Binder.
         */
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        /**
         * Returns null with no I/O, so a Proxy falling back here gives its caller the same null a
         * 0 presence flag would.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getAIAccumulatedFuelSaving() {
            return null;
        }

        /**
         * Returns null, matching the shape of a null reply from the service.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getAICombinedFuelSaving() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getAIElectricitySaving() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getAIFuelSaving() {
            return null;
        }

        /**
         * Returns null, so callers cannot tell this fallback from a service that answered null.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getCurrentBatteryLevel() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getCustomizedEnergyIntensityLevel() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getEnergyFeedbackIntensity() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getEnergyFeedbackIntensityType() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getEnergyFeedbackLevel() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getEnergyFeedbackMode() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getEnergyFlow() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getEnergyManagementMode() {
            return null;
        }

        /**
         * Ignores the int and returns null.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getEnergyManagerConfig(int value) {
            return null;
        }

        /**
         * Ignores the EnumParcel, null or not, and returns null.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getEnergyState(EnumParcel enumParcel) {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getForceBatteryHoldSOC() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getForceBatteryHoldSOCDisplayRange() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getLastAISavingFuel() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getLongRangeModeBatteryCalibration() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getLongRangeModeFailureReason() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getLongRangeModeSpeedCalibration() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getManagementModeUIType() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getMotorConfigType() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getPowerUnit() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getPureElectricDrivingRange() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getRangeDisplayMode() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getRangeDisplayStandard() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getStationaryChargingPower() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getStationaryChargingSOC() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result getStationaryChargingSwitchState() {
            return null;
        }

        /**
         * Returns a null Result rather than false, so callers must null-check it.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result isBatteryHeatSavingEnable() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result isDrivingModeMemoryEnable() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result isEPedalModeEnable() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result isExtremeRangeModeEnable() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result isFastChargingDisabled() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result isFastChargingEnable() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result isForceBatteryHoldMemoryEnable() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result isLongRangeModeEnable() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result isMaxEVModeMemoryEnable() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result isRangeDisplayDisabled() {
            return null;
        }

        /**
         * Returns null with no I/O.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Result isSportModeMemoryEnable() {
            return null;
        }

        /**
         * Ignores the flag and returns a null Status; nothing is stored.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setBatteryHeatSavingEnable(boolean enable) {
            return null;
        }

        /**
         * Ignores the int and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setCustomizedEnergyIntensityLevel(int value) {
            return null;
        }

        /**
         * Ignores the flag and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setDrivingModeMemoryEnable(boolean enable) {
            return null;
        }

        /**
         * Ignores the flag and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setEPedalModeEnable(boolean enable) {
            return null;
        }

        /**
         * Ignores the EnumParcel and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setEnergyFeedbackIntensity(EnumParcel enumParcel) {
            return null;
        }

        /**
         * Ignores the int and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setEnergyFeedbackLevel(int value) {
            return null;
        }

        /**
         * Ignores the EnumParcel and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setEnergyManagementMode(EnumParcel enumParcel) {
            return null;
        }

        /**
         * Ignores the flag and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setExtremeRangeModeEnable(boolean enable) {
            return null;
        }

        /**
         * Ignores the flag and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setFastChargingEnable(boolean enable) {
            return null;
        }

        /**
         * Ignores the flag and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setForceBatteryHoldMemoryEnable(boolean enable) {
            return null;
        }

        /**
         * Ignores the int and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setForceBatteryHoldSOC(int value) {
            return null;
        }

        /**
         * Ignores the flag and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setLongRangeModeEnable(boolean enable) {
            return null;
        }

        /**
         * Ignores the flag and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setMaxEVModeMemoryEnable(boolean enable) {
            return null;
        }

        /**
         * Ignores the int and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setPowerUnit(int value) {
            return null;
        }

        /**
         * Ignores the EnumParcel and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setRangeDisplayMode(EnumParcel enumParcel) {
            return null;
        }

        /**
         * Ignores the EnumParcel and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setRangeDisplayStandard(EnumParcel enumParcel) {
            return null;
        }

        /**
         * Ignores the flag and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setSportModeMemoryEnable(boolean enable) {
            return null;
        }

        /**
         * Ignores the EnumParcel and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setStationaryChargingPower(EnumParcel enumParcel) {
            return null;
        }

        /**
         * Ignores the int and returns a null Status.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setStationaryChargingSOC(int value) {
            return null;
        }

        /**
         * Ignores the flag and returns a null Status, so a setter falling back here changes
         * nothing.
         */
        @Override // com.fenvevia.car.feature.energy.ICarEnergyManagementService
        public Status setStationaryChargingSwitchState(boolean enable) {
            return null;
        }
    }
}
