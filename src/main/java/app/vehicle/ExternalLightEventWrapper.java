/*
 * Bridges the external-light service's single IPC callback to the generic event dispatch of
 * BaseEventWrapper. The state, level and configuration event ids all map to one IPC listener type
 * name, so all three events share one remote registration. At most one Stub callback is stored in
 * mIpcEventMap under that name: it is created and stored only when the service accepts it, and
 * removed only when the service confirms unregistration. Each callback method packs its feature
 * and value into ExternalLightEventData and dispatches it under the matching event id. The only
 * instance comes from InstanceHolder.
 */
package app.vehicle;

import android.content.Context;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.light.ICarExternalLightService;
import com.fenvevia.car.feature.light.event.LightEventIds;
import com.fenvevia.car.feature.light.event.data.ExternalLightEventData;
import com.fenvevia.car.feature.light.listener.ICarExternalLightIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

public class ExternalLightEventWrapper extends BaseEventWrapper {

	/**
	 * Private, so the single instance in InstanceHolder is the only one.
	 */
	private ExternalLightEventWrapper() {
	}

	public static ExternalLightEventWrapper getInstance() {
		return InstanceHolder.getInstance();
	}

	@Override
	public SparseArray<String> buildIdToIPCMap() {
		SparseArray<String> outVehicleEventIdIpcMap = new SparseArray<>();
		// All three ids map to the same listener type name, so subscribing to any of them needs
		// the same single IPC listener.
		outVehicleEventIdIpcMap.put(LightEventIds.ExternalLightEvents.STATE_CHANGED, ICarExternalLightIPCListener.class.getCanonicalName());
		outVehicleEventIdIpcMap.put(LightEventIds.ExternalLightEvents.LEVEL_CHANGED, ICarExternalLightIPCListener.class.getCanonicalName());
		outVehicleEventIdIpcMap.put(LightEventIds.ExternalLightEvents.CONFIG_CHANGED, ICarExternalLightIPCListener.class.getCanonicalName());
		return outVehicleEventIdIpcMap;
	}

	@Override
	public Map<String, String> buildLegacyToIPCMap() {
		// No legacy event names are mapped.
		return Collections.emptyMap();
	}

	@Override
	public Status createAndRegisterIPCListener(Context context, String listenerIpcType) {
		// Any listener type other than ICarExternalLightIPCListener returns
		// ERR_SERVICE_UNKNOWN_ERROR without contacting the service.
		return ICarExternalLightIPCListener.class.getCanonicalName().equals(listenerIpcType)
				? registerExternalListener(context)
				: Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
	}

	/**
	 * Left empty, matching the empty legacy map.
	 */
	@Override
	public <T> void dispatchLegacyListener(int eventId, T eventValue) {
	}

	@Override
	public Status unregisterIPCListener(Context context, String listenerIpcType) {
		return ICarExternalLightIPCListener.class.getCanonicalName().equals(listenerIpcType)
				? unregisterExternalListener(context)
				: Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
	}

	private Status registerExternalListener(Context context) {
		// If a callback is already stored, success is returned without registering again, so
		// repeated subscriptions do not add a second remote listener.
		if (!IpcListenerUtils.isEmptyObject(mIpcEventMap.get(ICarExternalLightIPCListener.class.getCanonicalName()))) {
			return Status.success();
		}
		ICarExternalLightIPCListener callback = new ICarExternalLightIPCListener.Stub() {
			@Override
			public void onExternalLightFeatureCallback(int feature, int value) {
				dispatchConfigEvent(ExternalLightEventWrapper.this, LightEventIds.ExternalLightEvents.CONFIG_CHANGED, new ExternalLightEventData<>(feature, value));
			}

			@Override
			public void onExternalLightLevelCallBack(int feature, int value) {
				// Level and configuration callbacks carry an int value; the state callback below
				// carries a boolean, so the event data holds either kind depending on the event
				// id.
				dispatchLevelEvent(ExternalLightEventWrapper.this, LightEventIds.ExternalLightEvents.LEVEL_CHANGED, new ExternalLightEventData<>(feature, value));
			}

			@Override
			public void onExternalLightStateCallBack(int feature, boolean value) {
				dispatchStateEvent(ExternalLightEventWrapper.this, LightEventIds.ExternalLightEvents.STATE_CHANGED, new ExternalLightEventData<>(feature, value));
			}
		};
		try {
			Status status = Spi.getService(context, ICarExternalLightService.class).registerExternalLightListener(callback);
			if (status.isSuccess()) {
				// The callback is stored only after the service accepts it. After a failure the
				// map stays empty, so a later call tries again with a new callback.
				mIpcEventMap.put(ICarExternalLightIPCListener.class.getCanonicalName(), callback);
			}
			return status;
		} catch (RemoteException e) {
			return Status.failure(e);
		}
	}

	private Status unregisterExternalListener(Context context) {
		// The cast depends on registerExternalListener being what stores an
		// ICarExternalLightIPCListener under this key.
		ICarExternalLightIPCListener remove = (ICarExternalLightIPCListener) mIpcEventMap.get(ICarExternalLightIPCListener.class.getCanonicalName());
		// When nothing is registered, unregistering is a successful no-op, so calling it twice
		// does no harm.
		if (IpcListenerUtils.isEmptyObject(remove)) {
			return Status.success();
		}
		try {
			Status status = Spi.getService(context, ICarExternalLightService.class).unRegisterExternalLightListener(remove);
			if (status.isSuccess()) {
				// The entry is removed only when the service confirms. After a failure the
				// callback stays stored, so unregistration can be retried with the same object.
				mIpcEventMap.remove(ICarExternalLightIPCListener.class.getCanonicalName());
			}
			return status;
		} catch (RemoteException e) {
			return Status.failure(e);
		}
	}

	/**
	 * The state, level and configuration helpers are identical: each forwards to
	 * dispatchVehicleEvent on the given wrapper, and the event id i chooses which event listeners
	 * receive.
	 */
	public static void dispatchStateEvent(ExternalLightEventWrapper externalLightEventWrapper, int i, Object externalLightEventData) {
		externalLightEventWrapper.dispatchVehicleEvent(i, externalLightEventData);
	}

	public static void dispatchLevelEvent(ExternalLightEventWrapper externalLightEventWrapper, int i, Object externalLightEventData) {
		externalLightEventWrapper.dispatchVehicleEvent(i, externalLightEventData);
	}

	public static void dispatchConfigEvent(ExternalLightEventWrapper externalLightEventWrapper, int i, Object externalLightEventData) {
		externalLightEventWrapper.dispatchVehicleEvent(i, externalLightEventData);
	}

	/**
	 * Holder idiom: the instance is created when this class is first initialized, on the first
	 * getInstance call, and the JVM's class-initialization rules ensure this happens once.
	 */
	public static class InstanceHolder {

		private InstanceHolder() {
		}

		private static final ExternalLightEventWrapper instance = new ExternalLightEventWrapper();

		public static ExternalLightEventWrapper getInstance() {
			return instance;
		}
	}
}
