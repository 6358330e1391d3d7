/*
 * Bridges the car service's sunroof, sunshade and combined sunroof-shade feature callbacks into
 * two delivery paths inside this app. For each of the three IPC listener interfaces, one stub is
 * created on demand, registered with ICarSunShadeService through Spi, and kept in the inherited
 * mIpcEventMap so that asking again does nothing; it leaves the map only after the service
 * confirms it was unregistered. Each stub callback wraps its arguments into an event object and
 * hands it first to dispatchLegacyListener, which calls the older listener interfaces held in
 * mLegacyEventMap, and then to a static helper that forwards it to the inherited
 * dispatchVehicleEvent. The two build methods give the base class the tables that link event ids
 * and legacy listener types to IPC listener types. A single shared instance is reached through
 * getInstance.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.roof.ICarSunShadeService;
import com.fenvevia.car.feature.roof.SunroofStatus;
import com.fenvevia.car.feature.roof.SunshadeStatus;
import com.fenvevia.car.feature.roof.event.RoofEventIds;
import com.fenvevia.car.feature.roof.event.data.SunshadeEventData;
import com.fenvevia.car.feature.roof.listener.ICarSunRoofIPCListener;
import com.fenvevia.car.feature.roof.listener.ICarSunRoofListener;
import com.fenvevia.car.feature.roof.listener.ICarSunShadeIPCListener;
import com.fenvevia.car.feature.roof.listener.ICarSunShadeListener;
import com.fenvevia.car.feature.roof.listener.ICarSunroofShadeFeatureIPCListener;
import com.fenvevia.car.feature.roof.listener.ICarSunroofShadeFeatureListener;
import com.fenvevia.spi.Spi;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton event wrapper for roof hardware; the state it uses (mIpcEventMap, mLegacyEventMap) is
 * inherited from BaseEventWrapper.
 */
public class SunroofEventWrapper extends BaseEventWrapper {
    /**
     * Private so that the only instance is the one Holder creates.
     */
    private SunroofEventWrapper() {
    }

    /**
     * Initialization-on-demand holder: INSTANCE is built when Holder is first loaded, which
     * happens on the first getInstance call, and JVM class initialization makes that construction
     * happen once even under concurrent first calls.
     */
    public static class Holder {
        private static final SunroofEventWrapper INSTANCE = new SunroofEventWrapper();

        private Holder() {
        }

        public static SunroofEventWrapper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Entry point for callers; it only delegates, so the lazy, one-time creation stays inside
     * Holder.
     */
    public static SunroofEventWrapper getInstance() {
        return Holder.getInstance();
    }

    /**
     * Maps each roof event id to the canonical name of the IPC listener interface that delivers
     * it. The base class's findIPCTypeByEventId reads this table, and dispatchLegacyListener then
     * resolves the legacy type from that name, so an id missing here has no route to legacy
     * listeners.
     */
    @Override
    public SparseArray<String> buildIdToIPCMap() {
        SparseArray<String> sarray = new SparseArray<>();
        // Six sunroof ids share ICarSunRoofIPCListener, so registering that one stub covers all of
        // them.
        sarray.put(RoofEventIds.SunroofEvents.CONDITION_CHANGED, ICarSunRoofIPCListener.class.getCanonicalName());
        sarray.put(RoofEventIds.SunroofEvents.INIT_STATE_CHANGED, ICarSunRoofIPCListener.class.getCanonicalName());
        sarray.put(RoofEventIds.SunroofEvents.THERMAL_PROTECTION_CHANGED, ICarSunRoofIPCListener.class.getCanonicalName());
        sarray.put(RoofEventIds.SunroofEvents.STATE_CHANGED, ICarSunRoofIPCListener.class.getCanonicalName());
        sarray.put(RoofEventIds.SunroofEvents.STATUS_CHANGED, ICarSunRoofIPCListener.class.getCanonicalName());
        sarray.put(RoofEventIds.SunroofEvents.PERCENT_CHANGED, ICarSunRoofIPCListener.class.getCanonicalName());
        // The feature-config event has its own IPC interface and is registered separately from the
        // sunroof and sunshade ones.
        sarray.put(RoofEventIds.SunroofShadeConfigEvents.CONFIG_CHANGED, ICarSunroofShadeFeatureIPCListener.class.getCanonicalName());
        // The eight sunshade ids all arrive through ICarSunShadeIPCListener; their payload carries
        // an area along with the value.
        sarray.put(RoofEventIds.SunshadeEvents.CONDITION_CHANGED, ICarSunShadeIPCListener.class.getCanonicalName());
        sarray.put(RoofEventIds.SunshadeEvents.INIT_STATE_CHANGED, ICarSunShadeIPCListener.class.getCanonicalName());
        sarray.put(RoofEventIds.SunshadeEvents.THERMAL_PROTECTION_CHANGED, ICarSunShadeIPCListener.class.getCanonicalName());
        sarray.put(RoofEventIds.SunshadeEvents.OPEN_WITH_SUNROOF_CHANGED, ICarSunShadeIPCListener.class.getCanonicalName());
        sarray.put(RoofEventIds.SunshadeEvents.CLOSE_FAILED_CHANGED, ICarSunShadeIPCListener.class.getCanonicalName());
        sarray.put(RoofEventIds.SunshadeEvents.STATE_CHANGED, ICarSunShadeIPCListener.class.getCanonicalName());
        sarray.put(RoofEventIds.SunshadeEvents.STATUS_CHANGED, ICarSunShadeIPCListener.class.getCanonicalName());
        sarray.put(RoofEventIds.SunshadeEvents.PERCENT_CHANGED, ICarSunShadeIPCListener.class.getCanonicalName());
        return sarray;
    }

    /**
     * Links each legacy listener interface to the IPC interface that feeds it. Keys use getName
     * and values use getCanonicalName, so any lookup into this table has to use the same two
     * forms.
     */
    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        Map<String, String> emap = new HashMap<>();
        emap.put(ICarSunRoofListener.class.getName(), ICarSunRoofIPCListener.class.getCanonicalName());
        emap.put(ICarSunShadeListener.class.getName(), ICarSunShadeIPCListener.class.getCanonicalName());
        emap.put(ICarSunroofShadeFeatureListener.class.getName(), ICarSunroofShadeFeatureIPCListener.class.getCanonicalName());
        return emap;
    }

    /**
     * Chooses which IPC stub to register from the listener type name; the type must equal one of
     * the three canonical names exactly, otherwise no service call is made and a failure status
     * comes back.
     */
    @Override
    public Status createAndRegisterIPCListener(Context context, String listenerType) {
        if (ICarSunRoofIPCListener.class.getCanonicalName().equals(listenerType)) {
            return registerSunroofListener(context);
        }
        if (ICarSunroofShadeFeatureIPCListener.class.getCanonicalName().equals(listenerType)) {
            return registerSunroofShadeFeatureListener2(context);
        }
        if (ICarSunShadeIPCListener.class.getCanonicalName().equals(listenerType)) {
            return registerSunshadeListener(context);
        }
        // An unknown or null listenerType ends here, because equals is called on the constant
        // names and returns false for null.
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
    }

    /**
     * Delivers one event to every legacy listener registered for it. The chain is eventId, then
     * IPC type through the id map, then legacy type through the legacy map, then the listener
     * SparseArray stored under that type. The runtime type of event must match the id: sunroof and
     * config ids carry an Integer (CONDITION_CHANGED carries a SunroofStatus), and sunshade ids
     * carry a SunshadeEventData; any other pairing throws ClassCastException inside the loop.
     */
    @Override
    public <T> void dispatchLegacyListener(int eventId, T event) {
        String ipcType = findIPCTypeByEventId(eventId);
        String legacyType = findLegacyListenerTypeByIPCType(ipcType);
        // mLegacyEventMap is keyed by the legacy listener type name; each value holds the
        // listeners of that type in a SparseArray.
        SparseArray<Object> listeners = this.mLegacyEventMap.get(legacyType);
        // Nothing to call when no legacy listener of this type is registered, so the event is
        // dropped on this path; dispatchVehicleEvent is still reached, since the callers invoke it
        // separately.
        if (EmptyUtils.isSparseArrayEmpty(listeners)) {
            return;
        }
        // Each branch casts every stored listener to the interface that owns the event, calls the
        // matching method, and visits listeners in SparseArray index order.
        if (eventId == RoofEventIds.SunroofEvents.CONDITION_CHANGED) {
            for (int i = 0; i < listeners.size(); i++) {
                ICarSunRoofListener cls = (ICarSunRoofListener) listeners.valueAt(i);
                // Condition change reuses the onSunroofStatusChanged name but passes a
                // SunroofStatus object, so it selects a different overload from the int status
                // event below.
                cls.onSunroofStatusChanged((SunroofStatus) event);
            }
        } else if (eventId == RoofEventIds.SunroofEvents.INIT_STATE_CHANGED) {
            for (int i2 = 0; i2 < listeners.size(); i2++) {
                ICarSunRoofListener cls2 = (ICarSunRoofListener) listeners.valueAt(i2);
                cls2.onSunroofInitStateChanged(((Integer) event).intValue());
            }
        } else if (eventId == RoofEventIds.SunroofEvents.THERMAL_PROTECTION_CHANGED) {
            for (int i3 = 0; i3 < listeners.size(); i3++) {
                ICarSunRoofListener cls3 = (ICarSunRoofListener) listeners.valueAt(i3);
                cls3.onSunroofThermalProtectionStateChanged(((Integer) event).intValue());
            }
        } else if (eventId == RoofEventIds.SunroofEvents.STATE_CHANGED) {
            for (int i4 = 0; i4 < listeners.size(); i4++) {
                ICarSunRoofListener cls4 = (ICarSunRoofListener) listeners.valueAt(i4);
                cls4.onSunroofStateChanged(((Integer) event).intValue());
            }
        } else if (eventId == RoofEventIds.SunroofEvents.STATUS_CHANGED) {
            for (int i5 = 0; i5 < listeners.size(); i5++) {
                ICarSunRoofListener cls5 = (ICarSunRoofListener) listeners.valueAt(i5);
                cls5.onSunroofStatusChanged(((Integer) event).intValue());
            }
        } else if (eventId == RoofEventIds.SunroofEvents.PERCENT_CHANGED) {
            for (int i6 = 0; i6 < listeners.size(); i6++) {
                ICarSunRoofListener cls6 = (ICarSunRoofListener) listeners.valueAt(i6);
                cls6.onSunroofPercentChanged(((Integer) event).intValue());
            }
        } else if (eventId == RoofEventIds.SunroofShadeConfigEvents.CONFIG_CHANGED) {
            // The config event goes to ICarSunroofShadeFeatureListener, and the feature value is
            // unboxed from an Integer.
            for (int i7 = 0; i7 < listeners.size(); i7++) {
                ICarSunroofShadeFeatureListener csl = (ICarSunroofShadeFeatureListener) listeners.valueAt(i7);
                csl.onSunroofShadeFeatureChanged(((Integer) event).intValue());
            }
        } else if (eventId == RoofEventIds.SunshadeEvents.CONDITION_CHANGED) {
            // Sunshade branches unpack SunshadeEventData: area is passed as is, and value is cast
            // to the type that branch expects.
            for (int i8 = 0; i8 < listeners.size(); i8++) {
                ICarSunShadeListener csl2 = (ICarSunShadeListener) listeners.valueAt(i8);
                SunshadeEventData sed = (SunshadeEventData) event;
                // Like the sunroof case, condition uses the status-changed overload that takes a
                // SunshadeStatus rather than an int. For example, area 1 with a SunshadeStatus s
                // becomes onSunshadeStatusChanged(1, s).
                csl2.onSunshadeStatusChanged(sed.area, (SunshadeStatus) sed.value);
            }
        } else if (eventId == RoofEventIds.SunshadeEvents.INIT_STATE_CHANGED) {
            for (int i9 = 0; i9 < listeners.size(); i9++) {
                ICarSunShadeListener csl3 = (ICarSunShadeListener) listeners.valueAt(i9);
                SunshadeEventData sed2 = (SunshadeEventData) event;
                csl3.onSunshadeInitStateChanged(sed2.area, ((Integer) sed2.value).intValue());
            }
        } else if (eventId == RoofEventIds.SunshadeEvents.THERMAL_PROTECTION_CHANGED) {
            for (int i10 = 0; i10 < listeners.size(); i10++) {
                ICarSunShadeListener csl4 = (ICarSunShadeListener) listeners.valueAt(i10);
                SunshadeEventData sed3 = (SunshadeEventData) event;
                csl4.onSunshadeThermalProtectionStateChanged(sed3.area, ((Integer) sed3.value).intValue());
            }
        } else if (eventId == RoofEventIds.SunshadeEvents.OPEN_WITH_SUNROOF_CHANGED) {
            for (int i11 = 0; i11 < listeners.size(); i11++) {
                ICarSunShadeListener csl5 = (ICarSunShadeListener) listeners.valueAt(i11);
                SunshadeEventData sed4 = (SunshadeEventData) event;
                csl5.onSunshadeOpenWithSunroof(sed4.area, ((Integer) sed4.value).intValue());
            }
        } else if (eventId == RoofEventIds.SunshadeEvents.CLOSE_FAILED_CHANGED) {
            for (int i12 = 0; i12 < listeners.size(); i12++) {
                ICarSunShadeListener csl6 = (ICarSunShadeListener) listeners.valueAt(i12);
                SunshadeEventData sed5 = (SunshadeEventData) event;
                csl6.onSunshadeCloseFailed(sed5.area, ((Integer) sed5.value).intValue());
            }
        } else if (eventId == RoofEventIds.SunshadeEvents.STATE_CHANGED) {
            for (int i13 = 0; i13 < listeners.size(); i13++) {
                ICarSunShadeListener csl7 = (ICarSunShadeListener) listeners.valueAt(i13);
                SunshadeEventData sed6 = (SunshadeEventData) event;
                csl7.onSunshadeStateChanged(sed6.area, ((Integer) sed6.value).intValue());
            }
        } else if (eventId == RoofEventIds.SunshadeEvents.STATUS_CHANGED) {
            for (int i14 = 0; i14 < listeners.size(); i14++) {
                ICarSunShadeListener csl8 = (ICarSunShadeListener) listeners.valueAt(i14);
                SunshadeEventData sed7 = (SunshadeEventData) event;
                csl8.onSunshadeStatusChanged(sed7.area, ((Integer) sed7.value).intValue());
            }
        } else if (eventId == RoofEventIds.SunshadeEvents.PERCENT_CHANGED) {
            // Example: a percent update for area 2 at 40 arrives as SunshadeEventData(2, 40) and
            // becomes onSunshadePercentChanged(2, 40) on each listener.
            for (int i15 = 0; i15 < listeners.size(); i15++) {
                ICarSunShadeListener csl9 = (ICarSunShadeListener) listeners.valueAt(i15);
                SunshadeEventData sed8 = (SunshadeEventData) event;
                csl9.onSunshadePercentChanged(sed8.area, ((Integer) sed8.value).intValue());
            }
        }
    }

    /**
     * Mirror of createAndRegisterIPCListener: the same three type names, and failure for anything
     * else without contacting the service.
     */
    @Override
    public Status unregisterIPCListener(Context context, String listenerType) {
        if (ICarSunRoofIPCListener.class.getCanonicalName().equals(listenerType)) {
            return unregisterSunroofListener(context);
        }
        if (ICarSunroofShadeFeatureIPCListener.class.getCanonicalName().equals(listenerType)) {
            return unregisterSunroofShadeFeatureListener2(context);
        }
        if (ICarSunShadeIPCListener.class.getCanonicalName().equals(listenerType)) {
            return unregisterSunshadeListener(context);
        }
        return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
    }

    /**
     * Registers at most one sunroof stub. The stub is stored only when the service reports
     * success, so a failed attempt leaves the map empty and the next call builds and registers a
     * fresh stub.
     */
    private Status registerSunroofListener(Context context) {
        // Returns success early when EmptyUtils reports a listener already cached under this type,
        // which keeps repeated registration from adding duplicate stubs on the service side.
        if (!EmptyUtils.isEmptyObject((IInterface) this.mIpcEventMap.get(ICarSunRoofIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        // Every callback of this stub runs the same two steps in order: legacy listeners first,
        // then the generic vehicle-event dispatch with the same boxed payload. An exception from a
        // legacy listener propagates before the second step runs.
        ICarSunRoofIPCListener l = new ICarSunRoofIPCListener.Stub() {
            @Override // com.fenvevia.car.feature.roof.listener.ICarSunRoofIPCListener
            public void onSunroofStateChanged(int state) {
                int eventId = RoofEventIds.SunroofEvents.STATE_CHANGED;
                SunroofEventWrapper.this.dispatchLegacyListener(eventId, Integer.valueOf(state));
                SunroofEventWrapper.dispatchSunroofState(SunroofEventWrapper.this, eventId, Integer.valueOf(state));
            }

            @Override // com.fenvevia.car.feature.roof.listener.ICarSunRoofIPCListener
            public void onSunroofThermalProtectionStateChanged(int state) {
                int eventId = RoofEventIds.SunroofEvents.THERMAL_PROTECTION_CHANGED;
                SunroofEventWrapper.this.dispatchLegacyListener(eventId, Integer.valueOf(state));
                SunroofEventWrapper.dispatchSunroofThermal(SunroofEventWrapper.this, eventId, Integer.valueOf(state));
            }

            @Override // com.fenvevia.car.feature.roof.listener.ICarSunRoofIPCListener
            public void onSunroofConditionChanged(SunroofStatus status) {
                // The condition payload is passed through as the SunroofStatus object, which
                // matches the cast in dispatchLegacyListener.
                int eventId = RoofEventIds.SunroofEvents.CONDITION_CHANGED;
                SunroofEventWrapper.this.dispatchLegacyListener(eventId, status);
                SunroofEventWrapper.dispatchSunroofCondition(SunroofEventWrapper.this, eventId, status);
            }

            @Override // com.fenvevia.car.feature.roof.listener.ICarSunRoofIPCListener
            public void onSunroofInitStateChanged(int state) {
                int eventId = RoofEventIds.SunroofEvents.INIT_STATE_CHANGED;
                SunroofEventWrapper.this.dispatchLegacyListener(eventId, Integer.valueOf(state));
                SunroofEventWrapper.dispatchSunroofInitState(SunroofEventWrapper.this, eventId, Integer.valueOf(state));
            }

            @Override // com.fenvevia.car.feature.roof.listener.ICarSunRoofIPCListener
            public void onSunroofStatusChanged(int status) {
                int eventId = RoofEventIds.SunroofEvents.STATUS_CHANGED;
                SunroofEventWrapper.this.dispatchLegacyListener(eventId, Integer.valueOf(status));
                SunroofEventWrapper.dispatchSunroofStatus(SunroofEventWrapper.this, eventId, Integer.valueOf(status));
            }

            @Override // com.fenvevia.car.feature.roof.listener.ICarSunRoofIPCListener
            public void onSunroofPercentChanged(int percent) {
                int eventId = RoofEventIds.SunroofEvents.PERCENT_CHANGED;
                SunroofEventWrapper.this.dispatchLegacyListener(eventId, Integer.valueOf(percent));
                SunroofEventWrapper.dispatchSunroofPercent(SunroofEventWrapper.this, eventId, Integer.valueOf(percent));
            }
        };
        try {
            // Any Throwable from looking up the service or from the call is turned into a failure
            // status here, not only RemoteException as in the other register and unregister paths.
            Status status = Spi.getService(context, ICarSunShadeService.class).registerSunRoofListener(l);
            if (status.isSuccess()) {
                // Caching happens after the service call succeeds, which is what makes the early
                // return above mean "registered".
                this.mIpcEventMap.put(ICarSunRoofIPCListener.class.getCanonicalName(), l);
            }
            return status;
        } catch (Throwable tr) {
            return Status.failure(tr);
        }
    }

    /**
     * Unregisters the cached sunroof stub. With nothing cached it reports success without calling
     * the service, so calling it twice is harmless.
     */
    private Status unregisterSunroofListener(Context context) {
        String ipcType = ICarSunRoofIPCListener.class.getCanonicalName();
        ICarSunRoofIPCListener l = (ICarSunRoofIPCListener) this.mIpcEventMap.get(ipcType);
        if (EmptyUtils.isEmptyObject(l)) {
            return Status.success();
        }
        try {
            // The same stub instance that was registered has to be passed back so the service can
            // match it.
            Status status = Spi.getService(context, ICarSunShadeService.class).unregisterSunRoofListener(l);
            if (status.isSuccess()) {
                // Removed only on success; after a failed unregister the stub stays cached, so a
                // later unregister can retry and a later register does not create a second one.
                this.mIpcEventMap.remove(ipcType);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Same lifecycle as registerSunroofListener for the single feature-config callback, except
     * that only RemoteException is caught and converted to a failure status.
     */
    private Status registerSunroofShadeFeatureListener2(Context context) {
        if (!EmptyUtils.isEmptyObject((IInterface) this.mIpcEventMap.get(ICarSunroofShadeFeatureIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        ICarSunroofShadeFeatureIPCListener l = new ICarSunroofShadeFeatureIPCListener.Stub() {
            @Override // com.fenvevia.car.feature.roof.listener.ICarSunroofShadeFeatureIPCListener
            public void onSunroofShadeFeatureChanged(int feature) {
                // The feature value is boxed once and the same Integer goes to both the legacy
                // path and the config dispatch helper.
                int eventId = RoofEventIds.SunroofShadeConfigEvents.CONFIG_CHANGED;
                SunroofEventWrapper.this.dispatchLegacyListener(eventId, Integer.valueOf(feature));
                SunroofEventWrapper.dispatchSunroofShadeConfig(SunroofEventWrapper.this, eventId, Integer.valueOf(feature));
            }
        };
        try {
            Status status = Spi.getService(context, ICarSunShadeService.class).registerSunroofShadeFeatureListener(l);
            if (status.isSuccess()) {
                this.mIpcEventMap.put(ICarSunroofShadeFeatureIPCListener.class.getCanonicalName(), l);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Unregisters the cached feature stub; an empty cache yields success, and the map entry is
     * dropped only when the service succeeds.
     */
    private Status unregisterSunroofShadeFeatureListener2(Context context) {
        String ipcType = ICarSunroofShadeFeatureIPCListener.class.getCanonicalName();
        ICarSunroofShadeFeatureIPCListener l = (ICarSunroofShadeFeatureIPCListener) this.mIpcEventMap.get(ipcType);
        if (EmptyUtils.isEmptyObject(l)) {
            return Status.success();
        }
        try {
            Status status = Spi.getService(context, ICarSunShadeService.class).unregisterSunroofShadeFeatureListener(l);
            if (status.isSuccess()) {
                this.mIpcEventMap.remove(ipcType);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Registers the sunshade stub with the same cache-on-success and early-return rules as the
     * sunroof path.
     */
    private Status registerSunshadeListener(Context context) {
        if (!EmptyUtils.isEmptyObject((IInterface) this.mIpcEventMap.get(ICarSunShadeIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }
        // Each sunshade callback packs its area and value into one SunshadeEventData, so both
        // dispatch paths receive a single object; the int value is boxed as Integer, and the
        // condition callback stores the SunshadeStatus directly.
        ICarSunShadeIPCListener l = new ICarSunShadeIPCListener.Stub() {
            @Override // com.fenvevia.car.feature.roof.listener.ICarSunShadeIPCListener
            public void onSunshadeStateChanged(int area, int state) {
                int eventId = RoofEventIds.SunshadeEvents.STATE_CHANGED;
                // One instance is shared by the legacy and generic paths, so a listener that
                // changes its fields would be seen by the other path.
                SunshadeEventData sed = new SunshadeEventData<>(area, Integer.valueOf(state));
                SunroofEventWrapper.this.dispatchLegacyListener(eventId, sed);
                SunroofEventWrapper.dispatchSunshadeState(SunroofEventWrapper.this, eventId, sed);
            }

            @Override // com.fenvevia.car.feature.roof.listener.ICarSunShadeIPCListener
            public void onSunshadeThermalProtectionStateChanged(int area, int state) {
                int eventId = RoofEventIds.SunshadeEvents.THERMAL_PROTECTION_CHANGED;
                SunshadeEventData sed = new SunshadeEventData<>(area, Integer.valueOf(state));
                SunroofEventWrapper.this.dispatchLegacyListener(eventId, sed);
                SunroofEventWrapper.dispatchSunshadeThermal(SunroofEventWrapper.this, eventId, sed);
            }

            @Override // com.fenvevia.car.feature.roof.listener.ICarSunShadeIPCListener
            public void onSunshadeCloseFailed(int area, int reason) {
                // The close-failure reason travels in the value slot, just as the state does in
                // the other callbacks.
                int eventId = RoofEventIds.SunshadeEvents.CLOSE_FAILED_CHANGED;
                SunshadeEventData sed = new SunshadeEventData<>(area, Integer.valueOf(reason));
                SunroofEventWrapper.this.dispatchLegacyListener(eventId, sed);
                SunroofEventWrapper.dispatchSunshadeCloseFailed(SunroofEventWrapper.this, eventId, sed);
            }

            @Override // com.fenvevia.car.feature.roof.listener.ICarSunShadeIPCListener
            public void onSunshadeOpenWithSunroof(int area, int open) {
                int eventId = RoofEventIds.SunshadeEvents.OPEN_WITH_SUNROOF_CHANGED;
                SunshadeEventData sed = new SunshadeEventData<>(area, Integer.valueOf(open));
                SunroofEventWrapper.this.dispatchLegacyListener(eventId, sed);
                SunroofEventWrapper.dispatchSunshadeOpenWithSunroof(SunroofEventWrapper.this, eventId, sed);
            }

            @Override // com.fenvevia.car.feature.roof.listener.ICarSunShadeIPCListener
            public void onSunshadeInitStateChanged(int area, int state) {
                int eventId = RoofEventIds.SunshadeEvents.INIT_STATE_CHANGED;
                SunshadeEventData sed = new SunshadeEventData<>(area, Integer.valueOf(state));
                SunroofEventWrapper.this.dispatchLegacyListener(eventId, sed);
                SunroofEventWrapper.dispatchSunshadeInitState(SunroofEventWrapper.this, eventId, sed);
            }

            @Override // com.fenvevia.car.feature.roof.listener.ICarSunShadeIPCListener
            public void onSunshadeStatusChanged(int area, int status) {
                int eventId = RoofEventIds.SunshadeEvents.STATUS_CHANGED;
                SunshadeEventData sed = new SunshadeEventData<>(area, Integer.valueOf(status));
                SunroofEventWrapper.this.dispatchLegacyListener(eventId, sed);
                SunroofEventWrapper.dispatchSunshadeStatus(SunroofEventWrapper.this, eventId, sed);
            }

            @Override // com.fenvevia.car.feature.roof.listener.ICarSunShadeIPCListener
            public void onSunshadePercentChanged(int area, int percent) {
                int eventId = RoofEventIds.SunshadeEvents.PERCENT_CHANGED;
                SunshadeEventData sed = new SunshadeEventData<>(area, Integer.valueOf(percent));
                SunroofEventWrapper.this.dispatchLegacyListener(eventId, sed);
                SunroofEventWrapper.dispatchSunshadePercent(SunroofEventWrapper.this, eventId, sed);
            }

            @Override // com.fenvevia.car.feature.roof.listener.ICarSunShadeIPCListener
            public void onSunshadeConditionChanged(int area, SunshadeStatus status) {
                int eventId = RoofEventIds.SunshadeEvents.CONDITION_CHANGED;
                SunshadeEventData sed = new SunshadeEventData<>(area, status);
                SunroofEventWrapper.this.dispatchLegacyListener(eventId, sed);
                SunroofEventWrapper.dispatchSunshadeCondition(SunroofEventWrapper.this, eventId, sed);
            }
        };
        try {
            Status status = Spi.getService(context, ICarSunShadeService.class).registerSunShadeListener(l);
            if (status.isSuccess()) {
                this.mIpcEventMap.put(ICarSunShadeIPCListener.class.getCanonicalName(), l);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Unregisters the cached sunshade stub; an empty cache returns success at once, and on a
     * service failure the stub is kept for a retry.
     */
    private Status unregisterSunshadeListener(Context context) {
        String ipcType = ICarSunShadeIPCListener.class.getCanonicalName();
        ICarSunShadeIPCListener l = (ICarSunShadeIPCListener) this.mIpcEventMap.get(ipcType);
        if (EmptyUtils.isEmptyObject(l)) {
            return Status.success();
        }
        try {
            Status status = Spi.getService(context, ICarSunShadeService.class).unregisterSunShadeListener(l);
            if (status.isSuccess()) {
                this.mIpcEventMap.remove(ipcType);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Each of these static helpers only forwards to the wrapper's inherited dispatchVehicleEvent;
     * they exist as separate entry points per event kind, and the eventId passed in decides the
     * routing.
     */
    public static void dispatchSunshadePercent(SunroofEventWrapper wrapper, int eventId, Object event) {
        wrapper.dispatchVehicleEvent(eventId, event);
    }

    public static void dispatchSunshadeStatus(SunroofEventWrapper wrapper, int eventId, Object event) {
        wrapper.dispatchVehicleEvent(eventId, event);
    }

    public static void dispatchSunshadeCondition(SunroofEventWrapper wrapper, int eventId, Object event) {
        wrapper.dispatchVehicleEvent(eventId, event);
    }

    public static void dispatchSunshadeInitState(SunroofEventWrapper wrapper, int eventId, Object event) {
        wrapper.dispatchVehicleEvent(eventId, event);
    }

    public static void dispatchSunshadeThermal(SunroofEventWrapper wrapper, int eventId, Object event) {
        wrapper.dispatchVehicleEvent(eventId, event);
    }

    public static void dispatchSunshadeOpenWithSunroof(SunroofEventWrapper wrapper, int eventId, Object event) {
        wrapper.dispatchVehicleEvent(eventId, event);
    }

    public static void dispatchSunshadeCloseFailed(SunroofEventWrapper wrapper, int eventId, Object event) {
        wrapper.dispatchVehicleEvent(eventId, event);
    }

    /**
     * The sunroof helpers behave the same way as the sunshade ones; the payload is an Integer or a
     * SunroofStatus rather than SunshadeEventData.
     */
    public static void dispatchSunroofState(SunroofEventWrapper wrapper, int eventId, Object event) {
        wrapper.dispatchVehicleEvent(eventId, event);
    }

    public static void dispatchSunroofPercent(SunroofEventWrapper wrapper, int eventId, Object event) {
        wrapper.dispatchVehicleEvent(eventId, event);
    }

    public static void dispatchSunroofStatus(SunroofEventWrapper wrapper, int eventId, Object event) {
        wrapper.dispatchVehicleEvent(eventId, event);
    }

    public static void dispatchSunroofCondition(SunroofEventWrapper wrapper, int eventId, Object event) {
        wrapper.dispatchVehicleEvent(eventId, event);
    }

    public static void dispatchSunroofInitState(SunroofEventWrapper wrapper, int eventId, Object event) {
        wrapper.dispatchVehicleEvent(eventId, event);
    }

    public static void dispatchSunroofThermal(SunroofEventWrapper wrapper, int eventId, Object event) {
        wrapper.dispatchVehicleEvent(eventId, event);
    }

    /**
     * Used only by the feature-config stub, with an Integer payload.
     */
    public static void dispatchSunroofShadeConfig(SunroofEventWrapper wrapper, int eventId, Object event) {
        wrapper.dispatchVehicleEvent(eventId, event);
    }

    /**
     * Called from onSunshadeStateChanged with the same SunshadeEventData that the legacy listeners
     * received.
     */
    public static void dispatchSunshadeState(SunroofEventWrapper wrapper, int eventId, Object event) {
        wrapper.dispatchVehicleEvent(eventId, event);
    }
}
