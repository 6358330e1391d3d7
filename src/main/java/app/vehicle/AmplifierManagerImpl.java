/*
 * Forwards every amplifier query and setting to the ICarAmplifierService that Spi.getService
 * returns on each call, and hands back the service's Result or Status unchanged. Any Throwable
 * raised inside a method's try block, including one from the lookup itself, becomes Result.failure
 * or Status.failure, so callers get an error value instead of an exception. The ESS audio source
 * is the one value converted on the way through: it travels as an EnumParcel and is wrapped or
 * unwrapped here. Listener registration and removal split the requested ids between two event
 * wrappers using the fixed set built in the constructor. That set and the context are the only
 * state the methods share.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.EnumParcel;
import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.amplifier.AmplifierFeature;
import com.fenvevia.car.feature.amplifier.ESSAudioSource;
import com.fenvevia.car.feature.amplifier.ICarAmplifierManager;
import com.fenvevia.car.feature.amplifier.ICarAmplifierService;
import com.fenvevia.car.feature.amplifier.event.AmplifierEventIds;
import com.fenvevia.spi.Spi;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * 功放管理器实现。
 * <p>
 *     ESS 相关事件通过 {@link VehicleEventWrapper} 监听/取消监听，
 *     其余事件通过 {@link app.vehicle.AmplifierEventWrapper} 监听/取消监听。
 * </p>
 */
@Singleton(singleton = true)
public class AmplifierManagerImpl implements ICarAmplifierManager {

    /**
     * Context handed to every service lookup and to both event wrappers; it is set once and never
     * replaced.
     */
    private final Context context;

    /**
     * Event ids that go to VehicleEventWrapper instead of AmplifierEventWrapper. The set is filled
     * only in the constructor and read afterwards only through contains, so the routing of an id
     * never changes over the object's life. Ids are stored boxed, but an int argument autoboxes,
     * so matching is by value.
     */
    private final TreeSet<Integer> wrapperEventIds = new TreeSet<>();

    /**
     * Seeds the routing set with the three ESS change events. Any id not added here is treated as
     * a framework event by register and unregister.
     */
    public AmplifierManagerImpl(Context context) {
        this.context = context;
        wrapperEventIds.add(AmplifierEventIds.CommonEvents.ESS_VOLUME_CHANGED);
        wrapperEventIds.add(AmplifierEventIds.CommonEvents.ESS_AUDIO_SOURCE_CHANGED);
        wrapperEventIds.add(AmplifierEventIds.CommonEvents.ESS_ENABLED_CHANGED);
    }

    /**
     * True only for the ids seeded in the constructor; for example ESS_ENABLED_CHANGED gives true,
     * while any id outside the three gives false.
     */
    private boolean isWrapperEvent(int eventId) {
        return wrapperEventIds.contains(eventId);
    }

    @Override
    public Result<Integer> get3DSoundEffectStatus() {
        // The service is looked up again on every call rather than cached, so each getter and
        // setter sees whatever Spi returns at that moment; a failed lookup or call ends up in the
        // catch below.
        try {
            return Spi.getService(context, ICarAmplifierService.class).get3DSoundEffectStatus();
        } catch (Throwable e) {
            // Catching Throwable rather than Exception also turns errors into a failure Result;
            // every forwarding method in this class repeats this pattern.
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAdjustVolumeWithSpeedStatus() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).getAdjustVolumeWithSpeedStatus();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAmplifierConfig(@AmplifierFeature.Feature int featureMask) {
        try {
            // The feature mask is passed through without any check here, so which masks are valid
            // is decided entirely by the service.
            return Spi.getService(context, ICarAmplifierService.class).getAmplifierConfig(featureMask);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<?> getAmplifierInfo() {
        try {
            // The wildcard result carries whatever payload type the service returns, unchanged;
            // callers must know that type to use the data.
            return Spi.getService(context, ICarAmplifierService.class).getAmplifierInfo();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<List<Integer>> getAvailableCustomizedSoundFeatureOptions() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).getAvailableCustomizedSoundFeatureOptions();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<List<Integer>> getAvailableHeadrestSoundEffectModes() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).getAvailableHeadrestSoundEffectModes();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<List<Integer>> getAvailableSoundFeatureModes() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).getAvailableSoundFeatureModes();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<List<Integer>> getAvailableSoundFieldFocusModes() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).getAvailableSoundFieldFocusModes();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getCmdArkamysSoundStageMode() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).getCmdArkamysSoundStageMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getCustomizedSoundFeature(int eqType) {
        try {
            // eqType selects which customized setting to read and is forwarded as is;
            // setCustomizedSoundFeature takes the same key plus a value.
            return Spi.getService(context, ICarAmplifierService.class).getCustomizedSoundFeature(eqType);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getCustomizedSoundFieldFocusSetting(int setting) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).getCustomizedSoundFieldFocusSetting(setting);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getCustomizedSpaceSoundSetting() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).getCustomizedSpaceSoundSetting();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getDiracLiveStageMode() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).getDiracLiveStageMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<ESSAudioSource> getESSAudioSource() {
        try {
            // Kept as a raw Result because its data is an EnumParcel rather than the enum itself,
            // so it must be unwrapped before it can be returned as Result<ESSAudioSource>.
            Result result = Spi.getService(context, ICarAmplifierService.class).getESSAudioSource();
            if (result.isSuccess()) {
                // getValue yields the wrapped enum, which is cast back; if data is not an
                // EnumParcel holding an ESSAudioSource, the ClassCastException lands in the catch
                // and becomes a failure.
                return Result.success((ESSAudioSource) ((EnumParcel) result.data).getValue());
            }
            // A failed service result can't be returned directly because its type parameter
            // differs, so a new failure is built from its numeric code, and only that code is
            // carried over.
            return Result.failure(ErrorCode.fromCode(result.code));
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getHeadrestSoundEffectMode() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).getHeadrestSoundEffectMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getSoundFeatureMatrixSetting(int feature) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).getSoundFeatureMatrixSetting(feature);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getSoundFeatureMode() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).getSoundFeatureMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getSoundFieldFocusMode() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).getSoundFieldFocusMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getSpaceSoundMode() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).getSpaceSoundMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> is3DSwitchEnable() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).is3DSwitchEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isAudioLoudnessEnable() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).isAudioLoudnessEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isESSEnabled() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).isESSEnabled();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isESSVolumeHigh() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).isESSVolumeHigh();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isExteriorSpeakerSwitchEnable() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).isExteriorSpeakerSwitchEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isLeftFrontHeadrestSpeakerEnable() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).isLeftFrontHeadrestSpeakerEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isRLSAEnable() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).isRLSAEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isRightFrontHeadrestSpeakerEnable() {
        try {
            return Spi.getService(context, ICarAmplifierService.class).isRightFrontHeadrestSpeakerEnable();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    /**
     * Sorts the ids into ESS ids and all others, keeping the caller's order in each list, then
     * registers the same listener with each wrapper that has ids. For eventIds
     * {ESS_VOLUME_CHANGED, E}, with E any other id, VehicleEventWrapper receives
     * [ESS_VOLUME_CHANGED] and AmplifierEventWrapper receives [E]. With no ids at all, both lists
     * stay empty, neither wrapper is called and success is returned.
     */
    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        try {
            List<Integer> framework = new ArrayList<>();
            List<Integer> wrapper = new ArrayList<>();
            for (int eventId : eventIds) {
                if (isWrapperEvent(eventId)) {
                    wrapper.add(eventId);
                } else {
                    framework.add(eventId);
                }
            }
            // Both statuses start as success, so a side with no ids counts as succeeded when the
            // two are combined at the end.
            Status frameworkStatus = Status.success();
            Status wrappedStatus = Status.success();
            if (!framework.isEmpty()) {
                // The boxed list is turned back into an int[] because both wrappers take the ids
                // as varargs.
                int[] ids = framework.stream().mapToInt(Integer::intValue).toArray();
                frameworkStatus = AmplifierEventWrapper.getInstance().registerVehicleEventListener(context, listener, ids);
            }
            // The wrapper registration runs even when the framework one has already failed; there
            // is no early return between the two calls.
            if (!wrapper.isEmpty()) {
                int[] ids = wrapper.stream().mapToInt(Integer::intValue).toArray();
                wrappedStatus = VehicleEventWrapper.get().registerVehicleEventListener(context, listener, ids);
            }
            // A framework failure takes precedence; otherwise the wrapper status is returned,
            // which stays success when that side had no ids. If both fail, only the framework
            // error reaches the caller.
            return frameworkStatus.isSuccess() ? wrappedStatus : frameworkStatus;
        } catch (Throwable e) {
            // Covers throws from either wrapper, including getInstance and get; a throw from the
            // second call discards the status of the first.
            return Status.failure(e);
        }
    }

    @Override
    public Status set3DSoundEffectStatus(int mode) {
        try {
            // Setters forward their arguments unchanged, and values such as mode are not
            // range-checked here, so the service decides what is accepted.
            return Spi.getService(context, ICarAmplifierService.class).set3DSoundEffectStatus(mode);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status set3DSwitchEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).set3DSwitchEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAdjustVolumeWithSpeedStatus(int status) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setAdjustVolumeWithSpeedStatus(status);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAudioLoudnessEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setAudioLoudnessEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setCmdArkamysSoundStageMode(int mode) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setCmdArkamysSoundStageMode(mode);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setCustomizedSoundFeature(int eqType, int value) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setCustomizedSoundFeature(eqType, value);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setCustomizedSoundFieldFocusSetting(int setting, int value) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setCustomizedSoundFieldFocusSetting(setting, value);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setCustomizedSpaceSoundSetting(int value) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setCustomizedSpaceSoundSetting(value);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setDiracLiveStageMode(int mode) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setDiracLiveStageMode(mode);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setESSAudioSource(ESSAudioSource audioSource) {
        try {
            // The enum is wrapped in an EnumParcel, the same form getESSAudioSource unwraps,
            // before it is handed to the service.
            return Spi.getService(context, ICarAmplifierService.class).setESSAudioSource(EnumParcel.wrap(audioSource));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setESSEnabled(boolean enable) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setESSEnabled(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setESSVolume(boolean high) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setESSVolume(high);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setExteriorSpeakerSwitchEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setExteriorSpeakerSwitchEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setHeadrestSoundEffectMode(int mode) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setHeadrestSoundEffectMode(mode);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setLeftFrontHeadrestSpeakerEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setLeftFrontHeadrestSpeakerEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setRLSAEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setRLSAEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setRightFrontHeadrestSpeakerEnable(boolean enable) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setRightFrontHeadrestSpeakerEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSoundFeatureMatrixSetting(int feature, int value) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setSoundFeatureMatrixSetting(feature, value);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSoundFeatureMode(int mode) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setSoundFeatureMode(mode);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSoundFieldFocusMode(int mode) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setSoundFieldFocusMode(mode);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSpaceSoundMode(int mode) {
        try {
            return Spi.getService(context, ICarAmplifierService.class).setSpaceSoundMode(mode);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    /**
     * Uses the same routing as registration, so each id is removed through the wrapper it was
     * registered with, since the set never changes after construction. Empty ids call neither
     * wrapper and return success.
     */
    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        try {
            List<Integer> framework = new ArrayList<>();
            List<Integer> wrapper = new ArrayList<>();
            for (int eventId : eventIds) {
                if (isWrapperEvent(eventId)) {
                    wrapper.add(eventId);
                } else {
                    framework.add(eventId);
                }
            }
            Status frameworkStatus = Status.success();
            Status wrappedStatus = Status.success();
            if (!framework.isEmpty()) {
                int[] ids = framework.stream().mapToInt(Integer::intValue).toArray();
                frameworkStatus = AmplifierEventWrapper.getInstance().unregisterVehicleEventListener(context, listener, ids);
            }
            // As in registration, removal from VehicleEventWrapper is tried even if the framework
            // side already failed.
            if (!wrapper.isEmpty()) {
                int[] ids = wrapper.stream().mapToInt(Integer::intValue).toArray();
                wrappedStatus = VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, ids);
            }
            // Same precedence as registration: a framework failure is reported first, otherwise
            // the wrapper status.
            return frameworkStatus.isSuccess() ? wrappedStatus : frameworkStatus;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }
}
