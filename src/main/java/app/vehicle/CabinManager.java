/*
 * Answers cabin and platform queries by calling services looked up through Spi and returning their
 * answers wrapped in Result or Status. Device type first compares a system property against a
 * fixed list of UI strings and returns 1 on a match. Otherwise it reads the type reflectively from
 * a vehicle config class, and any failure there also gives 1. Mirror type logs and falls back to 1
 * on any throwable. The remaining service calls turn a thrown throwable into a Result failure, and
 * UI style checks a persisted property before asking the service. The only state is the
 * application context.
 */
package app.vehicle;

import android.content.Context;

import com.fenvevia.car.Result;
import com.fenvevia.car.cabin.ICarCabinService;
import com.fenvevia.car.carinfo.ICarInfoService;
import com.fenvevia.car.feature.profile.cabin.ICarCabinManager;
import com.fenvevia.spi.Spi;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 舱内配置功能管理
 */
@Singleton(singleton = true)
public class CabinManager implements ICarCabinManager {

    /**
     * Stored as the application context rather than the caller's context, so this long-lived
     * instance does not keep a shorter-lived context reachable.
     */
    private final Context appContext;

    /**
     * 舱内配置功能管理
     *
     * @param context context
     */
    public CabinManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * 查询车型
     *
     * @return 车型
     */
    private Result<Integer> queryDeviceType() {
        try {
            // If the class is absent, the lookup throws ClassNotFoundException, which the first
            // catch list does not include; the generic catch below still returns 1.
            Class<?> configClass = Class.forName("android.app.vehicle.CustomVehicleConfig");
            Method getInstanceMethod = configClass.getMethod("getInstance", Context.class);
            // The null receiver works only if getInstance is static; otherwise the exception ends
            // in the default value 1.
            Object config = getInstanceMethod.invoke(null, appContext);
            Method getDeviceTypeMethod = configClass.getMethod("getDeviceType");
            // The cast unboxes an Integer result; a null or non-Integer return throws and falls to
            // the default 1.
            int deviceType = (int) getDeviceTypeMethod.invoke(config);
            return Result.success(deviceType);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | SecurityException ignore) {
            /*
             * 底层接口不可用时返回默认值 1
             */
            return Result.success(1);
        } catch (Exception ignore) {
            /*
             * 其他异常同样返回默认值 1
             */
            return Result.success(1);
        }
    }

    /**
     * 获取车型
     *
     * @return 车型
     */
    @Override
    public Result<Integer> getDeviceType() {
        // Stays null if the property read throws; null matches none of the strings below, so
        // reflection is used.
        String vehicleType = null;
        try {
            vehicleType = SystemPropertyUtils.getSystemProperty(appContext, "ro.vehicle.type");
        } catch (Exception ignore) {
        }
        // For example, "Di3.0_3.0UI" returns 1 without reflection, while any unlisted value goes
        // to queryDeviceType.
        if ("Di3.0_3.5UI".equals(vehicleType)
            || "Di3.0_3.0UI".equals(vehicleType)
            || "DiLink50_5.0UI".equals(vehicleType)
            || "Di4.0_3.5UI".equals(vehicleType)
            || "DiLink50P_5.0UI".equals(vehicleType)) {
            /*
             * 匹配到以上车型配置时直接返回 1
             */
            return Result.success(1);
        } else {
            /*
             * 否则通过底层接口查询
             */
            return queryDeviceType();
        }
    }

    /**
     * 获取车镜类型
     *
     * @return 车镜类型
     */
    @Override
    public Result<Integer> getMirrorType() {
        // If the lookup returns null, the call below throws inside the try and the default 1 is
        // returned.
        ICarInfoService service = Spi.getService(appContext, ICarInfoService.class);
        try {
            return Result.success(service.getCarBodyConfig().mMirrorType);
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_CABIN", "Failed to getMirrorType(), returns default value 1");
            // The default is reported as success, so callers get 1 rather than a failure they can
            // detect.
            return Result.success(1);
        }
    }

    /**
     * 获取 DiLink 平台信息。
     *
     * @return 平台信息。
     */
    @Override
    public Result<Long> getPlatformInfo() {
        // Any throwable, including a remote failure or a null service, becomes a failed Result
        // carrying that throwable.
        try {
            return Spi.getService(appContext, ICarCabinService.class)
                    .getDiLinkPlatformInfo();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    /**
     * 获取屏幕分区的宽度。
     *
     * @param sourceId 应用类型。
     * @param areaId   屏幕分区编号。
     * @return 分区宽度。
     */
    @Override
    public Result<Integer> getScreenAreaWidth(int sourceId, int areaId) {
        ICarCabinService service = Spi.getService(appContext, ICarCabinService.class);
        try {
            // sourceId and areaId are passed on unchecked; any range rules are left to the
            // service.
            return service.getDiLinkScreenAreaWidth(sourceId, areaId);
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    /**
     * 获取 DiLink UI 名称。
     *
     * @return DiLink UI 名称。
     */
    @Override
    public Result<String> getUIName() {
        try {
            return Spi.getService(appContext, ICarCabinService.class)
                    .getDiLinkUIName();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    /**
     * 获取 DiLink UI 风格。
     *
     * <p>
     * 优先读取系统属性，未设置时再查询服务。
     *
     * @return DiLink UI 风格编号
     */
    @Override
    public Result<Integer> getUIStyle() {
        try {
            // -1 marks the property as unset. For example, a stored 2 returns success(2) without a
            // service call, while a missing property falls through to the service.
            int value = SystemPropertyUtils.getSystemPropertyInt(appContext, "persist.sys.ui_style", -1);
            if (value != -1) {
                return Result.success(value);
            }

            return Spi.getService(appContext, ICarCabinService.class)
                    .getDiLinkUIStyle();
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }

    /**
     * 判断当前的配置风格。
     *
     * @param action 目标风格。
     * @return true：当前风格为入参风格；false：当前风格不是入参风格。
     */
    @Override
    public Result<Boolean> isStyle(int action) {
        try {
            // The target style is passed through unchanged, and the service decides the match.
            return Spi.getService(appContext, ICarCabinService.class)
                    .isDiLinkStyle(action);
        } catch (Throwable t) {
            return Result.failure(t);
        }
    }
}
