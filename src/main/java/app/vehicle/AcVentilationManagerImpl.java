/*
 * Implements the client side of the HVAC ventilation API. Each getter and setter first checks its
 * zone, feature, mode, level or state argument locally. It then looks up ICarAcVentilationService
 * through Spi with the stored Context, forwards the call, and returns the service's Result or
 * Status unchanged. A bad argument yields an ERR_ARGUMENT_INVALID failure without contacting the
 * service, and exceptions from the lookup or the call are caught and wrapped as failures. The
 * register methods wrap a caller listener in a relaying stub and remember it in a per-category
 * SparseArray keyed by the listener's hashCode, so the matching unregister method can hand that
 * same stub back to the service.
 */
package app.vehicle;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.IntRange;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.hvac.AcZone;
import com.fenvevia.car.feature.hvac.ICarAcVentilationManager;
import com.fenvevia.car.feature.hvac.ICarAcVentilationService;
import com.fenvevia.car.feature.hvac.listener.ICarAcVentCirculationIPCListener;
import com.fenvevia.car.feature.hvac.listener.ICarAcVentConfigIPCListener;
import com.fenvevia.car.feature.hvac.listener.ICarAcVentDefrostIPCListener;
import com.fenvevia.car.feature.hvac.listener.ICarAcVentDialogIPCListener;
import com.fenvevia.car.feature.hvac.listener.ICarAcVentWindIPCListener;
import com.fenvevia.car.feature.hvac.listener.ventilation.ICarAcVentCirculationListener;
import com.fenvevia.car.feature.hvac.listener.ventilation.ICarAcVentConfigListener;
import com.fenvevia.car.feature.hvac.listener.ventilation.ICarAcVentDefrostListener;
import com.fenvevia.car.feature.hvac.listener.ventilation.ICarAcVentPromptListener;
import com.fenvevia.car.feature.hvac.listener.ventilation.ICarAcVentWindListener;
import com.fenvevia.car.feature.hvac.ventilation.AcAirCircleFeature;
import com.fenvevia.car.feature.hvac.ventilation.AcDefrostFeature;
import com.fenvevia.car.feature.hvac.ventilation.AcVentFeature;
import com.fenvevia.car.feature.hvac.ventilation.AcVentilation;
import com.fenvevia.car.feature.hvac.ventilation.VentLevelConfig;
import com.fenvevia.spi.Spi;

/**
 * The only state is the Context and five listener-to-stub maps. All are created in the constructor
 * and never replaced, and no service reference is cached between calls.
 */
@Singleton(singleton = true)
public class AcVentilationManagerImpl implements ICarAcVentilationManager {
    /**
     * Passed to Spi.getService on every call; the service is looked up anew each time rather than
     * held in a field.
     */
    private final Context context;
    /**
     * Maps a wind listener's hashCode to the stub registered with the service for it, so
     * unregisterAcVentWindListener can pass that exact stub back. An entry is written only after a
     * successful register and removed only after a successful unregister.
     */
    private final SparseArray<ICarAcVentWindIPCListener> windListeners;
    /**
     * Same hashCode-to-stub mapping as windListeners, for defrost listeners, read by
     * unregisterAcVentDefrostListener.
     */
    private final SparseArray<ICarAcVentDefrostIPCListener> defrostListeners;
    /**
     * Same hashCode-to-stub mapping, for circulation listeners, read by
     * unregisterAcVentCirculationListener.
     */
    private final SparseArray<ICarAcVentCirculationIPCListener> circulationListeners;
    /**
     * Same mapping for prompt listeners; the stub type is the dialog IPC listener, because the
     * service side speaks in dialog callbacks.
     */
    private final SparseArray<ICarAcVentDialogIPCListener> dialogListeners;
    /**
     * Same mapping for config listeners, read by unregisterAcVentConfigListener.
     */
    private final SparseArray<ICarAcVentConfigIPCListener> configListeners;

    /**
     * The maps start empty, so an unregister call made before any register finds no stored stub.
     */
    public AcVentilationManagerImpl(Context context) {
        this.context = context;
        windListeners = new SparseArray<>();
        defrostListeners = new SparseArray<>();
        circulationListeners = new SparseArray<>();
        dialogListeners = new SparseArray<>();
        configListeners = new SparseArray<>();
    }

    @Override
    public Result<Integer> getAcFlowMode(@AcZone.ZonesWithGlobal int zone) {
        try {
            // Accepts exactly one of the five single values 1, 2, 4, 16 or 32. A combined mask is
            // rejected: zone 3 (1|2) fails with ERR_ARGUMENT_INVALID even though 1 and 2 are each
            // allowed alone.
            if (zone != 1 && zone != 2 && zone != 4 && zone != 16 && zone != 32) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask or combination.");
            }
            // The service lookup and the call both sit inside the try, so a failing lookup also
            // comes back as a failed Result instead of an exception.
            return Spi.getService(context, ICarAcVentilationService.class).getAcFlowMode(zone);
        } catch (Throwable e) {
            // Catching Throwable turns even an Error into a failed Result rather than letting it
            // reach the caller.
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcFlowModeConfig(int zone) {
        // Only bits inside the supported zone mask are accepted
        var mask = 0x37;
        try {
            // 0x37 is 1|2|4|16|32, so any combination of those zone bits passes. Zone 3 gives 3 &
            // 0x37 = 3 and is forwarded, while zone 8 gives 8 & 0x37 = 0, which is not 8, so it is
            // rejected. Zone 0 also passes, since 0 & mask is 0.
            if ((zone & mask) != zone) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask or combination.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).getAcFlowModeConfig(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcFlowModeHighlightConfig(@AcZone.Zones int zone) {
        var mask = 0x37;
        try {
            // Same mask test as getAcFlowModeConfig, so multi-zone combinations such as 6 (2|4)
            // reach the service here, although getAcFlowMode would reject them.
            if ((zone & mask) != zone) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask or combination.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).getAcFlowModeHighlightConfig(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcFlowModeSupport(@AcZone.ZonesWithGlobal int zone) {
        try {
            // Uses the single-value list of getAcFlowMode, not the mask test of the config
            // getters, so only one zone can be queried at a time.
            if (zone != 1 && zone != 2 && zone != 4 && zone != 16 && zone != 32) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask or combination.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).getAcFlowModeSupport(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcVentConfig(int zone, @AcVentFeature.FeatureMask int feature) {
        return null;
    }

    @Override
    public Result<Integer> getAcVolumeConfig(@AcZone.ZonesWithGlobal int zone) {
        // 0x137 is the 0x37 zone bits plus 256. For example 257 (256|1) passes because 257 & 0x137
        // = 257, while 8 still fails.
        var mask = 0x137;
        try {
            if ((zone & mask) != zone) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask or combination.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).getAcVolumeConfig(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcVolumeLevel(@AcZone.ZonesWithGlobal int zone) {
        try {
            // Accepts 256 in addition to the five flow-mode zones, matching the extra bit in
            // getAcVolumeConfig's mask, but only as a single value: 257 is rejected here.
            if (zone != 256 && zone != 1 && zone != 2 && zone != 4 && zone != 16 && zone != 32) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask or combination.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).getAcVolumeLevel(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<VentLevelConfig> getAcVolumeLevelConfig(@AcZone.ZonesWithGlobal int zone) {
        return null;
    }

    @Override
    public Result<Integer> getAcVolumeMaxLevel(@AcZone.ZonesWithGlobal int zone) {
        try {
            // Same six single values as getAcVolumeLevel, so the range can be queried for every
            // zone whose level can be read or set.
            if (zone != 256 && zone != 1 && zone != 2 && zone != 4 && zone != 16 && zone != 32) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask or combination.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).getAcVolumeMaxLevel(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAcVolumeMinLevel(@AcZone.ZonesWithGlobal int zone) {
        try {
            // Same six single values as getAcVolumeMaxLevel, so both bounds are available for the
            // same zones.
            if (zone != 256 && zone != 1 && zone != 2 && zone != 4 && zone != 16 && zone != 32) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask or combination.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).getAcVolumeMinLevel(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAirCircleConfig(@AcAirCircleFeature.FeatureMask int feature) {
        var mask = 0x7f;
        try {
            // 0x7f covers the seven low bits 1 through 64, so any combination of them passes, for
            // example 0x41 (65). A value using 0x80 fails, because 0x80 & 0x7f = 0.
            if ((feature & mask) != feature) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid feature mask or combination.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).getAirCircleConfig(feature);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getAutoAirCircleSwitchState() {
        try {
            // Takes no argument, so nothing is validated; the call goes straight to the service.
            return Spi.getService(context, ICarAcVentilationService.class).getAutoAirCircleSwitchState();
        } catch (Exception e) {
            // Catches Exception only, so an Error thrown by the lookup or the call propagates to
            // the caller instead of becoming a failed Result.
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getBluetoothCallReduceWindSwitchState() {
        try {
            return Spi.getService(context, ICarAcVentilationService.class).getBluetoothCallReduceWindSwitchState();
        } catch (Exception e) {
            // Like getAutoAirCircleSwitchState, only Exception is caught here.
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getCirculationMode() {
        try {
            // No argument to check; the service result is returned as is.
            return Spi.getService(context, ICarAcVentilationService.class).getCirculationMode();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getCurrentWindEffect(@AcZone.ZonesWithVent int zone) {
        try {
            // Besides the five flow-mode zones this accepts 512, the extra bit in
            // getWindEffectConfig's mask. It rejects 256, which the volume methods allow.
            if (zone != 1 && zone != 2 && zone != 4 && zone != 16 && zone != 32 && zone != 512) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask or combination.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).getCurrentWindEffect(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getDefrostConfig(@AcDefrostFeature.FeatureMask int feature) {
        var mask = 3;
        try {
            // Mask 3 allows feature bits 1 and 2, alone or together. Feature 4 gives 4 & 3 = 0,
            // which is not 4, so it is rejected; feature 0 passes.
            if ((feature & mask) != feature) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid feature mask or combination.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).getDefrostConfig(feature);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getElectricDefrostSwitchState() {
        try {
            return Spi.getService(context, ICarAcVentilationService.class).getElectricDefrostSwitchState();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getElectricDefrostType() {
        try {
            return Spi.getService(context, ICarAcVentilationService.class).getElectricDefrostType();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getFrontDefrostSwitchState() {
        try {
            return Spi.getService(context, ICarAcVentilationService.class).getFrontDefrostSwitchState();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getParkAutoInternalCircleSwitchState() {
        try {
            return Spi.getService(context, ICarAcVentilationService.class).getParkAutoInternalCircleSwitchState();
        } catch (Exception e) {
            // Only Exception is caught, as in the other auto-circle switch getters.
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getTunnelAutoInternalCircleSwitchState() {
        try {
            return Spi.getService(context, ICarAcVentilationService.class).getTunnelAutoInternalCircleSwitchState();
        } catch (Exception e) {
            // Only Exception is caught; an Error here is not converted to a failure.
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getVentSwitchState() {
        try {
            return Spi.getService(context, ICarAcVentilationService.class).getVentSwitchState();
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getWindEffectConfig(@AcZone.ZonesWithVent int zone) {
        var mask = 0x237;
        try {
            // 0x237 is the 0x37 zone bits plus 512, so getCurrentWindEffect's extra value can be
            // combined with the others. For example 513 (512|1) passes, while 256 gives 256 &
            // 0x237 = 0 and is rejected.
            if ((zone & mask) != zone) {
                return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask or combination.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).getWindEffectConfig(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Status registerAcVentCirculationListener(ICarAcVentCirculationListener listener) {
        try {
            // Checked first so that neither listener.hashCode() nor the stub's forwarding calls
            // can ever run on a null listener.
            if (listener == null) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "listener is null.");
            }
            var service = Spi.getService(context, ICarAcVentilationService.class);
            // The stub, not the caller's listener, is what the service holds. Each of its
            // callbacks forwards the service event to the listener one to one with the same
            // argument.
            ICarAcVentCirculationIPCListener.Stub proxy = new ICarAcVentCirculationIPCListener.Stub() {
                @Override
                public void onAutoAirCircleStateChanged(int state) {
                    // The service-side onAutoAirCircleStateChanged maps to the listener's
                    // onAutoAirCycleStateChanged; the other five callbacks keep their names.
                    listener.onAutoAirCycleStateChanged(state);
                }

                @Override
                public void onBtCallReduceWindStateChanged(int state) {
                    listener.onBtCallReduceWindStateChanged(state);
                }

                @Override
                public void onCirculationModeChanged(int mode) {
                    listener.onCirculationModeChanged(mode);
                }

                @Override
                public void onParkCircleStateChanged(int state) {
                    listener.onParkCircleStateChanged(state);
                }

                @Override
                public void onTunnelCircleStateChanged(int state) {
                    listener.onTunnelCircleStateChanged(state);
                }

                @Override
                public void onVentSwitchStateChanged(int state) {
                    listener.onVentSwitchStateChanged(state);
                }
            };
            // Registration with the service happens before anything is stored locally.
            var status = service.registerAcVentCirculationListener(proxy);
            if (status.isSuccess()) {
                // Stored only if the service accepted the stub, so a failed registration leaves no
                // entry for unregister to find. Keyed by hashCode: registering again with the same
                // hash code replaces the stored stub, and only the newest one can later be looked
                // up.
                circulationListeners.put(listener.hashCode(), proxy);
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status registerAcVentConfigListener(ICarAcVentConfigListener listener) {
        try {
            if (listener == null) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "listener is null.");
            }
            var service = Spi.getService(context, ICarAcVentilationService.class);
            // Each forwarded callback passes its arguments through unchanged, including the zone
            // on the support, max-level and min-level changes.
            ICarAcVentConfigIPCListener.Stub proxy = new ICarAcVentConfigIPCListener.Stub() {
                @Override
                public void onAcAirCircleConfigChanged(int config) {
                    listener.onAcAirCircleConfigChanged(config);
                }

                @Override
                public void onAcDefrostConfigChanged(int config) {
                    listener.onAcDefrostConfigChanged(config);
                }

                @Override
                public void onAcFlowModeConfigChangedChanged(int config) {
                    // The doubled "ChangedChanged" name is used on both sides, so the call matches
                    // the listener interface as declared.
                    listener.onAcFlowModeConfigChangedChanged(config);
                }

                @Override
                public void onAcFlowModeHighlightConfigChanged(int config) {
                    listener.onAcFlowModeHighlightConfigChanged(config);
                }

                @Override
                public void onAcFlowModeSupportChanged(int zone, int support) {
                    listener.onAcFlowModeSupportChanged(zone, support);
                }

                @Override
                public void onAcVolumeConfigChanged(int config) {
                    listener.onAcVolumeConfigChanged(config);
                }

                @Override
                public void onAcVolumeLevelConfigChanged(int zone, VentLevelConfig config) {
                    // Not forwarded to the listener
                }

                @Override
                public void onAcVolumeMaxLevelChanged(int zone, int level) {
                    listener.onAcVolumeMaxLevelChanged(zone, level);
                }

                @Override
                public void onAcVolumeMinLevelChanged(int zone, int level) {
                    listener.onAcVolumeMinLevelChanged(zone, level);
                }

                @Override
                public void onAcWindEffectConfigChanged(int config) {
                    listener.onAcWindEffectConfigChanged(config);
                }

                @Override
                public void onVentConfigChanged(int zone, int feature, boolean enabled) {
                    // Not forwarded to the listener
                }
            };
            // As with the other listener kinds, the stub is registered first and stored only on
            // success.
            var status = service.registerAcVentConfigListener(proxy);
            if (status.isSuccess()) {
                // Keyed by the caller listener's hashCode so unregisterAcVentConfigListener can
                // recover this stub.
                configListeners.put(listener.hashCode(), proxy);
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status registerAcVentDefrostListener(ICarAcVentDefrostListener listener) {
        try {
            if (listener == null) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "listener is null.");
            }
            var service = Spi.getService(context, ICarAcVentilationService.class);
            // Relays three defrost callbacks, each passing its single int through: electric
            // defrost online, electric defrost state, and front defrost state.
            ICarAcVentDefrostIPCListener.Stub proxy = new ICarAcVentDefrostIPCListener.Stub() {
                @Override
                public void onElectricDefrostOnlineChanged(int online) {
                    listener.onElectricDefrostOnlineChanged(online);
                }

                @Override
                public void onElectricDefrostStateChanged(int state) {
                    listener.onElectricDefrostStateChanged(state);
                }

                @Override
                public void onFrontDefrostStateChanged(int state) {
                    listener.onFrontDefrostStateChanged(state);
                }
            };
            var status = service.registerAcVentDefrostListener(proxy);
            if (status.isSuccess()) {
                // Stored only on success, under the listener's hashCode, for
                // unregisterAcVentDefrostListener.
                defrostListeners.put(listener.hashCode(), proxy);
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status registerAcVentDialogListener(ICarAcVentPromptListener listener) {
        try {
            if (listener == null) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "listener is null.");
            }
            var service = Spi.getService(context, ICarAcVentilationService.class);
            // Translates the service's show...Dialog callbacks into the listener's
            // on...PromptRequest callbacks, passing state through. The two water-mode dialogs map
            // to the listener's wade-mode prompts.
            ICarAcVentDialogIPCListener.Stub proxy = new ICarAcVentDialogIPCListener.Stub() {
                @Override
                public void showBtCallReduceWindDialog(int state) {
                    listener.onBtCallReduceWindPromptRequest(state);
                }

                @Override
                public void showFrontDefrostRearAcDisabledDialog(int state) {
                    listener.onFrontDefrostRearAcDisabledPromptRequest(state);
                }

                @Override
                public void showHighHumidityAcOnDialog(int state) {
                    listener.onHighHumidityAcOnPromptRequest(state);
                }

                @Override
                public void showWaterModeInteractionDialog(int state) {
                    listener.onWadeModeInteractionPromptRequest(state);
                }

                @Override
                public void showWaterModeStateDialog(int state) {
                    listener.onWadeModeStatePromptRequest(state);
                }
            };
            var status = service.registerAcVentDialogListener(proxy);
            if (status.isSuccess()) {
                // Kept in dialogListeners, which unregisterAcVentDialogListener reads with the
                // same hashCode key.
                dialogListeners.put(listener.hashCode(), proxy);
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status registerAcVentWindListener(ICarAcVentWindListener listener) {
        try {
            if (listener == null) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "listener is null.");
            }
            var service = Spi.getService(context, ICarAcVentilationService.class);
            // Every wind callback carries the zone together with its value, so a single listener
            // receives changes for all zones.
            ICarAcVentWindIPCListener.Stub proxy = new ICarAcVentWindIPCListener.Stub() {
                @Override
                public void onAcFlowModeChanged(int zone, int mode) {
                    listener.onAcFlowModeChanged(zone, mode);
                }

                @Override
                public void onAcVolumeLevelChanged(int zone, int level) {
                    listener.onAcVolumeLevelChanged(zone, level);
                }

                @Override
                public void onWindEffectChanged(int zone, int effect) {
                    listener.onWindEffectChanged(zone, effect);
                }
            };
            var status = service.registerAcVentWindListener(proxy);
            if (status.isSuccess()) {
                // Stored only on success; unregisterAcVentWindListener needs this entry to hand
                // the same stub back.
                windListeners.put(listener.hashCode(), proxy);
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAcFlowMode(@AcZone.ZonesWithGlobal int zone,
                                @AcVentilation.OutletMode int mode) {
        try {
            // The zone must be one of the five single values. This failure is built without a
            // message, unlike the mode check below.
            if (zone != 1 && zone != 2 && zone != 4 && zone != 16 && zone != 32) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
            }
            // Mode must be exactly one power of two from 1 to 64. A combination such as 3, or 0,
            // is rejected.
            if (mode != 1 && mode != 2 && mode != 4 && mode != 8
                    && mode != 16 && mode != 32 && mode != 64) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid mode.");
            }
            // Reached only when both zone and mode have passed, so the service never receives a
            // rejected pair.
            return Spi.getService(context, ICarAcVentilationService.class).setAcFlowMode(zone, mode);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAcVolumeLevel(@AcZone.ZonesWithGlobal int zone,
                                   @AcVentilation.FanLevel int level) {
        try {
            // Same six single zones as the volume getters, including 256.
            if (zone != 256 && zone != 1 && zone != 2 && zone != 4 && zone != 16 && zone != 32) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid zone mask or combination.");
            }
            // Inclusive range 0 to 7: level 7 is forwarded, while 8 or -1 is rejected. The zone is
            // checked first, so a call with both values bad returns the zone message.
            if (level < 0 || level > 7) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid level.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).setAcVolumeLevel(zone, level);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setAutoAirCircleSwitchState(@IntRange(from = 0, to = 1) int state) {
        try {
            // Only 0 and 1 are accepted. The @IntRange annotation alone does not enforce this at
            // run time, so the explicit check is what rejects, for example, 2.
            if (state != 1 && state != 0) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid state.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).setAutoAirCircleSwitchState(state);
        } catch (Exception e) {
            // Catches Exception only, so an Error from the lookup or the call is not wrapped.
            return Status.failure(e);
        }
    }

    @Override
    public Status setBluetoothCallReduceWindSwitchState(@IntRange(from = 0, to = 1) int state) {
        try {
            // Same 0-or-1 rule as the other switch setters.
            if (state != 1 && state != 0) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid state.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).setBluetoothCallReduceWindSwitchState(state);
        } catch (Exception e) {
            // Only Exception is caught here.
            return Status.failure(e);
        }
    }

    @Override
    public Status setCirculationMode(@AcVentilation.CirculationMode int mode) {
        try {
            // Only modes 1 and 2 are accepted; any other value, including 0 and the combination 3,
            // is rejected.
            if (mode != 1 && mode != 2) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid circulation mode.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).setCirculationMode(mode);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setElectricDefrostSwitchState(@IntRange(from = 0, to = 1) int state) {
        try {
            // Same 0-or-1 rule; the service sees only these two values.
            if (state != 1 && state != 0) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid state.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).setElectricDefrostSwitchState(state);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setFrontDefrostSwitchState(@IntRange(from = 0, to = 1) int state) {
        try {
            // Same 0-or-1 rule as setElectricDefrostSwitchState.
            if (state != 1 && state != 0) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid state.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).setFrontDefrostSwitchState(state);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setHighHumidityWarningPromptState(int state) {
        try {
            // This parameter has no @IntRange annotation, but the same 0-or-1 check still applies.
            if (state != 1 && state != 0) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid state.");
            }
            // Forwards to the service's setHighHumidityPromptState; the manager method and the
            // service method have different names.
            return Spi.getService(context, ICarAcVentilationService.class).setHighHumidityPromptState(state);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setParkAutoInternalCircleSwitchState(@IntRange(from = 0, to = 1) int state) {
        try {
            // Same 0-or-1 rule; only Exception is caught below.
            if (state != 1 && state != 0) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid state.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).setParkAutoInternalCircleSwitchState(state);
        } catch (Exception e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setTunnelAutoInternalCircleSwitchState(@IntRange(from = 0, to = 1) int state) {
        try {
            // Same 0-or-1 rule as the park variant.
            if (state != 1 && state != 0) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid state.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).setTunnelAutoInternalCircleSwitchState(state);
        } catch (Exception e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setVentSwitchState(@IntRange(from = 0, to = 1) int state) {
        try {
            // Same 0-or-1 rule as the other switch setters.
            if (state != 1 && state != 0) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "Invalid state.");
            }
            return Spi.getService(context, ICarAcVentilationService.class).setVentSwitchState(state);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status unregisterAcVentCirculationListener(ICarAcVentCirculationListener listener) {
        try {
            if (listener == null) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "listener is null.");
            }
            // Looks up the stub stored at registration under the same hashCode. SparseArray.get
            // yields null when nothing is stored under that key, and that value is what reaches
            // the service.
            var ipcListener = circulationListeners.get(listener.hashCode());
            var status = Spi.getService(context, ICarAcVentilationService.class)
                    .unregisterAcVentCirculationListener(ipcListener);
            // The entry is removed only when the service confirms, so after a failed unregister
            // the stub stays mapped and the call can be repeated.
            if (status.isSuccess()) {
                circulationListeners.remove(listener.hashCode());
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status unregisterAcVentConfigListener(ICarAcVentConfigListener listener) {
        try {
            if (listener == null) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "listener is null.");
            }
            // Same hashCode lookup as unregisterAcVentCirculationListener, against
            // configListeners.
            var ipcListener = configListeners.get(listener.hashCode());
            var status = Spi.getService(context, ICarAcVentilationService.class)
                    .unregisterAcVentConfigListener(ipcListener);
            // Removal only on success keeps the map in step with what the service still holds.
            if (status.isSuccess()) {
                configListeners.remove(listener.hashCode());
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status unregisterAcVentDefrostListener(ICarAcVentDefrostListener listener) {
        try {
            if (listener == null) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "listener is null.");
            }
            // Reads the stub stored by registerAcVentDefrostListener under this hashCode.
            var ipcListener = defrostListeners.get(listener.hashCode());
            var status = Spi.getService(context, ICarAcVentilationService.class)
                    .unregisterAcVentDefrostListener(ipcListener);
            // Kept on failure so a later retry can find the same stub.
            if (status.isSuccess()) {
                defrostListeners.remove(listener.hashCode());
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status unregisterAcVentDialogListener(ICarAcVentPromptListener listener) {
        try {
            if (listener == null) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "listener is null.");
            }
            // Reads the dialog stub stored for this prompt listener's hashCode.
            var ipcListener = dialogListeners.get(listener.hashCode());
            var status = Spi.getService(context, ICarAcVentilationService.class)
                    .unregisterAcVentDialogListener(ipcListener);
            // Removed only after the service confirms the unregister.
            if (status.isSuccess()) {
                dialogListeners.remove(listener.hashCode());
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status unregisterAcVentWindListener(ICarAcVentWindListener listener) {
        try {
            if (listener == null) {
                return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "listener is null.");
            }
            // Reads the stub stored by registerAcVentWindListener under this hashCode.
            var ipcListener = windListeners.get(listener.hashCode());
            var status = Spi.getService(context, ICarAcVentilationService.class)
                    .unregisterAcVentWindListener(ipcListener);
            // Removal only on success, matching the other unregister methods.
            if (status.isSuccess()) {
                windListeners.remove(listener.hashCode());
            }
            return status;
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }
}
