/*
 * Adapts ICarAcTmsService to the ICarAcTmsManager interface: each method looks the service up
 * through Spi.getService with the stored context at call time and forwards to it, so no service
 * handle is kept between calls. Getters and setters return the service's Result or Status as is,
 * and turn anything thrown during the lookup or the call into a failure instead of letting it
 * escape. Some methods reject out-of-range integers before any lookup. Listener registration wraps
 * each app listener in an IPC stub and keeps that stub in a SparseArray keyed by the listener's
 * hashCode, which unregistration needs to find the same stub again.
 */
package app.vehicle;

import android.content.Context;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.hvac.ICarAcTmsManager;
import com.fenvevia.car.feature.hvac.ICarAcTmsService;
import com.fenvevia.car.feature.hvac.listener.ICarAcTmsIPCListener;
import com.fenvevia.car.feature.hvac.listener.ICarAcTmsPromptIPCListener;
import com.fenvevia.car.feature.hvac.listener.tms.ICarAcTmsListener;
import com.fenvevia.car.feature.hvac.listener.tms.ICarAcTmsPromptListener;
import com.fenvevia.spi.Spi;

/**
 * Besides the context, the only state is the two listener maps; the service itself is resolved
 * again on every call.
 */
@Singleton(singleton = true)
public class AcTmsManagerImpl implements ICarAcTmsManager {

    private final int zero = 0;
    /**
     * Passed to every Spi.getService lookup made by this class.
     */
    private final Context context;
    /**
     * Maps an app listener's hashCode to the stub that was handed to the service for it; an entry
     * is added only after the service reports a successful register and removed only after a
     * successful unregister.
     */
    private final SparseArray<ICarAcTmsIPCListener> acTmsListeners;
    /**
     * Same scheme as acTmsListeners, for prompt listeners and their stubs.
     */
    private final SparseArray<ICarAcTmsPromptIPCListener> acTmsPromptListeners;

    public AcTmsManagerImpl(Context context) {
        this.context = context;
        acTmsListeners = new SparseArray<>();
        acTmsPromptListeners = new SparseArray<>();
    }

    @Override
    public Result<Integer> getAcPreHeatWarningState() {
        Result<Integer> result = null;
        // Catches Throwable rather than Exception, so even an Error from the lookup or from
        // isAcPreheatOnline becomes a failed Result.
        try {
            result = Spi.getService(context, ICarAcTmsService.class).isAcPreheatOnline();
        } catch (Throwable e) {
            result = Result.failure(e);
        }
        return result;
    }

    @Override
    public Result<Integer> getAcTmsConfig(int i) {
        // The mask keeps i only if no bit above the tenth is set: 5 gives 5 & 1023 = 5 and is
        // forwarded, 1024 gives 0 and fails, any negative value fails because its sign bit is set,
        // and 0 passes.
        try {
            // only the lower ten bits are valid area flags
            if ((i & 0b1111111111) != i) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid area mask or combination.");
            }
            return Spi.getService(context, ICarAcTmsService.class).getAcTmsConfig(i);
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getHeatMode() {
        try {
            return Spi.getService(context, ICarAcTmsService.class)
                    .getHeatModeState();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getMaxEVWarningState() {
        Result<Integer> result = null;
        try {
            // Throwable is caught here as in getAcPreHeatWarningState; the value comes from
            // isMaxEVOnline.
            result = Spi.getService(context, ICarAcTmsService.class).isMaxEVOnline();
        } catch (Throwable e) {
            result = Result.failure(e);
        }
        return result;
    }

    @Override
    public Result<Boolean> isHeatingEnabled() {
        try {
            // Each of these Boolean getters takes no argument, so there is nothing to check before
            // forwarding.
            return Spi.getService(context, ICarAcTmsService.class).isHeatingEnabled();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isIntelligentAssistantEnable() {
        try {
            return Spi.getService(context, ICarAcTmsService.class)
                    .isIntelligentAssistantEnable();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isMaxCoolingEnabled() {
        try {
            return Spi.getService(context, ICarAcTmsService.class).isMaxCoolingEnabled();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isRapidCoolingEnabled() {
        try {
            return Spi.getService(context, ICarAcTmsService.class).isRapidCoolingEnabled();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isRapidHeatingEnabled() {
        try {
            return Spi.getService(context, ICarAcTmsService.class).isRapidHeatingEnabled();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isSmartPartitionEnable() {
        try {
            return Spi.getService(context, ICarAcTmsService.class)
                    .isSmartPartitionEnable();
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    @Override
    public Status registerAcTmsListener(ICarAcTmsListener listener) {
        try {
            // A null listener is rejected before the service is looked up, so nothing is
            // registered or stored.
            if (listener == null) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            ICarAcTmsService service = Spi.getService(context, ICarAcTmsService.class);
            // The anonymous stub captures listener and forwards each of the seven callbacks it
            // overrides to the method of the same name with the same argument; the service holds
            // this stub, not the app listener.
            final ICarAcTmsIPCListener ipcListener = new ICarAcTmsIPCListener.Stub() {
                @Override
                public void onHeatModeChanged(int value) {
                    listener.onHeatModeChanged(value);
                }

                @Override
                public void onHeatingEnableChanged(boolean enabled) {
                    listener.onHeatingEnableChanged(enabled);
                }

                @Override
                public void onIntelligentHeatEnableChanged(boolean enabled) {
                    listener.onIntelligentHeatEnableChanged(enabled);
                }

                @Override
                public void onMaxCoolingEnableChanged(boolean enabled) {
                    listener.onMaxCoolingEnableChanged(enabled);
                }

                @Override
                public void onRapidCoolingEnableChanged(boolean enabled) {
                    listener.onRapidCoolingEnableChanged(enabled);
                }

                @Override
                public void onRapidHeatingEnableChanged(boolean enabled) {
                    listener.onRapidHeatingEnableChanged(enabled);
                }

                @Override
                public void onSmartPartitionEnableChanged(boolean enabled) {
                    listener.onSmartPartitionEnableChanged(enabled);
                }
            };
            // The stub is stored only when the service reports success, so a failed Status leaves
            // the map unchanged. Registering the same listener again puts a new stub under the
            // same hashCode, replacing the earlier one, and only the newest stub can later be
            // found for unregistering.
            Status status = service.registerAcTmsListener(ipcListener);
            if (status.isSuccess()) {
                acTmsListeners.put(listener.hashCode(), ipcListener);
            }
            return status;
        } catch (Exception e) {
            // Exceptions from the lookup or from the registration call become a failed Status
            // carrying the exception.
            return Status.failure(e);
        }
    }

    @Override
    public Status registerAcTmsPromptListener(ICarAcTmsPromptListener listener) {
        try {
            if (listener == null) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            ICarAcTmsService service = Spi.getService(context, ICarAcTmsService.class);
            // Forwards both prompt callbacks unchanged to the captured listener.
            final ICarAcTmsPromptIPCListener ipcListener = new ICarAcTmsPromptIPCListener.Stub() {

                @Override
                public void onAcPreheatWarningStateChanged(int state) {
                    listener.onAcPreheatWarningStateChanged(state);

                }

                @Override
                public void onMaxEVWarningStateChanged(int state) {
                    listener.onMaxEVWarningStateChanged(state);
                }
            };
            Status status = service.registerAcTmsPromptListener(ipcListener);
            // Same store-only-on-success rule as registerAcTmsListener.
            if (status.isSuccess()) {
                acTmsPromptListeners.put(listener.hashCode(), ipcListener);
            }
            return status;
        } catch (Exception e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setEnergyMode(int i) {
        try {
            // Accepts only the modes 1, 2 and 3; 0 or 4, for example, fail with an argument error
            // and the service is not contacted.
            if (i != 1 && i != 2 && i != 3) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid Parameter");
            }
            return Spi.getService(context, ICarAcTmsService.class).setEnergyMode(i);
        } catch (Throwable e) {
            return Status.failure(e);
        }

    }

    @Override
    public Status setHeatMode(int i) {
        try {
            // Only 1 and 2 pass; any other value fails before the service lookup.
            if (i != 1 && i != 2) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            return Spi.getService(context, ICarAcTmsService.class).setHeatMode(i);
        } catch (Exception e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setHeatingEnable(boolean on) {
        try {
            // The Boolean setters have no invalid input, so they forward directly.
            return Spi.getService(context, ICarAcTmsService.class).setHeatingEnable(on);
        } catch (Exception e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setIntelligentAssistantEnable(boolean on) {
        try {
            return Spi.getService(context, ICarAcTmsService.class)
                    .setIntelligentAssistantEnable(on);
        } catch (Exception e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setMaxCoolingEnable(boolean on) {
        try {
            return Spi.getService(context, ICarAcTmsService.class).setMaxCoolingEnable(on);

        } catch (Exception e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setRapidCoolingEnable(boolean on) {
        try {
            return Spi.getService(context, ICarAcTmsService.class).setRapidCoolingEnable(on);

        } catch (Exception e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setRapidHeatingEnable(boolean on) {
        try {
            return Spi.getService(context, ICarAcTmsService.class).setRapidHeatingEnable(on);

        } catch (Exception e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSmartPartitionEnable(boolean on) {
        try {
            return Spi.getService(context, ICarAcTmsService.class).setSmartPartitionEnable(on);

        } catch (Exception e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status unregisterAcTmsListener(ICarAcTmsListener listener) {
        try {
            if (listener == null) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            ICarAcTmsService service = Spi.getService(context, ICarAcTmsService.class);
            // The stub is found by the same hashCode used when registering; for a listener with no
            // entry SparseArray.get returns null, and that null is what is passed to the service.
            Status status = service.unregisterAcTmsListener(acTmsListeners.get(listener.hashCode()));
            if (status.isSuccess()) {
                // The entry is removed only on success, so after a failed unregister the stub can
                // still be found on a later attempt.
                acTmsListeners.remove(listener.hashCode());
            }
            return status;
        } catch (Exception e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status unregisterAcTmsPromptListener(ICarAcTmsPromptListener listener) {
        try {
            if (listener == null) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            ICarAcTmsService service = Spi.getService(context, ICarAcTmsService.class);
            // Same lookup and remove-on-success order as unregisterAcTmsListener.
            Status status = service.unregisterAcTmsPromptListener(acTmsPromptListeners.get(listener.hashCode()));
            if (status.isSuccess()) {
                acTmsPromptListeners.remove(listener.hashCode());
            }
            return status;
        } catch (Exception e) {
            return Status.failure(e);
        }
    }
}
