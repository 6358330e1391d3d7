// Stand-in for the car maker's car service: the provider a car answers the SDK's binder lookup
// with (content://com.fenvevia.car.server.provider.CarServiceProvider/sync_binder).
package com.fenvevia.car.server.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;

import com.fenvevia.car.ICarService;
import com.fenvevia.car.carinfo.ICarInfoService;
import com.fenvevia.car.server.CarInfoServiceImpl;
import com.fenvevia.car.server.CarServiceImpl;
import com.fenvevia.car.server.VehicleProfile;
import com.fenvevia.spi.ipc.cursor.BinderCursor;

import java.util.HashMap;
import java.util.Map;

/**
 * query(uri, null, null, [interface name], null) answers a BinderCursor holding that service's
 * binder, or a cursor without binder for an interface this car does not serve.
 */
public class CarServiceProvider extends ContentProvider {
    public static final String AUTHORITY = "com.fenvevia.car.server.provider.CarServiceProvider";

    private final Map<String, IBinder> services = new HashMap<>();

    @Override
    public boolean onCreate() {
        services.put(ICarService.class.getCanonicalName(), new CarServiceImpl());
        services.put(ICarInfoService.class.getCanonicalName(), new CarInfoServiceImpl(VehicleProfile.current));
        return true;
    }

    public IBinder getServiceBinder(String interfaceName) {
        return services.get(interfaceName);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!"/sync_binder".equals(uri.getPath()) || selectionArgs == null || selectionArgs.length == 0) {
            return null;
        }
        return new BinderCursor(new String[]{"service"}, services.get(selectionArgs[0]));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
