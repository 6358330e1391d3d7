/*
 * Bridges climate notifications from a remote AC service to in-process subscribers. For each of
 * six IPC listener kinds, a register method builds an AIDL Stub, hands it to the
 * ICarAcClimateService obtained through Spi, and caches it in the inherited mIpcEventMap under the
 * interface's canonical name; the matching unregister method removes it from the service and then
 * from the cache. Each Stub callback turns its arguments into an event id plus payload and passes
 * them to dispatchVehicleEvent. The switch, auto and temperature callbacks also pass them to
 * dispatchLegacyListener, which unpacks the payload for the older listener interfaces.
 * buildIdToIPCMap and buildLegacyToIPCMap return the tables that tie event ids and legacy types to
 * IPC kinds, and one shared instance is reached through getInstance.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.TempConfig;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.hvac.ICarAcClimateService;
import com.fenvevia.car.feature.hvac.event.AcEventIds;
import com.fenvevia.car.feature.hvac.event.data.AcZoneConfigEventData;
import com.fenvevia.car.feature.hvac.event.data.AcZoneEventData;
import com.fenvevia.car.feature.hvac.listener.climate.ICarAcAutoIPCListener;
import com.fenvevia.car.feature.hvac.listener.climate.ICarAcAutoListener;
import com.fenvevia.car.feature.hvac.listener.climate.ICarAcClimateConfigIPCListener;
import com.fenvevia.car.feature.hvac.listener.climate.ICarAcSwitchIPCListener;
import com.fenvevia.car.feature.hvac.listener.climate.ICarAcSwitchListener;
import com.fenvevia.car.feature.hvac.listener.climate.ICarAcSystemIPCListener;
import com.fenvevia.car.feature.hvac.listener.climate.ICarAcTempIPCListener;
import com.fenvevia.car.feature.hvac.listener.climate.ICarAcTempListener;
import com.fenvevia.car.feature.hvac.listener.climate.ICarAcTempSyncIPCListener;
import com.fenvevia.spi.Spi;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The air conditioning event wrapper, dispatching climate notifications.
 */
public class AcClimateEventWrapper extends BaseEventWrapper {

    /**
     * Removes the system listener from the service; a missing cache entry counts as success, so
     * calling this twice or before registering does nothing. The entry is dropped only when the
     * service reports success, so a failed removal stays cached and can be retried, and
     * registerSystemListener still sees it as registered. Catching Throwable means any failure,
     * including a ClassCastException or NullPointerException from the service lookup, comes back
     * as a failure Status rather than an exception.
     */
    private Status unregisterSystemListener(Context context) {
        String providerName = ICarAcSystemIPCListener.class.getCanonicalName();
        ICarAcSystemIPCListener listener = (ICarAcSystemIPCListener) mIpcEventMap.get(providerName);
        if (EmptyUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        try {
            // The service is looked up on every call rather than kept in a field, so each call
            // uses whatever Spi returns at that moment.
            ICarAcClimateService service = (ICarAcClimateService) Spi.getService(context, ICarAcClimateService.class);
            Status status = service.unregisterAcSystemListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.remove(providerName);
            }
            return status;
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Same pattern as unregisterSystemListener for the temperature listener: no cached listener
     * means success, and the cache entry goes only after the service confirms the removal.
     */
    private Status unregisterTempListener(Context context) {
        String providerName = ICarAcTempIPCListener.class.getCanonicalName();
        ICarAcTempIPCListener listener = (ICarAcTempIPCListener) mIpcEventMap.get(providerName);
        if (EmptyUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        try {
            ICarAcClimateService service = (ICarAcClimateService) Spi.getService(context, ICarAcClimateService.class);
            Status status = service.unregisterAcTempListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.remove(providerName);
            }
            return status;
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Same pattern for the temperature sync listener; a failed removal leaves the cached Stub in
     * place.
     */
    private Status unregisterTempSyncListener(Context context) {
        String providerName = ICarAcTempSyncIPCListener.class.getCanonicalName();
        ICarAcTempSyncIPCListener listener = (ICarAcTempSyncIPCListener) mIpcEventMap.get(providerName);
        if (EmptyUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        try {
            ICarAcClimateService service = (ICarAcClimateService) Spi.getService(context, ICarAcClimateService.class);
            Status status = service.unregisterAcTempSyncListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.remove(providerName);
            }
            return status;
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Registers the auto listener at most once: an existing cache entry short-circuits with
     * success, so repeated calls create no second Stub and no second subscription. Only
     * RemoteException is caught here, unlike in the unregister methods, so any other exception
     * from the lookup or the call reaches the caller.
     */
    private Status registerAutoListener(Context context) {
        IInterface service = (IInterface) mIpcEventMap.get(ICarAcAutoIPCListener.class.getCanonicalName());
        if (!EmptyUtils.isEmptyObject(service)) {
            // Already registered, no need to subscribe again.
            return Status.success();
        }
        // A fresh Stub is built before the remote call; if registration fails, it is dropped and
        // the next call builds another.
        ICarAcAutoIPCListener listener = createAutoListener();
        try {
            ICarAcClimateService acAutoService = (ICarAcClimateService) Spi.getService(context, ICarAcClimateService.class);
            Status status = acAutoService.registerAcAutoListener(listener);
            // Caching only on success keeps mIpcEventMap in step with the service: a failed
            // attempt leaves the slot empty, so a later call tries again.
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarAcAutoIPCListener.class.getCanonicalName(), listener);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Each callback wraps its arguments in the payload that dispatchLegacyListener expects for
     * that event id. For example, onAcAutoChanged(2, true) becomes AcZoneEventData with zone 2 and
     * value true, which is then unpacked into onAcAutoChanged(2, true) on each legacy auto
     * listener.
     */
    private ICarAcAutoIPCListener createAutoListener() {
        return new ICarAcAutoIPCListener.Stub() {

            @Override
            public void onAcAutoChanged(int zone, boolean auto) {
                int eventId = AcEventIds.ClimateEvents.AC_AUTO_ENABLE_CHANGED;
                AcZoneEventData<Boolean> value = new AcZoneEventData<>(zone, auto);
                dispatchVehicleEvent(eventId, value);
                dispatchLegacyListener(eventId, value);
            }

            @Override
            public void onAcAutoConfigChanged() {
                int eventId = AcEventIds.ClimateEvents.AC_AUTO_CONFIG_CHANGED;
                // A config change has no payload, so null goes to both paths; the legacy branch
                // for this id never reads data.
                dispatchVehicleEvent(eventId, null);
                dispatchLegacyListener(eventId, null);
            }

            @Override
            public void onAcAutoModeChanged(int type) {
                int eventId = AcEventIds.ClimateEvents.AC_AUTO_MODE_CHANGED;
                // The int is autoboxed to Integer here, and the legacy branch casts it back with
                // (Integer) data.
                dispatchVehicleEvent(eventId, type);
                dispatchLegacyListener(eventId, type);
            }
        };
    }

    /**
     * Registers the climate config listener once, using the same cache-first, cache-on-success
     * rule as the other register methods.
     */
    private Status registerClimateConfigListener(Context context) {
        IInterface service = (IInterface) mIpcEventMap.get(ICarAcClimateConfigIPCListener.class.getCanonicalName());
        if (!EmptyUtils.isEmptyObject(service)) {
            // Already registered, no need to subscribe again.
            return Status.success();
        }
        ICarAcClimateConfigIPCListener listener = createClimateConfigListener();
        try {
            ICarAcClimateService acClimateService = (ICarAcClimateService) Spi.getService(context, ICarAcClimateService.class);
            Status status = acClimateService.registerAcClimateConfigListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarAcClimateConfigIPCListener.class.getCanonicalName(), listener);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * These callbacks call only dispatchVehicleEvent; buildLegacyToIPCMap lists no legacy type for
     * this IPC kind.
     */
    private ICarAcClimateConfigIPCListener createClimateConfigListener() {
        return new ICarAcClimateConfigIPCListener.Stub() {

            @Override
            public void onAcTempDetailChanged(int type, TempConfig info) {
                int eventId = AcEventIds.ClimateEvents.AC_TEMP_CONFIG_CHANGED;
                // The first argument, named type, fills the zone slot of AcZoneEventData.
                AcZoneEventData<TempConfig> value = new AcZoneEventData<>(type, info);
                dispatchVehicleEvent(eventId, value);
            }

            @Override
            public void onClimateConfigChanged(int type, int config, boolean isCapable) {
                int eventId = AcEventIds.ClimateEvents.AC_CLIMATE_CONFIG_CHANGED;
                // One payload object carries type, config and isCapable together, instead of a
                // zone and a single value.
                AcZoneConfigEventData value = new AcZoneConfigEventData(type, config, isCapable);
                dispatchVehicleEvent(eventId, value);
            }
        };
    }

    /**
     * Switch listener registration, following the same once-only and cache-on-success rule.
     */
    private Status registerSwitchListener(Context context) {
        IInterface service = (IInterface) mIpcEventMap.get(ICarAcSwitchIPCListener.class.getCanonicalName());
        if (!EmptyUtils.isEmptyObject(service)) {
            // Already registered, no need to subscribe again.
            return Status.success();
        }
        ICarAcSwitchIPCListener listener = createSwitchListener();
        try {
            ICarAcClimateService acSwitchService = (ICarAcClimateService) Spi.getService(context, ICarAcClimateService.class);
            Status status = acSwitchService.registerAcSwitchListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarAcSwitchIPCListener.class.getCanonicalName(), listener);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Both switch callbacks also reach the legacy path, because ICarAcSwitchListener is paired
     * with this IPC kind in buildLegacyToIPCMap.
     */
    private ICarAcSwitchIPCListener createSwitchListener() {
        return new ICarAcSwitchIPCListener.Stub() {

            @Override
            public void onAcSwitchConfigChanged() {
                int eventId = AcEventIds.ClimateEvents.AC_SWITCH_CONFIG_CHANGED;
                dispatchVehicleEvent(eventId, null);
                dispatchLegacyListener(eventId, null);
            }

            @Override
            public void onAcSwitchEnableChanged(int zone, boolean enable) {
                int eventId = AcEventIds.ClimateEvents.AC_SWITCH_ENABLE_CHANGED;
                AcZoneEventData<Boolean> value = new AcZoneEventData<>(zone, enable);
                dispatchVehicleEvent(eventId, value);
                dispatchLegacyListener(eventId, value);
            }
        };
    }

    /**
     * System listener registration, following the same once-only and cache-on-success rule.
     */
    private Status registerSystemListener(Context context) {
        IInterface service = (IInterface) mIpcEventMap.get(ICarAcSystemIPCListener.class.getCanonicalName());
        if (!EmptyUtils.isEmptyObject(service)) {
            // Already registered, no need to subscribe again.
            return Status.success();
        }
        ICarAcSystemIPCListener listener = createSystemListener();
        try {
            ICarAcClimateService acSystemService = (ICarAcClimateService) Spi.getService(context, ICarAcClimateService.class);
            Status status = acSystemService.registerAcSystemListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarAcSystemIPCListener.class.getCanonicalName(), listener);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * System callbacks reach only dispatchVehicleEvent. Primitive arguments such as online, power
     * and second are boxed and passed directly as the payload, with no zone wrapper.
     */
    private ICarAcSystemIPCListener createSystemListener() {
        return new ICarAcSystemIPCListener.Stub() {

            @Override
            public void onAcOnPromptRequest() {
                int eventId = AcEventIds.ClimateEvents.AC_ON_PROMPT_REQUEST;
                // The prompt request carries no data, so the vehicle event gets null.
                dispatchVehicleEvent(eventId, null);
            }

            @Override
            public void onAcOnlineChanged(boolean online) {
                int eventId = AcEventIds.ClimateEvents.AC_SYSTEM_ONLINE_CHANGED;
                dispatchVehicleEvent(eventId, online);
            }

            @Override
            public void onAcPowerChanged(int power) {
                int eventId = AcEventIds.ClimateEvents.AC_POWER_CHANGED;
                dispatchVehicleEvent(eventId, power);
            }

            @Override
            public void onRemoteStartAcRunTimeChanged(int second) {
                int eventId = AcEventIds.ClimateEvents.REMOTE_START_AC_RUNTIME_CHANGED;
                dispatchVehicleEvent(eventId, second);
            }
        };
    }

    /**
     * Temperature listener registration, following the same once-only and cache-on-success rule.
     */
    private Status registerTempListener(Context context) {
        IInterface service = (IInterface) mIpcEventMap.get(ICarAcTempIPCListener.class.getCanonicalName());
        if (!EmptyUtils.isEmptyObject(service)) {
            // Already registered, no need to subscribe again.
            return Status.success();
        }
        ICarAcTempIPCListener listener = createTempListener();
        try {
            ICarAcClimateService acTempService = (ICarAcClimateService) Spi.getService(context, ICarAcClimateService.class);
            Status status = acTempService.registerAcTempListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarAcTempIPCListener.class.getCanonicalName(), listener);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Temperature callbacks feed both paths. Each zoned value is wrapped in AcZoneEventData so the
     * legacy branch can recover both the zone and the value.
     */
    private ICarAcTempIPCListener createTempListener() {
        return new ICarAcTempIPCListener.Stub() {

            @Override
            public void onAcTempChanged(int zone, double temp) {
                int eventId = AcEventIds.ClimateEvents.AC_TEMP_CHANGED;
                AcZoneEventData<Double> value = new AcZoneEventData<>(zone, temp);
                dispatchVehicleEvent(eventId, value);
                dispatchLegacyListener(eventId, value);
            }

            @Override
            public void onAcTempConfigChanged(int config) {
                int eventId = AcEventIds.ClimateEvents.AC_TEMP_ZONE_CONFIG_CHANGED;
                // config is boxed on its own, and the matching legacy branch casts data straight
                // to Integer rather than to AcZoneEventData.
                dispatchVehicleEvent(eventId, config);
                dispatchLegacyListener(eventId, config);
            }

            @Override
            public void onAcTempDecimalChanged(int zone, int decimal) {
                int eventId = AcEventIds.ClimateEvents.AC_TEMP_DECIMAL_CHANGED;
                AcZoneEventData<Integer> value = new AcZoneEventData<>(zone, decimal);
                dispatchVehicleEvent(eventId, value);
                dispatchLegacyListener(eventId, value);
            }

            @Override
            public void onAcTempLevelChanged(int zone, int level) {
                int eventId = AcEventIds.ClimateEvents.AC_TEMP_LEVEL_CHANGED;
                AcZoneEventData<Integer> value = new AcZoneEventData<>(zone, level);
                dispatchVehicleEvent(eventId, value);
                dispatchLegacyListener(eventId, value);
            }

            @Override
            public void onAcTempRangeChanged(int zone, double maxTemp, double minTemp, double maxCelsius, double minCelsius) {
                int eventId = AcEventIds.ClimateEvents.AC_TEMP_RANGE_CHANGED;
                // The four doubles are packed in argument order and unpacked by index in
                // dispatchLegacyListener, so both sides must keep the same order. For example,
                // maxTemp 90.0, minTemp 60.0, maxCelsius 32.0 and minCelsius 16.0 give {90.0,
                // 60.0, 32.0, 16.0}, and range[0] through range[3] hand them back in that order.
                AcZoneEventData<Double[]> value = new AcZoneEventData<>(zone, new Double[]{maxTemp, minTemp, maxCelsius, minCelsius});
                dispatchVehicleEvent(eventId, value);
                dispatchLegacyListener(eventId, value);
            }

            @Override
            public void onAcTempUnitChanged(int zone, int unit) {
                int eventId = AcEventIds.ClimateEvents.AC_TEMP_UNIT_CHANGED;
                AcZoneEventData<Integer> value = new AcZoneEventData<>(zone, unit);
                dispatchVehicleEvent(eventId, value);
                dispatchLegacyListener(eventId, value);
            }
        };
    }

    /**
     * Temperature sync registration, following the same once-only and cache-on-success rule.
     */
    private Status registerTempSyncListener(Context context) {
        IInterface syncService = (IInterface) mIpcEventMap.get(ICarAcTempSyncIPCListener.class.getCanonicalName());
        if (!EmptyUtils.isEmptyObject(syncService)) {
            // Already registered, no need to subscribe again.
            return Status.success();
        }
        ICarAcTempSyncIPCListener listener = createTempSyncListener();
        try {
            ICarAcClimateService acTempSyncService = (ICarAcClimateService) Spi.getService(context, ICarAcClimateService.class);
            Status status = acTempSyncService.registerAcTempSyncListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.put(ICarAcTempSyncIPCListener.class.getCanonicalName(), listener);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Both sync callbacks send a boxed Boolean to dispatchVehicleEvent only; this kind has no
     * legacy counterpart.
     */
    private ICarAcTempSyncIPCListener createTempSyncListener() {
        return new ICarAcTempSyncIPCListener.Stub() {

            @Override
            public void onSeparatedCtrlEnableChanged(boolean enable) {
                int eventId = AcEventIds.ClimateEvents.SEPARATED_CTRL_ENABLE_CHANGED;
                dispatchVehicleEvent(eventId, enable);
            }

            @Override
            public void onWholeSyncEnableChanged(boolean enable) {
                int eventId = AcEventIds.ClimateEvents.WHOLE_SYNC_ENABLE_CHANGED;
                dispatchVehicleEvent(eventId, enable);
            }
        };
    }

    /**
     * Returns the one instance held by InstanceHolder; the private constructor keeps other code
     * from creating more.
     */
    public static AcClimateEventWrapper getInstance() {
        return InstanceHolder.getInstance();
    }

    private AcClimateEventWrapper() {

    }

    /**
     * The instance is built when InstanceHolder is first initialized, which the JVM does once and
     * thread-safely. The first getInstance call therefore creates it, and every later call returns
     * the same object.
     */
    public static class InstanceHolder {

        private static final AcClimateEventWrapper instance = new AcClimateEventWrapper();

        private InstanceHolder() {
        }

        public static AcClimateEventWrapper getInstance() {
            return instance;
        }
    }

    /**
     * Auto listener removal: an absent cache entry returns success, and the entry is removed only
     * after the service accepts the unregister.
     */
    private Status unregisterAutoListener(Context context) {
        String providerName = ICarAcAutoIPCListener.class.getCanonicalName();
        ICarAcAutoIPCListener listener = (ICarAcAutoIPCListener) mIpcEventMap.get(providerName);
        if (EmptyUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        try {
            ICarAcClimateService service = (ICarAcClimateService) Spi.getService(context, ICarAcClimateService.class);
            Status status = service.unregisterAcAutoListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.remove(providerName);
            }
            return status;
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Climate config listener removal, with the same absent-means-success and remove-on-success
     * rules.
     */
    private Status unregisterClimateConfigListener(Context context) {
        String providerName = ICarAcClimateConfigIPCListener.class.getCanonicalName();
        ICarAcClimateConfigIPCListener listener = (ICarAcClimateConfigIPCListener) mIpcEventMap.get(providerName);
        if (EmptyUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        try {
            ICarAcClimateService service = (ICarAcClimateService) Spi.getService(context, ICarAcClimateService.class);
            Status status = service.unregisterAcClimateConfigListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.remove(providerName);
            }
            return status;
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Switch listener removal, with the same absent-means-success and remove-on-success rules.
     */
    private Status unregisterSwitchListener(Context context) {
        String providerName = ICarAcSwitchIPCListener.class.getCanonicalName();
        ICarAcSwitchIPCListener listener = (ICarAcSwitchIPCListener) mIpcEventMap.get(providerName);
        if (EmptyUtils.isEmptyObject(listener)) {
            return Status.success();
        }
        try {
            ICarAcClimateService service = (ICarAcClimateService) Spi.getService(context, ICarAcClimateService.class);
            Status status = service.unregisterAcSwitchListener(listener);
            if (status.isSuccess()) {
                mIpcEventMap.remove(providerName);
            }
            return status;
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * Maps each event id to the IPC listener kind whose Stub delivers it. Every event id
     * dispatched by the callbacks above has a line here, and all six kinds appear. SparseArray.put
     * overwrites an existing key, so if two constants shared a value, the later line would win.
     */
    @Override
    public SparseArray<String> buildIdToIPCMap() {
        SparseArray<String> mapping = new SparseArray<>();
        mapping.put(AcEventIds.ClimateEvents.AC_SWITCH_ENABLE_CHANGED, ICarAcSwitchIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.AC_SWITCH_CONFIG_CHANGED, ICarAcSwitchIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.AC_AUTO_CONFIG_CHANGED, ICarAcAutoIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.AC_AUTO_MODE_CHANGED, ICarAcAutoIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.AC_AUTO_ENABLE_CHANGED, ICarAcAutoIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.AC_TEMP_CHANGED, ICarAcTempIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.AC_TEMP_LEVEL_CHANGED, ICarAcTempIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.AC_TEMP_UNIT_CHANGED, ICarAcTempIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.AC_TEMP_DECIMAL_CHANGED, ICarAcTempIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.AC_TEMP_RANGE_CHANGED, ICarAcTempIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.AC_TEMP_ZONE_CONFIG_CHANGED, ICarAcTempIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.AC_SYSTEM_ONLINE_CHANGED, ICarAcSystemIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.AC_POWER_CHANGED, ICarAcSystemIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.REMOTE_START_AC_RUNTIME_CHANGED, ICarAcSystemIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.AC_ON_PROMPT_REQUEST, ICarAcSystemIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.WHOLE_SYNC_ENABLE_CHANGED, ICarAcTempSyncIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.SEPARATED_CTRL_ENABLE_CHANGED, ICarAcTempSyncIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.AC_CLIMATE_CONFIG_CHANGED, ICarAcClimateConfigIPCListener.class.getCanonicalName());
        mapping.put(AcEventIds.ClimateEvents.AC_TEMP_CONFIG_CHANGED, ICarAcClimateConfigIPCListener.class.getCanonicalName());
        return mapping;
    }

    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        Map<String, String> mapping = new HashMap<>();
        mapping.put(ICarAcSwitchListener.class.getName(), ICarAcSwitchIPCListener.class.getCanonicalName());
        mapping.put(ICarAcAutoListener.class.getName(), ICarAcAutoIPCListener.class.getCanonicalName());
        mapping.put(ICarAcTempListener.class.getName(), ICarAcTempIPCListener.class.getCanonicalName());
        return mapping;
    }

    /**
     * Picks the register method by comparing listenerType with each IPC interface's canonical
     * name. Because equals is called on the constant, a null listenerType matches nothing and ends
     * in the failure Status instead of a NullPointerException.
     */
    @Override
    public Status createAndRegisterIPCListener(Context context, String listenerType) {
        if (ICarAcSwitchIPCListener.class.getCanonicalName().equals(listenerType)) {
            return registerSwitchListener(context);
        }
        if (ICarAcAutoIPCListener.class.getCanonicalName().equals(listenerType)) {
            return registerAutoListener(context);
        }
        if (ICarAcTempIPCListener.class.getCanonicalName().equals(listenerType)) {
            return registerTempListener(context);
        }
        if (ICarAcTempSyncIPCListener.class.getCanonicalName().equals(listenerType)) {
            return registerTempSyncListener(context);
        }
        if (ICarAcSystemIPCListener.class.getCanonicalName().equals(listenerType)) {
            return registerSystemListener(context);
        }
        if (ICarAcClimateConfigIPCListener.class.getCanonicalName().equals(listenerType)) {
            return registerClimateConfigListener(context);
        }
        // An unrecognized type gets ERR_SERVICE_UNKNOWN_ERROR without contacting the service.
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, " Invalid IPC listener type ");
    }

    /**
     * Delivers one event to the older listener interfaces. It finds the IPC kind with
     * findIPCTypeByEventId, the legacy type with findLegacyListenerTypeByIPCType, and the
     * listeners in mLegacyEventMap under that type. data must have the shape the matching Stub
     * callback built: AcZoneEventData for zoned events, a boxed Integer for auto mode and
     * temperature zone config, and null for the two config-changed events. Any other shape fails
     * at a cast. The checks are separate ifs rather than else-if, so every block whose id equals
     * eventId runs.
     */
    @Override
    public <T> void dispatchLegacyListener(int eventId, T data) {
        String ipcListenerType = findIPCTypeByEventId(eventId);
        String legacyListenerType = findLegacyListenerTypeByIPCType(ipcListenerType);
        SparseArray<Object> listeners = mLegacyEventMap.get(legacyListenerType);
        // When no listeners are held for the legacy type, the method returns before any cast or
        // unpacking.
        if (EmptyUtils.isSparseArrayEmpty(listeners)) {
            return;
        }
        if (eventId == AcEventIds.ClimateEvents.AC_SWITCH_ENABLE_CHANGED) {
            AcZoneEventData<Boolean> acSwitchData = (AcZoneEventData<Boolean>) data;
            // Listeners are read with valueAt in index order, which for a SparseArray is ascending
            // key order, so callbacks run in that order.
            for (int i = 0; i < listeners.size(); i++) {
                ICarAcSwitchListener listener = (ICarAcSwitchListener) listeners.valueAt(i);
                listener.onAcSwitchEnableChanged(acSwitchData.zone, acSwitchData.value);
            }
        }
        if (eventId == AcEventIds.ClimateEvents.AC_SWITCH_CONFIG_CHANGED) {
            for (int i = 0; i < listeners.size(); i++) {
                ICarAcSwitchListener listener = (ICarAcSwitchListener) listeners.valueAt(i);
                listener.onAcSwitchConfigChanged();
            }
        }

        if (eventId == AcEventIds.ClimateEvents.AC_AUTO_ENABLE_CHANGED) {
            AcZoneEventData<Boolean> acAutoData = (AcZoneEventData<Boolean>) data;
            for (int i = 0; i < listeners.size(); i++) {
                ICarAcAutoListener listener = (ICarAcAutoListener) listeners.valueAt(i);
                listener.onAcAutoChanged(acAutoData.zone, acAutoData.value);
            }
        }

        if (eventId == AcEventIds.ClimateEvents.AC_AUTO_MODE_CHANGED) {
            for (int j = 0; j < listeners.size(); j++) {
                ICarAcAutoListener listener = (ICarAcAutoListener) listeners.valueAt(j);
                // data is unboxed from Integer on each call, so a null payload for this id would
                // throw here.
                listener.onAcAutoModeChanged((Integer) data);
            }
        }

        if (eventId == AcEventIds.ClimateEvents.AC_AUTO_CONFIG_CHANGED) {
            for (int j = 0; j < listeners.size(); j++) {
                ICarAcAutoListener listener = (ICarAcAutoListener) listeners.valueAt(j);
                // A config change carries no data, so the legacy method takes no arguments.
                listener.onAcAutoConfigChanged();
            }
        }

        if (eventId == AcEventIds.ClimateEvents.AC_TEMP_LEVEL_CHANGED) {
            AcZoneEventData<Integer> acTempLvlData = (AcZoneEventData<Integer>) data;
            for (int i = 0; i < listeners.size(); i++) {
                ICarAcTempListener listener = (ICarAcTempListener) listeners.valueAt(i);
                listener.onAcTempLevelChanged(acTempLvlData.zone, acTempLvlData.value);
            }
        }

        if (eventId == AcEventIds.ClimateEvents.AC_TEMP_CHANGED) {
            AcZoneEventData<Double> acTempData = (AcZoneEventData<Double>) data;
            for (int i = 0; i < listeners.size(); i++) {
                ICarAcTempListener listener = (ICarAcTempListener) listeners.valueAt(i);
                listener.onAcTempChanged(acTempData.zone, acTempData.value);
            }
        }

        if (eventId == AcEventIds.ClimateEvents.AC_TEMP_UNIT_CHANGED) {
            AcZoneEventData<Integer> acTempUnitData = (AcZoneEventData<Integer>) data;
            for (int i = 0; i < listeners.size(); i++) {
                ICarAcTempListener listener = (ICarAcTempListener) listeners.valueAt(i);
                listener.onAcTempUnitChanged(acTempUnitData.zone, acTempUnitData.value);
            }
        }
        if (eventId == AcEventIds.ClimateEvents.AC_TEMP_DECIMAL_CHANGED) {
            AcZoneEventData<Integer> acTempDecimalData = (AcZoneEventData<Integer>) data;
            for (int i = 0; i < listeners.size(); i++) {
                ICarAcTempListener listener = (ICarAcTempListener) listeners.valueAt(i);
                listener.onAcTempDecimalChanged(acTempDecimalData.zone, acTempDecimalData.value);
            }
        }
        if (eventId == AcEventIds.ClimateEvents.AC_TEMP_RANGE_CHANGED) {
            AcZoneEventData<Double[]> acTempRangeData = (AcZoneEventData<Double[]>) data;
            // Indices 0 to 3 hold max, min, max Celsius and min Celsius, in the order
            // onAcTempRangeChanged packed them, so the array must have four elements.
            Double[] range = acTempRangeData.value;
            for (int i = 0; i < listeners.size(); i++) {
                ICarAcTempListener listener = (ICarAcTempListener) listeners.valueAt(i);
                listener.onAcTempRangeChanged(acTempRangeData.zone, range[0], range[1], range[2], range[3]);
            }
        }
        if (eventId == AcEventIds.ClimateEvents.AC_TEMP_ZONE_CONFIG_CHANGED) {
            for (int i = 0; i < listeners.size(); i++) {
                ICarAcTempListener listener = (ICarAcTempListener) listeners.valueAt(i);
                // Unlike the other temperature events, this payload is a bare Integer rather than
                // AcZoneEventData, and it is delivered through the legacy method
                // onAcTempConfigChanged.
                listener.onAcTempConfigChanged((Integer) data);
            }
        }
    }

    /**
     * Mirror of createAndRegisterIPCListener: the same six canonical names select the unregister
     * method, and a null or unknown type gets the failure Status.
     */
    @Override
    public Status unregisterIPCListener(Context context, String ipcType) {
        if (ICarAcSwitchIPCListener.class.getCanonicalName().equals(ipcType)) {
            return unregisterSwitchListener(context);
        }
        if (ICarAcAutoIPCListener.class.getCanonicalName().equals(ipcType)) {
            return unregisterAutoListener(context);
        }
        if (ICarAcTempIPCListener.class.getCanonicalName().equals(ipcType)) {
            return unregisterTempListener(context);
        }
        if (ICarAcTempSyncIPCListener.class.getCanonicalName().equals(ipcType)) {
            return unregisterTempSyncListener(context);
        }
        if (ICarAcSystemIPCListener.class.getCanonicalName().equals(ipcType)) {
            return unregisterSystemListener(context);
        }
        if (ICarAcClimateConfigIPCListener.class.getCanonicalName().equals(ipcType)) {
            return unregisterClimateConfigListener(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, " Invalid IPC listener type ");
    }

    /**
     * Copies the keys of the inherited mIdToIPCMap into a new HashSet, so callers can change the
     * result without touching the map. An empty map gives an empty set.
     */
    public Set<Integer> getEventIds() {
        SparseArray<String> svpArr = mIdToIPCMap;
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < svpArr.size(); i++) {
            set.add(svpArr.keyAt(i));
        }
        return set;
    }
}
