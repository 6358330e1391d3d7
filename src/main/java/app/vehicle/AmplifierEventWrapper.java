/*
 * Connects the amplifier service's seven AIDL callback interfaces to the generic vehicle event
 * dispatch inherited from BaseEventWrapper. buildIdToIPCMap ties each amplifier event ID to the
 * canonical name of the listener interface that delivers it. createAndRegisterIPCListener and
 * unregisterIPCListener take that same name and route to one register or unregister helper per
 * interface. Each register helper builds a Stub whose callbacks tag the incoming value with its
 * event ID and pass it through a static dispatch method to dispatchVehicleEvent. The inherited
 * mIpcEventMap holds the live stub for each interface name. It is filled only after the service
 * accepts a registration and emptied only after the service accepts the unregistration, so
 * repeated calls do nothing and failed calls can be retried.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.amplifier.ICarAmplifierService;
import com.fenvevia.car.feature.amplifier.event.AmplifierEventIds;
import com.fenvevia.car.feature.amplifier.event.data.CustomizedSoundData;
import com.fenvevia.car.feature.amplifier.event.data.SoundFeatureMatrixData;
import com.fenvevia.car.feature.amplifier.event.data.SoundFieldFocusData;
import com.fenvevia.car.feature.amplifier.listener.ICarAmplifier3DAudioIPCListener;
import com.fenvevia.car.feature.amplifier.listener.ICarAmplifierDiracIPCListener;
import com.fenvevia.car.feature.amplifier.listener.ICarAmplifierHeadrestSoundEffectIPCListener;
import com.fenvevia.car.feature.amplifier.listener.ICarAmplifierSoundFeatureIPCListener;
import com.fenvevia.car.feature.amplifier.listener.ICarAmplifierSoundFieldFocusIPCListener;
import com.fenvevia.car.feature.amplifier.listener.ICarAmplifierSpaceSoundIPCListener;
import com.fenvevia.car.feature.amplifier.listener.ICarAmplifierSpeakerStatusIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

/**
 * Amplifier event wrapper class to wrap IPC service callbacks.
 */
public class AmplifierEventWrapper extends BaseEventWrapper {

    /**
     * Private, so the holder's INSTANCE is the only object of this class. Every caller therefore
     * shares one mIpcEventMap and one set of registrations.
     */
    private AmplifierEventWrapper() {

    }

    /**
     * Holder of the singleton instance of the {@link AmplifierEventWrapper}.
     */
    public static class SingletonHolder {
        /**
         * Never instantiated; the class exists only so that INSTANCE is built lazily.
         */
        private SingletonHolder() {}

        /**
         * Returns the same object as the outer getInstance, so either path gives the one shared
         * wrapper.
         */
        public static AmplifierEventWrapper getInstance() {
            return INSTANCE;
        }

        /**
         * The JVM builds this when SingletonHolder is first initialized, which is on the first
         * getInstance call. Class initialization runs once under the JVM's lock, so concurrent
         * first calls still see a single object.
         */
        private static final AmplifierEventWrapper INSTANCE = new AmplifierEventWrapper();
    }

    /**
     * The method is used to obtain the singleton instance of the {@link AmplifierEventWrapper} class.
     *
     * @return The singleton instance of the {@link AmplifierEventWrapper} class.
     */
    public static AmplifierEventWrapper getInstance() {
        // Goes through the holder so the wrapper is created on first use rather than when this
        // outer class loads.
        return SingletonHolder.getInstance();
    }

    /**
     * Returns the map of event IDs to IPC listener IDs.
     *
     * @return The map of event IDs to IPC listener IDs.
     */
    @Override
    public SparseArray<String> buildIdToIPCMap() {
        // Several event IDs map to the same interface name. For example, both Audio3D IDs resolve
        // to the 3D audio listener name, so one stub of that interface serves both.
        // SparseArray.put replaces an existing key, so every ID constant here must be a distinct
        // int; otherwise a later group's entry overwrites an earlier one. The values must be
        // exactly the strings that the register and unregister routers compare against.
        SparseArray<String> result = new SparseArray<>();
        // Audio3DEvents
        result.put(AmplifierEventIds.Audio3DEvents.SOUND_EFFECT_STATUS_CHANGED,
                ICarAmplifier3DAudioIPCListener.class.getCanonicalName());
        // The stub's on3DSwitchEnableChange dispatches under this ID with a Boolean payload; the
        // status ID above carries an Integer mode.
        result.put(AmplifierEventIds.Audio3DEvents.SWITCH_ENABLE_CHANGED,
                ICarAmplifier3DAudioIPCListener.class.getCanonicalName());
        // DiracEvents
        result.put(AmplifierEventIds.DiracEvents.LIVE_STAGE_MODE_CHANGED,
                ICarAmplifierDiracIPCListener.class.getCanonicalName());
        // Dispatched from onCmdArkamysSoundStageModeChange, with the int mode boxed to Integer.
        result.put(AmplifierEventIds.DiracEvents.ARKAMYS_SOUND_STAGE_CHANGED,
                ICarAmplifierDiracIPCListener.class.getCanonicalName());
        // Dispatched from onLoudnessSwitchChange, with a Boolean payload.
        result.put(AmplifierEventIds.DiracEvents.LOUDNESS_SWITCH_CHANGED,
                ICarAmplifierDiracIPCListener.class.getCanonicalName());
        // HeadrestSoundEffectEvents
        result.put(AmplifierEventIds.HeadrestSoundEffectEvents.MODE_CHANGED,
                ICarAmplifierHeadrestSoundEffectIPCListener.class.getCanonicalName());
        // The left and right headrest IDs both carry a Boolean taken straight from the stub's
        // enable argument.
        result.put(AmplifierEventIds.HeadrestSoundEffectEvents.LEFT_FRONT_SWITCH_CHANGED,
                ICarAmplifierHeadrestSoundEffectIPCListener.class.getCanonicalName());
        result.put(AmplifierEventIds.HeadrestSoundEffectEvents.RIGHT_FRONT_SWITCH_CHANGED,
                ICarAmplifierHeadrestSoundEffectIPCListener.class.getCanonicalName());
        // SoundFeatureEvents
        result.put(AmplifierEventIds.SoundFeatureEvents.MODE_CHANGED,
                ICarAmplifierSoundFeatureIPCListener.class.getCanonicalName());
        // The payload is a CustomizedSoundData built from the two ints of
        // onCustomizedSoundFeatureChange, not a boxed primitive. Receivers must expect that type.
        result.put(AmplifierEventIds.SoundFeatureEvents.CUSTOMIZED_CHANGED,
                ICarAmplifierSoundFeatureIPCListener.class.getCanonicalName());
        // The payload is a SoundFeatureMatrixData. For example,
        // onSoundFeatureMatrixSettingChange(3, 1) produces new SoundFeatureMatrixData(3, 1), which
        // is dispatched under this ID.
        result.put(AmplifierEventIds.SoundFeatureEvents.MATRIX_SETTING_CHANGED,
                ICarAmplifierSoundFeatureIPCListener.class.getCanonicalName());
        // SoundFieldFocusEvents
        result.put(AmplifierEventIds.SoundFieldFocusEvents.MODE_CHANGED,
                ICarAmplifierSoundFieldFocusIPCListener.class.getCanonicalName());
        // The payload is a SoundFieldFocusData of setting type and setting, built in
        // onCustomizedSoundFieldFocusSettingChange.
        result.put(AmplifierEventIds.SoundFieldFocusEvents.CUSTOMIZED_SETTING_CHANGED,
                ICarAmplifierSoundFieldFocusIPCListener.class.getCanonicalName());
        // SpaceSoundEvents
        result.put(AmplifierEventIds.SpaceSoundEvents.MODE_CHANGED,
                ICarAmplifierSpaceSoundIPCListener.class.getCanonicalName());
        // Unlike the other customized IDs, this one carries a single boxed int, because
        // onCustomizedSpaceSoundSettingChange passes only one value.
        result.put(AmplifierEventIds.SpaceSoundEvents.CUSTOMIZED_SETTING_CHANGED,
                ICarAmplifierSpaceSoundIPCListener.class.getCanonicalName());
        // SpeakerStatusEvents
        result.put(AmplifierEventIds.SpeakerStatusEvents.RLSA_SWITCH_CHANGED,
                ICarAmplifierSpeakerStatusIPCListener.class.getCanonicalName());
        // Carries the int status from onAdjustVolumeWithSpeedStatusChange, boxed to Integer.
        result.put(AmplifierEventIds.SpeakerStatusEvents.VOLUME_WITH_SPEED_CHANGED,
                ICarAmplifierSpeakerStatusIPCListener.class.getCanonicalName());
        // Carries a Boolean from onExteriorSpeakerSwitchChange; RLSA_SWITCH_CHANGED above gets its
        // Boolean from onRLSASwitchChange.
        result.put(AmplifierEventIds.SpeakerStatusEvents.EXTERIOR_SPEAKER_SWITCH_CHANGED,
                ICarAmplifierSpeakerStatusIPCListener.class.getCanonicalName());
        // Carries the int mask from onAmplifierFeatureConfigChange unchanged; no bits are
        // interpreted here.
        result.put(AmplifierEventIds.SpeakerStatusEvents.FEATURE_CONFIG_CHANGED,
                ICarAmplifierSpeakerStatusIPCListener.class.getCanonicalName());
        // A new array is built on every call; this method caches nothing.
        return result;
    }

    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        // An immutable empty map, so no legacy event ID translates to an IPC listener in this
        // wrapper.
        return Collections.emptyMap();
    }

    /**
     * Creates and registers an IPC listener.
     *
     * @param ctx The context to use.
     * @param ipcListenerId The ID of the IPC listener to create.
     * @return The status of the operation.
     */
    @Override
    public Status createAndRegisterIPCListener(Context ctx, String ipcListenerId) {
        // Matches on String.equals against the canonical name. A null ipcListenerId makes every
        // check false and ends in the failure below, without throwing.
        if (ICarAmplifier3DAudioIPCListener.class.getCanonicalName().equals(ipcListenerId)) {
            return registerAudio3DListener(ctx);
        }
        if (ICarAmplifierDiracIPCListener.class.getCanonicalName().equals(ipcListenerId)) {
            return registerDiracListener(ctx);
        }
        if (ICarAmplifierHeadrestSoundEffectIPCListener.class.getCanonicalName().equals(ipcListenerId)) {
            return registerHeadrestSoundEffectListener(ctx);
        }
        if (ICarAmplifierSoundFeatureIPCListener.class.getCanonicalName().equals(ipcListenerId)) {
            return registerSoundFeatureListener(ctx);
        }
        if (ICarAmplifierSoundFieldFocusIPCListener.class.getCanonicalName().equals(ipcListenerId)) {
            return registerSoundFieldFocusListener(ctx);
        }
        if (ICarAmplifierSpaceSoundIPCListener.class.getCanonicalName().equals(ipcListenerId)) {
            return registerSpaceSoundListener(ctx);
        }
        if (ICarAmplifierSpeakerStatusIPCListener.class.getCanonicalName().equals(ipcListenerId)) {
            return registerSpeakerStatusListener(ctx);
        }
        // Any name outside the seven branches ends here. The failure is returned as a Status
        // rather than thrown, so callers must inspect it.
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
    }

    @Override
    public <T> void dispatchLegacyListener(int legacyEventId, T listener) {
    }

    /**
     * Unregisters an IPC listener.
     *
     * @param ctx The context to use.
     * @param ipcListenerId The ID of the IPC listener to unregister.
     * @return The status of the operation.
     */
    @Override
    public Status unregisterIPCListener(Context ctx, String ipcListenerId) {
        // Uses the same name checks as createAndRegisterIPCListener. Each name must route to the
        // unregister helper that matches its register helper, or the stored stub for that name
        // would never be removed.
        if (ICarAmplifier3DAudioIPCListener.class.getCanonicalName().equals(ipcListenerId)) {
            return unregisterAudio3DListener(ctx);
        }
        if (ICarAmplifierDiracIPCListener.class.getCanonicalName().equals(ipcListenerId)) {
            return unregisterDiracListener(ctx);
        }
        if (ICarAmplifierHeadrestSoundEffectIPCListener.class.getCanonicalName().equals(ipcListenerId)) {
            return unregisterHeadrestSoundEffectListener(ctx);
        }
        if (ICarAmplifierSoundFeatureIPCListener.class.getCanonicalName().equals(ipcListenerId)) {
            return unregisterSoundFeatureListener(ctx);
        }
        if (ICarAmplifierSoundFieldFocusIPCListener.class.getCanonicalName().equals(ipcListenerId)) {
            return unregisterSoundFieldFocusListener(ctx);
        }
        if (ICarAmplifierSpaceSoundIPCListener.class.getCanonicalName().equals(ipcListenerId)) {
            return unregisterSpaceSoundListener(ctx);
        }
        if (ICarAmplifierSpeakerStatusIPCListener.class.getCanonicalName().equals(ipcListenerId)) {
            return unregisterSpeakerStatusListener(ctx);
        }
        // An unknown name fails here, whereas each helper returns success when its name has
        // nothing stored. Only this name check separates "never registered" from "not a listener
        // type".
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
    }

    // DiracEvents ---------------------------------------------------------------------------------

    /**
     * Registers the IPC listener for the Dirac events.
     */
    private Status registerDiracListener(Context context) {
        // Check if listener already exists
        if(!IpcListenerUtils.isEmptyObject(
                (IInterface) mIpcEventMap.get(ICarAmplifierDiracIPCListener.class.getCanonicalName()))) {
            // A stored stub means the service accepted one earlier and it has not been removed.
            // Success is returned without a second IPC call, so repeated registration is
            // idempotent.
            return Status.success();
        }
        // Create the object
        ICarAmplifierDiracIPCListener.Stub listener = new ICarAmplifierDiracIPCListener.Stub() {

            // When the service calls from another process, these stub methods run on a binder
            // thread, so dispatchVehicleEvent is entered on that thread.
            @Override
            public void onCmdArkamysSoundStageModeChange(int mode) {
                // The outer instance is passed explicitly because the dispatch helpers are static.
                // The int mode is boxed to Integer on its way into the Object parameter.
                dispatchArkamysSoundStageChange(AmplifierEventWrapper.this,
                        AmplifierEventIds.DiracEvents.ARKAMYS_SOUND_STAGE_CHANGED, mode);
            }

            @Override
            public void onDiracLiveStageModeChange(int mode) {
                dispatchLiveStageModeChange(AmplifierEventWrapper.this,
                        AmplifierEventIds.DiracEvents.LIVE_STAGE_MODE_CHANGED, mode);
            }

            @Override
            public void onLoudnessSwitchChange(boolean enable) {
                dispatchLoudnessSwitchChange(AmplifierEventWrapper.this,
                        AmplifierEventIds.DiracEvents.LOUDNESS_SWITCH_CHANGED, enable);
            }
        };
        // Register the listener
        try {
            // The amplifier service is looked up through Spi on every registration. A
            // RemoteException from the binder call becomes a failed Status below instead of
            // propagating.
            Status result = Spi.getService(context, ICarAmplifierService.class)
                    .registerAmplifierDiracIPCListener(listener);
            // Storing the stub only on success keeps the map in step with the service. A rejected
            // registration leaves no entry, so the next call builds a fresh stub and tries again.
            if(result.isSuccess()) {
                mIpcEventMap.put(ICarAmplifierDiracIPCListener.class.getCanonicalName(), listener);
            }
            // The service's own Status is returned unchanged, whether it reports success or
            // failure.
            return result;
        } catch (RemoteException e) {
            // Nothing was stored, so the wrapper stays unregistered for Dirac events and a later
            // call retries.
            return Status.failure(e);
        }
    }

    /**
     * Unregisters the IPC listener for the Dirac events.
     */
    private Status unregisterDiracListener(Context context) {
        // Nothing to unregister if no listener is stored
        String key = ICarAmplifierDiracIPCListener.class.getCanonicalName();
        // The cast holds because, in this class, only registerDiracListener puts a value under
        // this key, and that value is a Dirac stub.
        ICarAmplifierDiracIPCListener listener = (ICarAmplifierDiracIPCListener) mIpcEventMap.get(key);
        if(IpcListenerUtils.isEmptyObject(listener)) {
            // With nothing stored there is nothing to tell the service, so this counts as success
            // and a second unregister is harmless.
            return Status.success();
        }
        // Unregister the listener from the service and the map
        try {
            // Passes the exact stub object stored at registration time, not a newly built one.
            Status result = Spi.getService(context, ICarAmplifierService.class)
                    .unregisterAmplifierDiracIPCListener(listener);
            // The entry is removed only when the service confirms. On failure it stays, so a later
            // unregister retries, and a later register still finds it and returns success without
            // contacting the service.
            if(result.isSuccess()) {
                mIpcEventMap.remove(key);
            }
            return result;
        } catch (RemoteException e){
            // A binder failure also leaves the entry in place, the same as the failed-Status path.
            return Status.failure(e);
        }
    }

    /**
     * Dispatches the LiveStageModeChange event.
     */
    public static void dispatchLiveStageModeChange(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards value unchanged to the instance's inherited dispatchVehicleEvent. The three
        // Dirac dispatchers differ only in name and in the ID their callers pass.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    /**
     * Dispatches the ArkamysSoundStageChange event.
     */
    public static void dispatchArkamysSoundStageChange(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Same forwarding as the other dispatchers; amplifierEventID comes from the stub callback,
        // not from this method.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    /**
     * Dispatches the LoudnessSwitchChange event.
     */
    public static void dispatchLoudnessSwitchChange(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Receives a Boolean as Object; no conversion is done here.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    // End of DiracEvents --------------------------------------------------------------------------

    // Audio3DEvents -------------------------------------------------------------------------------

    /**
     * Registers the IPC listener for the Audio3DEvents events.
     */
    private Status registerAudio3DListener(Context context) {
        // Check if listener already exists
        if(!IpcListenerUtils.isEmptyObject(
                (IInterface) mIpcEventMap.get(ICarAmplifier3DAudioIPCListener.class.getCanonicalName()))) {
            // Same idempotence rule as the Dirac helper: a stored 3D audio stub short-circuits
            // without an IPC call.
            return Status.success();
        }
        // Create the object
        ICarAmplifier3DAudioIPCListener.Stub listener = new ICarAmplifier3DAudioIPCListener.Stub() {

            @Override
            public void on3DSoundEffectStatusChange(int mode) {
                // The int mode is boxed and dispatched under SOUND_EFFECT_STATUS_CHANGED.
                dispatch3DSoundEffectStatusChange(AmplifierEventWrapper.this,
                        AmplifierEventIds.Audio3DEvents.SOUND_EFFECT_STATUS_CHANGED, mode);
            }

            @Override
            public void on3DSwitchEnableChange(boolean result) {
                // The boolean is named result, but it is the switch state and is boxed to Boolean
                // for SWITCH_ENABLE_CHANGED.
                dispatchSwitchEnableChange(AmplifierEventWrapper.this,
                        AmplifierEventIds.Audio3DEvents.SWITCH_ENABLE_CHANGED, result);
            }
        };
        // Register the listener
        try {
            // The service call that makes the stub live. The map write below depends on its
            // Status, not on the call returning.
            Status result = Spi.getService(context, ICarAmplifierService.class)
                    .registerAmplifier3DAudioIPCListener(listener);
            // Only an accepted registration is remembered, so a failed one can be retried with a
            // fresh stub.
            if(result.isSuccess()) {
                mIpcEventMap.put(ICarAmplifier3DAudioIPCListener.class.getCanonicalName(), listener);
            }
            return result;
        } catch (RemoteException e) {
            // A RemoteException leaves mIpcEventMap untouched.
            return Status.failure(e);
        }
    }

    /**
     * Unregisters the IPC listener for the Audio3DEvents events.
     */
    private Status unregisterAudio3DListener(Context context) {
        // Nothing to unregister if no listener is stored
        String key = ICarAmplifier3DAudioIPCListener.class.getCanonicalName();
        // The value stored under this key is always the 3D audio stub built by
        // registerAudio3DListener, so the cast matches it.
        ICarAmplifier3DAudioIPCListener listener =
                (ICarAmplifier3DAudioIPCListener) mIpcEventMap.get(key);
        if(IpcListenerUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        // Unregister the listener from the service and the map
        try {
            // Hands back the same stub the service received at registration.
            Status result = Spi.getService(context, ICarAmplifierService.class)
                    .unregisterAmplifier3DAudioIPCListener(listener);
            // Keeping the entry on failure means the wrapper still treats 3D audio as registered
            // until the service agrees to drop it.
            if(result.isSuccess()) {
                mIpcEventMap.remove(key);
            }
            return result;
        } catch (RemoteException e){
            return Status.failure(e);
        }
    }

    /**
     * Dispatches the 3DSoundEffectStatusChange event.
     */
    public static void dispatch3DSoundEffectStatusChange(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards the boxed Integer mode to dispatchVehicleEvent on the given instance.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    /**
     * Dispatches the SwitchEnableChange event.
     */
    public static void dispatchSwitchEnableChange(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards the boxed Boolean switch state unchanged.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    // End of Audio3DEvents ------------------------------------------------------------------------

    // HeadrestSoundEffectEvents -------------------------------------------------------------------

    /**
     * Registers the IPC listener for the HeadrestSoundEffectEvents events.
     */
    private Status registerHeadrestSoundEffectListener(Context context) {
        // Check if listener already exists
        if(!IpcListenerUtils.isEmptyObject(
                (IInterface) mIpcEventMap.get(ICarAmplifierHeadrestSoundEffectIPCListener.class.getCanonicalName()))) {
            // Returns early when a headrest stub is already stored, so the service never holds two
            // of this wrapper's headrest stubs.
            return Status.success();
        }
        // Create the object
        ICarAmplifierHeadrestSoundEffectIPCListener.Stub listener = new ICarAmplifierHeadrestSoundEffectIPCListener.Stub() {

            @Override
            public void onHeadrestSoundEffectModeChange(int mode) {
                // The mode arrives as int and is boxed to Integer for MODE_CHANGED in the headrest
                // group.
                dispatchHeadrestModeChange(AmplifierEventWrapper.this,
                        AmplifierEventIds.HeadrestSoundEffectEvents.MODE_CHANGED, mode);
            }

            @Override
            public void onLeftFrontHeadrestSpeakerSwitchChange(boolean enable) {
                // The left front callback maps to LEFT_FRONT_SWITCH_CHANGED; swapping the two IDs
                // would report changes for the wrong seat.
                dispatchLeftFrontSwitchChange(AmplifierEventWrapper.this,
                        AmplifierEventIds.HeadrestSoundEffectEvents.LEFT_FRONT_SWITCH_CHANGED, enable);
            }

            @Override
            public void onRightFrontHeadrestSpeakerSwitchChange(boolean enable) {
                dispatchRightFrontSwitchChange(AmplifierEventWrapper.this,
                        AmplifierEventIds.HeadrestSoundEffectEvents.RIGHT_FRONT_SWITCH_CHANGED, enable);
            }
        };
        // Register the listener
        try {
            // Registration goes through the same Spi lookup as the other groups; only the service
            // method differs.
            Status result = Spi.getService(context, ICarAmplifierService.class)
                    .registerAmplifierHeadrestSoundEffectIPCListener(listener);
            // The map entry is written only after the service accepts the stub.
            if(result.isSuccess()) {
                mIpcEventMap.put(ICarAmplifierHeadrestSoundEffectIPCListener.class.getCanonicalName(), listener);
            }
            return result;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Unregisters the IPC listener for the HeadrestSoundEffectEvents events.
     */
    private Status unregisterHeadrestSoundEffectListener(Context context) {
        // Nothing to unregister if no listener is stored
        String key = ICarAmplifierHeadrestSoundEffectIPCListener.class.getCanonicalName();
        ICarAmplifierHeadrestSoundEffectIPCListener listener =
                (ICarAmplifierHeadrestSoundEffectIPCListener) mIpcEventMap.get(key);
        // An empty entry means there is no headrest stub to remove, so success is returned without
        // a service call.
        if(IpcListenerUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        // Unregister the listener from the service and the map
        try {
            Status result = Spi.getService(context, ICarAmplifierService.class)
                    .unregisterAmplifierHeadrestSoundEffectIPCListener(listener);
            if(result.isSuccess()) {
                // Removal happens only on a confirmed unregister, keeping map and service
                // consistent.
                mIpcEventMap.remove(key);
            }
            return result;
        } catch (RemoteException e){
            return Status.failure(e);
        }
    }

    /**
     * Dispatches the HeadrestModeChange event.
     */
    public static void dispatchHeadrestModeChange(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards the boxed Integer headrest mode.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    /**
     * Dispatches the LeftFrontSwitchChange event.
     */
    public static void dispatchLeftFrontSwitchChange(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards the left front Boolean as is.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    /**
     * Dispatches the RightFrontSwitchChange event.
     */
    public static void dispatchRightFrontSwitchChange(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards the right front Boolean as is.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    // End of HeadrestSoundEffectEvents ------------------------------------------------------------

    // SoundFeatureEvents --------------------------------------------------------------------------

    /**
     * Registers the IPC listener for the SoundFeatureEvents events.
     */
    private Status registerSoundFeatureListener(Context context) {
        // Check if listener already exists
        if(!IpcListenerUtils.isEmptyObject(
                (IInterface) mIpcEventMap.get(ICarAmplifierSoundFeatureIPCListener.class.getCanonicalName()))) {
            // A stored sound feature stub makes this call a no-op success.
            return Status.success();
        }
        // Create the object
        ICarAmplifierSoundFeatureIPCListener.Stub listener = new ICarAmplifierSoundFeatureIPCListener.Stub() {

            @Override
            public void onCustomizedSoundFeatureChange(int soundType, int value) {
                // Wraps both ints into one CustomizedSoundData, so a single event carries the
                // sound type together with its value.
                dispatchCustomizedSoundFeature(AmplifierEventWrapper.this,
                        AmplifierEventIds.SoundFeatureEvents.CUSTOMIZED_CHANGED, 
                        new CustomizedSoundData(soundType,value));
            }

            @Override
            public void onSoundFeatureMatrixSettingChange(int modelType, int setting) {
                // The model type and setting travel together as one SoundFeatureMatrixData, not as
                // two separate events.
                dispatchSoundFeatureMatrixSetting(AmplifierEventWrapper.this,
                        AmplifierEventIds.SoundFeatureEvents.MATRIX_SETTING_CHANGED, 
                        new SoundFeatureMatrixData(modelType,setting));
            }

            @Override
            public void onSoundFeatureModeChange(int mode) {
                // A plain mode change carries only the boxed int.
                dispatchSoundFeatureMode(AmplifierEventWrapper.this,
                        AmplifierEventIds.SoundFeatureEvents.MODE_CHANGED, mode);
            }
        };
        // Register the listener
        try {
            // Registers the stub that handles all three sound feature events at once.
            Status result = Spi.getService(context, ICarAmplifierService.class)
                    .registerAmplifierSoundFeatureIPCListener(listener);
            // A failed Status skips the put, so the next call builds and registers a new stub.
            if(result.isSuccess()) {
                mIpcEventMap.put(ICarAmplifierSoundFeatureIPCListener.class.getCanonicalName(), listener);
            }
            return result;

        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Unregisters the IPC listener for the SoundFeatureEvents events.
     */
    private Status unregisterSoundFeatureListener(Context context) {
        // Nothing to unregister if no listener is stored
        String key = ICarAmplifierSoundFeatureIPCListener.class.getCanonicalName();
        ICarAmplifierSoundFeatureIPCListener listener =
                (ICarAmplifierSoundFeatureIPCListener) mIpcEventMap.get(key);
        // Nothing stored means nothing to unregister, which is reported as success.
        if(IpcListenerUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        // Unregister the listener from the service and the map
        try {
            Status result = Spi.getService(context, ICarAmplifierService.class)
                    .unregisterAmplifierSoundFeatureIPCListener(listener);
            if(result.isSuccess()) {
                // The key is dropped only after the service accepts the unregistration.
                mIpcEventMap.remove(key);

            }
            return result;

        } catch (RemoteException e){
            return Status.failure(e);
        }
    }

    /**
     * Dispatches the SoundFeatureMode event.
     */
    public static void dispatchSoundFeatureMode(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards the boxed Integer mode unchanged.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    /**
     * Dispatches the CustomizedSoundFeature event.
     */
    public static void dispatchCustomizedSoundFeature(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards the CustomizedSoundData object as built in the stub.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    /**
     * Dispatches the SoundFeatureMatrixSetting event.
     */
    public static void dispatchSoundFeatureMatrixSetting(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards the SoundFeatureMatrixData object as built in the stub.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    // End of SoundFeatureEvents -------------------------------------------------------------------

    // SoundFieldFocusEvents -----------------------------------------------------------------------

    /**
     * Registers the IPC listener for the SoundFieldFocusEvents events.
     */
    private Status registerSoundFieldFocusListener(Context context) {
        // Check if listener already exists
        if(!IpcListenerUtils.isEmptyObject(
                (IInterface) mIpcEventMap.get(ICarAmplifierSoundFieldFocusIPCListener.class.getCanonicalName()))) {
            // Returns success without an IPC call when a sound field focus stub is already stored.
            return Status.success();
        }
        // Create the object
        ICarAmplifierSoundFieldFocusIPCListener.Stub listener = new ICarAmplifierSoundFieldFocusIPCListener.Stub() {

            @Override
            public void onCustomizedSoundFieldFocusSettingChange(int settingType, int setting) {
                // Combines setting type and setting into a SoundFieldFocusData before dispatch.
                dispatchCustomizedSoundFieldFocus(AmplifierEventWrapper.this,
                        AmplifierEventIds.SoundFieldFocusEvents.CUSTOMIZED_SETTING_CHANGED, 
                        new SoundFieldFocusData(settingType,setting));
            }

            @Override
            public void onSoundFieldFocusModeChange(int mode) {
                // The mode is boxed to Integer for the sound field focus MODE_CHANGED ID.
                dispatchSoundFieldFocusMode(AmplifierEventWrapper.this,
                        AmplifierEventIds.SoundFieldFocusEvents.MODE_CHANGED, mode);
            }
        };
        // Register the listener
        try {
            Status result = Spi.getService(context, ICarAmplifierService.class)
                    .registerAmplifierSoundFieldFocusIPCListener(listener);
            // Only a successful registration stores the stub under the focus interface name.
            if(result.isSuccess()) {
                mIpcEventMap.put(ICarAmplifierSoundFieldFocusIPCListener.class.getCanonicalName(), listener);
            }
            return result;

        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Unregisters the IPC listener for the SoundFieldFocusEvents events.
     */
    private Status unregisterSoundFieldFocusListener(Context context) {
        // Nothing to unregister if no listener is stored
        String key = ICarAmplifierSoundFieldFocusIPCListener.class.getCanonicalName();
        ICarAmplifierSoundFieldFocusIPCListener listener =
                (ICarAmplifierSoundFieldFocusIPCListener) mIpcEventMap.get(key);
        // An absent stub is treated as already unregistered.
        if(IpcListenerUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        // Unregister the listener from the service and the map
        try {
            Status result = Spi.getService(context, ICarAmplifierService.class)
                    .unregisterAmplifierSoundFieldFocusIPCListener(listener);
            if(result.isSuccess()) {
                // The entry survives a failed unregister, so a retry can still find the stub to
                // pass to the service.
                mIpcEventMap.remove(key);
            }
            return result;
        } catch (RemoteException e){
            return Status.failure(e);
        }
    }

    /**
     * Dispatches the SoundFieldFocusMode event.
     */
    public static void dispatchSoundFieldFocusMode(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards the boxed Integer focus mode.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    /**
     * Dispatches the CustomizedSoundFieldFocus event.
     */
    public static void dispatchCustomizedSoundFieldFocus(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards the SoundFieldFocusData object unchanged.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    // End of SoundFieldFocusEvents ----------------------------------------------------------------

    // SpaceSoundEvents ----------------------------------------------------------------------------

    /**
     * Registers the IPC listener for the SpaceSoundEvents events.
     */
    private Status registerSpaceSoundListener(Context context) {
        // Check if listener already exists
        if(!IpcListenerUtils.isEmptyObject(
                (IInterface) mIpcEventMap.get(ICarAmplifierSpaceSoundIPCListener.class.getCanonicalName()))) {
            // A stored space sound stub means registration already succeeded, so this returns at
            // once.
            return Status.success();
        }
        // Create the object
        ICarAmplifierSpaceSoundIPCListener.Stub listener = new ICarAmplifierSpaceSoundIPCListener.Stub() {

            @Override
            public void onCustomizedSpaceSoundSettingChange(int setting) {
                // The single int setting is boxed to Integer; no data object is built for this
                // customized event.
                dispatchCustomizedSpaceSound(AmplifierEventWrapper.this,
                        AmplifierEventIds.SpaceSoundEvents.CUSTOMIZED_SETTING_CHANGED, setting);
            }

            @Override
            public void onSpaceSoundModeChange(int mode) {
                // The mode is boxed to Integer for the space sound MODE_CHANGED ID.
                dispatchSpaceSoundMode(AmplifierEventWrapper.this,
                        AmplifierEventIds.SpaceSoundEvents.MODE_CHANGED, mode);
            }
        };
        // Register the listener
        try {
            Status result = Spi.getService(context, ICarAmplifierService.class)
                    .registerAmplifierSpaceSoundIPCListener(listener);
            // The put depends on the service's Status, so a rejection leaves the space sound key
            // absent.
            if(result.isSuccess()) {
                mIpcEventMap.put(ICarAmplifierSpaceSoundIPCListener.class.getCanonicalName(), listener);
            }
            return result;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Unregisters the IPC listener for the SpaceSoundEvents events.
     */
    private Status unregisterSpaceSoundListener(Context context) {
        // Nothing to unregister if no listener is stored
        String key = ICarAmplifierSpaceSoundIPCListener.class.getCanonicalName();
        ICarAmplifierSpaceSoundIPCListener listener =
                (ICarAmplifierSpaceSoundIPCListener) mIpcEventMap.get(key);
        // With no stored stub there is no service call, and success is returned.
        if(IpcListenerUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        // Unregister the listener from the service and the map
        try {
            Status result = Spi.getService(context, ICarAmplifierService.class)
                    .unregisterAmplifierSpaceSoundIPCListener(listener);
            if(result.isSuccess()) {
                // Removed only on confirmed success; on failure the stub stays for a later retry.
                mIpcEventMap.remove(key);
            }
            return result;
        } catch (RemoteException e){
            return Status.failure(e);
        }
    }

    /**
     * Dispatches the SpaceSoundMode event.
     */
    public static void dispatchSpaceSoundMode(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards the boxed Integer space sound mode.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    /**
     * Dispatches the CustomizedSpaceSound event.
     */
    public static void dispatchCustomizedSpaceSound(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards the boxed Integer customized setting.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    // End of SpaceSoundEvents ---------------------------------------------------------------------

    // SpeakerStatusEvents -------------------------------------------------------------------------

    /**
     * Registers the IPC listener for the SpeakerStatusEvents events.
     */
    private Status registerSpeakerStatusListener(Context context) {
        // Check if listener already exists
        if(!IpcListenerUtils.isEmptyObject(
                (IInterface) mIpcEventMap.get(ICarAmplifierSpeakerStatusIPCListener.class.getCanonicalName()))) {
            // Skips registration when a speaker status stub is already stored; this stub serves
            // all four speaker status IDs.
            return Status.success();
        }
        // Create the object
        ICarAmplifierSpeakerStatusIPCListener.Stub listener = new ICarAmplifierSpeakerStatusIPCListener.Stub() {

            @Override
            public void onAdjustVolumeWithSpeedStatusChange(int status) {
                // The int status is boxed and dispatched under VOLUME_WITH_SPEED_CHANGED.
                dispatchVolumeWithSpeedChange(AmplifierEventWrapper.this,
                        AmplifierEventIds.SpeakerStatusEvents.VOLUME_WITH_SPEED_CHANGED, status);
            }

            @Override
            public void onAmplifierFeatureConfigChange(int mask) {
                // The mask is forwarded as a boxed Integer without any bit decoding.
                dispatchFeatureConfigChange(AmplifierEventWrapper.this,
                        AmplifierEventIds.SpeakerStatusEvents.FEATURE_CONFIG_CHANGED, mask);
            }

            @Override
            public void onExteriorSpeakerSwitchChange(boolean enable) {
                // The exterior speaker switch state is boxed to Boolean.
                dispatchExteriorSpeakerSwitchChange(AmplifierEventWrapper.this,
                        AmplifierEventIds.SpeakerStatusEvents.EXTERIOR_SPEAKER_SWITCH_CHANGED, enable);
            }

            @Override
            public void onRLSASwitchChange(boolean enable) {
                // The RLSA switch state is boxed to Boolean and dispatched under
                // RLSA_SWITCH_CHANGED.
                dispatchRlsaSwitchChange(AmplifierEventWrapper.this,
                        AmplifierEventIds.SpeakerStatusEvents.RLSA_SWITCH_CHANGED, enable);
            }
        };
        // Register the listener
        try {
            Status result = Spi.getService(context, ICarAmplifierService.class)
                    .registerAmplifierSpeakerStatusIPCListener(listener);
            // Storing only on success lets a later call retry a failed speaker status
            // registration.
            if(result.isSuccess()) {
                mIpcEventMap.put(ICarAmplifierSpeakerStatusIPCListener.class.getCanonicalName(), listener);
            }
            return result;
        } catch (RemoteException e) {
            // The exception is returned as a failed Status, and nothing is stored.
            return Status.failure(e);
        }
    }

    /**
     * Unregisters the IPC listener for the SpeakerStatusEvents events.
     */
    private Status unregisterSpeakerStatusListener(Context context) {
        // Nothing to unregister if no listener is stored
        String key = ICarAmplifierSpeakerStatusIPCListener.class.getCanonicalName();
        ICarAmplifierSpeakerStatusIPCListener listener =
                (ICarAmplifierSpeakerStatusIPCListener) mIpcEventMap.get(key);
        // Returns success when no speaker status stub is stored, so unregistering twice is
        // harmless.
        if(IpcListenerUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        // Unregister the listener from the service and the map
        try {
            Status result = Spi.getService(context, ICarAmplifierService.class)
                    .unregisterAmplifierSpeakerStatusIPCListener(listener);
            if(result.isSuccess()) {
                // The stored stub is removed only after the service confirms it has dropped it.
                mIpcEventMap.remove(key);
            }
            return result;
        } catch (RemoteException e){
            return Status.failure(e);
        }
    }

    /**
     * Dispatches the VolumeWithSpeedChange event.
     */
    public static void dispatchVolumeWithSpeedChange(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards the boxed Integer status unchanged.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    /**
     * Dispatches the FeatureConfigChange event.
     */
    public static void dispatchFeatureConfigChange(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards the boxed Integer mask unchanged.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    /**
     * Dispatches the ExteriorSpeakerSwitchChange event.
     */
    public static void dispatchExteriorSpeakerSwitchChange(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards the exterior speaker Boolean unchanged.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    /**
     * Dispatches the RlsaSwitchChange event.
     */
    public static void dispatchRlsaSwitchChange(AmplifierEventWrapper instance,
                int amplifierEventID, Object value) {
        // Forwards the RLSA Boolean unchanged, like every other dispatcher in this class.
        instance.dispatchVehicleEvent(amplifierEventID, value);
    }

    // End of SpeakerStatusEvents ------------------------------------------------------------------
}
