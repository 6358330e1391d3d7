/*
 * Adapts the air-purifier feature interface to a remote purifier service. Each getter or setter
 * first checks its channel, mask or state argument locally, then looks up ICarAcPurifierService
 * through Spi with the stored context and forwards the call unchanged. A bad argument comes back
 * as an ERR_ARGUMENT_INVALID failure without touching the service. A NullPointerException,
 * SecurityException or RemoteException raised during lookup or the call is wrapped into a failed
 * Result or Status instead of being thrown. Listener registration bypasses the service and goes to
 * the shared AcPurifierEventWrapper instance. No state is kept besides the context, so calls need
 * no particular order.
 */
package app.vehicle;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.hvac.ICarAcPurifierManager;
import com.fenvevia.car.feature.hvac.ICarAcPurifierService;
import com.fenvevia.spi.Spi;

/**
 * Holds only the context; the service is looked up again on every call, so no service reference is
 * held between calls.
 */
@Singleton(singleton = true)
public class AcPurifierManagerImpl implements ICarAcPurifierManager {
    /**
     * Passed to every Spi.getService call and to the event wrapper; it is final and set once in
     * the constructor.
     */
    private final Context context;

    public AcPurifierManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Only channel 1 is accepted; any other value, such as 2, returns ERR_ARGUMENT_INVALID before
     * the service is looked up.
     */
    @Override
    public Result<Integer> getAQCLevel(int channel) {
        if (channel == 1) {
            try {
                ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
                return service.getAQCLevel(channel);
            } catch (NullPointerException | SecurityException | RemoteException e) {
                // If the lookup yields null, the call on it throws NullPointerException, which
                // lands here along with security and binder errors and is returned as a failure
                // rather than thrown.
                return Result.failure(e);
            }
        }
        return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getAQCLevel Invalid Area");
    }

    /**
     * Mirrors getAQCLevel, but the sole accepted channel is 2, so getAQSLevel(1) is rejected
     * locally.
     */
    @Override
    public Result<Integer> getAQSLevel(int channel) {
        if (channel == 2) {
            try {
                ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
                return service.getAQSLevel(channel);
            } catch (NullPointerException | SecurityException | RemoteException e) {
                return Result.failure(e);
            }
        }
        return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getAQSLevel Invalid Area");
    }

    /**
     * Has no argument to check, so every call goes straight to the service; the same three
     * exception types are turned into a failed Result.
     */
    @Override
    public Result<Integer> getAcGreenCleanType() {
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.getAcGreenCleanType();
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcHealthyCabinType() {
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.getAcHealthyCabinType();
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcPurifierConfig(int areaMask) {
        // 511 is 0x1FF, the low nine bits; areaMask passes only if it sets no bit outside them.
        int mask = 511;
        // Example: areaMask 5 gives 5 & 511 = 5 and is forwarded, while 512 gives 512 & 511 = 0,
        // which differs, so it is rejected. Any negative value has high bits set and is rejected
        // too. Zero passes the test and reaches the service.
        if ((areaMask & mask) != areaMask) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getAcPurifierConfig Invalid Feature");
        }
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.getAcPurifierConfig(areaMask);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    /**
     * Like getAQCLevel, only channel 1 is forwarded.
     */
    @Override
    public Result<Integer> getCO2Level(int channel) {
        if (channel == 1) {
            try {
                ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
                return service.getCO2Level(channel);
            } catch (NullPointerException | SecurityException | RemoteException e) {
                return Result.failure(e);
            }
        }
        return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getCO2Level Invalid Area");
    }

    @Override
    public Result<Integer> getCabinPurificationState() {
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.getCabinPurificationState();
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getPM25Level(int channel) {
        // Channels 1 and 2 are both valid here, unlike the single-channel AQC, AQS and CO2
        // getters; 0 or 3 fail locally.
        if (channel != 1 && channel != 2) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getPM2P5Level Invalid Area");
        }
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.getPM25Level(channel);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    /**
     * Same channel rule as getPM25Level, returning whatever the service gives for the value
     * instead of the level.
     */
    @Override
    public Result<Integer> getPM25Value(int channel) {
        if (channel != 1 && channel != 2) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getPM2P5Value Invalid Area");
        }
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.getPM25Value(channel);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getQuickPurificationState() {
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.getQuickPurificationState();
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    /**
     * The boolean getters from here on take no argument and only forward; a failure carries the
     * caught exception instead of a value.
     */
    @Override
    public Result<Boolean> isAcSterilizationOnline() {
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.isAcSterilizationOnline();
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isAnionEnabled() {
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.isAnionEnabled();
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isAutoPurificationEnabled() {
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.isAutoPurificationEnabled();
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isGreenCleanSystemOnline() {
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.isGreenCleanSystemOnline();
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    /**
     * Checks the channel with the same 1-or-2 rule as the PM25 getters before asking the service.
     */
    @Override
    public Result<Boolean> isPM25DetectionEnabled(int channel) {
        if (channel != 1 && channel != 2) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "getPM2P5DetectionStatus Invalid Area");
        }
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.isPM25DetectionEnabled(channel);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isPM25GlobalDetectionEnabled() {
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.isPM25GlobalDetectionEnabled();
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Result.failure(e);
        }
    }

    /**
     * Registration is handled by AcPurifierEventWrapper rather than the service, and its Status is
     * returned as is; no exception handling is added here.
     */
    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... events) {
        return AcPurifierEventWrapper.getInstance().registerVehicleEventListener(this.context, listener, events);
    }

    /**
     * Setters return Status, so caught exceptions become Status.failure rather than
     * Result.failure; the enable flag is passed through unchecked.
     */
    @Override
    public Status setAcPurificationEnable(boolean enable) {
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.setAcPurificationEnable(enable);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAnionEnable(boolean enable) {
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.setAnionEnable(enable);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAutoPurificationEnable(boolean enable) {
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.setAutoPurificationEnable(enable);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setCabinPurificationState(int state) {
        // Only states 1 and 3 are allowed; for example, state 2 or 0 returns ERR_ARGUMENT_INVALID
        // and the service is not contacted.
        if (state != 1 && state != 3) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setCabinPurificationStatus Invalid Status");
        }
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.setCabinPurificationState(state);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * The channel is checked with the 1-or-2 rule first, so for an invalid channel the enable
     * value is never sent.
     */
    @Override
    public Status setPM25DetectionEnable(int channel, boolean enable) {
        if (channel != 1 && channel != 2) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setPM2P5DetectionStatus Invalid Area");
        }
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.setPM25DetectionEnable(channel, enable);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setPM25GlobalDetectionEnable(boolean enable) {
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.setPM25GlobalDetectionEnable(enable);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Shares the 1-or-3 rule of setCabinPurificationState.
     */
    @Override
    public Status setQuickPurificationState(int state) {
        if (state != 1 && state != 3) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setQuickPurificationStatus Invalid Status");
        }
        try {
            ICarAcPurifierService service = Spi.getService(this.context, ICarAcPurifierService.class);
            return service.setQuickPurificationState(state);
        } catch (NullPointerException | SecurityException | RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Goes to the same AcPurifierEventWrapper instance, with the same context, as registration.
     */
    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... events) {
        return AcPurifierEventWrapper.getInstance().unregisterVehicleEventListener(this.context, listener, events);
    }
}
