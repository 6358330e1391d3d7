/*
 * Carries calls for a car fridge service across processes over Android Binder. There are 25 query
 * calls returning a nullable Result, 12 set calls taking two ints, a long and a result callback
 * and returning a nullable Status, and four register/unregister listener pairs. Stub.asInterface
 * gives callers the local object in the same process, or a Proxy around a remote IBinder. Each
 * Proxy method writes the interface token and its arguments into a Parcel, sends them under a
 * fixed transaction code and unpacks the reply. Stub.onTransact reads the same fields in the same
 * order, calls the abstract method and writes the result back, so both sides must agree on every
 * code and field order. Proxy.sDefaultImpl, settable once, is shared by every Proxy as a fallback
 * for unhandled transactions, and Default answers every call with null.
 */
package com.fenvevia.car.feature.fridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.IResultIPCCallback;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.fridge.listener.ICarFridgeFunctionIPCListener;
import com.fenvevia.car.feature.fridge.listener.ICarFridgeStateIPCListener;
import com.fenvevia.car.feature.fridge.listener.ICarFridgeSystemReminderIPCListener;
import com.fenvevia.car.feature.fridge.listener.ICarSemiFridgeIPCListener;

/**
 * Every method may throw RemoteException when the Binder call into the other process fails. The
 * service side implements these methods in a Stub subclass. Clients hold whatever Stub.asInterface
 * returns: the local Stub or a Proxy.
 */
public interface ICarFridgeService extends IInterface {
    /**
     * Sent as transaction 29 with one int. Callers must handle a null return, whether the service
     * returned null or the reply's presence flag was 0.
     */
    Result getBoxExceptionType(int i) throws RemoteException;

    /**
     * Transaction 13 with one int. The matching write is setChildLockState at code 14, following
     * the rule that every set code is its get code plus one.
     */
    Result getChildLockState(int i) throws RemoteException;

    /**
     * Transaction 27 with one int, paired with setCustomizedSaveType at 28. The int is the only
     * argument that follows the interface token on the wire.
     */
    Result getCustomizedSaveType(int i) throws RemoteException;

    /**
     * Transaction 1, the lowest code. Its two ints are written and read in declaration order. Both
     * are plain ints, so swapping them on one side raises no error and silently exchanges the
     * values.
     */
    Result getFridgeConfig(int i, int i2) throws RemoteException;

    /**
     * Transaction 3 with one int. setFridgeDoorState at code 4 is its write counterpart.
     */
    Result getFridgeDoorState(int i) throws RemoteException;

    /**
     * Transaction 30 with one int, paired with setFridgeFreezeMode at 31.
     */
    Result getFridgeFreezeMode(int i) throws RemoteException;

    /**
     * Transaction 5 with one int. No set call exists for this value in this interface, so it can
     * only be read.
     */
    Result getFridgeSlidePercent(int i) throws RemoteException;

    /**
     * Transaction 2 with one int, read-only in this interface. Its reply is rebuilt with
     * Result.CREATOR only when the presence flag is nonzero.
     */
    Result getFridgeState(int i) throws RemoteException;

    /**
     * Transaction 9 with one int. The value is changed through setFridgeTemperature at 10, which
     * also takes a result callback.
     */
    Result getFridgeTemperature(int i) throws RemoteException;

    /**
     * Transaction 42 with two ints in declaration order. It has the same wire shape as
     * getTempConfigByWorkMode at 45, so only the transaction code tells the two apart.
     */
    Result getFridgeTemperatureByWorkMode(int i, int i2) throws RemoteException;

    /**
     * Transaction 12 with two ints. Like the other three two-int getters, it has no set
     * counterpart here.
     */
    Result getFridgeTemperatureRange(int i, int i2) throws RemoteException;

    /**
     * Transaction 11. This is a separate call from getTemperatureUnit at 44, even though both take
     * one int and return a Result.
     */
    Result getFridgeTemperatureUnit(int i) throws RemoteException;

    /**
     * Transaction 7 with one int. setFridgeWorkMode at code 8 is the write side of this value.
     */
    Result getFridgeWorkMode(int i) throws RemoteException;

    /**
     * Transaction 6 with one int, read-only in this interface.
     */
    Result getFridgeWorkType(int i) throws RemoteException;

    /**
     * Transaction 25 with one int. setOperationalMode at 26 is its write side.
     */
    Result getOperationalMode(int i) throws RemoteException;

    /**
     * Transaction 32 with one int. setPalletControlState at 33 is its write side.
     */
    Result getPalletControlState(int i) throws RemoteException;

    /**
     * Transaction 20 with one int. setPowerOffDelayState at 21 is its write side.
     */
    Result getPowerOffDelayState(int i) throws RemoteException;

    /**
     * Transaction 23 with one int, written by setPowerOffDelayTime at 24. getPowerOffMaxDelayTime
     * at 22 is a separate read-only call.
     */
    Result getPowerOffDelayTime(int i) throws RemoteException;

    /**
     * Transaction 22 with one int. No setter exists for it in this interface.
     */
    Result getPowerOffMaxDelayTime(int i) throws RemoteException;

    /**
     * Transaction 15 with one int, paired with setPowerOffMemoryState at 16.
     */
    Result getPowerOffMemoryState(int i) throws RemoteException;

    /**
     * Transaction 17 with one int, paired with setSterilizationState at 18.
     */
    Result getSterilizationState(int i) throws RemoteException;

    /**
     * Transaction 43 with one int, read-only. Stub and Proxy both pass the Result through without
     * looking inside it.
     */
    Result getSupportedWorkModes(int i) throws RemoteException;

    /**
     * Transaction 19 with one int. Read-only here; listeners for this area register through code
     * 38.
     */
    Result getSystemReminder(int i) throws RemoteException;

    /**
     * Transaction 45, the highest code, with two ints in declaration order.
     */
    Result getTempConfigByWorkMode(int i, int i2) throws RemoteException;

    /**
     * Transaction 44 with one int. Do not confuse it with getFridgeTemperatureUnit at 11, which
     * has the same shape.
     */
    Result getTemperatureUnit(int i) throws RemoteException;

    /**
     * Transaction 34. The listener crosses as a strong binder, so a service in another process
     * sees a converted object, not the caller's own instance. unregisterFridgeFunctionListener at
     * 35 takes the same listener type.
     */
    Status registerFridgeFunctionListener(ICarFridgeFunctionIPCListener iCarFridgeFunctionIPCListener) throws RemoteException;

    /**
     * Transaction 36, with unregisterFridgeStateListener at 37 as its counterpart. Proxy sends a
     * null listener as a null binder instead of rejecting it.
     */
    Status registerFridgeStateListener(ICarFridgeStateIPCListener iCarFridgeStateIPCListener) throws RemoteException;

    /**
     * Transaction 38, with its unregister at 39. The Status reply is optional and arrives as null
     * when the presence flag is 0.
     */
    Status registerFridgeSystemReminderListener(ICarFridgeSystemReminderIPCListener iCarFridgeSystemReminderIPCListener) throws RemoteException;

    /**
     * Transaction 40, with its unregister at 41. It is the last of the four register calls.
     */
    Status registerSemiFridgeListener(ICarSemiFridgeIPCListener iCarSemiFridgeIPCListener) throws RemoteException;

    /**
     * Transaction 14. The wire order is int, int, long, then the callback binder, and the Stub
     * reads them back in exactly that order.
     */
    Status setChildLockState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException;

    /**
     * Transaction 28. It uses the same four-field layout as every set call, so only the code
     * distinguishes it.
     */
    Status setCustomizedSaveType(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException;

    /**
     * Transaction 4, the lowest set code. It is the write counterpart of getFridgeDoorState at 3.
     */
    Status setFridgeDoorState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException;

    /**
     * Transaction 31. It is the write side of getFridgeFreezeMode at 30.
     */
    Status setFridgeFreezeMode(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException;

    /**
     * Transaction 10. The callback crosses as a binder, giving the service a handle into the
     * caller's process that outlives this call's Parcel.
     */
    Status setFridgeTemperature(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException;

    /**
     * Transaction 8. It is the write counterpart of getFridgeWorkMode at 7.
     */
    Status setFridgeWorkMode(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException;

    /**
     * Transaction 26, paired with getOperationalMode at 25.
     */
    Status setOperationalMode(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException;

    /**
     * Transaction 33, paired with getPalletControlState at 32.
     */
    Status setPalletControlState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException;

    /**
     * Transaction 21, paired with getPowerOffDelayState at 20.
     */
    Status setPowerOffDelayState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException;

    /**
     * Transaction 24. The long follows the two ints and must be read with readLong; reading it as
     * an int would misplace the callback binder behind it.
     */
    Status setPowerOffDelayTime(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException;

    /**
     * Transaction 16, paired with getPowerOffMemoryState at 15.
     */
    Status setPowerOffMemoryState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException;

    /**
     * Transaction 18. The Status returned here is separate from anything the callback is given
     * later.
     */
    Status setSterilizationState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException;

    /**
     * Transaction 35. It undoes code 34 and uses the same single-binder layout.
     */
    Status unregisterFridgeFunctionListener(ICarFridgeFunctionIPCListener iCarFridgeFunctionIPCListener) throws RemoteException;

    /**
     * Transaction 37. It undoes code 36 and uses the same single-binder layout.
     */
    Status unregisterFridgeStateListener(ICarFridgeStateIPCListener iCarFridgeStateIPCListener) throws RemoteException;

    /**
     * Transaction 39. It undoes code 38 and uses the same single-binder layout.
     */
    Status unregisterFridgeSystemReminderListener(ICarFridgeSystemReminderIPCListener iCarFridgeSystemReminderIPCListener) throws RemoteException;

    /**
     * Transaction 41, the last listener code. It undoes code 40.
     */
    Status unregisterSemiFridgeListener(ICarSemiFridgeIPCListener iCarSemiFridgeIPCListener) throws RemoteException;

    /**
     * Service-side base class. A concrete service extends Stub, supplies the 45 methods and hands
     * itself out as the IBinder clients talk to. Incoming calls arrive through onTransact, which
     * unpacks each Parcel and forwards it to the matching abstract method.
     */
    public static abstract class Stub extends Binder implements ICarFridgeService {
        /**
         * Interface token shared by both sides. attachInterface registers the Stub under it and
         * queryLocalInterface looks it up. Every Proxy call writes it first, and every case checks
         * it with enforceInterface before reading arguments.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.fridge.ICarFridgeService";
        /**
         * Codes 1 through 45 are each used exactly once. Proxy passes the same numbers as literals
         * rather than these constants, so changing a value here without the matching Proxy literal
         * routes calls to the wrong case.
         */
        public static final int TRANSACTION_getBoxExceptionType = 29;
        public static final int TRANSACTION_getChildLockState = 13;
        public static final int TRANSACTION_getCustomizedSaveType = 27;
        /**
         * Code 1 equals IBinder.FIRST_CALL_TRANSACTION, the first value Binder leaves for
         * application calls. The codes continue without gaps up to 45.
         */
        public static final int TRANSACTION_getFridgeConfig = 1;
        public static final int TRANSACTION_getFridgeDoorState = 3;
        public static final int TRANSACTION_getFridgeFreezeMode = 30;
        public static final int TRANSACTION_getFridgeSlidePercent = 5;
        public static final int TRANSACTION_getFridgeState = 2;
        public static final int TRANSACTION_getFridgeTemperature = 9;
        public static final int TRANSACTION_getFridgeTemperatureByWorkMode = 42;
        public static final int TRANSACTION_getFridgeTemperatureRange = 12;
        public static final int TRANSACTION_getFridgeTemperatureUnit = 11;
        public static final int TRANSACTION_getFridgeWorkMode = 7;
        public static final int TRANSACTION_getFridgeWorkType = 6;
        public static final int TRANSACTION_getOperationalMode = 25;
        public static final int TRANSACTION_getPalletControlState = 32;
        public static final int TRANSACTION_getPowerOffDelayState = 20;
        public static final int TRANSACTION_getPowerOffDelayTime = 23;
        public static final int TRANSACTION_getPowerOffMaxDelayTime = 22;
        public static final int TRANSACTION_getPowerOffMemoryState = 15;
        public static final int TRANSACTION_getSterilizationState = 17;
        public static final int TRANSACTION_getSupportedWorkModes = 43;
        public static final int TRANSACTION_getSystemReminder = 19;
        public static final int TRANSACTION_getTempConfigByWorkMode = 45;
        public static final int TRANSACTION_getTemperatureUnit = 44;
        /**
         * Listener codes form adjacent pairs, with register on the even code and unregister on the
         * next odd one: 34/35, 36/37, 38/39 and 40/41.
         */
        public static final int TRANSACTION_registerFridgeFunctionListener = 34;
        public static final int TRANSACTION_registerFridgeStateListener = 36;
        public static final int TRANSACTION_registerFridgeSystemReminderListener = 38;
        public static final int TRANSACTION_registerSemiFridgeListener = 40;
        /**
         * Every set code is its get code plus one. For example, getChildLockState is 13 and
         * setChildLockState is 14, and getPalletControlState is 32 and setPalletControlState is
         * 33.
         */
        public static final int TRANSACTION_setChildLockState = 14;
        public static final int TRANSACTION_setCustomizedSaveType = 28;
        public static final int TRANSACTION_setFridgeDoorState = 4;
        public static final int TRANSACTION_setFridgeFreezeMode = 31;
        public static final int TRANSACTION_setFridgeTemperature = 10;
        public static final int TRANSACTION_setFridgeWorkMode = 8;
        public static final int TRANSACTION_setOperationalMode = 26;
        public static final int TRANSACTION_setPalletControlState = 33;
        public static final int TRANSACTION_setPowerOffDelayState = 21;
        public static final int TRANSACTION_setPowerOffDelayTime = 24;
        public static final int TRANSACTION_setPowerOffMemoryState = 16;
        public static final int TRANSACTION_setSterilizationState = 18;
        public static final int TRANSACTION_unregisterFridgeFunctionListener = 35;
        public static final int TRANSACTION_unregisterFridgeStateListener = 37;
        public static final int TRANSACTION_unregisterFridgeSystemReminderListener = 39;
        public static final int TRANSACTION_unregisterSemiFridgeListener = 41;

        /**
         * Turns a binder from the service into something callable. It returns the local object
         * when one is attached in this process, and otherwise a new Proxy that marshals each call.
         */
        public static ICarFridgeService asInterface(IBinder iBinder) {
            // A null binder yields null, so callers must check the return before making any call
            // on it.
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface only finds an object when the binder lives in this process and
            // attachInterface was called on it with the same descriptor, as the Stub constructor
            // does.
            IInterface localInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Both a missing local object and one of another type registered under the descriptor
            // lead to a new Proxy around the raw binder. Each call here builds a fresh Proxy.
            if (localInterface == null || !(localInterface instanceof ICarFridgeService)) {
                return new Proxy(iBinder);
            }
            // In the same process, calls go straight to the Stub implementation with no parceling.
            // This bypasses onTransact, enforceInterface and the presence flags, and passes
            // arguments by reference.
            return (ICarFridgeService) localInterface;
        }

        /**
         * Returns the fallback every Proxy consults when a transaction is not handled. It is null
         * until setDefaultImpl succeeds or sDefaultImpl is assigned directly.
         */
        public static ICarFridgeService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Registers the Proxy fallback once. It returns true only when a non-null implementation
         * was stored by this call.
         */
        public static boolean setDefaultImpl(ICarFridgeService iCarFridgeService) {
            // The already-set check runs before the null check. Once a fallback exists, even
            // setDefaultImpl(null) throws rather than returning false.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCarFridgeService == null) {
                // Passing null while nothing is stored leaves the field null and reports false, so
                // a later call with a real implementation can still succeed.
                return false;
            } else {
                // The fallback lives in a Proxy class field, so it applies to every Proxy in the
                // process, including proxies created before this call.
                Proxy.sDefaultImpl = iCarFridgeService;
                return true;
            }
        }

        /**
         * attachInterface binds this object to DESCRIPTOR. Without it, queryLocalInterface would
         * return null and asInterface would wrap even a same-process Stub in a Proxy, sending
         * every call through onTransact.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The Stub is itself the Binder. Handing out asBinder() therefore exposes this object's
         * onTransact to other processes.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Handles one incoming transaction in four steps. It checks the token, reads arguments in
         * the order Proxy wrote them, and calls the implementation. It then writes a no-exception
         * header, a presence flag and the parceled result, and returns true to mark the code as
         * handled.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The interface transaction code named in the comment below skips the switch and its
            // token check. Every other code goes through the switch.
            if (code != 1598968902) {
                // Every case follows the same steps. If a case reads fields in a different order
                // from its Proxy method's writes, it gets wrong values without any error being
                // raised.
                switch (code) {
                    // Example for code 1: getFridgeConfig(3, 7) arrives as token, 3, 7. This case
                    // reads 3 then 7 and replies with header, 1 and the Result, or header and 0
                    // when the result is null.
                    case 1:
                        // Parcel.enforceInterface throws SecurityException when the token at the
                        // front of data differs from DESCRIPTOR. A Parcel built for another
                        // interface therefore never reaches the implementation.
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the first readInt fills the
                        // first parameter. The two reads must stay in this order to match Proxy.
                        Result fridgeConfig = getFridgeConfig(data.readInt(), data.readInt());
                        // This runs only after the implementation returns. If the method throws,
                        // execution leaves before this line and no success header is written.
                        reply.writeNoException();
                        // The int presence flag lets a null Result cross the boundary. A value of
                        // 1 means a parceled object follows; 0 means nothing follows and Proxy
                        // returns null.
                        if (fridgeConfig != null) {
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                            // object as a return value written into a reply.
                            fridgeConfig.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        // True tells Binder the code was handled and that reply holds a complete
                        // answer.
                        return true;
                    // Code 2: one int in, nullable Result out. Same steps as code 1 with a single
                    // argument, serving getFridgeState.
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        Result fridgeState = getFridgeState(data.readInt());
                        reply.writeNoException();
                        if (fridgeState != null) {
                            reply.writeInt(1);
                            fridgeState.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 3: one int argument, answered by getFridgeDoorState. The Proxy side
                    // sends it from the method of the same name.
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        Result fridgeDoorState = getFridgeDoorState(data.readInt());
                        reply.writeNoException();
                        if (fridgeDoorState != null) {
                            reply.writeInt(1);
                            fridgeDoorState.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Set calls sit in braces because each declares a local named status. Without
                    // the block, those declarations would share the switch scope and clash.
                    case 4: {
                        data.enforceInterface(DESCRIPTOR);
                        // Example: setFridgeDoorState(2, 1, 500L, cb) arrives as token, 2, 1, 500
                        // and a binder. The reads follow that order, and
                        // IResultIPCCallback.Stub.asInterface converts the binder into a callable
                        // callback.
                        Status status = setFridgeDoorState(data.readInt(), data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        // The Status returned here goes back to the caller at once. It is separate
                        // from anything the callback is given.
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Code 5: a getter with no setter. The reply has the same header, flag and
                    // optional Result layout as every other getter.
                    case 5:
                        data.enforceInterface(DESCRIPTOR);
                        Result fridgeSlidePercent = getFridgeSlidePercent(data.readInt());
                        reply.writeNoException();
                        if (fridgeSlidePercent != null) {
                            reply.writeInt(1);
                            fridgeSlidePercent.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 6: one int, forwarded to getFridgeWorkType. The reply follows the usual
                    // header and presence flag.
                    case 6:
                        data.enforceInterface(DESCRIPTOR);
                        Result fridgeWorkType = getFridgeWorkType(data.readInt());
                        reply.writeNoException();
                        if (fridgeWorkType != null) {
                            reply.writeInt(1);
                            fridgeWorkType.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 7: the read side of the pair whose write is code 8. It takes a single
                    // int.
                    case 7:
                        data.enforceInterface(DESCRIPTOR);
                        Result fridgeWorkMode = getFridgeWorkMode(data.readInt());
                        reply.writeNoException();
                        if (fridgeWorkMode != null) {
                            reply.writeInt(1);
                            fridgeWorkMode.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 8: reads two ints, a long and the callback binder. readLong consumes
                    // eight bytes; using readInt instead would misalign the binder read that
                    // follows.
                    case 8: {
                        data.enforceInterface(DESCRIPTOR);
                        Status status = setFridgeWorkMode(data.readInt(), data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Code 9: one int, forwarded to getFridgeTemperature. Its write counterpart is
                    // the next code.
                    case 9:
                        data.enforceInterface(DESCRIPTOR);
                        Result fridgeTemperature = getFridgeTemperature(data.readInt());
                        reply.writeNoException();
                        if (fridgeTemperature != null) {
                            reply.writeInt(1);
                            fridgeTemperature.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 10: same four-field layout as code 8, dispatched to
                    // setFridgeTemperature.
                    case 10: {
                        data.enforceInterface(DESCRIPTOR);
                        Status status = setFridgeTemperature(data.readInt(), data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Code 11: one int. Keep it apart from code 44, which has the same shape but
                    // calls getTemperatureUnit.
                    case 11:
                        data.enforceInterface(DESCRIPTOR);
                        Result fridgeTemperatureUnit = getFridgeTemperatureUnit(data.readInt());
                        reply.writeNoException();
                        if (fridgeTemperatureUnit != null) {
                            reply.writeInt(1);
                            fridgeTemperatureUnit.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 12: one of four getter cases that read two ints. The other three are
                    // codes 1, 42 and 45.
                    case 12:
                        data.enforceInterface(DESCRIPTOR);
                        Result fridgeTemperatureRange = getFridgeTemperatureRange(data.readInt(), data.readInt());
                        reply.writeNoException();
                        if (fridgeTemperatureRange != null) {
                            reply.writeInt(1);
                            fridgeTemperatureRange.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 13: one int, read side of the child lock pair 13/14.
                    case 13:
                        data.enforceInterface(DESCRIPTOR);
                        Result childLockState = getChildLockState(data.readInt());
                        reply.writeNoException();
                        if (childLockState != null) {
                            reply.writeInt(1);
                            childLockState.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 14: read in the order int, int, long, binder, then forwarded to
                    // setChildLockState.
                    case 14: {
                        data.enforceInterface(DESCRIPTOR);
                        Status status = setChildLockState(data.readInt(), data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Code 15: one int, answered by getPowerOffMemoryState.
                    case 15:
                        data.enforceInterface(DESCRIPTOR);
                        Result powerOffMemoryState = getPowerOffMemoryState(data.readInt());
                        reply.writeNoException();
                        if (powerOffMemoryState != null) {
                            reply.writeInt(1);
                            powerOffMemoryState.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 16: four fields, forwarded to setPowerOffMemoryState, whose Status is
                    // written back behind the presence flag.
                    case 16: {
                        data.enforceInterface(DESCRIPTOR);
                        Status status = setPowerOffMemoryState(data.readInt(), data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Code 17: one int, answered by getSterilizationState.
                    case 17:
                        data.enforceInterface(DESCRIPTOR);
                        Result sterilizationState = getSterilizationState(data.readInt());
                        reply.writeNoException();
                        if (sterilizationState != null) {
                            reply.writeInt(1);
                            sterilizationState.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 18: four fields, forwarded to setSterilizationState.
                    case 18: {
                        data.enforceInterface(DESCRIPTOR);
                        Status status = setSterilizationState(data.readInt(), data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Code 19: one int, answered by getSystemReminder. No set case exists for it.
                    case 19:
                        data.enforceInterface(DESCRIPTOR);
                        Result systemReminder = getSystemReminder(data.readInt());
                        reply.writeNoException();
                        if (systemReminder != null) {
                            reply.writeInt(1);
                            systemReminder.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 20: one int, answered by getPowerOffDelayState.
                    case 20:
                        data.enforceInterface(DESCRIPTOR);
                        Result powerOffDelayState = getPowerOffDelayState(data.readInt());
                        reply.writeNoException();
                        if (powerOffDelayState != null) {
                            reply.writeInt(1);
                            powerOffDelayState.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 21: four fields, forwarded to setPowerOffDelayState.
                    case 21: {
                        data.enforceInterface(DESCRIPTOR);
                        Status status = setPowerOffDelayState(data.readInt(), data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Code 22: one int, answered by getPowerOffMaxDelayTime. It is read-only and
                    // has no code 23 pair.
                    case 22:
                        data.enforceInterface(DESCRIPTOR);
                        Result powerOffMaxDelayTime = getPowerOffMaxDelayTime(data.readInt());
                        reply.writeNoException();
                        if (powerOffMaxDelayTime != null) {
                            reply.writeInt(1);
                            powerOffMaxDelayTime.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 23: one int, answered by getPowerOffDelayTime. Its write counterpart is
                    // code 24.
                    case 23:
                        data.enforceInterface(DESCRIPTOR);
                        Result powerOffDelayTime = getPowerOffDelayTime(data.readInt());
                        reply.writeNoException();
                        if (powerOffDelayTime != null) {
                            reply.writeInt(1);
                            powerOffDelayTime.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 24: four fields, forwarded to setPowerOffDelayTime.
                    case 24: {
                        data.enforceInterface(DESCRIPTOR);
                        Status status = setPowerOffDelayTime(data.readInt(), data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Code 25: one int, answered by getOperationalMode.
                    case 25:
                        data.enforceInterface(DESCRIPTOR);
                        Result operationalMode = getOperationalMode(data.readInt());
                        reply.writeNoException();
                        if (operationalMode != null) {
                            reply.writeInt(1);
                            operationalMode.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 26: four fields, forwarded to setOperationalMode.
                    case 26: {
                        data.enforceInterface(DESCRIPTOR);
                        Status status = setOperationalMode(data.readInt(), data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Code 27: one int, answered by getCustomizedSaveType.
                    case 27:
                        data.enforceInterface(DESCRIPTOR);
                        Result customizedSaveType = getCustomizedSaveType(data.readInt());
                        reply.writeNoException();
                        if (customizedSaveType != null) {
                            reply.writeInt(1);
                            customizedSaveType.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 28: four fields, forwarded to setCustomizedSaveType.
                    case 28: {
                        data.enforceInterface(DESCRIPTOR);
                        Status status = setCustomizedSaveType(data.readInt(), data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // From here on, case labels use the named constants. Their values equal the
                    // literals Proxy passes, so dispatch is unchanged.
                    case TRANSACTION_getBoxExceptionType /* 29 */:
                        data.enforceInterface(DESCRIPTOR);
                        Result boxExceptionType = getBoxExceptionType(data.readInt());
                        reply.writeNoException();
                        if (boxExceptionType != null) {
                            reply.writeInt(1);
                            boxExceptionType.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 30: one int, answered by getFridgeFreezeMode.
                    case TRANSACTION_getFridgeFreezeMode /* 30 */:
                        data.enforceInterface(DESCRIPTOR);
                        Result fridgeFreezeMode = getFridgeFreezeMode(data.readInt());
                        reply.writeNoException();
                        if (fridgeFreezeMode != null) {
                            reply.writeInt(1);
                            fridgeFreezeMode.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 31: four fields, forwarded to setFridgeFreezeMode.
                    case TRANSACTION_setFridgeFreezeMode /* 31 */: {
                        data.enforceInterface(DESCRIPTOR);
                        Status status = setFridgeFreezeMode(data.readInt(), data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Code 32: one int, answered by getPalletControlState.
                    case TRANSACTION_getPalletControlState /* 32 */:
                        data.enforceInterface(DESCRIPTOR);
                        Result palletControlState = getPalletControlState(data.readInt());
                        reply.writeNoException();
                        if (palletControlState != null) {
                            reply.writeInt(1);
                            palletControlState.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 33: four fields, forwarded to setPalletControlState. It is the last set
                    // case.
                    case TRANSACTION_setPalletControlState /* 33 */: {
                        data.enforceInterface(DESCRIPTOR);
                        Status status = setPalletControlState(data.readInt(), data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Code 34: the listener arrives as a strong binder and passes through its own
                    // Stub.asInterface. From another process, the implementation gets that
                    // converted object rather than the caller's instance.
                    case TRANSACTION_registerFridgeFunctionListener /* 34 */:
                        data.enforceInterface(DESCRIPTOR);
                        Status registerFridgeFunctionListener = registerFridgeFunctionListener(ICarFridgeFunctionIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (registerFridgeFunctionListener != null) {
                            reply.writeInt(1);
                            registerFridgeFunctionListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 35: same single-binder read as code 34, forwarded to the unregister
                    // method for the function listener.
                    case TRANSACTION_unregisterFridgeFunctionListener /* 35 */:
                        data.enforceInterface(DESCRIPTOR);
                        Status unregisterFridgeFunctionListener = unregisterFridgeFunctionListener(ICarFridgeFunctionIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (unregisterFridgeFunctionListener != null) {
                            reply.writeInt(1);
                            unregisterFridgeFunctionListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 36: registers a state listener from one strong binder and returns a
                    // nullable Status.
                    case TRANSACTION_registerFridgeStateListener /* 36 */:
                        data.enforceInterface(DESCRIPTOR);
                        Status registerFridgeStateListener = registerFridgeStateListener(ICarFridgeStateIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (registerFridgeStateListener != null) {
                            reply.writeInt(1);
                            registerFridgeStateListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 37: undoes code 36 using the same single-binder layout.
                    case TRANSACTION_unregisterFridgeStateListener /* 37 */:
                        data.enforceInterface(DESCRIPTOR);
                        Status unregisterFridgeStateListener = unregisterFridgeStateListener(ICarFridgeStateIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (unregisterFridgeStateListener != null) {
                            reply.writeInt(1);
                            unregisterFridgeStateListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 38: registers a system reminder listener from one strong binder.
                    case TRANSACTION_registerFridgeSystemReminderListener /* 38 */:
                        data.enforceInterface(DESCRIPTOR);
                        Status registerFridgeSystemReminderListener = registerFridgeSystemReminderListener(ICarFridgeSystemReminderIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (registerFridgeSystemReminderListener != null) {
                            reply.writeInt(1);
                            registerFridgeSystemReminderListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 39: undoes code 38 using the same single-binder layout.
                    case TRANSACTION_unregisterFridgeSystemReminderListener /* 39 */:
                        data.enforceInterface(DESCRIPTOR);
                        Status unregisterFridgeSystemReminderListener = unregisterFridgeSystemReminderListener(ICarFridgeSystemReminderIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (unregisterFridgeSystemReminderListener != null) {
                            reply.writeInt(1);
                            unregisterFridgeSystemReminderListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 40: registers a semi fridge listener from one strong binder.
                    case TRANSACTION_registerSemiFridgeListener /* 40 */:
                        data.enforceInterface(DESCRIPTOR);
                        Status registerSemiFridgeListener = registerSemiFridgeListener(ICarSemiFridgeIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (registerSemiFridgeListener != null) {
                            reply.writeInt(1);
                            registerSemiFridgeListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 41: undoes code 40. It is the last listener case.
                    case TRANSACTION_unregisterSemiFridgeListener /* 41 */:
                        data.enforceInterface(DESCRIPTOR);
                        Status unregisterSemiFridgeListener = unregisterSemiFridgeListener(ICarSemiFridgeIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (unregisterSemiFridgeListener != null) {
                            reply.writeInt(1);
                            unregisterSemiFridgeListener.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 42: reads two ints in order for getFridgeTemperatureByWorkMode.
                    case TRANSACTION_getFridgeTemperatureByWorkMode /* 42 */:
                        data.enforceInterface(DESCRIPTOR);
                        Result fridgeTemperatureByWorkMode = getFridgeTemperatureByWorkMode(data.readInt(), data.readInt());
                        reply.writeNoException();
                        if (fridgeTemperatureByWorkMode != null) {
                            reply.writeInt(1);
                            fridgeTemperatureByWorkMode.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 43: one int, answered by getSupportedWorkModes.
                    case TRANSACTION_getSupportedWorkModes /* 43 */:
                        data.enforceInterface(DESCRIPTOR);
                        Result supportedWorkModes = getSupportedWorkModes(data.readInt());
                        reply.writeNoException();
                        if (supportedWorkModes != null) {
                            reply.writeInt(1);
                            supportedWorkModes.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 44: one int, answered by getTemperatureUnit, not by
                    // getFridgeTemperatureUnit at 11.
                    case TRANSACTION_getTemperatureUnit /* 44 */:
                        data.enforceInterface(DESCRIPTOR);
                        Result temperatureUnit = getTemperatureUnit(data.readInt());
                        reply.writeNoException();
                        if (temperatureUnit != null) {
                            reply.writeInt(1);
                            temperatureUnit.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Code 45: reads two ints for getTempConfigByWorkMode. It is the highest code
                    // handled here.
                    case TRANSACTION_getTempConfigByWorkMode /* 45 */:
                        data.enforceInterface(DESCRIPTOR);
                        Result tempConfigByWorkMode = getTempConfigByWorkMode(data.readInt(), data.readInt());
                        reply.writeNoException();
                        if (tempConfigByWorkMode != null) {
                            reply.writeInt(1);
                            tempConfigByWorkMode.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Codes outside 1–45 go to Binder.onTransact. It handles the platform's
                    // reserved codes and returns false for the rest, marking them as not handled.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                // INTERFACE_TRANSACTION: reply with the interface descriptor
                reply.writeString(DESCRIPTOR);
                // Answering with DESCRIPTOR lets a client ask a remote binder which interface it
                // serves, without touching any method.
                return true;
            }
        }

        /**
         * Client-side implementation. It wraps a remote IBinder and turns each method into one
         * blocking transaction. It writes the token and arguments in the order the Stub reads
         * them, then decodes the reply's exception header and presence flag.
         */
        public static class Proxy implements ICarFridgeService {
            /**
             * Public and static, so one fallback is shared by every Proxy. Assigning it directly
             * skips the once-only check in setDefaultImpl.
             */
            public static ICarFridgeService sDefaultImpl;
            /**
             * The only per-instance state. Every call transacts on it, and asBinder hands it back.
             */
            private IBinder mRemote;

            /**
             * Keeps the binder as given. asInterface handles null first, so a Proxy built there
             * always holds a non-null binder.
             */
            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            /**
             * Returns the remote binder, so passing this Proxy on to another call sends the
             * service's own binder rather than a second wrapper.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * The same token every call writes first and the Stub checks.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * Sends code 34 with the listener as a strong binder. Returns the decoded Status, or
             * null when the reply flag is 0.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status registerFridgeFunctionListener(ICarFridgeFunctionIPCListener iCarFridgeFunctionIPCListener) throws RemoteException {
                // Both Parcels come from a pool through obtain and go back through recycle in
                // finally. Neither may be used after the method returns.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                IBinder iBinder = null;
                try {
                    // The token must come first because Stub.enforceInterface reads it before any
                    // argument.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null listener is written as a null binder instead of being rejected here.
                    if (iCarFridgeFunctionIPCListener != null) {
                        iBinder = iCarFridgeFunctionIPCListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    // Flags 0 makes this a two-way call that blocks until the service replies. A
                    // false return means the code was not handled: with a fallback set, the call
                    // is retried on it with the original listener, otherwise the reply is read as
                    // usual.
                    if (!this.mRemote.transact(34, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerFridgeFunctionListener(iCarFridgeFunctionIPCListener);
                    }
                    // Rethrows in the caller any exception the service side wrote into the reply.
                    // On success it only consumes the no-exception header.
                    reply.readException();
                    // A nonzero presence flag means a Status follows and is rebuilt by its
                    // CREATOR. Zero leaves the result null.
                    if (reply.readInt() != 0) {
                        status = Status.CREATOR.createFromParcel(reply);
                    }
                    return status;
                } finally {
                    // finally runs on every path, including the early return through the fallback
                    // and any thrown exception, so both Parcels always go back to the pool.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends code 35 with the same token-plus-binder layout as registration, and uses the
             * same fallback and null handling.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status unregisterFridgeFunctionListener(ICarFridgeFunctionIPCListener iCarFridgeFunctionIPCListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                IBinder iBinder = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (iCarFridgeFunctionIPCListener != null) {
                        iBinder = iCarFridgeFunctionIPCListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    // The fallback receives the listener object itself, not its binder, so a local
                    // fallback sees exactly what the caller passed.
                    if (!this.mRemote.transact(35, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unregisterFridgeFunctionListener(iCarFridgeFunctionIPCListener);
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
             * Sends code 36 with the state listener's binder. A null Status comes back when the
             * service returned none.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status registerFridgeStateListener(ICarFridgeStateIPCListener iCarFridgeStateIPCListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                IBinder iBinder = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (iCarFridgeStateIPCListener != null) {
                        iBinder = iCarFridgeStateIPCListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (!this.mRemote.transact(36, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerFridgeStateListener(iCarFridgeStateIPCListener);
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
             * Sends code 37 to undo code 36. The layout is identical: token, then one strong
             * binder.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status unregisterFridgeStateListener(ICarFridgeStateIPCListener iCarFridgeStateIPCListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                IBinder iBinder = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (iCarFridgeStateIPCListener != null) {
                        iBinder = iCarFridgeStateIPCListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (!this.mRemote.transact(37, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unregisterFridgeStateListener(iCarFridgeStateIPCListener);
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
             * Sends code 38 with the reminder listener's binder and blocks until the service
             * answers.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status registerFridgeSystemReminderListener(ICarFridgeSystemReminderIPCListener iCarFridgeSystemReminderIPCListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                IBinder iBinder = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (iCarFridgeSystemReminderIPCListener != null) {
                        iBinder = iCarFridgeSystemReminderIPCListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (!this.mRemote.transact(38, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerFridgeSystemReminderListener(iCarFridgeSystemReminderIPCListener);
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
             * Sends code 39 to undo code 38, with the same fallback when the transaction is not
             * handled.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status unregisterFridgeSystemReminderListener(ICarFridgeSystemReminderIPCListener iCarFridgeSystemReminderIPCListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                IBinder iBinder = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (iCarFridgeSystemReminderIPCListener != null) {
                        iBinder = iCarFridgeSystemReminderIPCListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (!this.mRemote.transact(39, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unregisterFridgeSystemReminderListener(iCarFridgeSystemReminderIPCListener);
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
             * Sends code 40 with the semi fridge listener's binder.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status registerSemiFridgeListener(ICarSemiFridgeIPCListener iCarSemiFridgeIPCListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                IBinder iBinder = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (iCarSemiFridgeIPCListener != null) {
                        iBinder = iCarSemiFridgeIPCListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (!this.mRemote.transact(40, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().registerSemiFridgeListener(iCarSemiFridgeIPCListener);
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
             * Sends code 41 to undo code 40. It is the last listener call.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status unregisterSemiFridgeListener(ICarSemiFridgeIPCListener iCarSemiFridgeIPCListener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                IBinder iBinder = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (iCarSemiFridgeIPCListener != null) {
                        iBinder = iCarSemiFridgeIPCListener.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    if (!this.mRemote.transact(41, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().unregisterSemiFridgeListener(iCarSemiFridgeIPCListener);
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
             * Example: getFridgeState(4) writes the token and 4 and sends code 2. It returns the
             * Result rebuilt from the reply, or null when the flag is 0.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getFridgeState(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFridgeState(i);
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
             * getFridgeConfig(3, 7) writes the token, 3 and 7 in that order and sends code 1.
             * Swapping the two writeInt calls would swap the values the service sees.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getFridgeConfig(int i, int i2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFridgeConfig(i, i2);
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
             * Sends code 6 with one int and decodes an optional Result. The fallback receives the
             * same int when the code is not handled.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getFridgeWorkType(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFridgeWorkType(i);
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
             * Sends code 7 with one int. The write side of the same value is setFridgeWorkMode,
             * which sends code 8.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getFridgeWorkMode(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(7, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFridgeWorkMode(i);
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
             * Sends code 11 with one int. It is a distinct call from getTemperatureUnit, which
             * sends code 44.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getFridgeTemperatureUnit(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(11, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFridgeTemperatureUnit(i);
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
             * Sends code 12 with two ints written in parameter order, matching the Stub's two
             * reads.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getFridgeTemperatureRange(int i, int i2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    if (!this.mRemote.transact(12, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFridgeTemperatureRange(i, i2);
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
             * Sends code 3 with one int. setFridgeDoorState sends code 4 for the same value.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getFridgeDoorState(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFridgeDoorState(i);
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
             * Example: getFridgeTemperature(1) sends token and 1 under code 9. A reply of header,
             * 0 yields null rather than an empty Result.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getFridgeTemperature(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(9, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFridgeTemperature(i);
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
             * Sends code 5 with one int. It is a read-only call with no setter.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getFridgeSlidePercent(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFridgeSlidePercent(i);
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
             * Sends code 13 with one int. The write side uses code 14.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getChildLockState(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(13, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getChildLockState(i);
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
             * Sends code 15 with one int and decodes a nullable Result.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getPowerOffMemoryState(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(15, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPowerOffMemoryState(i);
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
             * Sends code 17 with one int. setSterilizationState uses code 18.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getSterilizationState(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(17, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSterilizationState(i);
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
             * Sends code 19 with one int. It is read-only here.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getSystemReminder(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(19, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSystemReminder(i);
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
             * Sends code 20 with one int. The write side uses code 21.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getPowerOffDelayState(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(20, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPowerOffDelayState(i);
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
             * Sends code 22 with one int. It is read-only, separate from the delay time pair
             * 23/24.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getPowerOffMaxDelayTime(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(22, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPowerOffMaxDelayTime(i);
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
             * Sends code 23 with one int. setPowerOffDelayTime uses code 24.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getPowerOffDelayTime(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(23, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPowerOffDelayTime(i);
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
             * Sends code 25 with one int. The write side uses code 26.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getOperationalMode(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(25, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getOperationalMode(i);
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
             * Sends code 27 with one int. The write side uses code 28.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getCustomizedSaveType(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(27, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getCustomizedSaveType(i);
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
             * Sends code 29 with one int. It is read-only here.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getBoxExceptionType(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(29, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getBoxExceptionType(i);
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
             * Sends code 30 with one int. The write side uses code 31.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getFridgeFreezeMode(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(30, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFridgeFreezeMode(i);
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
             * Sends code 32 with one int. The write side uses code 33.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getPalletControlState(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(32, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPalletControlState(i);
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
             * Sends code 42 with two ints in parameter order.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getFridgeTemperatureByWorkMode(int i, int i2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    if (!this.mRemote.transact(42, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getFridgeTemperatureByWorkMode(i, i2);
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
             * Sends code 43 with one int and returns the Result without inspecting it.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getSupportedWorkModes(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(43, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSupportedWorkModes(i);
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
             * Sends code 44 with one int, a different code from getFridgeTemperatureUnit's 11.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getTemperatureUnit(int i) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    if (!this.mRemote.transact(44, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTemperatureUnit(i);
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
             * Sends code 45, the highest, with two ints in parameter order.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Result getTempConfigByWorkMode(int i, int i2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Result result = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    if (!this.mRemote.transact(45, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getTempConfigByWorkMode(i, i2);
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
             * Example: setFridgeWorkMode(1, 2, 100L, cb) writes the token, 1, 2, 100 and cb's
             * binder, then sends code 8. It returns the decoded Status or null.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status setFridgeWorkMode(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeLong(j);
                    // A missing callback is written as a null binder; otherwise the callback's own
                    // asBinder result is written.
                    data.writeStrongBinder(iResultIPCCallback != null ? iResultIPCCallback.asBinder() : null);
                    if (!this.mRemote.transact(8, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setFridgeWorkMode(i, i2, j, iResultIPCCallback);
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
             * Sends code 4 with int, int, long and callback binder. It is the lowest set code.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status setFridgeDoorState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeLong(j);
                    data.writeStrongBinder(iResultIPCCallback != null ? iResultIPCCallback.asBinder() : null);
                    if (!this.mRemote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setFridgeDoorState(i, i2, j, iResultIPCCallback);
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
             * Sends code 10 with the standard four-field layout. The fallback gets the original
             * callback object, not its binder.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status setFridgeTemperature(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeLong(j);
                    data.writeStrongBinder(iResultIPCCallback != null ? iResultIPCCallback.asBinder() : null);
                    if (!this.mRemote.transact(10, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setFridgeTemperature(i, i2, j, iResultIPCCallback);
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
             * Sends code 14. The long is written with writeLong, matching the Stub's readLong; a
             * mismatch would shift the binder read.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status setChildLockState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeLong(j);
                    data.writeStrongBinder(iResultIPCCallback != null ? iResultIPCCallback.asBinder() : null);
                    if (!this.mRemote.transact(14, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setChildLockState(i, i2, j, iResultIPCCallback);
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
             * Sends code 16 with the four-field layout and decodes an optional Status.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status setPowerOffMemoryState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeLong(j);
                    data.writeStrongBinder(iResultIPCCallback != null ? iResultIPCCallback.asBinder() : null);
                    if (!this.mRemote.transact(16, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setPowerOffMemoryState(i, i2, j, iResultIPCCallback);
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
             * Sends code 18 with the four-field layout. The returned Status is separate from the
             * callback channel.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status setSterilizationState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeLong(j);
                    data.writeStrongBinder(iResultIPCCallback != null ? iResultIPCCallback.asBinder() : null);
                    if (!this.mRemote.transact(18, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setSterilizationState(i, i2, j, iResultIPCCallback);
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
             * Sends code 21 with the four-field layout.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status setPowerOffDelayState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeLong(j);
                    data.writeStrongBinder(iResultIPCCallback != null ? iResultIPCCallback.asBinder() : null);
                    if (!this.mRemote.transact(21, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setPowerOffDelayState(i, i2, j, iResultIPCCallback);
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
             * Sends code 24 with the four-field layout.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status setPowerOffDelayTime(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeLong(j);
                    data.writeStrongBinder(iResultIPCCallback != null ? iResultIPCCallback.asBinder() : null);
                    if (!this.mRemote.transact(24, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setPowerOffDelayTime(i, i2, j, iResultIPCCallback);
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
             * Sends code 26 with the four-field layout.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status setOperationalMode(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeLong(j);
                    data.writeStrongBinder(iResultIPCCallback != null ? iResultIPCCallback.asBinder() : null);
                    if (!this.mRemote.transact(26, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setOperationalMode(i, i2, j, iResultIPCCallback);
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
             * Sends code 28 with the four-field layout.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status setCustomizedSaveType(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeLong(j);
                    data.writeStrongBinder(iResultIPCCallback != null ? iResultIPCCallback.asBinder() : null);
                    if (!this.mRemote.transact(28, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setCustomizedSaveType(i, i2, j, iResultIPCCallback);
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
             * Sends code 31 with the four-field layout.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status setFridgeFreezeMode(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeLong(j);
                    data.writeStrongBinder(iResultIPCCallback != null ? iResultIPCCallback.asBinder() : null);
                    if (!this.mRemote.transact(31, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setFridgeFreezeMode(i, i2, j, iResultIPCCallback);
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
             * Sends code 33, the last set code, with the four-field layout.
             */
            @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
            public Status setPalletControlState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                Status status = null;
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(i);
                    data.writeInt(i2);
                    data.writeLong(j);
                    data.writeStrongBinder(iResultIPCCallback != null ? iResultIPCCallback.asBinder() : null);
                    if (!this.mRemote.transact(33, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setPalletControlState(i, i2, j, iResultIPCCallback);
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
     * Implements every method by returning null, including asBinder, and declares no
     * RemoteException. An instance can be given to setDefaultImpl so that unhandled Proxy
     * transactions end in null results.
     */
    static class Default implements ICarFridgeService {
        /**
         * Listener methods here keep no reference to the listener, so nothing registered through
         * Default is ever notified.
         */
        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status registerFridgeFunctionListener(ICarFridgeFunctionIPCListener iCarFridgeFunctionIPCListener) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status unregisterFridgeFunctionListener(ICarFridgeFunctionIPCListener iCarFridgeFunctionIPCListener) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status registerFridgeStateListener(ICarFridgeStateIPCListener iCarFridgeStateIPCListener) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status unregisterFridgeStateListener(ICarFridgeStateIPCListener iCarFridgeStateIPCListener) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status registerFridgeSystemReminderListener(ICarFridgeSystemReminderIPCListener iCarFridgeSystemReminderIPCListener) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status unregisterFridgeSystemReminderListener(ICarFridgeSystemReminderIPCListener iCarFridgeSystemReminderIPCListener) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status registerSemiFridgeListener(ICarSemiFridgeIPCListener iCarSemiFridgeIPCListener) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status unregisterSemiFridgeListener(ICarSemiFridgeIPCListener iCarSemiFridgeIPCListener) {
            return null;
        }

        /**
         * Getters ignore their arguments and return null. Callers see this the same way as a reply
         * whose presence flag is 0.
         */
        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getFridgeState(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getFridgeConfig(int i, int i2) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getFridgeWorkType(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getFridgeWorkMode(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getFridgeTemperatureUnit(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getFridgeTemperatureRange(int i, int i2) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getFridgeDoorState(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getFridgeTemperature(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getFridgeSlidePercent(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getChildLockState(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getPowerOffMemoryState(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getSterilizationState(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getSystemReminder(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getPowerOffDelayState(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getPowerOffMaxDelayTime(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getPowerOffDelayTime(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getOperationalMode(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getCustomizedSaveType(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getBoxExceptionType(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getFridgeFreezeMode(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getPalletControlState(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getFridgeTemperatureByWorkMode(int i, int i2) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getSupportedWorkModes(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getTemperatureUnit(int i) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Result getTempConfigByWorkMode(int i, int i2) {
            return null;
        }

        /**
         * Set calls apply nothing and never invoke the callback, so a caller waiting on the
         * callback after a fallback call gets no answer.
         */
        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status setFridgeTemperature(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status setFridgeWorkMode(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status setFridgeDoorState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status setChildLockState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status setPowerOffMemoryState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status setSterilizationState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status setPowerOffDelayState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status setPowerOffDelayTime(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status setOperationalMode(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status setCustomizedSaveType(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status setFridgeFreezeMode(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) {
            return null;
        }

        @Override // com.fenvevia.car.feature.fridge.ICarFridgeService
        public Status setPalletControlState(int i, int i2, long j, IResultIPCCallback iResultIPCCallback) {
            return null;
        }

        /**
         * A null binder here means that writing this object into a Parcel sends a null binder, and
         * it cannot be wrapped by asInterface.
         */
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }
    }
}
