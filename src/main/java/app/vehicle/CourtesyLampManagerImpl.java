/*
 * Exposes courtesy and home lamp settings by checking arguments locally and then forwarding each
 * request to an ICarCourtesyLampService obtained through Spi. Invalid arguments return
 * ERR_ARGUMENT_INVALID without touching the service. Errors thrown by the lookup or by a service
 * call come back as failure Results or Statuses instead of propagating. Listener registration and
 * removal are handed to the CourtesyLampEventWrapper instance from getInstance(), together with
 * this manager's context. The context is the only state, and the service is looked up again on
 * every call rather than kept.
 */
package app.vehicle;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.light.ICarCourtesyLampManager;
import com.fenvevia.car.feature.light.ICarCourtesyLampService;
import com.fenvevia.car.feature.light.LampModeInfo;
import com.fenvevia.spi.Spi;

import java.util.regex.Pattern;

@SpiProvider(singleton = true)
public class CourtesyLampManagerImpl implements ICarCourtesyLampManager {

    public CourtesyLampManagerImpl(Context ctx) {
        mContext = ctx;
    }

    /**
     * Used for every service lookup and passed to the event wrapper; it is public and not final,
     * so reassigning it changes where later calls look up the service.
     */
    public Context mContext;

    @Override
    public Result<Integer> getCourtesyLampConfig(int zone) {
        //打开模式配置Zone (多个Zone的组合)
        final int zoneMask = 0x01 |
                0x02 |
                0x04 |
                0x08 |
                0x10;
        // The mask is 0x1F, so zone must be a nonzero combination of the five low bits. For
        // example, 0x05 passes, 0 fails, and 0x21 fails because 0x21 & 0x1F is 0x01, not 0x21.
        // Negative values carry high bits and fail as well.
        if ((zone & zoneMask) != zone || zone == 0) {
            return  Result.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        }
        try{
            // A lookup failure lands in the Throwable catch and becomes a failure Result, just
            // like an exception from the service call itself.
            ICarCourtesyLampService hs = Spi.getService(mContext, ICarCourtesyLampService.class);
            return hs.getCourtesyLampConfig(zone);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Integer> getHomeLightDelay(int lightPos) {
        // Accepts any value with bit 0x08 or 0x10 set and does not reject other bits: 0x08, 0x18
        // and 0x0C pass, while 0x04 and 0 fail. setHomeLampDelay is stricter and takes only 0x08
        // or 0x10 exactly.
        if ((lightPos & 0x18) == 0) {
            return Result.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        }
        try{
            ICarCourtesyLampService hs = Spi.getService(mContext, ICarCourtesyLampService.class);
            return hs.getHomeLampDelay(lightPos);
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<LampModeInfo> getLampModeInfo() {
        try{
            ICarCourtesyLampService hs = Spi.getService(mContext, ICarCourtesyLampService.class);
            // Mode info is read through the preview-lamp-word call, the counterpart of
            // setPreviewLampWordInfo used by setLampModeInfo.
            return hs.getPreviewLampWordInfo();
        } catch (RemoteException e) {
            return Result.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION, e.getMessage());
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public Result<Boolean> isSmartCourtesyLampEnable(){
        try{
            ICarCourtesyLampService hs = Spi.getService(mContext, ICarCourtesyLampService.class);
            return hs.getSmartCourtesyLampState();
        } catch (RemoteException e) {
            return Result.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION, e.getMessage());
        } catch (Throwable e) {
            return Result.failure(e);
        }
    }

    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... propertyIds) {
        // Registration goes to the wrapper, not the service; there is no try here, so an exception
        // from the wrapper reaches the caller.
        CourtesyLampEventWrapper wrapper = CourtesyLampEventWrapper.getInstance();
        return wrapper.registerVehicleEventListener(mContext, listener, propertyIds);
    }

    @Override
    public Status setHomeLampDelay(int lightPos, int second) {
        if (lightPos != 0x08 && lightPos != 0x10) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        }
        // The delay is checked by matching its decimal string, so only 0, 10, 20, 30, 40, 50 or 60
        // pass; 15, 70 and -10 (the string "-10") are rejected.
        if (!matchesPattern(second, "^(0|10|20|30|40|50|60)$")) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        }
        try{
            ICarCourtesyLampService hs = Spi.getService(mContext, ICarCourtesyLampService.class);
            return hs.setHomeLampDelay(lightPos, second);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setLampModeInfo(int mode, int subMode) {
        try{
            ICarCourtesyLampService hs = Spi.getService(mContext, ICarCourtesyLampService.class);
            // mode and subMode are passed through without any local check, so range checking is
            // left to the service.
            return hs.setPreviewLampWordInfo(mode, subMode);
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public Status setSmartCourtesyLampEnable(boolean enable) {
        try{
            ICarCourtesyLampService hs = Spi.getService(mContext, ICarCourtesyLampService.class);
            return hs.setSmartCourtesyLampState(enable);
        } catch (RemoteException e) {
            return Status.failure(ErrorCode.ERR_SERVICE_IPC_EXCEPTION, e.getMessage());
        } catch (Throwable e) {
            return Status.failure(e);
        }
    }

    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... propertyIds) {
        CourtesyLampEventWrapper wrapper = CourtesyLampEventWrapper.getInstance();
        // Mirrors registerVehicleEventListener through the same getInstance() call and likewise
        // lets wrapper exceptions propagate.
        return wrapper.unregisterVehicleEventListener(mContext, listener, propertyIds);
    }

    /**
     * 正则匹配
     * */
    private boolean matchesPattern(int data, String pattern) {
        // The pattern is compiled on every call, and matches() tests the entire string, so 100
        // does not pass merely because it contains 10.
        Pattern compile = Pattern.compile(pattern);
        return compile.matcher(String.valueOf(data)).matches();
    }
}
