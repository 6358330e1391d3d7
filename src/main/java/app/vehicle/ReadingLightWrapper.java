/*
 * Connects the reading-light service's IPC callback to this program's vehicle event dispatch
 * through one lazily created singleton. buildIdToIPCMap ties the state-changed event id to the
 * single IPC listener type. createAndRegisterIPCListener and unregisterIPCListener accept only
 * that type. At most one Stub is registered, stored in mIpcEventMap under the listener interface's
 * canonical name and removed only after a successful unregistration. Each callback becomes a
 * STATE_CHANGED event carrying ReadingLightStateData. Legacy listeners are not supported here: the
 * legacy map is empty and legacy dispatch does nothing.
 */
package app.vehicle;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.SparseArray;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.BaseEventWrapper;
import com.fenvevia.car.feature.light.ICarReadLightService;
import com.fenvevia.car.feature.light.event.LightEventIds;
import com.fenvevia.car.feature.light.event.data.ReadingLightStateData;
import com.fenvevia.car.feature.light.listener.ICarReadingLightIPCListener;
import com.fenvevia.spi.Spi;

import java.util.Collections;
import java.util.Map;

public class ReadingLightWrapper extends BaseEventWrapper {

    public static class ReadingLightInstanceHolder {
        /**
         * Created when the holder class is first initialized, which the JVM does once and
         * thread-safely.
         */
        private static final ReadingLightWrapper instance = new ReadingLightWrapper();

        private ReadingLightInstanceHolder() {
        }

        public static ReadingLightWrapper getInstance() {
            return instance;
        }
    }

    /**
     * Delegates to the holder, so both entry points return the same instance.
     */
    public static ReadingLightWrapper getInstance() {
        return ReadingLightInstanceHolder.getInstance();
    }

    private Status registerReadingLightListener2(Context context) {
        // An existing stored listener means registration already succeeded, so success is returned
        // and no second Stub is registered with the service.
        if (!EmptyUtils.isEmptyObject((IInterface) mIpcEventMap.get(ICarReadingLightIPCListener.class.getCanonicalName()))) {
            return Status.success();
        }

        // The Stub receives callbacks from the remote service and turns each into one vehicle
        // event.
        ICarReadingLightIPCListener listener = new ICarReadingLightIPCListener.Stub() {
            @Override
            public void onReadingLightStateChanged(int area, boolean status) {
                int key = LightEventIds.ReadingLightEvents.STATE_CHANGED;
                Object data = new ReadingLightStateData(area, status);
                dispatchReadingLightEvent(key, data);
            }
        };
        try {
            ICarReadLightService service = Spi.getService(context, ICarReadLightService.class);
            Status status = service.registerReadingLightListener(listener);
            if (status.isSuccess()) {
                // The listener is stored only on success, so a failed attempt leaves the slot
                // empty and a later call tries again.
                mIpcEventMap.put(ICarReadingLightIPCListener.class.getCanonicalName(), listener);
            }
            return status;
        } catch (RemoteException e) {
            // Only RemoteException is converted here, and the failure keeps the original
            // exception.
            return Status.failure(e);
        }
    }

    /**
     * 事件分发
     *
     * @param key   事件类型
     * @param value 事件内容
     */
    public void dispatchReadingLightEvent(int key, Object value) {
        dispatchVehicleEvent(key, value);
    }

    private Status unregisterReadingLightListener(Context context) {
        String type = ICarReadingLightIPCListener.class.getCanonicalName();
        ICarReadingLightIPCListener listener = (ICarReadingLightIPCListener) mIpcEventMap.get(type);
        // Nothing stored means nothing to unregister, which counts as success.
        if (EmptyUtils.isEmptyObject(listener)) {
            return Status.success();
        }

        try {
            ICarReadLightService service = Spi.getService(context, ICarReadLightService.class);
            Status status = service.unRegisterReadingLightListener(listener);
            if (status.isSuccess()) {
                // The entry is removed only when the service confirms, so a failed unregistration
                // keeps the listener for a retry.
                mIpcEventMap.remove(type);
            }
            return status;
        } catch (RemoteException e) {
            return Status.failure(e);
        }
    }

    /**
     * Private so that the holder's instance is the only one.
     */
    private ReadingLightWrapper() {
    }


    @Override
    public SparseArray<String> buildIdToIPCMap() {
        SparseArray<String> idMap = new SparseArray<>();
        // The single event id this wrapper serves, mapped to the IPC type that
        // createAndRegisterIPCListener accepts.
        idMap.put(LightEventIds.ReadingLightEvents.STATE_CHANGED, ICarReadingLightIPCListener.class.getCanonicalName());
        return idMap;
    }

    @Override
    public Map<String, String> buildLegacyToIPCMap() {
        return Collections.emptyMap();
    }

    @Override
    public Status createAndRegisterIPCListener(Context context, String type) {
        // Calling equals on the constant lets a null type reach the failure branch instead of
        // throwing.
        if (ICarReadingLightIPCListener.class.getCanonicalName().equals(type)) {
            return registerReadingLightListener2(context);
        } else {
            return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
        }
    }

    /**
     * Left empty because buildLegacyToIPCMap declares no legacy listener types.
     */
    @Override
    public <T> void dispatchLegacyListener(int key, T value) {

    }

    @Override
    public Status unregisterIPCListener(Context context, String type) {
        if (ICarReadingLightIPCListener.class.getCanonicalName().equals(type)) {
            return unregisterReadingLightListener(context);
        } else {
            return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, "Invalid IPC listener type");
        }
    }
}
