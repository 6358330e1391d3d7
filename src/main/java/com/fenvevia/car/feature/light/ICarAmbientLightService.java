/*
 * Defines a binder contract for an ambient-lighting service together with both ends of its
 * transport. A caller holds a Proxy, which writes each call into a Parcel and sends it under a
 * fixed transaction code. The service extends Stub, whose onTransact reads the same fields in the
 * same order and calls the matching abstract method. Queries return a Result and commands return a
 * Status; each crosses the wire as a presence int followed by the object, so null survives the
 * trip. Commands also carry a long requestId and an IResultIPCCallback binder. A process-wide
 * default implementation, settable once, takes over a proxied call when the remote transact
 * returns false.
 */
package com.fenvevia.car.feature.light;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.IResultIPCCallback;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener;

/**
 * Contract shared by the Proxy, the Stub subclass a service provides, and Default; the methods
 * named is or get return a Result rather than a primitive, and every set or register method
 * returns a Status, so callers must unpack the value and handle a null return.
 */
public interface ICarAmbientLightService extends IInterface {
    /**
     * Sent under code 34 with only the interface token; the reply is a presence int then, when it
     * is 1, a Result.
     */
    Result getAmbientLightClashingColorThemeMode() throws RemoteException;

    /**
     * Sent under code 43 with only the interface token; the reply is decoded into a Result, or
     * null when the service returned none.
     */
    Result getAmbientLightCloudMirrorThemeMode() throws RemoteException;

    /**
     * Sent under code 36 with no arguments; a null Result from the service reaches the caller as
     * null.
     */
    Result getAmbientLightMusicThemeMode() throws RemoteException;

    /**
     * Sent under code 32 with no arguments besides the token.
     */
    Result getAmbientLightTheme() throws RemoteException;

    /**
     * Sent under code 31; themeId travels as one int after the token, so any int value, negative
     * included, reaches the service unchanged.
     */
    Result getAmbientLightThemeConfig(int themeId) throws RemoteException;

    /**
     * Sent under code 1 with functionType as a single int; the service decides what an unknown
     * functionType yields, including a null Result.
     */
    Result getAmbientLightingConfig(int functionType) throws RemoteException;

    /**
     * Sent under code 16 with no arguments.
     */
    Result getDynamicMultiColorMode() throws RemoteException;

    /**
     * Sent under code 6 with no arguments.
     */
    Result getLightAreaSelected() throws RemoteException;

    /**
     * Sent under code 8 with no arguments; compare setLightBrightness, which takes a
     * LightBrightness object rather than a number.
     */
    Result getLightBrightness() throws RemoteException;

    /**
     * Sent under code 4 with zone as one int; the same int type is used by setLightAreaSelect.
     */
    Result getLightColor(int zone) throws RemoteException;

    /**
     * Sent under code 38 with no arguments.
     */
    Result getMusicRhythmDiyColors() throws RemoteException;

    /**
     * Sent under code 12 with no arguments.
     */
    Result getMusicRhythmMode() throws RemoteException;

    /**
     * Sent under code 42 with no arguments.
     */
    Result getMusicRhythmVehicleColors() throws RemoteException;

    /**
     * Sent under code 30 with no arguments.
     */
    Result getVehicleDisPlayMode() throws RemoteException;

    /**
     * Sent under code 14; the enabled state comes back wrapped in a Result, not as a boolean.
     */
    Result isDynamicMultiColorEnabled() throws RemoteException;

    /**
     * Sent under code 24 with no arguments; the answer is a Result that may be null.
     */
    Result isEnvironmentalModeEnabled() throws RemoteException;

    /**
     * Sent under code 28 with no arguments.
     */
    Result isLampLinkageEnabled() throws RemoteException;

    /**
     * Sent under code 2 with no arguments.
     */
    Result isLightEnable() throws RemoteException;

    /**
     * Sent under code 10 with no arguments.
     */
    Result isMusicRhythmEnabled() throws RemoteException;

    /**
     * Sent under code 18 with no arguments.
     */
    Result isNightDrivingDimmingEnabled() throws RemoteException;

    /**
     * Sent under code 20 with no arguments.
     */
    Result isWarningAssistEnabled() throws RemoteException;

    /**
     * Sent under code 22 with no arguments.
     */
    Result isWelcomeCeremonyEnabled() throws RemoteException;

    /**
     * Sent under code 26; the listener travels as a strong binder, or a null binder when the
     * argument is null, and the service receives it rebuilt through
     * ICarAmbientLightIPCListener.Stub.asInterface.
     */
    Status registerAmbientLightingListener(ICarAmbientLightIPCListener listener) throws RemoteException;

    /**
     * Sent under code 35 as int mode, long requestId, then the callback binder, in that order.
     */
    Status setAmbientLightClashingColorThemeMode(int mode, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 44 with the same int, long, binder layout as the other mode setters.
     */
    Status setAmbientLightCloudMirrorThemeMode(int mode, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 37 as int mode, long requestId and callback binder.
     */
    Status setAmbientLightMusicThemeMode(int mode, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 33; themeId, requestId and the callback binder follow the token in that
     * order.
     */
    Status setAmbientLightTheme(int themeId, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 40 with themeId as an int followed by requestId and the callback binder.
     */
    Status setDeskTopThemeColors(int themeId, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 15; the boolean becomes int 1 for true and 0 for false, and the service side
     * treats any nonzero int as true.
     */
    Status setDynamicMultiColorEnable(boolean colorEnable, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 17 as int dynamicMode, long requestId and callback binder.
     */
    Status setDynamicMultiColorMode(int dynamicMode, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 25 with the boolean encoded as int 1 or 0.
     */
    Status setEnvironmentalModeEnable(boolean enable, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 29 with the boolean encoded as int 1 or 0.
     */
    Status setLampLinkageEnable(boolean enable, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 7 as int zone, long requestId and callback binder.
     */
    Status setLightAreaSelect(int zone, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 9; brightness is written as a presence int then its own parcel fields, so
     * null is allowed and arrives at the service as null.
     */
    Status setLightBrightness(LightBrightness brightness, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 5; color is written as a presence int then its parcel fields, and a null
     * color arrives as null.
     */
    Status setLightColor(LightingColor color, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 3; for example setLightEnable(true, 7L, cb) writes the token, int 1, long 7
     * and the binder of cb.
     */
    Status setLightEnable(boolean lightEnable, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 39; despite the method name its single value is the int parameter mode.
     */
    Status setMusicRhythmDiyColors(int mode, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 11 with the boolean encoded as int 1 or 0.
     */
    Status setMusicRhythmEnable(boolean rhythmEnable, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 13 as int rhythmMode, long requestId and callback binder.
     */
    Status setMusicRhythmMode(int rhythmMode, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 41 as int themeId, long requestId and callback binder.
     */
    Status setMusicThemeColors(int themeId, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 19 with the boolean encoded as int 1 or 0.
     */
    Status setNightDrivingDimmingEnable(boolean dimmingEnable, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 21 with the boolean encoded as int 1 or 0.
     */
    Status setWarningAssistEnable(boolean warningAssistEnable, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 23 with the boolean encoded as int 1 or 0.
     */
    Status setWelcomeCeremonyEnable(boolean enable, long requestId, IResultIPCCallback resultCallback) throws RemoteException;

    /**
     * Sent under code 27 with the listener binder, which the service rebuilds the same way as in
     * registerAmbientLightingListener.
     */
    Status unregisterAmbientLightingListener(ICarAmbientLightIPCListener listener) throws RemoteException;

    /**
     * Base for the service side: a concrete subclass implements the interface methods, and
     * incoming transactions are decoded in onTransact and dispatched to them on the binder thread
     * that received the call.
     */
    public static abstract class Stub extends Binder implements ICarAmbientLightService {
        /**
         * Written as the interface token by every Proxy call, checked by enforceInterface on every
         * decoded transaction and returned for INTERFACE_TRANSACTION; the string must be identical
         * on both sides or every call fails the check.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.light.ICarAmbientLightService";
        /**
         * Each code pairs one method with one transaction number; together the 44 constants use
         * each value from 1 to 44 exactly once, and both Proxy and onTransact rely on them, so a
         * renumbering must reach clients and service together.
         */
        public static final int TRANSACTION_getAmbientLightClashingColorThemeMode = 34;
        public static final int TRANSACTION_getAmbientLightCloudMirrorThemeMode = 43;
        public static final int TRANSACTION_getAmbientLightMusicThemeMode = 36;
        public static final int TRANSACTION_getAmbientLightTheme = 32;
        public static final int TRANSACTION_getAmbientLightThemeConfig = 31;
        public static final int TRANSACTION_getAmbientLightingConfig = 1;
        public static final int TRANSACTION_getDynamicMultiColorMode = 16;
        public static final int TRANSACTION_getLightAreaSelected = 6;
        public static final int TRANSACTION_getLightBrightness = 8;
        public static final int TRANSACTION_getLightColor = 4;
        public static final int TRANSACTION_getMusicRhythmDiyColors = 38;
        public static final int TRANSACTION_getMusicRhythmMode = 12;
        public static final int TRANSACTION_getMusicRhythmVehicleColors = 42;
        public static final int TRANSACTION_getVehicleDisPlayMode = 30;
        public static final int TRANSACTION_isDynamicMultiColorEnabled = 14;
        public static final int TRANSACTION_isEnvironmentalModeEnabled = 24;
        public static final int TRANSACTION_isLampLinkageEnabled = 28;
        public static final int TRANSACTION_isLightEnable = 2;
        public static final int TRANSACTION_isMusicRhythmEnabled = 10;
        public static final int TRANSACTION_isNightDrivingDimmingEnabled = 18;
        public static final int TRANSACTION_isWarningAssistEnabled = 20;
        public static final int TRANSACTION_isWelcomeCeremonyEnabled = 22;
        public static final int TRANSACTION_registerAmbientLightingListener = 26;
        public static final int TRANSACTION_setAmbientLightClashingColorThemeMode = 35;
        public static final int TRANSACTION_setAmbientLightCloudMirrorThemeMode = 44;
        public static final int TRANSACTION_setAmbientLightMusicThemeMode = 37;
        public static final int TRANSACTION_setAmbientLightTheme = 33;
        public static final int TRANSACTION_setDeskTopThemeColors = 40;
        public static final int TRANSACTION_setDynamicMultiColorEnable = 15;
        public static final int TRANSACTION_setDynamicMultiColorMode = 17;
        public static final int TRANSACTION_setEnvironmentalModeEnable = 25;
        public static final int TRANSACTION_setLampLinkageEnable = 29;
        public static final int TRANSACTION_setLightAreaSelect = 7;
        public static final int TRANSACTION_setLightBrightness = 9;
        public static final int TRANSACTION_setLightColor = 5;
        public static final int TRANSACTION_setLightEnable = 3;
        public static final int TRANSACTION_setMusicRhythmDiyColors = 39;
        public static final int TRANSACTION_setMusicRhythmEnable = 11;
        public static final int TRANSACTION_setMusicRhythmMode = 13;
        public static final int TRANSACTION_setMusicThemeColors = 41;
        public static final int TRANSACTION_setNightDrivingDimmingEnable = 19;
        public static final int TRANSACTION_setWarningAssistEnable = 21;
        public static final int TRANSACTION_setWelcomeCeremonyEnable = 23;
        public static final int TRANSACTION_unregisterAmbientLightingListener = 27;

        /**
         * Registering this object under DESCRIPTOR is what lets asInterface, called in the same
         * process, find it through queryLocalInterface and skip parcelling.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Turns a raw binder into the interface: null stays null, a binder owned by this process
         * yields the local Stub itself, and any other binder is wrapped in a new Proxy.
         */
        public static ICarAmbientLightService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Returns the object passed to attachInterface when the binder lives in this process,
            // and null for a binder from another process.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object registered under this descriptor but not implementing the interface
            // also ends up wrapped in a Proxy instead of being cast.
            if (iin == null || !(iin instanceof ICarAmbientLightService)) {
                return new Proxy(obj);
            }
            // Same-process path: calls go straight to the service object, so arguments are passed
            // by reference and no transaction code or Parcel is involved.
            return (ICarAmbientLightService) iin;
        }

        /**
         * The Stub is itself the binder, so handing it to another process exposes this service
         * object.
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * Decodes one incoming call: each case checks the token, reads the arguments in the order
         * the matching Proxy method wrote them, calls the implementation, then writes a
         * no-exception header and the presence-flagged return value; unknown codes go to Binder's
         * own handling.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Shared by every query case; each case assigns it before reading it, so no value
            // leaks from one call to the next.
            Result result;
            // INTERFACE_TRANSACTION skips the switch entirely and is answered after it with the
            // descriptor string.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                switch (code) {
                    // Reads functionType as one int; e.g. a proxy that wrote 3 after the token
                    // makes the service see getAmbientLightingConfig(3).
                    case TRANSACTION_getAmbientLightingConfig /*1*/:
                        // Must be the first read because the token precedes the arguments; a token
                        // that differs from DESCRIPTOR makes enforceInterface throw a
                        // SecurityException before the implementation runs.
                        data.enforceInterface(DESCRIPTOR);
                        result = getAmbientLightingConfig(data.readInt());
                        // Written before the payload because the Proxy calls readException first;
                        // an exception thrown by the implementation escapes before this line, so
                        // no half-written success reply is produced.
                        reply.writeNoException();
                        if (result != null) {
                            // Presence flag 1 tells the Proxy that a Result follows; the flag 1
                            // passed to writeToParcel is Parcelable.PARCELABLE_WRITE_RETURN_VALUE,
                            // marking the object as a return value.
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            // A null Result is sent as this single 0, which the Proxy turns back
                            // into null.
                            reply.writeInt(0);
                        }
                        // Returning true reports the code as handled, which makes the caller's
                        // transact return true and keeps it on the normal reply path.
                        return true;
                    // No arguments after the token; the reply layout is the same presence-flagged
                    // Result as case 1.
                    case TRANSACTION_isLightEnable /*2*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = isLightEnable();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Decodes the boolean, the request id and the callback, then replies with a
                    // presence-flagged Status.
                    case TRANSACTION_setLightEnable /*3*/:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates arguments left to right, so the reads happen as int,
                        // long, binder, matching the Proxy's writes; any nonzero int becomes true,
                        // and a null binder gives a null callback.
                        Status status = setLightEnable(data.readInt() != 0, data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Reads zone as one int and returns the Result for it.
                    case TRANSACTION_getLightColor /*4*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = getLightColor(data.readInt());
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Decodes an optional LightingColor, then the request id and callback, and
                    // replies with a Status.
                    case TRANSACTION_setLightColor /*5*/:
                        data.enforceInterface(DESCRIPTOR);
                        // Presence flag 0 means the caller passed null and no color fields follow;
                        // any other value means the fields follow and LightingColor.CREATOR
                        // rebuilds them, consuming exactly what writeToParcel wrote.
                        LightingColor color = data.readInt() != 0 ? LightingColor.CREATOR.createFromParcel(data) : null;
                        // The long and binder are read only after the color so that the read
                        // position sits past the color's own fields.
                        status = setLightColor(color, data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_getLightAreaSelected /*6*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = getLightAreaSelected();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Reads int zone, long requestId and callback binder in the order the Proxy
                    // wrote them.
                    case TRANSACTION_setLightAreaSelect /*7*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setLightAreaSelect(data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_getLightBrightness /*8*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = getLightBrightness();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Mirrors case 5 for LightBrightness: an optional object decoded by its
                    // CREATOR, then the request id and callback.
                    case TRANSACTION_setLightBrightness /*9*/:
                        data.enforceInterface(DESCRIPTOR);
                        // The leading int is the Proxy's presence flag; with 0 the service
                        // receives a null brightness.
                        LightBrightness brightness = data.readInt() != 0 ? LightBrightness.CREATOR.createFromParcel(data) : null;
                        status = setLightBrightness(brightness, data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_isMusicRhythmEnabled /*10*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = isMusicRhythmEnabled();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Same int, long, binder layout as case 3; for example, an int 0 decodes as
                    // false.
                    case TRANSACTION_setMusicRhythmEnable /*11*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setMusicRhythmEnable(data.readInt() != 0, data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_getMusicRhythmMode /*12*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = getMusicRhythmMode();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Reads the mode as an int, then the request id and callback.
                    case TRANSACTION_setMusicRhythmMode /*13*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setMusicRhythmMode(data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_isDynamicMultiColorEnabled /*14*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = isDynamicMultiColorEnabled();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Boolean from a nonzero int, then request id and callback, as in case 3.
                    case TRANSACTION_setDynamicMultiColorEnable /*15*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setDynamicMultiColorEnable(data.readInt() != 0, data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_getDynamicMultiColorMode /*16*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = getDynamicMultiColorMode();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Reads dynamicMode as an int, then request id and callback.
                    case TRANSACTION_setDynamicMultiColorMode /*17*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setDynamicMultiColorMode(data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_isNightDrivingDimmingEnabled /*18*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = isNightDrivingDimmingEnabled();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Boolean from a nonzero int, then request id and callback.
                    case TRANSACTION_setNightDrivingDimmingEnable /*19*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setNightDrivingDimmingEnable(data.readInt() != 0, data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_isWarningAssistEnabled /*20*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = isWarningAssistEnabled();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Boolean from a nonzero int, then request id and callback.
                    case TRANSACTION_setWarningAssistEnable /*21*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setWarningAssistEnable(data.readInt() != 0, data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_isWelcomeCeremonyEnabled /*22*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = isWelcomeCeremonyEnabled();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Boolean from a nonzero int, then request id and callback.
                    case TRANSACTION_setWelcomeCeremonyEnable /*23*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setWelcomeCeremonyEnable(data.readInt() != 0, data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_isEnvironmentalModeEnabled /*24*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = isEnvironmentalModeEnabled();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Boolean from a nonzero int, then request id and callback.
                    case TRANSACTION_setEnvironmentalModeEnable /*25*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setEnvironmentalModeEnable(data.readInt() != 0, data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // The only argument is the listener binder, rebuilt as an
                    // ICarAmbientLightIPCListener; a null binder reaches the implementation as
                    // null.
                    case TRANSACTION_registerAmbientLightingListener /*26*/:
                        data.enforceInterface(DESCRIPTOR);
                        // A listener binder from another process becomes a proxy object, so
                        // registering and later unregistering the same remote listener may hand
                        // the service two distinct wrapper objects.
                        status = registerAmbientLightingListener(com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Reads the listener binder the same way as registration and replies with a
                    // Status.
                    case TRANSACTION_unregisterAmbientLightingListener /*27*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = unregisterAmbientLightingListener(com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_isLampLinkageEnabled /*28*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = isLampLinkageEnabled();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Boolean from a nonzero int, then request id and callback.
                    case TRANSACTION_setLampLinkageEnable /*29*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setLampLinkageEnable(data.readInt() != 0, data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_getVehicleDisPlayMode /*30*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = getVehicleDisPlayMode();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Reads themeId as one int and replies with the Result for it.
                    case TRANSACTION_getAmbientLightThemeConfig /*31*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = getAmbientLightThemeConfig(data.readInt());
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_getAmbientLightTheme /*32*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = getAmbientLightTheme();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Reads themeId, request id and callback in that order.
                    case TRANSACTION_setAmbientLightTheme /*33*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setAmbientLightTheme(data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_getAmbientLightClashingColorThemeMode /*34*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = getAmbientLightClashingColorThemeMode();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Reads the mode int, request id and callback.
                    case TRANSACTION_setAmbientLightClashingColorThemeMode /*35*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setAmbientLightClashingColorThemeMode(data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_getAmbientLightMusicThemeMode /*36*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = getAmbientLightMusicThemeMode();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Reads the mode int, request id and callback.
                    case TRANSACTION_setAmbientLightMusicThemeMode /*37*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setAmbientLightMusicThemeMode(data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_getMusicRhythmDiyColors /*38*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = getMusicRhythmDiyColors();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Reads the int the Proxy sent as mode, then request id and callback.
                    case TRANSACTION_setMusicRhythmDiyColors /*39*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setMusicRhythmDiyColors(data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Reads themeId, request id and callback, and replies with a Status.
                    case TRANSACTION_setDeskTopThemeColors /*40*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setDeskTopThemeColors(data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Reads themeId, request id and callback, and replies with a Status.
                    case TRANSACTION_setMusicThemeColors /*41*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setMusicThemeColors(data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_getMusicRhythmVehicleColors /*42*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = getMusicRhythmVehicleColors();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // No arguments; replies with the presence-flagged Result.
                    case TRANSACTION_getAmbientLightCloudMirrorThemeMode /*43*/:
                        data.enforceInterface(DESCRIPTOR);
                        result = getAmbientLightCloudMirrorThemeMode();
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Reads the mode int, request id and callback; this is the highest code, 44.
                    case TRANSACTION_setAmbientLightCloudMirrorThemeMode /*44*/:
                        data.enforceInterface(DESCRIPTOR);
                        status = setAmbientLightCloudMirrorThemeMode(data.readInt(), data.readLong(), IResultIPCCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        if (status != null) {
                            reply.writeInt(1);
                            status.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    // Codes outside 1 to 44 are passed to Binder.onTransact, which handles the
                    // codes it knows about itself and otherwise reports the call as not handled.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Answers INTERFACE_TRANSACTION with the descriptor so a client can learn which
            // interface the binder serves.
            reply.writeString(DESCRIPTOR);
            return true;
        }

        /**
         * Client side for a binder in another process: each method writes the token and arguments
         * into a pooled Parcel, sends it under its code, and decodes the reply; when transact
         * returns false and a default implementation is set, the call goes to that object instead.
         */
        public static class Proxy implements ICarAmbientLightService {
            /**
             * Static, so one fallback serves every Proxy of this interface in the process; assign
             * it only through Stub.setDefaultImpl, which refuses a second assignment.
             */
            public static ICarAmbientLightService sDefaultImpl;
            /**
             * The remote binder given at construction; every call is sent through it.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returns the remote binder, not the Proxy, so passing a Proxy on to another process
             * forwards the original service binder.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Reports the same DESCRIPTOR string the Stub checks.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Template for every Proxy method: obtain two Parcels, write the token and
             * functionType, transact under code 1 and decode the presence-flagged Result; the
             * Parcels are recycled on every exit path.
             */
            public Result getAmbientLightingConfig(int functionType) throws RemoteException {
                // Parcels come from a shared pool; both must be handed back by recycle, which the
                // finally block guarantees even when transact or decoding throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    // Must be written first, because the Stub's enforceInterface reads it before
                    // any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(functionType);
                    // Flags 0 makes the call wait for the reply; the reply is read when the
                    // service handled the code or when there is no default implementation to fall
                    // back on, so a false transact with no fallback still goes down the read path.
                    if (this.mRemote.transact(TRANSACTION_getAmbientLightingConfig, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        // Rethrows an exception the service side reported in its reply header, so
                        // remote failures surface here rather than as a null result.
                        _reply.readException();
                        // The presence int decides between decoding a Result and returning null;
                        // it must be read before CREATOR so the read position lands on the
                        // object's fields.
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    // Reached only when transact returned false and a default implementation is
                    // set; the arguments go to it unchanged and no reply Parcel is read.
                    _result = Stub.getDefaultImpl().getAmbientLightingConfig(functionType);
                    return _result;
                } finally {
                    // After recycle neither Parcel may be touched; the returned Result was already
                    // decoded, so it stays valid.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * The listener is sent as a strong binder, or a null binder for a null listener, under
             * code 26; the Status comes back presence-flagged or null.
             */
            public Status registerAmbientLightingListener(ICarAmbientLightIPCListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the listener's binder crosses; the service rebuilds an interface around
                    // it, so the listener object itself stays in this process.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(TRANSACTION_registerAmbientLightingListener, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().registerAmbientLightingListener(listener);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout as registration but under code 27; the listener's binder is what the
             * service sees.
             */
            public Status unregisterAmbientLightingListener(ICarAmbientLightIPCListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if (this.mRemote.transact(TRANSACTION_unregisterAmbientLightingListener, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().unregisterAmbientLightingListener(listener);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 2; the Result comes back presence-flagged.
             */
            public Result isLightEnable() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_isLightEnable, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().isLightEnable();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the boolean as int 1 or 0, then requestId and the callback binder; for
             * example false, 42L, null sends int 0, long 42 and a null binder.
             */
            public Status setLightEnable(boolean lightEnable, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(lightEnable ? 1 : 0);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setLightEnable, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setLightEnable(lightEnable, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes zone after the token and sends under code 4.
             */
            public Result getLightColor(int zone) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(zone);
                    if (this.mRemote.transact(Stub.TRANSACTION_getLightColor, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().getLightColor(zone);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes a presence int and, for a non-null color, its fields via writeToParcel with
             * flags 0; then requestId and the callback binder, under code 5.
             */
            public Status setLightColor(LightingColor color, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The 1 or 0 flag written here is exactly what case 5 of onTransact tests
                    // before asking LightingColor.CREATOR to read.
                    if (color != null) {
                        _data.writeInt(1);
                        color.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // requestId must come after the color's fields because the Stub reads it only
                    // once the color has been rebuilt.
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setLightColor, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setLightColor(color, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 6.
             */
            public Result getLightAreaSelected() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getLightAreaSelected, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().getLightAreaSelected();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes zone, requestId and the callback binder, under code 7.
             */
            public Status setLightAreaSelect(int zone, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(zone);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setLightAreaSelect, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setLightAreaSelect(zone, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 8.
             */
            public Result getLightBrightness() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getLightBrightness, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().getLightBrightness();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes a presence int, the brightness fields when non-null, then requestId and the
             * callback binder, under code 9.
             */
            public Status setLightBrightness(LightBrightness brightness, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The flag lets a null brightness cross the wire; the Stub then passes null to
                    // the implementation.
                    if (brightness != null) {
                        _data.writeInt(1);
                        brightness.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setLightBrightness, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setLightBrightness(brightness, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 10.
             */
            public Result isMusicRhythmEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_isMusicRhythmEnabled, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().isMusicRhythmEnabled();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the boolean as int 1 or 0, then requestId and callback binder, under code 11.
             */
            public Status setMusicRhythmEnable(boolean rhythmEnable, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(rhythmEnable ? 1 : 0);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setMusicRhythmEnable, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setMusicRhythmEnable(rhythmEnable, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 12.
             */
            public Result getMusicRhythmMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getMusicRhythmMode, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().getMusicRhythmMode();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes rhythmMode, requestId and callback binder, under code 13.
             */
            public Status setMusicRhythmMode(int rhythmMode, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(rhythmMode);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setMusicRhythmMode, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setMusicRhythmMode(rhythmMode, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 14.
             */
            public Result isDynamicMultiColorEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_isDynamicMultiColorEnabled, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().isDynamicMultiColorEnabled();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the boolean as int 1 or 0, then requestId and callback binder, under code 15.
             */
            public Status setDynamicMultiColorEnable(boolean colorEnable, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(colorEnable ? 1 : 0);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setDynamicMultiColorEnable, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setDynamicMultiColorEnable(colorEnable, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 16.
             */
            public Result getDynamicMultiColorMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getDynamicMultiColorMode, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().getDynamicMultiColorMode();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes dynamicMode, requestId and callback binder, under code 17.
             */
            public Status setDynamicMultiColorMode(int dynamicMode, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(dynamicMode);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setDynamicMultiColorMode, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setDynamicMultiColorMode(dynamicMode, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 18.
             */
            public Result isNightDrivingDimmingEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_isNightDrivingDimmingEnabled, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().isNightDrivingDimmingEnabled();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the boolean as int 1 or 0, then requestId and callback binder, under code 19.
             */
            public Status setNightDrivingDimmingEnable(boolean dimmingEnable, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(dimmingEnable ? 1 : 0);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setNightDrivingDimmingEnable, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setNightDrivingDimmingEnable(dimmingEnable, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 20.
             */
            public Result isWarningAssistEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_isWarningAssistEnabled, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().isWarningAssistEnabled();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the boolean as int 1 or 0, then requestId and callback binder, under code 21.
             */
            public Status setWarningAssistEnable(boolean warningAssistEnable, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(warningAssistEnable ? 1 : 0);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setWarningAssistEnable, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setWarningAssistEnable(warningAssistEnable, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 22.
             */
            public Result isWelcomeCeremonyEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_isWelcomeCeremonyEnabled, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().isWelcomeCeremonyEnabled();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the boolean as int 1 or 0, then requestId and callback binder, under code 23.
             */
            public Status setWelcomeCeremonyEnable(boolean enable, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setWelcomeCeremonyEnable, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setWelcomeCeremonyEnable(enable, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 24.
             */
            public Result isEnvironmentalModeEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_isEnvironmentalModeEnabled, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().isEnvironmentalModeEnabled();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the boolean as int 1 or 0, then requestId and callback binder, under code 25.
             */
            public Status setEnvironmentalModeEnable(boolean enable, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setEnvironmentalModeEnable, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setEnvironmentalModeEnable(enable, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 28.
             */
            public Result isLampLinkageEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_isLampLinkageEnabled, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().isLampLinkageEnabled();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes the boolean as int 1 or 0, then requestId and callback binder, under code 29.
             */
            public Status setLampLinkageEnable(boolean enable, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enable ? 1 : 0);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setLampLinkageEnable, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setLampLinkageEnable(enable, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 30.
             */
            public Result getVehicleDisPlayMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getVehicleDisPlayMode, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().getVehicleDisPlayMode();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes themeId after the token and sends under code 31.
             */
            public Result getAmbientLightThemeConfig(int themeId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(themeId);
                    if (this.mRemote.transact(Stub.TRANSACTION_getAmbientLightThemeConfig, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().getAmbientLightThemeConfig(themeId);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 32.
             */
            public Result getAmbientLightTheme() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getAmbientLightTheme, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().getAmbientLightTheme();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes themeId, requestId and callback binder, under code 33.
             */
            public Status setAmbientLightTheme(int themeId, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(themeId);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setAmbientLightTheme, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setAmbientLightTheme(themeId, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 34.
             */
            public Result getAmbientLightClashingColorThemeMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getAmbientLightClashingColorThemeMode, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().getAmbientLightClashingColorThemeMode();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes mode, requestId and callback binder, under code 35.
             */
            public Status setAmbientLightClashingColorThemeMode(int mode, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setAmbientLightClashingColorThemeMode, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setAmbientLightClashingColorThemeMode(mode, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 36.
             */
            public Result getAmbientLightMusicThemeMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getAmbientLightMusicThemeMode, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().getAmbientLightMusicThemeMode();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes mode, requestId and callback binder, under code 37.
             */
            public Status setAmbientLightMusicThemeMode(int mode, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setAmbientLightMusicThemeMode, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setAmbientLightMusicThemeMode(mode, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 38.
             */
            public Result getMusicRhythmDiyColors() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getMusicRhythmDiyColors, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().getMusicRhythmDiyColors();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes mode, requestId and callback binder, under code 39.
             */
            public Status setMusicRhythmDiyColors(int mode, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setMusicRhythmDiyColors, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setMusicRhythmDiyColors(mode, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes themeId, requestId and callback binder, under code 40.
             */
            public Status setDeskTopThemeColors(int themeId, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(themeId);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setDeskTopThemeColors, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setDeskTopThemeColors(themeId, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes themeId, requestId and callback binder, under code 41.
             */
            public Status setMusicThemeColors(int themeId, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(themeId);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setMusicThemeColors, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setMusicThemeColors(themeId, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 42.
             */
            public Result getMusicRhythmVehicleColors() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getMusicRhythmVehicleColors, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().getMusicRhythmVehicleColors();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the token is sent, under code 43.
             */
            public Result getAmbientLightCloudMirrorThemeMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (this.mRemote.transact(Stub.TRANSACTION_getAmbientLightCloudMirrorThemeMode, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Result.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().getAmbientLightCloudMirrorThemeMode();
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Writes mode, requestId and callback binder, under code 44, the last code in the
             * table.
             */
            public Status setAmbientLightCloudMirrorThemeMode(int mode, long requestId, IResultIPCCallback resultCallback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    _data.writeLong(requestId);
                    _data.writeStrongBinder(resultCallback != null ? resultCallback.asBinder() : null);
                    if (this.mRemote.transact(Stub.TRANSACTION_setAmbientLightCloudMirrorThemeMode, _data, _reply, 0) || Stub.getDefaultImpl() == null) {
                        _reply.readException();
                        if (_reply.readInt() != 0) {
                            _result = Status.CREATOR.createFromParcel(_reply);
                        } else {
                            _result = null;
                        }
                        return _result;
                    }
                    _result = Stub.getDefaultImpl().setAmbientLightCloudMirrorThemeMode(mode, requestId, resultCallback);
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Sets the process-wide fallback once: with none set, a null argument returns false and
         * changes nothing, and a non-null one is stored and returns true; once a fallback is
         * stored, every later call throws, even with null.
         */
        public static boolean setDefaultImpl(ICarAmbientLightService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        /**
         * Read by every Proxy method when transact returns false; null means the Proxy reads the
         * reply Parcel instead.
         */
        public static ICarAmbientLightService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * Implementation with no behaviour: every method returns null and asBinder returns null, so a
     * caller using it, directly or as the registered fallback, gets null for every Result and
     * Status.
     */
    public static class Default implements ICarAmbientLightService {
        /**
         * A null binder means this object cannot be sent to another process as a service.
         */
        public IBinder asBinder() {
            return null;
        }

        public Result getAmbientLightClashingColorThemeMode() {
            return null;
        }

        public Result getAmbientLightCloudMirrorThemeMode() {
            return null;
        }

        public Result getAmbientLightMusicThemeMode() {
            return null;
        }

        public Result getAmbientLightTheme() {
            return null;
        }

        public Result getAmbientLightThemeConfig(int themeId) {
            return null;
        }

        public Result getAmbientLightingConfig(int functionType) {
            return null;
        }

        public Result getDynamicMultiColorMode() {
            return null;
        }

        public Result getLightAreaSelected() {
            return null;
        }

        public Result getLightBrightness() {
            return null;
        }

        public Result getLightColor(int zone) {
            return null;
        }

        public Result getMusicRhythmDiyColors() {
            return null;
        }

        public Result getMusicRhythmMode() {
            return null;
        }

        public Result getMusicRhythmVehicleColors() {
            return null;
        }

        public Result getVehicleDisPlayMode() {
            return null;
        }

        public Result isDynamicMultiColorEnabled() {
            return null;
        }

        public Result isEnvironmentalModeEnabled() {
            return null;
        }

        public Result isLampLinkageEnabled() {
            return null;
        }

        public Result isLightEnable() {
            return null;
        }

        public Result isMusicRhythmEnabled() {
            return null;
        }

        public Result isNightDrivingDimmingEnabled() {
            return null;
        }

        public Result isWarningAssistEnabled() {
            return null;
        }

        public Result isWelcomeCeremonyEnabled() {
            return null;
        }

        /**
         * Registration is not kept; the listener is ignored and null is returned.
         */
        public Status registerAmbientLightingListener(ICarAmbientLightIPCListener listener) {
            return null;
        }

        /**
         * The callback is never invoked and the request id is ignored; this holds for every setter
         * in this class.
         */
        public Status setAmbientLightClashingColorThemeMode(int mode, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setAmbientLightCloudMirrorThemeMode(int mode, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setAmbientLightMusicThemeMode(int mode, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setAmbientLightTheme(int themeId, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setDeskTopThemeColors(int themeId, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setDynamicMultiColorEnable(boolean colorEnable, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setDynamicMultiColorMode(int dynamicMode, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setEnvironmentalModeEnable(boolean enable, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setLampLinkageEnable(boolean enable, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setLightAreaSelect(int zone, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setLightBrightness(LightBrightness brightness, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setLightColor(LightingColor color, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setLightEnable(boolean lightEnable, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setMusicRhythmDiyColors(int mode, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setMusicRhythmEnable(boolean rhythmEnable, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setMusicRhythmMode(int rhythmMode, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setMusicThemeColors(int themeId, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setNightDrivingDimmingEnable(boolean dimmingEnable, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setWarningAssistEnable(boolean warningAssistEnable, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        public Status setWelcomeCeremonyEnable(boolean enable, long requestId, IResultIPCCallback resultCallback) {
            return null;
        }

        /**
         * Ignores the listener, as registration does, and returns null.
         */
        public Status unregisterAmbientLightingListener(ICarAmbientLightIPCListener listener) {
            return null;
        }
    }
}
