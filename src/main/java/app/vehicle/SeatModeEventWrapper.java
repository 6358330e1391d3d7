/*
 * Bridges the seat-mode service's IPC callbacks into vehicle events through a single instance
 * built on first use of InstanceHolder. Three mode event ids are mapped to the
 * ICarSeatModeIPCListener canonical name. A request naming that listener registers or unregisters
 * one shared stub with ICarSeatModeService; any other name fails. The stub is kept in the
 * inherited mIpcEventMap only after the service accepts it, so a repeated register is a no-op and
 * a repeated unregister succeeds. Each callback turns its arguments into event data and hands it
 * to dispatchVehicleEvent under its matching id.
 */
package app.vehicle;

import android.content.Context;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.seat.ICarSeatModeService;
import com.fenvevia.car.feature.seat.event.SeatEventIds;
import com.fenvevia.car.feature.seat.event.data.SeatModeEventData;
import com.fenvevia.car.feature.seat.listener.ICarSeatModeIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

/**
 * 座椅模式相关事件封装器 （ICarSeatModeIPCListener）
 */
public class SeatModeEventWrapper extends BaseEventWrapper {

    private SeatModeEventWrapper() { }

    public static SeatModeEventWrapper getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public SparseArray<String> buildIdToIPCMap() {
        // All three ids share one listener name, so they are served by the single stub registered
        // below.
        SparseArray<String> map = new SparseArray<>();

        // 模式相关， 对应 ICarSeatModeIPCListener
        map.put(SeatEventIds.ModeEvents.MODE_CONFIG_CHANGED, ICarSeatModeIPCListener.class.getCanonicalName());  // 座椅模式配置变化事件
        map.put(SeatEventIds.ModeEvents.MODE_CHANGED, ICarSeatModeIPCListener.class.getCanonicalName());  // 座椅模式变化事件
        map.put(SeatEventIds.ModeEvents.MODE_STATES_CHANGED, ICarSeatModeIPCListener.class.getCanonicalName());  // 座椅模式状态事件

        return map;
    }

    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        // Returns an empty map, so no legacy name is translated.
        return Collections.emptyMap();
    }

    @Override
    public Status createAndRegisterIPCListener(Context context, String simpleName) {
        // The argument is compared against the canonical class name, the same string stored in the
        // id map; any other name gets ERR_SERVICE_UNKNOWN_ERROR.
        if (ICarSeatModeIPCListener.class.getCanonicalName().equals(simpleName)) {
            return registerModeListener(context);
        } else {
            return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, " invalid legacy listener type ");
        }
    }

    @Override
    public Status unregisterIPCListener(Context context, String simpleName) {
        if (ICarSeatModeIPCListener.class.getCanonicalName().equals(simpleName)) {
            return unregisterModeListener(context);
        } else {
            return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, " invalid legacy listener type ");
        }
    }

    @Override
    public <T> void dispatchLegacyListener(int id, T data) {
        // 没有legacy listener，所以这里无需实现
    }

    private Status registerModeListener(Context context) {
        // A stub already stored means the service holds it, so the call succeeds without
        // registering a second one.
        if (!EmptyChecks.isEmptyObject(mIpcEventMap.get(ICarSeatModeIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }

        ICarSeatModeIPCListener listener = new ICarSeatModeIPCListener.Stub() {
            @Override
            public void onSeatModeChanged(int seat, int mode) {
                // Mode-change events carry a fixed status of 2 instead of a reported one, unlike
                // the process-status callback below, which passes its status through.
                SeatModeEventData data = new SeatModeEventData(seat, mode, 2);
                SeatModeEventWrapper.dispatchModeChanged(SeatModeEventWrapper.this, SeatEventIds.ModeEvents.MODE_CHANGED, data);
            }

            @Override
            public void onSeatModeConfigChanged(int seat) {
                SeatModeEventWrapper.dispatchConfigChanged(SeatModeEventWrapper.this, SeatEventIds.ModeEvents.MODE_CONFIG_CHANGED, seat);
            }

            @Override
            public void onSeatModeProcessStatusChanged(int seat, int mode, int status)  {
                SeatModeEventData data = new SeatModeEventData(seat, mode, status);
                SeatModeEventWrapper.dispatchStatesChanged(SeatModeEventWrapper.this, SeatEventIds.ModeEvents.MODE_STATES_CHANGED, data);
            }
        };

        try {
            Status status = Spi.getService(context, ICarSeatModeService.class).registerSeatModeListener(listener);
            if (status.isSuccess()) {
                // Stored only on success, so a failed or throwing registration leaves the map
                // empty and the next call tries again.
                mIpcEventMap.put(ICarSeatModeIPCListener.class.getCanonicalName(), listener);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    private Status unregisterModeListener(Context context) {
        String key = ICarSeatModeIPCListener.class.getCanonicalName();
        ICarSeatModeIPCListener listener = (ICarSeatModeIPCListener) mIpcEventMap.get(key);
        // Nothing stored means nothing is registered, so unregistering is treated as already done.
        if (EmptyChecks.isEmptyObject(listener)) {
            return Status.success();
        }

        try {
            Status status = Spi.getService(context, ICarSeatModeService.class).unregisterSeatModeListener(listener);
            if (status.isSuccess()) {
                // The stub is kept after a failed unregister, so the same stub can be retried and
                // a later register still sees it as active.
                mIpcEventMap.remove(key);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * The three dispatch helpers are identical; each forwards to the wrapper's
     * dispatchVehicleEvent, and only the id tells the events apart.
     */
    public static void dispatchModeChanged(SeatModeEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchConfigChanged(SeatModeEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static void dispatchStatesChanged(SeatModeEventWrapper wrapper, int eventId, Object data) {
        wrapper.dispatchVehicleEvent(eventId, data);
    }

    public static class InstanceHolder {
        private static final SeatModeEventWrapper instance = new SeatModeEventWrapper();

        private InstanceHolder() { }

        public static SeatModeEventWrapper getInstance() {
            return InstanceHolder.instance;
        }
    }
}
