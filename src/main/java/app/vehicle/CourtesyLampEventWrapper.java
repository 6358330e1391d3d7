/*
 * Bridges courtesy-lamp callbacks from the car service into the vehicle event pipeline, as one
 * process-wide instance. buildIdToIPCMap ties each lamp event id to an IPC listener tag.
 * createAndRegisterIPCListener and unregisterIPCListener act only on that tag. Registration builds
 * one binder stub, registers it with the courtesy lamp service fetched through Spi, and caches it
 * in mIpcEventMap under the listener's canonical name, so later calls find it and do nothing. Each
 * stub callback turns its arguments into an event id plus payload and passes them to
 * dispatchVehicleEvent.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.light.ICarCourtesyLampService;
import com.fenvevia.car.feature.light.event.LightEventIds;
import com.fenvevia.car.feature.light.event.data.CourtesyLampDelayData;
import com.fenvevia.car.feature.light.event.data.CourtesyMultiLampData;
import com.fenvevia.car.feature.light.listener.ICarCourtesyLampIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

/**
 * Event dispatcher for courtesy lamp events using static inner singleton pattern.
 */
public class CourtesyLampEventWrapper extends BaseEventWrapper {

  /**
   * Inner class for lazy singleton initialization.
   */
  public static class InstanceHolder {
    /**
     * Created when InstanceHolder is first used; JVM class initialization builds it once and makes
     * it visible to every thread without locking.
     */
    private static final CourtesyLampEventWrapper instance = new CourtesyLampEventWrapper();

    private InstanceHolder() {
    }

    public static CourtesyLampEventWrapper getInstance() {
      return instance;
    }
  }

  public static CourtesyLampEventWrapper getInstance() {
    return InstanceHolder.getInstance();
  }

  private CourtesyLampEventWrapper() {
  }

  @Override
  public Map<String, String> buildLegacyToIPCMap() {
    return Collections.emptyMap();
  }

  @Override
  public SparseArray<String> buildIdToIPCMap() {
    SparseArray<String> map = new SparseArray<>();
    // All four lamp events map to the same tag, so one registered stub serves all of them; a new
    // event id needs an entry here and a matching callback in the stub.
    map.put(LightEventIds.CourtesyLampEvents.SINGLE_LIGHT_WORD_CHANGED,
        ICarCourtesyLampIPCListener.class.getCanonicalName());
    map.put(LightEventIds.CourtesyLampEvents.MULTI_LIGHT_WORD_CHANGED,
        ICarCourtesyLampIPCListener.class.getCanonicalName());
    map.put(LightEventIds.CourtesyLampEvents.SMART_COURTESY_LAMP_CHANGED,
        ICarCourtesyLampIPCListener.class.getCanonicalName());
    map.put(LightEventIds.CourtesyLampEvents.HOME_LAMP_DELAY_CHANGED,
        ICarCourtesyLampIPCListener.class.getCanonicalName());
    return map;
  }

  @Override
  public Status createAndRegisterIPCListener(Context context, String ipcTag) {
    // Only the courtesy lamp listener tag is handled. Any other tag, including null, gives a
    // failure Status instead of throwing, because equals is called on the constant.
    if (ICarCourtesyLampIPCListener.class.getCanonicalName().equals(ipcTag)) {
      return registerListener(context);
    }
    return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
  }

  @Override
  public Status unregisterIPCListener(Context context, String ipcTag) {
    if (ICarCourtesyLampIPCListener.class.getCanonicalName().equals(ipcTag)) {
      return unregisterListener(context);
    }
    return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
  }

  @Override
  public <T> void dispatchLegacyListener(int eventId, T data) {
  }

  private Status registerListener(Context context) {
    // A listener already cached under the tag means registration already succeeded, so returning
    // success keeps repeated calls from registering a second stub.
    IInterface listener = (IInterface) mIpcEventMap.get(
        ICarCourtesyLampIPCListener.class.getCanonicalName());
    if (!EmptyUtils.isEmptyObject(listener)) {
      return Status.success();
    }
    // Each callback forwards to dispatchVehicleEvent. The two-value callbacks pack their numbers
    // into a data object: onMultiLightWordChange(1, 0) dispatches MULTI_LIGHT_WORD_CHANGED with
    // CourtesyMultiLampData(1, 0). The single-value callbacks pass the boxed int or boolean.
    ICarCourtesyLampIPCListener.Stub target = new ICarCourtesyLampIPCListener.Stub() {
      @Override
      public void onSingleLightWordChange(int status) {
        int eventId = LightEventIds.CourtesyLampEvents.SINGLE_LIGHT_WORD_CHANGED;
        dispatchSingleLightWordEvent(CourtesyLampEventWrapper.this, eventId, status);
      }

      @Override
      public void onMultiLightWordChange(int left, int right) {
        int eventId = LightEventIds.CourtesyLampEvents.MULTI_LIGHT_WORD_CHANGED;
        CourtesyMultiLampData data = new CourtesyMultiLampData(left, right);
        dispatchMultiLightWordEvent(CourtesyLampEventWrapper.this, eventId, data);
      }

      @Override
      public void onSmartCourtesyLampStateChange(boolean status) {
        int eventId = LightEventIds.CourtesyLampEvents.SMART_COURTESY_LAMP_CHANGED;
        dispatchSmartLampEvent(CourtesyLampEventWrapper.this, eventId, status);
      }

      @Override
      public void onHomeLampDelayChange(int status, int second) {
        int eventId = LightEventIds.CourtesyLampEvents.HOME_LAMP_DELAY_CHANGED;
        CourtesyLampDelayData data = new CourtesyLampDelayData(status, second);
        dispatchHomeLampDelayEvent(CourtesyLampEventWrapper.this, eventId, data);
      }
    };
    try {
      ICarCourtesyLampService carCourtesyService = Spi.getService(context,
          ICarCourtesyLampService.class);
      // The stub is cached only after the service reports success, so a failed attempt leaves no
      // entry and the next call tries again with a fresh stub.
      Status status = carCourtesyService.registenerCourtesyLampListener(target);
      if (status.isSuccess()) {
        mIpcEventMap.put(ICarCourtesyLampIPCListener.class.getCanonicalName(), target);
      }
      return status;
    } catch (RemoteException remoteException) {
      // Only RemoteException becomes a failure Status; any other exception from Spi.getService or
      // the call reaches the caller.
      return Status.failure(remoteException);
    }
  }

  private Status unregisterListener(Context context) {
    String tag = ICarCourtesyLampIPCListener.class.getCanonicalName();
    ICarCourtesyLampIPCListener listener = (ICarCourtesyLampIPCListener) mIpcEventMap.get(tag);
    // Nothing cached means nothing to unregister, so success is returned without contacting the
    // service.
    if (EmptyUtils.isEmptyObject(listener)) {
      return Status.success();
    }
    try {
      ICarCourtesyLampService carCourtesyService = Spi.getService(context,
          ICarCourtesyLampService.class);
      Status status = carCourtesyService.unRegistenerCourtesyLampListener(listener);
      // The entry is removed only on success. On failure it stays, so a later unregister retries
      // with the same stub and a later register still treats it as registered.
      if (status.isSuccess()) {
        mIpcEventMap.remove(tag);
      }
      return status;
    } catch (RemoteException remoteException) {
      return Status.failure(remoteException);
    }
  }

  /**
   * The four static dispatch helpers are identical: each forwards the id and payload to the given
   * wrapper's dispatchVehicleEvent.
   */
  public static void dispatchSingleLightWordEvent(CourtesyLampEventWrapper wrapper, int id,
      Object data) {
    wrapper.dispatchVehicleEvent(id, data);
  }

  public static void dispatchMultiLightWordEvent(CourtesyLampEventWrapper wrapper, int id,
      Object data) {
    wrapper.dispatchVehicleEvent(id, data);
  }

  public static void dispatchSmartLampEvent(CourtesyLampEventWrapper wrapper, int id,
      Object data) {
    wrapper.dispatchVehicleEvent(id, data);
  }

  public static void dispatchHomeLampDelayEvent(CourtesyLampEventWrapper wrapper, int id,
      Object data) {
    wrapper.dispatchVehicleEvent(id, data);
  }
}
