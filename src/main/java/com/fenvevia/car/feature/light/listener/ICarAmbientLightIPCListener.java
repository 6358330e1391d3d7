/*
 * Defines the Binder callback contract through which ambient light changes are delivered to a
 * listener, possibly in another process: feature on/off, selected zone, brightness, colors, modes
 * and themes. A sender gets a Proxy through Stub.asInterface, and each Proxy method marshals the
 * interface token, its arguments and a fixed transaction code. The receiver subclasses Stub, whose
 * onTransact checks the token, reads the arguments in the same order and calls the matching
 * method. Proxy calls wait for the reply and rethrow any exception the receiver wrote. A
 * process-wide fallback, settable once, is used when the remote side reports that it did not
 * handle a code.
 */
package com.fenvevia.car.feature.light.listener;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fenvevia.car.feature.light.LightBrightness;
import com.fenvevia.car.feature.light.event.data.ColorEventData;

public interface ICarAmbientLightIPCListener extends IInterface {
    public static abstract class Stub extends Binder implements ICarAmbientLightIPCListener {
        /**
         * Interface token that every Proxy call writes and every onTransact branch checks. The
         * same literal is repeated inline throughout the file, so changing it means changing every
         * copy. Otherwise enforceInterface rejects the call.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener";

        /**
         * Only the number travels over Binder. Each of these codes must therefore equal both the
         * case label in onTransact and the code the matching Proxy method passes to transact. For
         * example, onBrightnessChanged sends 3 and case 3 decodes it.
         */
        public static final int TRANSACTION_onBrightnessChanged = 3;

        public static final int TRANSACTION_onClashingColorThemeModeChanged = 8;

        public static final int TRANSACTION_onCloudMirrorThemeModeChanged = 10;

        public static final int TRANSACTION_onColorChanged = 6;

        public static final int TRANSACTION_onDynamicColorsModeChanged = 4;

        public static final int TRANSACTION_onFeatureEnableChanged = 1;

        public static final int TRANSACTION_onLightThemeChanged = 7;

        public static final int TRANSACTION_onMusicRhythmModeChanged = 5;

        public static final int TRANSACTION_onMusicThemeModeChanged = 9;

        public static final int TRANSACTION_onSelectedZoneChanged = 2;

        public static final int TRANSACTION_onThemeColorChanged = 11;

        /**
         * When the binder lives in this process and its local interface implements this type, the
         * object itself is returned and calls are direct. Otherwise the binder is wrapped in a
         * Proxy that marshals each call. A null binder yields null.
         */
        public static ICarAmbientLightIPCListener asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
            if (iInterface != null && iInterface instanceof ICarAmbientLightIPCListener)
                return (ICarAmbientLightIPCListener)iInterface;
            return new Proxy(binder);
        }

        public static ICarAmbientLightIPCListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Stores the fallback that every Proxy uses when transact returns false. Once a non-null
         * value is stored, any further call throws. Passing null returns false and leaves the slot
         * empty, so a later call can still set it.
         */
        public static boolean setDefaultImpl(ICarAmbientLightIPCListener impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatches an incoming call by its code. Each branch checks the interface token, reads
         * the arguments in the order the Proxy wrote them, calls the subclass method, then writes
         * an empty success reply. Codes with no case are handed to Binder.onTransact.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 1598968902 is answered by writing the descriptor string into the reply, with no
            // token check and no arguments read. Every other code goes through the switch.
            if (code != 1598968902) {
                ColorEventData colorEventData;
                LightBrightness lightBrightness;
                switch (code) {
                    default:
                        return super.onTransact(code, data, reply, flags);
                    case 11:
                        data.enforceInterface("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                        onThemeColorChanged(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 10:
                        data.enforceInterface("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                        onCloudMirrorThemeModeChanged(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                        onMusicThemeModeChanged(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 8:
                        data.enforceInterface("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                        onClashingColorThemeModeChanged(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                        onLightThemeChanged(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                        // A leading int tells whether an object follows. Nonzero means a
                        // ColorEventData body follows and is read by its CREATOR. Zero means the
                        // sender passed null, and null reaches onColorChanged.
                        if (data.readInt() != 0) {
                            colorEventData = ColorEventData.CREATOR.createFromParcel(data);
                        } else {
                            colorEventData = null;
                        }
                        onColorChanged(colorEventData);
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                        onMusicRhythmModeChanged(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                        onDynamicColorsModeChanged(data.readInt());
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                        // Uses the same null-marker scheme as case 6, applied to LightBrightness.
                        if (data.readInt() != 0) {
                            lightBrightness = LightBrightness.CREATOR.createFromParcel(data);
                        } else {
                            lightBrightness = null;
                        }
                        onBrightnessChanged(lightBrightness);
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                        onSelectedZoneChanged(data.readInt());
                        reply.writeNoException();
                        return true;
                    // Code 1 leaves the switch through break and is handled by the statements
                    // after it. This is the only callback with two arguments.
                    case 1:
                        break;
                }
                data.enforceInterface("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                // featureId must be read before the flag because the Proxy writes it first. The
                // flag arrives as an int and any nonzero value means true; for example, 1 gives
                // true and 0 gives false.
                int featureId = data.readInt();
                onFeatureEnableChanged(featureId, data.readInt() != 0);
                reply.writeNoException();
                return true;
            }
            reply.writeString("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
            return true;
        }

        /**
         * Client side used for a binder from another process. It keeps the remote binder and turns
         * each callback into one transact call on a freshly obtained pair of Parcels.
         */
        public static class Proxy implements ICarAmbientLightIPCListener {
            /**
             * Shared by all Proxy instances and filled only through Stub.setDefaultImpl. Each
             * Proxy method reads it only after transact returns false.
             */
            public static ICarAmbientLightIPCListener sDefaultImpl;

            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener";
            }

            @Override
            public void onBrightnessChanged(LightBrightness brightness) throws RemoteException {
                // Both Parcels come from the pool and are recycled in the finally block on every
                // exit. That includes the fallback path and a RemoteException thrown by transact
                // or readException.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                    // Writes 1 followed by the object body, or only 0 for null. Case 3 of
                    // onTransact reads it back the same way.
                    if (brightness != null) {
                        data.writeInt(1);
                        brightness.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // With flags 0, transact waits for the reply. A false result means the remote
                    // side did not handle code 3. Only then, and only if a fallback is set, the
                    // same argument is passed to that fallback locally. Otherwise readException
                    // rethrows any exception the remote side wrote into the reply.
                    if (!this.mRemote.transact(3, data, reply, 0) && ICarAmbientLightIPCListener.Stub.getDefaultImpl() != null) {
                        ICarAmbientLightIPCListener.Stub.getDefaultImpl().onBrightnessChanged(brightness);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onClashingColorThemeModeChanged(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                    data.writeInt(mode);
                    // Follows the same pattern as onBrightnessChanged, but sends a plain int under
                    // code 8, which case 8 reads back with readInt.
                    if (!this.mRemote.transact(8, data, reply, 0) && ICarAmbientLightIPCListener.Stub.getDefaultImpl() != null) {
                        ICarAmbientLightIPCListener.Stub.getDefaultImpl().onClashingColorThemeModeChanged(mode);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onCloudMirrorThemeModeChanged(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                    data.writeInt(mode);
                    // Uses code 10. A false transact with no fallback set falls through to
                    // readException like the other methods.
                    if (!this.mRemote.transact(10, data, reply, 0) && ICarAmbientLightIPCListener.Stub.getDefaultImpl() != null) {
                        ICarAmbientLightIPCListener.Stub.getDefaultImpl().onCloudMirrorThemeModeChanged(mode);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onColorChanged(ColorEventData colorEventData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                    // Null marker for ColorEventData: 1 plus the body, or 0 alone. This matches
                    // the read in case 6.
                    if (colorEventData != null) {
                        data.writeInt(1);
                        colorEventData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.mRemote.transact(6, data, reply, 0) && ICarAmbientLightIPCListener.Stub.getDefaultImpl() != null) {
                        ICarAmbientLightIPCListener.Stub.getDefaultImpl().onColorChanged(colorEventData);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onDynamicColorsModeChanged(int dynamicColorsMode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                    data.writeInt(dynamicColorsMode);
                    // Uses code 4. The int is passed through unchanged and is not range-checked on
                    // either side.
                    if (!this.mRemote.transact(4, data, reply, 0) && ICarAmbientLightIPCListener.Stub.getDefaultImpl() != null) {
                        ICarAmbientLightIPCListener.Stub.getDefaultImpl().onDynamicColorsModeChanged(dynamicColorsMode);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFeatureEnableChanged(int featureId, boolean enable) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                    // Writes featureId first and then enable as 1 or 0. The reads after the switch
                    // in onTransact expect exactly this order.
                    data.writeInt(featureId);
                    data.writeInt(enable ? 1 : 0);
                    if (!this.mRemote.transact(1, data, reply, 0) && ICarAmbientLightIPCListener.Stub.getDefaultImpl() != null) {
                        ICarAmbientLightIPCListener.Stub.getDefaultImpl().onFeatureEnableChanged(featureId, enable);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onLightThemeChanged(int lightTheme) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                    data.writeInt(lightTheme);
                    // Uses code 7. The fallback, when used, receives the same lightTheme value
                    // that was meant to be sent.
                    if (!this.mRemote.transact(7, data, reply, 0) && ICarAmbientLightIPCListener.Stub.getDefaultImpl() != null) {
                        ICarAmbientLightIPCListener.Stub.getDefaultImpl().onLightThemeChanged(lightTheme);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onMusicRhythmModeChanged(int musicRhythmMode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                    data.writeInt(musicRhythmMode);
                    // Uses code 5, the same code that case 5 of onTransact decodes into
                    // onMusicRhythmModeChanged.
                    if (!this.mRemote.transact(5, data, reply, 0) && ICarAmbientLightIPCListener.Stub.getDefaultImpl() != null) {
                        ICarAmbientLightIPCListener.Stub.getDefaultImpl().onMusicRhythmModeChanged(musicRhythmMode);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onMusicThemeModeChanged(int mode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                    data.writeInt(mode);
                    // Uses code 9. On the remote side, case 9 reads the single int and calls
                    // onMusicThemeModeChanged.
                    if (!this.mRemote.transact(9, data, reply, 0) && ICarAmbientLightIPCListener.Stub.getDefaultImpl() != null) {
                        ICarAmbientLightIPCListener.Stub.getDefaultImpl().onMusicThemeModeChanged(mode);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSelectedZoneChanged(int selectedZone) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                    data.writeInt(selectedZone);
                    // Uses code 2, decoded by case 2 into onSelectedZoneChanged.
                    if (!this.mRemote.transact(2, data, reply, 0) && ICarAmbientLightIPCListener.Stub.getDefaultImpl() != null) {
                        ICarAmbientLightIPCListener.Stub.getDefaultImpl().onSelectedZoneChanged(selectedZone);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onThemeColorChanged(int theme) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
                    data.writeInt(theme);
                    // Uses code 11, the highest code here. Adding a callback needs a new code
                    // here, a new case in onTransact and a new constant.
                    if (!this.mRemote.transact(11, data, reply, 0) && ICarAmbientLightIPCListener.Stub.getDefaultImpl() != null) {
                        ICarAmbientLightIPCListener.Stub.getDefaultImpl().onThemeColorChanged(theme);
                        return;
                    }
                    reply.readException();
                    return;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Registers this object as the local implementation under the descriptor. asInterface then
         * finds it through queryLocalInterface, and in-process callers bypass Parcel marshalling.
         */
        public Stub() {
            attachInterface(this, "com.fenvevia.car.feature.light.listener.ICarAmbientLightIPCListener");
        }
    }

    /**
     * No-op implementation: every callback ignores its arguments. Because it is nested in an
     * interface, it is implicitly public and static.
     */
    class Default implements ICarAmbientLightIPCListener {
        @Override
        public void onFeatureEnableChanged(int feature, boolean enable) {
        }

        @Override
        public void onSelectedZoneChanged(int selectedZone) {
        }

        @Override
        public void onBrightnessChanged(LightBrightness brightness) {
        }

        @Override
        public void onDynamicColorsModeChanged(int dynamicColorsMode) {
        }

        @Override
        public void onMusicRhythmModeChanged(int musicRhythmMode) {
        }

        @Override
        public void onColorChanged(ColorEventData colorEventData) {
        }

        @Override
        public void onLightThemeChanged(int lightTheme) {
        }

        @Override
        public void onClashingColorThemeModeChanged(int mode) {
        }

        @Override
        public void onMusicThemeModeChanged(int mode) {
        }

        @Override
        public void onCloudMirrorThemeModeChanged(int mode) {
        }

        @Override
        public void onThemeColorChanged(int theme) {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /**
     * Callbacks a Stub subclass implements. Each runs after onTransact decodes its code. Each
     * declares RemoteException because the Proxy form can fail in transport or rethrow a remote
     * exception.
     */
    void onClashingColorThemeModeChanged(int mode) throws RemoteException;

    void onCloudMirrorThemeModeChanged(int mode) throws RemoteException;

    /**
     * May receive null when the sender passed null, because the marker int was 0.
     */
    void onColorChanged(ColorEventData colorEventData) throws RemoteException;

    void onDynamicColorsModeChanged(int dynamicColorsMode) throws RemoteException;

    /**
     * enable crosses Binder as an int and is rebuilt as true for any nonzero value.
     */
    void onFeatureEnableChanged(int featureId, boolean enable) throws RemoteException;

    void onLightThemeChanged(int lightTheme) throws RemoteException;

    void onMusicRhythmModeChanged(int musicRhythmMode) throws RemoteException;

    void onMusicThemeModeChanged(int mode) throws RemoteException;

    void onSelectedZoneChanged(int selectedZone) throws RemoteException;

    /**
     * Like onColorChanged, may receive null through the 0 marker in case 3.
     */
    void onBrightnessChanged(LightBrightness brightness) throws RemoteException;

    void onThemeColorChanged(int theme) throws RemoteException;

}
