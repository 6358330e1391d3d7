/*
 * Implements the media manager by forwarding each call to ICarMediaService. The service is looked
 * up through Spi.getService with the stored context on every call. Several setters first check
 * their enum argument against an allowed set and return ERR_ARGUMENT_INVALID without calling the
 * service. Any Throwable from the lookup or the call is returned as a failed Status or Result, so
 * service errors reach callers as results. Enum arguments are wrapped with EnumParcel before they
 * are sent, and listener registration goes to the shared VehicleEventWrapper.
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
import com.fenvevia.car.feature.media.AudioDevice;
import com.fenvevia.car.feature.media.DeviceConnectionStatus;
import com.fenvevia.car.feature.media.ICarMediaManager;
import com.fenvevia.car.feature.media.ICarMediaService;
import com.fenvevia.car.feature.media.MediaSource;
import com.fenvevia.car.feature.media.MediaTime;
import com.fenvevia.car.feature.media.PlaybackState;
import com.fenvevia.spi.Spi;

import java.util.Set;

@Singleton(singleton = true)
public class MediaManagerImpl implements ICarMediaManager {
    /**
     * This context is used for every service lookup and every listener registration made by this
     * instance.
     */
    private final Context context;

    public MediaManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public Status setSourceConnectionStatus(MediaSource mediaSource, DeviceConnectionStatus deviceConnectionStatus) {
        // Only BT, SD and USB are accepted as sources here. USB1 and USB2 are rejected by this
        // method even though setMediaSource accepts them.
        Set supportedSources = SetOf3Helper.of(MediaSource.BT, MediaSource.SD, MediaSource.USB);
        // Non-Bluetooth sources accept only the two settled states. For example, (USB, CONNECTING)
        // returns ERR_ARGUMENT_INVALID, while (BT, CONNECTING) reaches the service.
        Set basicStatuses = SetOf2Helper.of(DeviceConnectionStatus.CONNECTED, DeviceConnectionStatus.DISCONNECTED);
        Set bluetoothStatuses = SetUtils.setOf(DeviceConnectionStatus.CONNECTED, DeviceConnectionStatus.DISCONNECTED, DeviceConnectionStatus.CONNECTING, DeviceConnectionStatus.DISCONNECTING);
        // Bluetooth also accepts the transitional connection states
        Set supportedStatuses = mediaSource.equals(MediaSource.BT) ? bluetoothStatuses : basicStatuses;
        // Both the source and the status must pass before the service is contacted. mediaSource
        // must not be null, because equals is called on it above, outside the try block.
        if (supportedSources.contains(mediaSource) && supportedStatuses.contains(deviceConnectionStatus)) {
            try {
                return Spi.getService(this.context, ICarMediaService.class).setSourceConnectionStatus(EnumParcel.wrap(mediaSource), EnumParcel.wrap(deviceConnectionStatus));
            } catch (Throwable e) {
                return Status.failure(e);
            }
        }
        return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
    }

    @Override
    public Status setPlaybackState(PlaybackState playbackState) {
        // Only PLAYING, PAUSED and CLOSED are forwarded. Any other state, or null, is rejected
        // locally.
        if (!ObjectSets.setOf(PlaybackState.PLAYING, PlaybackState.PAUSED, PlaybackState.CLOSED).contains(playbackState)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        }
        try {
            return Spi.getService(this.context, ICarMediaService.class).setPlaybackState(EnumParcel.wrap(playbackState));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setPlaybackProgress(int progress) {
        try {
            // The progress value is passed on unchanged; this layer applies no range check.
            return Spi.getService(this.context, ICarMediaService.class).setPlaybackProgress(progress);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setMediaTime(MediaTime mediaTime) {
        try {
            return Spi.getService(this.context, ICarMediaService.class).setMediaTime(mediaTime);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSongName(@NonNull String songName) {
        try {
            return Spi.getService(this.context, ICarMediaService.class).setSongName(songName);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSingerName(@NonNull String singerName) {
        try {
            return Spi.getService(this.context, ICarMediaService.class).setSingerName(singerName);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Result<Integer> getMediaConfig(int type) {
        try {
            // A failed lookup or call comes back as a failed Result rather than a Status, to match
            // the return type.
            return Spi.getService(this.context, ICarMediaService.class).getMediaConfig(type);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Status setSpeakerSource(AudioDevice audioDevice) {
        try {
            return Spi.getService(this.context, ICarMediaService.class).setSpeakerSource(EnumParcel.wrap(audioDevice));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setMediaSource(MediaSource mediaSource) {
        // Whitelist of sources that may be selected. Anything outside it is rejected before any
        // IPC. For example, USB (as distinct from USB1 and USB2) is not in this list.
        if (!ImmutableSets.toUnmodifiableSet(new MediaSource[]{MediaSource.LOCAL, MediaSource.USB1, MediaSource.USB2, MediaSource.SD, MediaSource.AUX, MediaSource.BT, MediaSource.RADIO, MediaSource.VIDEO, MediaSource.KUWO, MediaSource.KAOLA, MediaSource.ONLINE_RADIO, MediaSource.HIMALAYAN, MediaSource.KUGOU, MediaSource.YUNTING, MediaSource.CARPLAY, MediaSource.ANDROID_AUTO, MediaSource.SPOTIFY, MediaSource.AMAZON_MUSIC, MediaSource.NETEASE_CLOUD_MUSIC, MediaSource.QQ_MUSIC, MediaSource.FLO_MUSIC, MediaSource.AM, MediaSource.DAB, MediaSource.DYNAUDIO_MOBILE, MediaSource.NON_WHITELISTED_APPS, MediaSource.SYNCLINK, MediaSource.DIAUDIO}).contains(mediaSource)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        }
        try {
            return Spi.getService(this.context, ICarMediaService.class).setMediaSource(EnumParcel.wrap(mediaSource));
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setMediaAppEnabled(MediaSource mediaSource, boolean enabled) {
        // Only these seven app and radio sources can be enabled or disabled. Any other source,
        // such as BT, returns ERR_ARGUMENT_INVALID.
        if (!SetFactory.newSetOf(MediaSource.KUWO, MediaSource.KUGOU, MediaSource.QQ_MUSIC, MediaSource.NETEASE_CLOUD_MUSIC, MediaSource.HIMALAYAN, MediaSource.ONLINE_RADIO, MediaSource.RADIO).contains(mediaSource)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        }
        try {
            return Spi.getService(this.context, ICarMediaService.class).setMediaAppEnabled(EnumParcel.wrap(mediaSource), enabled);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setRseAudioPermissionEnable(boolean enable) {
        try {
            return Spi.getService(this.context, ICarMediaService.class).setRseAudioPermissionEnable(enable);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        // The listener and the event ids go to the process-wide VehicleEventWrapper together with
        // this manager's context. No local state is kept.
        return VehicleEventWrapper.get().registerVehicleEventListener(this.context, listener, eventIds);
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return VehicleEventWrapper.get().unregisterVehicleEventListener(this.context, listener, eventIds);
    }
}
