package app.vehicle;

import android.content.Context;

import com.fenvevia.car.ICarCabinManager;
import com.fenvevia.car.cabin.ICarCabinService;
import com.fenvevia.car.carinfo.ICarInfoService;
import com.fenvevia.spi.Spi;

import java.lang.reflect.Method;

/**
 * Impl class for {@link ICarCabinManager} with implementation of methods to provide
 * information about the car's cabin.
 */
@Deprecated
@Singleton(singleton = true)
public class CarCabinManagerImpl implements ICarCabinManager {

    private final Context context;

    public CarCabinManagerImpl(Context context) {
        // The application context is kept so this singleton does not hold on to an Activity or
        // other short-lived context.
        this.context = context.getApplicationContext();
    }

    /**
     * Read custom device type
     *
     * @return device type, or -1 if it cannot be read
     */
    private int readCustomDeviceType() {

        Class<?> vehicleConfig;
        try {
            // The class is looked up by name at run time. A missing class or method, an invocation
            // error, or a null or non-Integer result in the int cast is caught below and yields
            // -1.
            vehicleConfig = Class.forName("android.app.vehicle.CustomVehicleConfig");
            Method getInstance = vehicleConfig.getMethod("getInstance", Context.class);
            Object instObjet = getInstance.invoke(null, context);
            Method getDeviceType = vehicleConfig.getMethod("getDeviceType");
            Object typeObjet = getDeviceType.invoke(instObjet);
            return (int) typeObjet;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Get the device type.
     *
     * @return device type
     */
    @Override
    public int getDeviceType() {
        // A failed property read is ignored. The value then stays null, matches none of the names
        // below, and falls through to the reflective lookup.
        String line = null;
        try {
            line = SystemPropertyUtils.getSystemProperty(context, "ro.vehicle.type");
        } catch (Exception ignored) {
        }

        // These UI names return 1 directly, without the reflective lookup.
        if ("Di3.0_3.5UI".equals(line) || "Di3.0_3.0UI".equals(line) || "DiLink50_5.0UI".equals(line)
                || "Di4.0_3.5UI".equals(line) || "DiLink50P_5.0UI".equals(line)) {

            return 1;
        }

        return readCustomDeviceType();
    }

    /**
     * Gets the mirror type.
     *
     * @return mirror type.
     */
    @Override
    public int getMirrorType() {
        // The service lookup sits outside the try, so only the remote call below falls back on
        // failure.
        ICarInfoService service = Spi.getService(context, ICarInfoService.class);
        int mirrorType;
        try {
            mirrorType = service.getCarBodyConfig().mMirrorType;
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_CABIN", "Failed to getMirrorType(), returns default value 1");
            // The fallback of 1 cannot be told apart from a real mirror type of 1.
            mirrorType = 1;
        }
        return mirrorType;
    }

    /**
     * Gets the platform info.
     *
     * @return platform info.
     */
    @Override
    public long getPlatformInfo() {
        ICarCabinService service = Spi.getService(context, ICarCabinService.class);
        long value;
        try {
            value = service.getPlatformInfo();
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_CABIN", "Failed to getPlatformInfo(), returns default value 0L", t);
            // Unlike the other fallbacks here, this one logs the throwable along with the message.
            value = 0L;
        }
        return value;
    }

    /**
     * Gets the screen area width.
     *
     * @param density the screen density
     * @param screenAreaId screen area id
     * @return the width of a screen area
     */
    @Override
    public int getScreenAreaWidth(int density, int screenAreaId) {
        ICarCabinService service = Spi.getService(context, ICarCabinService.class);
        int value;
        try {
            value = service.getScreenAreaWidth(density, screenAreaId);
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_CABIN", "Failed to getScreenAreaWidth(), returns default value 0");
            value = 0;
        }
        return value;
    }

    /**
     * Get ui name.
     *
     * @return UI name, or "unknown" on failure
     */
    @Override
    public String getUIName() {
        ICarCabinService service = Spi.getService(context, ICarCabinService.class);
        String name;
        try {
            name = service.getUIName();
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_CABIN", "Failed to getUIName(), returns unknown");
            name = "unknown";
        }
        return name;
    }

    /**
     * Get the value of "persist.sys.ui_style" property, if this property was not set,
     * invoke the remote invocation {@link ICarCabinService#getUIStyle()}.
     *
     * @return UI style, or -1 on failure
     */
    @Override
    public int getUIStyle() {
        
        try {
            // -1 means the property is unset, and only then is the service asked. The lookup sits
            // inside the try here, so any failure also yields -1.
            int style = SystemPropertyUtils.getSystemPropertyInt(context, "persist.sys.ui_style", -1);
            if (style == -1) {
                ICarCabinService service = Spi.getService(context, ICarCabinService.class);
                style = service.getUIStyle();
            }
            return style;
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_CABIN", "Failed to getUIStyle(), returns STYLE_UNDEFINED");
            return -1;
        }
    }

    /**
     * Checks if the style bit in "UIStyle" is enabled.
     *
     * @param style UI style
     * @return True if the style bit in "UIStyle" is enabled, else false.
     */
    @Override
    public boolean isStyle(int style) {
        ICarCabinService service = Spi.getService(context, ICarCabinService.class);
        boolean result;
        try {
            result = service.isStyle(style);
        } catch (Throwable t) {
            CarLog.error("CAR.L.CAR_CABIN", "Failed to isStyle(), returns false");
            // A failed call reports the style bit as not set.
            result = false;
        }
        return result;
    }

}
