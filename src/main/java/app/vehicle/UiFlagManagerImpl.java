/*
 * Forwards UI state changes to the IUiFlagService found through Spi, accepting only two UiState
 * values and rejecting all others locally.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.screen.IUiFlagManager;
import com.fenvevia.car.feature.screen.IUiFlagService;
import com.fenvevia.car.feature.screen.UiState;
import com.fenvevia.spi.Spi;

@ServiceImpl(singleton = true)
public class UiFlagManagerImpl implements IUiFlagManager {

    private final Context context;

    public UiFlagManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return null;
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... eventIds) {
        return null;
    }

    @Override
    public Status setUiState(UiState uiState) {
        if (uiState == UiState.UI_STATE_7 || uiState == UiState.INVALID) {
            try {
                IUiFlagService service = Spi.getService(context, IUiFlagService.class);
                return service.setUiState(uiState.value);
            } catch (Throwable throwable) {
                return Status.failure(throwable);
            }
        }
        return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "setUiState Invalid Offset");
    }
}
