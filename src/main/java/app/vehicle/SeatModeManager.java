package app.vehicle;

import android.content.Context;
import android.os.RemoteException;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.seat.ICarSeatModeManager;
import com.fenvevia.car.feature.seat.ICarSeatModeService;
import com.fenvevia.car.feature.seat.listener.ICarSeatModeIPCListener;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class SeatModeManager implements ICarSeatModeManager {

    private final Context context;
    private final SparseArray<ICarSeatModeIPCListener> seatListeners;

    public SeatModeManager(Context context) {
        // The context is stored as passed, not converted to the application context.
        this.context = context;
        seatListeners = new SparseArray<>();
    }

    /**
     * Gets the seat mode configuration of the specified seat.
     *
     * @param seatId Seat ID.
     * @return Seat mode configuration.
     */
    @Override
    public Result<Integer> getSeatModeConfig(int seatId) {
        // seatId must be a non-zero combination of the valid seat bits
        if (((seatId & 0x7ffff) != seatId) || seatId == 0) {
            // The mask 0x7ffff keeps bits 0–18. For example, 0x80000 or any negative ID fails the
            // mask test, and 0 fails the zero test. Both are rejected before any IPC call.
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        }
        try {
            // ClassCastException stays attached as the cause. RemoteException and any other
            // Throwable become IPC or unknown error codes, keeping only their text.
            return Spi.getService(context, ICarSeatModeService.class)
                    .getSeatModeConfig(seatId);
        } catch (ClassCastException ce) {
            return Result.failure(ce, ce.toString());
        } catch (RemoteException remote) {
            return Result.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION, remote.toString());
        } catch (Throwable th) {
            return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, th.toString());
        }
    }

    /**
     * Gets the seat mode of the specified seat.
     *
     * @param seatId Seat ID.
     * @return Seat mode.
     */
    @Override
    public Result<Integer> getSeatMode(int seatId) {
        // Unlike getSeatModeConfig, seatId is passed to the service as given, without the bit
        // check.
        try {
            return Spi.getService(context, ICarSeatModeService.class)
                    .getSeatMode(seatId);
        } catch (ClassCastException ce) {
            return Result.failure(ce, ce.toString());
        } catch (RemoteException remote) {
            return Result.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION, remote.toString());
        } catch (Throwable th) {
            return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, th.toString());
        }
    }

    /**
     * Gets the seat mode process status of the specified seat.
     *
     * @param seatId Seat ID.
     * @return Seat mode process status.
     */
    @Override
    public Result<Integer> getSeatModeProcessStatus(int seatId, int type) {
        try {
            return Spi.getService(context, ICarSeatModeService.class)
                    .getSeatModeProcessStatus(seatId, type);
        } catch (ClassCastException ce) {
            return Result.failure(ce, ce.toString());
        } catch (RemoteException remote) {
            return Result.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION, remote.toString());
        } catch (Throwable th) {
            return Result.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, th.toString());
        }
    }

    /**
     * Changes the seat mode of the specified seat.
     *
     * @param seatId Seat ID.
     * @param mode   Seat mode.
     * @param config Seat mode configuration.
     */
    @Override
    public Status setSeatMode(int seatId, int mode, int config) {
        try {
            // Uses the same exception mapping as the getters, but returns Status because there is
            // no value.
            return Spi.getService(context, ICarSeatModeService.class)
                    .setSeatMode(seatId, mode, config);
        } catch (ClassCastException ce) {
            return Status.failure(ce, ce.toString());
        } catch (RemoteException remote) {
            return Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION, remote.toString());
        } catch (Throwable th) {
            return Status.failure(ErrorCode.ERR_SERVICE_UNKNOWN_ERROR, th.toString());
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... events) {
        // Delegates to the shared SeatModeEventWrapper with this manager's context. events lists
        // the event IDs to subscribe to or drop.
        return SeatModeEventWrapper.getInstance().registerVehicleEventListener(context, listener, events);
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... events) {
        return SeatModeEventWrapper.getInstance().unregisterVehicleEventListener(context, listener, events);
    }
}
