/*
 * Registers one client listener for a batch of property id strings with the provider that serves
 * their device category. registerPropertyListener checks its arguments and looks up the device
 * type of the first id in a static table. startRegistration then drops any earlier registration,
 * picks an id resolver and registrar for that type, turns each string into an int id, and hands
 * the ids to the registrar with a new ListenerAdapter. Any exception there clears the adapter and
 * the id map, which registerPropertyListener reports as failure. unregisterPropertyListener passes
 * the adapter back to the registrar and clears the id map and the client listener.
 */
package app.carproperty;

import android.content.Context;

import app.stub.ContextBase;

import app.listener.PropertyListener;

import app.vehicle.AdasHandler;
import app.vehicle.BodyHandler;
import app.vehicle.CarLog;
import app.vehicle.FeatureIdResolver;
import app.vehicle.IdResolver;
import app.vehicle.LightsHandler;
import app.vehicle.SettingHandler;
import app.vehicle.Singleton;
import app.vehicle.StatisticsHandler;

import app.drive.DriveRecordSettings;
import app.provider.AdasProvider;
import app.provider.BodyProvider;
import app.provider.LightsProvider;
import app.provider.SpecialProvider;
import app.provider.StatisticsProvider;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Status;
import com.fenvevia.car.property.IHighSpeedCarPropertyManager;
import com.fenvevia.car.property.PropertyDeviceType;
import com.fenvevia.car.property.listener.IPropertyValueListener;

import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

@Singleton(singleton = false)
public class HighSpeedPropertyManager implements IHighSpeedCarPropertyManager {
    /**
     * Static table keyed by the exact id string, so case and zero padding must match. Only the
     * first id of a call is looked up, so every id in that call goes to that device type's
     * resolver and registrar.
     */
    private static ConcurrentHashMap<String, PropertyDeviceType> deviceTypes;
    /**
     * Value class, int or double, for each id string filled in the static block.
     */
    private static ConcurrentHashMap<String, Class<?>> propertyTypes;
    /**
     * Adapter given to the registrar. It is non-null only after a registration that finished
     * without exception, and registerPropertyListener uses that as its only success test.
     */
    private ListenerAdapter listener;
    private Context context;
    /**
     * Provider picked by the most recent registration; unregisterPropertyListener needs both it
     * and listener to be set.
     */
    private ContextBase registrar;
    /**
     * Maps each resolved int id back to the string the caller passed; it is cleared on failure and
     * on unregister.
     */
    private ConcurrentHashMap<Integer,String> idToProperty = new ConcurrentHashMap<>();
    private IPropertyValueListener valueListener;
    /**
     * The private constructor means only this manager creates adapters, one per registration.
     */
    public class ListenerAdapter implements PropertyListener{
        private ListenerAdapter() {
        }
    }

    public HighSpeedPropertyManager(Context context){
        this.context = context;
    }

    private void startRegistration(PropertyDeviceType deviceType, String... str){
        try {
            CarLog.debug("CAR.L.CAR_CAR_PROPERTY","HighSpeedCarPropertyManager registerListener start:" + Arrays.toString(str));
            // Dropping the earlier registration first keeps one adapter per manager, and it also
            // clears the old id map and client listener.
            if (listener != null){
                unregisterPropertyListener();
            }
            listener = new ListenerAdapter();
            IdResolver idResolver = null;
            // Device types are compared by code. If the first id is not in deviceTypes, deviceType
            // is null, getCode throws, and the catch below turns that into a failed registration.
            if (PropertyDeviceType.Special.getCode() == deviceType.getCode()){
                idResolver = new FeatureIdResolver();
                registrar = SpecialProvider.getInstance(context);
            } else if (PropertyDeviceType.Statistics.getCode() == deviceType.getCode()){
                idResolver = new StatisticsHandler();
                registrar = StatisticsProvider.getInstance(context);
            } else if (PropertyDeviceType.Setting.getCode() == deviceType.getCode()){
                idResolver = new SettingHandler();
                registrar = DriveRecordSettings.getInstance(context);
            } else if (PropertyDeviceType.Body.getCode() == deviceType.getCode()){
                idResolver = new BodyHandler();
                registrar = BodyProvider.getInstance(context);
            } else if (PropertyDeviceType.Lights.getCode() == deviceType.getCode()){
                idResolver = new LightsHandler();
                registrar = LightsProvider.getInstance(context);
            } else if (PropertyDeviceType.Adas.getCode() == deviceType.getCode()){
                idResolver = new AdasHandler();
                registrar = AdasProvider.getInstance(context);
            }

            // The int ids keep the order of the input strings. A string that resolves to an id
            // already present overwrites that map entry.
            int[] idList = new int[str.length];
            for (int i = 0; i < str.length; i++){
                int id = idResolver.resolveId(str[i]);
                idList[i] = id;
                idToProperty.put(id, str[i]);
            }
            // All ids go to the registrar in one call. If it throws, the partly filled id map is
            // cleared by the catch.
            registrar.applyPermissions(listener, idList);
            CarLog.debug("CAR.L.CAR_CAR_PROPERTY","HighSpeedCarPropertyManager registerListener end:" + Arrays.toString(idList));
        } catch (Exception ex){
            CarLog.error("HighSpeedCarPropertyManager","HighSpeedCarPropertyManager registerListener error:" + ex);
            listener = null;
            idToProperty.clear();
        }
    }
    @Override
    public Status registerPropertyListener(IPropertyValueListener listener, String... str) {
        // Bad arguments are rejected before any state changes, so an existing registration stays
        // in place.
        if (listener == null || str == null || str.length == 0){
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        }
        PropertyDeviceType deviceType = deviceTypes.get(str[0]);
        startRegistration(deviceType, str);
        // startRegistration reports failure only through this field.
        if (this.listener == null){
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "register failed");
        }
        // The client listener is stored only after a successful registration.
        valueListener = listener;
        return Status.success();
    }

    @Override
    public Status unregisterPropertyListener() {
        // After a failed registration listener is null, so this returns failure.
        if (registrar != null && listener != null){
            try{
                // Exceptions from the registrar are swallowed, so local state is still cleared and
                // success is still returned.
                registrar.grantPermission(listener);
            } catch (Exception ex){}
            idToProperty.clear();
            valueListener = null;
            return Status.success();
        }
        return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "device or listener is null");
    }

    // Property id -> device type that serves it, and the value type of each property
    static  {
        deviceTypes = new ConcurrentHashMap<String, PropertyDeviceType>();
        deviceTypes.put("0x14400008", PropertyDeviceType.Statistics);
        deviceTypes.put( "0x0A000008", PropertyDeviceType.Setting);
        deviceTypes.put("0x11F00008", PropertyDeviceType.Body);
        deviceTypes.put("0x14400030", PropertyDeviceType.Lights);
        deviceTypes.put("0x14400036", PropertyDeviceType.Lights);
        deviceTypes.put("0x13900120", PropertyDeviceType.Adas);
        deviceTypes.put("0x13900118", PropertyDeviceType.Adas);
        deviceTypes.put("0x12200008", PropertyDeviceType.Special);
        deviceTypes.put("0x12200018", PropertyDeviceType.Special);
        deviceTypes.put("0x12200028", PropertyDeviceType.Special);
        deviceTypes.put("0x12200038", PropertyDeviceType.Special);

        propertyTypes = new ConcurrentHashMap<String, Class<?>>();
        propertyTypes.put("0x14400008", int.class);
        propertyTypes.put( "0x0A000008", int.class);
        propertyTypes.put("0x11F00008", double.class);
        propertyTypes.put("0x14400030", int.class);
        propertyTypes.put("0x14400036", int.class);
        propertyTypes.put("0x13900120", int.class);
        propertyTypes.put("0x13900118", int.class);
        propertyTypes.put("0x12200008", double.class);
        propertyTypes.put("0x12200018", double.class);
        propertyTypes.put("0x12200028", double.class);
        propertyTypes.put("0x12200038", double.class);
    }
}
