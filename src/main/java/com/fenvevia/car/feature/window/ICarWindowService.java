/*
 * Defines a Binder interface for reading and changing window states and a set of on/off vehicle
 * settings, with three parts: a Stub base class for the serving side, a Proxy for callers in
 * another process, and a Default whose methods do nothing. Callers get an ICarWindowService from
 * Stub.asInterface. In another process, each call goes through Proxy, which writes the interface
 * token and the arguments into a Parcel, sends them under a fixed transaction code, and reads back
 * an exception slot, a presence marker and a Result or Status. Stub.onTransact checks the token,
 * reads the arguments in the same order, calls the abstract method of the same name and writes the
 * reply in that layout. A process-wide fallback, settable once, takes over a proxy call whose
 * transact returns false.
 */
package com.fenvevia.car.feature.window;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.window.listener.ICarWindowConfigIPCListener;
import com.fenvevia.car.feature.window.listener.ICarWindowIPCListener;

/**
 * Every method declares RemoteException because a call may cross into another process. Getters
 * return a Result, and setters and listener calls return a Status. Over a proxy, either may come
 * back null when the serving side returned null.
 */
public interface ICarWindowService extends IInterface {

    /**
     * windowArea travels as a plain int in both directions with no range check in this interface,
     * so any validation of the area value rests with the implementation.
     */
    Result getWindowConfig(int windowArea) throws RemoteException;

    /**
     * Has the same wire layout as getWindowConfig, one int in and an optional Result out, but is
     * sent under its own code 2.
     */
    Result getWindowState(int windowArea) throws RemoteException;

    /**
     * The listener is sent as its binder object. The serving side rebuilds a listener from that
     * binder through ICarWindowConfigIPCListener.Stub.asInterface before calling the
     * implementation, so a listener living in the caller's process reaches the service through a
     * binder rather than as the same Java object.
     */
    Status registerWindowConfigListener(ICarWindowConfigIPCListener l) throws RemoteException;

    /**
     * Carries an ICarWindowIPCListener as a strong binder under code 4. Its counterpart
     * unregisterWindowListener uses code 5 with the identical request layout.
     */
    Status registerWindowListener(ICarWindowIPCListener l) throws RemoteException;

    /**
     * Takes two ints, area first and state second. The stub reads them back in that order, so
     * swapping the writes in the proxy would silently swap the arguments without any error.
     */
    Status setWindowState(int windowArea, int state) throws RemoteException;

    /**
     * Has the same layout as registerWindowConfigListener, only under code 7. The listener binder
     * is the sole argument after the token.
     */
    Status unregisterWindowConfigListener(ICarWindowConfigIPCListener l) throws RemoteException;

    Status unregisterWindowListener(ICarWindowIPCListener l) throws RemoteException;

    /**
     * The boolean-style getters return a Result object rather than a primitive. How the flag
     * itself is stored inside Result is decided by that class, not here.
     */
    Result isCloseWindowAtHighSpeedEnabled() throws RemoteException;

    /**
     * On the wire the boolean becomes an int, 1 for true and 0 for false. The stub turns any
     * non-zero int back into true.
     */
    Status setCloseWindowAtHighSpeedEnabled(boolean enabled) throws RemoteException;

    Result isCloseWindowWhenLockEnabled() throws RemoteException;

    Status setCloseWindowWhenLockEnabled(boolean enabled) throws RemoteException;

    Result isCloseWindowAtRainEnabled() throws RemoteException;

    Status setCloseWindowAtRainEnabled(boolean enabled) throws RemoteException;

    Result isWindowLockEnabled() throws RemoteException;

    Status setWindowLockEnabled(boolean enabled) throws RemoteException;

    Result isAutoRainWiperEnabled() throws RemoteException;

    Status setAutoRainWiperEnabled(boolean enabled) throws RemoteException;

    /**
     * Has a getter only: no setter exists for this value, so it owns a single transaction code,
     * 18, while each neighbouring setting has a getter and setter pair.
     */
    Result isFrontWindShieldHeatLock() throws RemoteException;

    Result isFrontWindShieldHeatEnabled() throws RemoteException;

    Status setFrontWindShieldHeatEnabled(boolean enabled) throws RemoteException;

    Result isElectricSlideEnabled() throws RemoteException;

    Status setElectricSlideEnabled(boolean enabled) throws RemoteException;

    Result isTappingOpenDoorEnabled() throws RemoteException;

    Status setTappingOpenDoorEnabled(boolean enabled) throws RemoteException;

    Result isTappingOpenFrontHatchCoverEnabled() throws RemoteException;

    Status setTappingOpenFrontHatchCoverEnabled(boolean enabled) throws RemoteException;

    Result isTappingOpenBackupDoorEnabled() throws RemoteException;

    Status setTappingOpenBackupDoorEnabled(boolean enabled) throws RemoteException;

    /**
     * Serving-side base class. A concrete service extends it and implements the interface methods.
     * Binder calls from other processes arrive in onTransact, which decodes them and dispatches to
     * those methods.
     */
    abstract class Stub extends Binder implements ICarWindowService {
        /**
         * Used in four places: it is attached to each Stub instance, written as the interface
         * token by every proxy call, checked by enforceInterface on receipt, and returned for the
         * interface query. Both sides must therefore carry exactly the same string.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.window.ICarWindowService";
        /**
         * These codes are the wire identity of each method. They are numbered in a different order
         * from the method declarations above, and a client and a service only interoperate if they
         * share this exact numbering. Codes 1 through 28 are all taken, with no gaps.
         */
        public static final int TRANSACTION_getWindowConfig = 1;
        public static final int TRANSACTION_getWindowState = 2;
        public static final int TRANSACTION_isAutoRainWiperEnabled = 16;
        public static final int TRANSACTION_isCloseWindowAtHighSpeedEnabled = 8;
        public static final int TRANSACTION_isCloseWindowAtRainEnabled = 12;
        public static final int TRANSACTION_isCloseWindowWhenLockEnabled = 10;
        public static final int TRANSACTION_isElectricSlideEnabled = 21;
        public static final int TRANSACTION_isFrontWindShieldHeatEnabled = 19;
        /**
         * The only code among the toggle settings with no setter beside it. Codes 19 and 20
         * continue with the getter and setter pair for the heating flag itself.
         */
        public static final int TRANSACTION_isFrontWindShieldHeatLock = 18;
        public static final int TRANSACTION_isTappingOpenBackupDoorEnabled = 27;
        public static final int TRANSACTION_isTappingOpenDoorEnabled = 23;
        public static final int TRANSACTION_isTappingOpenFrontHatchCoverEnabled = 25;
        public static final int TRANSACTION_isWindowLockEnabled = 14;
        public static final int TRANSACTION_registerWindowConfigListener = 6;
        public static final int TRANSACTION_registerWindowListener = 4;
        public static final int TRANSACTION_setAutoRainWiperEnabled = 17;
        public static final int TRANSACTION_setCloseWindowAtHighSpeedEnabled = 9;
        public static final int TRANSACTION_setCloseWindowAtRainEnabled = 13;
        public static final int TRANSACTION_setCloseWindowWhenLockEnabled = 11;
        public static final int TRANSACTION_setElectricSlideEnabled = 22;
        public static final int TRANSACTION_setFrontWindShieldHeatEnabled = 20;
        public static final int TRANSACTION_setTappingOpenBackupDoorEnabled = 28;
        public static final int TRANSACTION_setTappingOpenDoorEnabled = 24;
        public static final int TRANSACTION_setTappingOpenFrontHatchCoverEnabled = 26;
        public static final int TRANSACTION_setWindowLockEnabled = 15;
        public static final int TRANSACTION_setWindowState = 3;
        public static final int TRANSACTION_unregisterWindowConfigListener = 7;
        public static final int TRANSACTION_unregisterWindowListener = 5;

        /**
         * Returns the fallback held in Proxy.sDefaultImpl, or null while none has been installed.
         * Every proxy method consults it after a transact that returns false.
         */
        public static ICarWindowService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The already-set check runs first, so once a fallback is installed any further call
         * throws IllegalStateException, even one passing null. Before that point, null returns
         * false and leaves the slot empty. Example: setDefaultImpl(null) gives false, then
         * setDefaultImpl(a) gives true, then setDefaultImpl(b) throws.
         */
        public static boolean setDefaultImpl(ICarWindowService iCarWindowService) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iCarWindowService == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iCarWindowService;
                return true;
            }
        }

        /**
         * Registering this object under DESCRIPTOR makes queryLocalInterface on it return the
         * object itself. That is how asInterface recognises a caller in the same process and skips
         * the proxy.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder whose local interface is an ICarWindowService is
         * returned as that object, so calls run directly without parceling. Anything else, such as
         * a binder from another process, is wrapped in a new Proxy, and a fresh Proxy is created
         * on each such call.
         */
        public static ICarWindowService asInterface(android.os.IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // The instanceof test alone already rejects null, so the null check only makes the
            // local-object case explicit. A local interface of another type also falls through to
            // a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICarWindowService)) {
                return new Proxy(iBinder);
            }
            return (ICarWindowService) queryLocalInterface;
        }

        /**
         * A Stub is its own binder, so the object handed out here is the one other processes reach
         * when this service is sent across.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * i is the transaction code, parcel the request, parcel2 the reply and i2 the call flags,
         * which are only forwarded to the superclass for unknown codes. Each handled case returns
         * true after four steps: verify the token, read the arguments in the proxy's write order,
         * call the method, and write the reply.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION. For that code the stub
            // answers only with its descriptor and skips the token check that every other case
            // performs.
            if (i != 1598968902) {
                // These locals are slots shared across the switch. Several cases store a different
                // method's result in one of them, for example getWindowState in windowConfig. Each
                // case returns before the next one, so the sharing has no effect on the values
                // written.
                Result windowConfig;
                Status windowState;
                Status registerWindowListener;
                Status registerWindowConfigListener;
                Status unregisterWindowListener;
                Status unregisterWindowConfigListener;
                Result isCloseWindowAtHighSpeedEnabled;
                Status closeWindowAtHighSpeedEnabled;
                Result isCloseWindowWhenLockEnabled;
                Status closeWindowWhenLockEnabled;
                Result isCloseWindowAtRainEnabled;
                Status closeWindowAtRainEnabled;
                Result isWindowLockEnabled;
                Status windowLockEnabled;
                Result isAutoRainWiperEnabled;
                Status autoRainWiperEnabled;
                Result isFrontWindShieldHeatLock;
                Result isFrontWindShieldHeatEnabled;
                Status frontWindShieldHeatEnabled;
                Result isElectricSlideEnabled;
                Status electricSlideEnabled;
                Result isTappingOpenDoorEnabled;
                Status tappingOpenDoorEnabled;
                Result isTappingOpenFrontHatchCoverEnabled;
                Status tappingOpenFrontHatchCoverEnabled;
                Result isTappingOpenBackupDoorEnabled;
                Status tappingOpenBackupDoorEnabled;
                switch (i) {
                    case TRANSACTION_getWindowConfig /*1*/:
                        // enforceInterface runs before any argument is read, so a request written
                        // for a different descriptor is rejected instead of having its ints
                        // misread as a window area.
                        parcel.enforceInterface(DESCRIPTOR);
                        windowConfig = getWindowConfig(parcel.readInt());
                        // The exception slot always comes first in the reply. Proxy.readException
                        // consumes it before looking for the marker, so this write must precede
                        // the marker and the value.
                        parcel2.writeNoException();
                        if (windowConfig != null) {
                            // The constant is used only for its value 1. It is written first as
                            // the presence marker that the proxy tests with readInt() != 0, then
                            // passed as the writeToParcel flags, where 1 equals
                            // Parcelable.PARCELABLE_WRITE_RETURN_VALUE. A null result instead
                            // writes a single 0, which the proxy turns back into null.
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            windowConfig.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_getWindowState /*2*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Stored in the windowConfig slot because both methods return Result. The
                        // reply bytes have the same shape as case 1; only the request code
                        // differs.
                        windowConfig = getWindowState(parcel.readInt());
                        parcel2.writeNoException();
                        if (windowConfig != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            windowConfig.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_setWindowState /*3*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments from left to right, so the first readInt
                        // becomes windowArea and the second becomes state. This matches the proxy,
                        // which writes the area before the state.
                        windowState = setWindowState(parcel.readInt(), parcel.readInt());
                        parcel2.writeNoException();
                        if (windowState != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            windowState.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_registerWindowListener /*4*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // The binder read here is the one the proxy wrote from l.asBinder(). It is
                        // turned back into a listener through the listener interface's own
                        // Stub.asInterface before registerWindowListener sees it.
                        registerWindowListener = registerWindowListener(com.fenvevia.car.feature.window.listener.ICarWindowIPCListener.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        if (registerWindowListener != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            registerWindowListener.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_unregisterWindowListener /*5*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Reuses the registerWindowListener slot. Apart from the method invoked,
                        // this case is byte-for-byte the same as case 4.
                        registerWindowListener = unregisterWindowListener(com.fenvevia.car.feature.window.listener.ICarWindowIPCListener.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        if (registerWindowListener != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            registerWindowListener.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_registerWindowConfigListener /*6*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Same decoding as case 4, but the binder is wrapped with
                        // ICarWindowConfigIPCListener.Stub, because this registration takes the
                        // config listener type.
                        registerWindowConfigListener = registerWindowConfigListener(com.fenvevia.car.feature.window.listener.ICarWindowConfigIPCListener.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        if (registerWindowConfigListener != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            registerWindowConfigListener.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_unregisterWindowConfigListener /*7*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Mirror of case 6 for removal. The result is kept in the registration
                        // slot and encoded the same way.
                        registerWindowConfigListener = unregisterWindowConfigListener(com.fenvevia.car.feature.window.listener.ICarWindowConfigIPCListener.Stub.asInterface(parcel.readStrongBinder()));
                        parcel2.writeNoException();
                        if (registerWindowConfigListener != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            registerWindowConfigListener.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_isCloseWindowAtHighSpeedEnabled /*8*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Getters read nothing after the token, because the proxy writes only the
                        // interface token for them. A request carrying extra bytes would still be
                        // accepted, since they are never read.
                        isCloseWindowAtHighSpeedEnabled = isCloseWindowAtHighSpeedEnabled();
                        parcel2.writeNoException();
                        if (isCloseWindowAtHighSpeedEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            isCloseWindowAtHighSpeedEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_setCloseWindowAtHighSpeedEnabled /*9*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Any non-zero int decodes as true, so a request carrying 2 or -1 enables
                        // the setting just as 1 does. Only an exact 0 disables it.
                        closeWindowAtHighSpeedEnabled = setCloseWindowAtHighSpeedEnabled(parcel.readInt() != 0);
                        parcel2.writeNoException();
                        if (closeWindowAtHighSpeedEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            closeWindowAtHighSpeedEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_isCloseWindowWhenLockEnabled /*10*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Getter for code 10. The reply carries the same marker-then-Result layout
                        // as every other getter case.
                        isCloseWindowWhenLockEnabled = isCloseWindowWhenLockEnabled();
                        parcel2.writeNoException();
                        if (isCloseWindowWhenLockEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            isCloseWindowWhenLockEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_setCloseWindowWhenLockEnabled /*11*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Setter for code 11. The boolean is decoded by the same non-zero rule as
                        // code 9.
                        closeWindowWhenLockEnabled = setCloseWindowWhenLockEnabled(parcel.readInt() != 0);
                        parcel2.writeNoException();
                        if (closeWindowWhenLockEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            closeWindowWhenLockEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_isCloseWindowAtRainEnabled /*12*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Code 12 reads nothing beyond the token before calling the
                        // implementation.
                        isCloseWindowAtRainEnabled = isCloseWindowAtRainEnabled();
                        parcel2.writeNoException();
                        if (isCloseWindowAtRainEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            isCloseWindowAtRainEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_setCloseWindowAtRainEnabled /*13*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Code 13 follows the setter pattern. A null Status from the
                        // implementation reaches the caller as null, not as an error.
                        closeWindowAtRainEnabled = setCloseWindowAtRainEnabled(parcel.readInt() != 0);
                        parcel2.writeNoException();
                        if (closeWindowAtRainEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            closeWindowAtRainEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_isWindowLockEnabled /*14*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Code 14 handles the getter for the window lock setting.
                        isWindowLockEnabled = isWindowLockEnabled();
                        parcel2.writeNoException();
                        if (isWindowLockEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            isWindowLockEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_setWindowLockEnabled /*15*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Code 15 is the matching setter, placed directly after its getter, as the
                        // toggle codes from 8 onward are.
                        windowLockEnabled = setWindowLockEnabled(parcel.readInt() != 0);
                        parcel2.writeNoException();
                        if (windowLockEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            windowLockEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_isAutoRainWiperEnabled /*16*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Code 16 runs a plain getter with no arguments.
                        isAutoRainWiperEnabled = isAutoRainWiperEnabled();
                        parcel2.writeNoException();
                        if (isAutoRainWiperEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            isAutoRainWiperEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_setAutoRainWiperEnabled /*17*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Code 17 is a setter that decodes its flag from one int.
                        autoRainWiperEnabled = setAutoRainWiperEnabled(parcel.readInt() != 0);
                        parcel2.writeNoException();
                        if (autoRainWiperEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            autoRainWiperEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_isFrontWindShieldHeatLock /*18*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Code 18 has no setter partner anywhere in this switch. Its reply layout
                        // is the same as every other Result getter.
                        isFrontWindShieldHeatLock = isFrontWindShieldHeatLock();
                        parcel2.writeNoException();
                        if (isFrontWindShieldHeatLock != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            isFrontWindShieldHeatLock.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_isFrontWindShieldHeatEnabled /*19*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Code 19 reads the heating flag, which is separate from the value
                        // returned under code 18.
                        isFrontWindShieldHeatEnabled = isFrontWindShieldHeatEnabled();
                        parcel2.writeNoException();
                        if (isFrontWindShieldHeatEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            isFrontWindShieldHeatEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_setFrontWindShieldHeatEnabled /*20*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Code 20 sets the heating flag. No case touches the value read under code
                        // 18.
                        frontWindShieldHeatEnabled = setFrontWindShieldHeatEnabled(parcel.readInt() != 0);
                        parcel2.writeNoException();
                        if (frontWindShieldHeatEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            frontWindShieldHeatEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_isElectricSlideEnabled /*21*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Code 21 is the getter of the next getter and setter pair.
                        isElectricSlideEnabled = isElectricSlideEnabled();
                        parcel2.writeNoException();
                        if (isElectricSlideEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            isElectricSlideEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_setElectricSlideEnabled /*22*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Code 22 decodes its boolean like every other setter case.
                        electricSlideEnabled = setElectricSlideEnabled(parcel.readInt() != 0);
                        parcel2.writeNoException();
                        if (electricSlideEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            electricSlideEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_isTappingOpenDoorEnabled /*23*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // From here on, codes 23 to 28 form three getter and setter pairs in
                        // ascending order.
                        isTappingOpenDoorEnabled = isTappingOpenDoorEnabled();
                        parcel2.writeNoException();
                        if (isTappingOpenDoorEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            isTappingOpenDoorEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_setTappingOpenDoorEnabled /*24*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Code 24 is a setter that writes its Status with the shared marker and
                        // flag value.
                        tappingOpenDoorEnabled = setTappingOpenDoorEnabled(parcel.readInt() != 0);
                        parcel2.writeNoException();
                        if (tappingOpenDoorEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            tappingOpenDoorEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_isTappingOpenFrontHatchCoverEnabled /*25*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Code 25 is a getter with no arguments read.
                        isTappingOpenFrontHatchCoverEnabled = isTappingOpenFrontHatchCoverEnabled();
                        parcel2.writeNoException();
                        if (isTappingOpenFrontHatchCoverEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            isTappingOpenFrontHatchCoverEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_setTappingOpenFrontHatchCoverEnabled /*26*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Code 26 is the setter partner of code 25.
                        tappingOpenFrontHatchCoverEnabled = setTappingOpenFrontHatchCoverEnabled(parcel.readInt() != 0);
                        parcel2.writeNoException();
                        if (tappingOpenFrontHatchCoverEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            tappingOpenFrontHatchCoverEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_isTappingOpenBackupDoorEnabled /*27*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Code 27 is the getter of the final pair.
                        isTappingOpenBackupDoorEnabled = isTappingOpenBackupDoorEnabled();
                        parcel2.writeNoException();
                        if (isTappingOpenBackupDoorEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            isTappingOpenBackupDoorEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_setTappingOpenBackupDoorEnabled /*28*/:
                        parcel.enforceInterface(DESCRIPTOR);
                        // Code 28 is the highest code this stub handles. Anything above it reaches
                        // the default branch.
                        tappingOpenBackupDoorEnabled = setTappingOpenBackupDoorEnabled(parcel.readInt() != 0);
                        parcel2.writeNoException();
                        if (tappingOpenBackupDoorEnabled != null) {
                            parcel2.writeInt(TRANSACTION_getWindowConfig);
                            tappingOpenBackupDoorEnabled.writeToParcel(parcel2, TRANSACTION_getWindowConfig);
                        } else {
                            parcel2.writeInt(0);
                        }
                        return true;
                    default:
                        // Binder.onTransact handles the platform's own codes and returns false for
                        // anything else. That false value is what makes a proxy's transact return
                        // false, which in turn can route the call to the default implementation.
                        return super.onTransact(i, parcel, parcel2, i2);
                }
            } else {
                // Lets a caller query which interface this binder implements. The reply holds only
                // the descriptor string, with no exception slot.
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
        }

        /**
         * Client-side implementation for a binder in another process. It holds no state except the
         * remote binder, so all proxies for one service behave the same and share only
         * sDefaultImpl.
         */
        public static class Proxy implements ICarWindowService {
            /**
             * A single static slot shared by every Proxy in the process. It is set by
             * Stub.setDefaultImpl and read on each call whose transact returns false.
             */
            public static ICarWindowService sDefaultImpl;
            /**
             * Fixed at construction. Every method sends its transaction to this binder.
             */
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                // Returns the remote binder itself, not this proxy, so passing a proxy on to
                // another process forwards the original service binder.
                return this.mRemote;
            }

            /**
             * Answered locally from the same constant that is written as the token, so no
             * transaction is made.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * The pattern shared by every proxy method is: obtain a request and a reply parcel,
             * write the token and the arguments, make a synchronous transact (flags 0 means the
             * caller waits for the reply), then decode the reply or hand the call to the fallback.
             */
            public Result getWindowConfig(int windowArea) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Result result;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(windowArea);
                    // The reply is decoded when transact returns true, and also when it returns
                    // false but no fallback is set. Only a false return with a fallback installed
                    // delegates. readException rethrows an exception reported by the service
                    // before any value is read.
                    if (this.mRemote.transact(TRANSACTION_getWindowConfig, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        // A 0 marker means the service returned null. Any other value means a
                        // Result follows, which Result.CREATOR rebuilds from the remaining bytes.
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    // The fallback receives the same windowArea, and its result is returned as is.
                    // The finally block still recycles both parcels.
                    result = Stub.getDefaultImpl().getWindowConfig(windowArea);
                    return result;
                } finally {
                    // Both parcels go back to the pool on every path, including a thrown
                    // RemoteException or a rethrown service exception, so neither may be used
                    // after the method returns.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Result getWindowState(int windowArea) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Result result;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(windowArea);
                    // Sends code 2 with the same single-int body as getWindowConfig. A caller can
                    // tell the two apart only by the code.
                    if (this.mRemote.transact(TRANSACTION_getWindowState, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    result = Stub.getDefaultImpl().getWindowState(windowArea);
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status registerWindowConfigListener(ICarWindowConfigIPCListener l) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null listener is written as a null binder instead of failing here. The
                    // stub then passes whatever the listener's asInterface makes of it to the
                    // implementation.
                    obtain.writeStrongBinder(l != null ? l.asBinder() : null);
                    if (this.mRemote.transact(TRANSACTION_registerWindowConfigListener, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        // Listener calls return Status, so decoding goes through Status.CREATOR
                        // rather than Result.CREATOR. The marker rule is unchanged.
                        status = obtain2.readInt() != 0 ? Status.CREATOR.createFromParcel(obtain2) : null;
                        return status;
                    }
                    status = Stub.getDefaultImpl().registerWindowConfigListener(l);
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status registerWindowListener(ICarWindowIPCListener l) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(l != null ? l.asBinder() : null);
                    // Uses code 4, so this method pairs with case 4 in onTransact, which wraps the
                    // binder as an ICarWindowIPCListener.
                    if (this.mRemote.transact(TRANSACTION_registerWindowListener, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        status = obtain2.readInt() != 0 ? Status.CREATOR.createFromParcel(obtain2) : null;
                        return status;
                    }
                    status = Stub.getDefaultImpl().registerWindowListener(l);
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status setWindowState(int windowArea, int state) throws RemoteException {
                Status status;
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The area is written before the state. The stub's two readInt calls consume
                    // them in that order.
                    obtain.writeInt(windowArea);
                    obtain.writeInt(state);
                    if (this.mRemote.transact(TRANSACTION_setWindowState, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        status = obtain2.readInt() != 0 ? Status.CREATOR.createFromParcel(obtain2) : null;
                        return status;
                    }
                    // The fallback gets both ints unchanged and in the same order.
                    status = Stub.getDefaultImpl().setWindowState(windowArea, state);
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status unregisterWindowConfigListener(ICarWindowConfigIPCListener l) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Writes the same binder as the registration call for the same listener
                    // object, giving the service the same binder for both requests.
                    obtain.writeStrongBinder(l != null ? l.asBinder() : null);
                    if (this.mRemote.transact(TRANSACTION_unregisterWindowConfigListener, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        status = obtain2.readInt() != 0 ? Status.CREATOR.createFromParcel(obtain2) : null;
                        return status;
                    }
                    status = Stub.getDefaultImpl().unregisterWindowConfigListener(l);
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status unregisterWindowListener(ICarWindowIPCListener l) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeStrongBinder(l != null ? l.asBinder() : null);
                    // Sends code 5, the removal counterpart of code 4, with an identical request
                    // body.
                    if (this.mRemote.transact(TRANSACTION_unregisterWindowListener, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        status = obtain2.readInt() != 0 ? Status.CREATOR.createFromParcel(obtain2) : null;
                        return status;
                    }
                    status = Stub.getDefaultImpl().unregisterWindowListener(l);
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Result isCloseWindowAtHighSpeedEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Result result;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Getters send only the token. The reply alone carries the value.
                    if (this.mRemote.transact(TRANSACTION_isCloseWindowAtHighSpeedEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    result = Stub.getDefaultImpl().isCloseWindowAtHighSpeedEnabled();
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status setCloseWindowAtHighSpeedEnabled(boolean enabled) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Encodes true as 1 and false as 0. The stub accepts any non-zero value as
                    // true.
                    obtain.writeInt(enabled ? 1 : 0);
                    if (this.mRemote.transact(TRANSACTION_setCloseWindowAtHighSpeedEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        status = obtain2.readInt() != 0 ? Status.CREATOR.createFromParcel(obtain2) : null;
                        return status;
                    }
                    status = Stub.getDefaultImpl().setCloseWindowAtHighSpeedEnabled(enabled);
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Result isCloseWindowWhenLockEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Result result;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Sends code 10 with a token-only request.
                    if (this.mRemote.transact(TRANSACTION_isCloseWindowWhenLockEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    result = Stub.getDefaultImpl().isCloseWindowWhenLockEnabled();
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status setCloseWindowWhenLockEnabled(boolean enabled) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Sends code 11 with one int holding the flag.
                    obtain.writeInt(enabled ? 1 : 0);
                    if (this.mRemote.transact(TRANSACTION_setCloseWindowWhenLockEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        status = obtain2.readInt() != 0 ? Status.CREATOR.createFromParcel(obtain2) : null;
                        return status;
                    }
                    status = Stub.getDefaultImpl().setCloseWindowWhenLockEnabled(enabled);
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Result isCloseWindowAtRainEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Result result;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Sends code 12 and decodes a Result or null from the reply.
                    if (this.mRemote.transact(TRANSACTION_isCloseWindowAtRainEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    result = Stub.getDefaultImpl().isCloseWindowAtRainEnabled();
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status setCloseWindowAtRainEnabled(boolean enabled) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(enabled ? 1 : 0);
                    // Sends code 13. A false transact with a fallback installed passes the same
                    // enabled value to the fallback.
                    if (this.mRemote.transact(TRANSACTION_setCloseWindowAtRainEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        status = obtain2.readInt() != 0 ? Status.CREATOR.createFromParcel(obtain2) : null;
                        return status;
                    }
                    status = Stub.getDefaultImpl().setCloseWindowAtRainEnabled(enabled);
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Result isWindowLockEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Result result;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Sends code 14 for the window lock getter.
                    if (this.mRemote.transact(TRANSACTION_isWindowLockEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    result = Stub.getDefaultImpl().isWindowLockEnabled();
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status setWindowLockEnabled(boolean enabled) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(enabled ? 1 : 0);
                    // Sends code 15. The reply is read only when no fallback applies.
                    if (this.mRemote.transact(TRANSACTION_setWindowLockEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        status = obtain2.readInt() != 0 ? Status.CREATOR.createFromParcel(obtain2) : null;
                        return status;
                    }
                    status = Stub.getDefaultImpl().setWindowLockEnabled(enabled);
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Result isAutoRainWiperEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Result result;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Sends code 16 with a token-only body.
                    if (this.mRemote.transact(TRANSACTION_isAutoRainWiperEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    result = Stub.getDefaultImpl().isAutoRainWiperEnabled();
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status setAutoRainWiperEnabled(boolean enabled) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(enabled ? 1 : 0);
                    // Sends code 17 with the flag as an int.
                    if (this.mRemote.transact(TRANSACTION_setAutoRainWiperEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        status = obtain2.readInt() != 0 ? Status.CREATOR.createFromParcel(obtain2) : null;
                        return status;
                    }
                    status = Stub.getDefaultImpl().setAutoRainWiperEnabled(enabled);
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Result isFrontWindShieldHeatLock() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Result result;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Sends code 18, which has no setter partner. It is a read-only query.
                    if (this.mRemote.transact(TRANSACTION_isFrontWindShieldHeatLock, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    result = Stub.getDefaultImpl().isFrontWindShieldHeatLock();
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Result isFrontWindShieldHeatEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Result result;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Sends code 19 for the heating flag getter.
                    if (this.mRemote.transact(TRANSACTION_isFrontWindShieldHeatEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    result = Stub.getDefaultImpl().isFrontWindShieldHeatEnabled();
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status setFrontWindShieldHeatEnabled(boolean enabled) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(enabled ? 1 : 0);
                    // Sends code 20, the setter paired with code 19.
                    if (this.mRemote.transact(TRANSACTION_setFrontWindShieldHeatEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        status = obtain2.readInt() != 0 ? Status.CREATOR.createFromParcel(obtain2) : null;
                        return status;
                    }
                    status = Stub.getDefaultImpl().setFrontWindShieldHeatEnabled(enabled);
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Result isElectricSlideEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Result result;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Sends code 21 for its getter.
                    if (this.mRemote.transact(TRANSACTION_isElectricSlideEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    result = Stub.getDefaultImpl().isElectricSlideEnabled();
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status setElectricSlideEnabled(boolean enabled) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(enabled ? 1 : 0);
                    // Sends code 22 with the flag written as 1 or 0.
                    if (this.mRemote.transact(TRANSACTION_setElectricSlideEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        status = obtain2.readInt() != 0 ? Status.CREATOR.createFromParcel(obtain2) : null;
                        return status;
                    }
                    status = Stub.getDefaultImpl().setElectricSlideEnabled(enabled);
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Result isTappingOpenDoorEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Result result;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Sends code 23, the first of the three remaining pairs.
                    if (this.mRemote.transact(TRANSACTION_isTappingOpenDoorEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    result = Stub.getDefaultImpl().isTappingOpenDoorEnabled();
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status setTappingOpenDoorEnabled(boolean enabled) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(enabled ? 1 : 0);
                    // Sends code 24. A null Status in the reply comes back as null.
                    if (this.mRemote.transact(TRANSACTION_setTappingOpenDoorEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        status = obtain2.readInt() != 0 ? Status.CREATOR.createFromParcel(obtain2) : null;
                        return status;
                    }
                    status = Stub.getDefaultImpl().setTappingOpenDoorEnabled(enabled);
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Result isTappingOpenFrontHatchCoverEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Result result;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Sends code 25 with a token-only request.
                    if (this.mRemote.transact(TRANSACTION_isTappingOpenFrontHatchCoverEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    result = Stub.getDefaultImpl().isTappingOpenFrontHatchCoverEnabled();
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status setTappingOpenFrontHatchCoverEnabled(boolean enabled) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(enabled ? 1 : 0);
                    // Sends code 26, the setter paired with code 25.
                    if (this.mRemote.transact(TRANSACTION_setTappingOpenFrontHatchCoverEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        status = obtain2.readInt() != 0 ? Status.CREATOR.createFromParcel(obtain2) : null;
                        return status;
                    }
                    status = Stub.getDefaultImpl().setTappingOpenFrontHatchCoverEnabled(enabled);
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Result isTappingOpenBackupDoorEnabled() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Result result;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Sends code 27 for the last getter.
                    if (this.mRemote.transact(TRANSACTION_isTappingOpenBackupDoorEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        result = obtain2.readInt() != 0 ? Result.CREATOR.createFromParcel(obtain2) : null;
                        return result;
                    }
                    result = Stub.getDefaultImpl().isTappingOpenBackupDoorEnabled();
                    return result;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Status setTappingOpenBackupDoorEnabled(boolean enabled) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Status status;
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    obtain.writeInt(enabled ? 1 : 0);
                    // Sends code 28, the highest transaction code in this interface.
                    if (this.mRemote.transact(TRANSACTION_setTappingOpenBackupDoorEnabled, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        status = obtain2.readInt() != 0 ? Status.CREATOR.createFromParcel(obtain2) : null;
                        return status;
                    }
                    status = Stub.getDefaultImpl().setTappingOpenBackupDoorEnabled(enabled);
                    return status;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * Implementation that does nothing: every method returns null and asBinder returns null, so it
     * has no binder of its own. Installed through Stub.setDefaultImpl, it makes proxy calls whose
     * transact returns false yield null instead of decoding a reply.
     */
    class Default implements ICarWindowService {
        public IBinder asBinder() {
            return null;
        }

        /**
         * Both window queries here return null whatever the area argument is.
         */
        public Result getWindowConfig(int windowArea) {
            return null;
        }

        public Result getWindowState(int windowArea) {
            return null;
        }

        public Result isAutoRainWiperEnabled() {
            return null;
        }

        public Result isCloseWindowAtHighSpeedEnabled() {
            return null;
        }

        public Result isCloseWindowAtRainEnabled() {
            return null;
        }

        public Result isCloseWindowWhenLockEnabled() {
            return null;
        }

        public Result isElectricSlideEnabled() {
            return null;
        }

        public Result isFrontWindShieldHeatEnabled() {
            return null;
        }

        public Result isFrontWindShieldHeatLock() {
            return null;
        }

        public Result isTappingOpenBackupDoorEnabled() {
            return null;
        }

        public Result isTappingOpenDoorEnabled() {
            return null;
        }

        public Result isTappingOpenFrontHatchCoverEnabled() {
            return null;
        }

        public Result isWindowLockEnabled() {
            return null;
        }

        /**
         * Listener calls ignore their listener and return a null Status, so nothing is recorded
         * for a later unregister.
         */
        public Status registerWindowConfigListener(ICarWindowConfigIPCListener l) {
            return null;
        }

        public Status registerWindowListener(ICarWindowIPCListener l) {
            return null;
        }

        public Status setAutoRainWiperEnabled(boolean enabled) {
            return null;
        }

        public Status setCloseWindowAtHighSpeedEnabled(boolean enabled) {
            return null;
        }

        public Status setCloseWindowAtRainEnabled(boolean enabled) {
            return null;
        }

        public Status setCloseWindowWhenLockEnabled(boolean enabled) {
            return null;
        }

        public Status setElectricSlideEnabled(boolean enabled) {
            return null;
        }

        public Status setFrontWindShieldHeatEnabled(boolean enabled) {
            return null;
        }

        public Status setTappingOpenBackupDoorEnabled(boolean enabled) {
            return null;
        }

        public Status setTappingOpenDoorEnabled(boolean enabled) {
            return null;
        }

        public Status setTappingOpenFrontHatchCoverEnabled(boolean enabled) {
            return null;
        }

        public Status setWindowLockEnabled(boolean enabled) {
            return null;
        }

        /**
         * Accepts any area and state, changes nothing and returns null.
         */
        public Status setWindowState(int windowArea, int state) {
            return null;
        }

        public Status unregisterWindowConfigListener(ICarWindowConfigIPCListener l) {
            return null;
        }

        public Status unregisterWindowListener(ICarWindowIPCListener l) {
            return null;
        }
    }

}
