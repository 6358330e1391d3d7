/*
 * Resolves AIDL service interfaces by asking a content provider, at the URI held in the
 * LaunchParams, for a binder and wrapping it in the interface's generated Stub proxy. getService
 * first checks a cache keyed by the interface's canonical name, then queries the provider, builds
 * the proxy and stores it. Proxies whose remote process no longer answers a ping are evicted, so
 * the next call fetches a fresh binder.
 */
package app.spi;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

import app.vehicle.CarLog;
import app.vehicle.EmptyUtils;

import launch.LaunchParams;

import com.fenvevia.spi.ipc.cursor.BinderCursor;

import java.util.concurrent.ConcurrentHashMap;

public class ServiceLocator {

    private static final Object LOCK = new Object();
    private final ConcurrentHashMap<String, IInterface> services = new ConcurrentHashMap<>();
    private final LaunchParams provider;

    public ServiceLocator(LaunchParams provider) {
        this.provider = provider;
    }

    // Builds the AIDL proxy through the generated Stub.asInterface(IBinder).
    private IInterface createProxy(Class<?> cls, IBinder binder) {
        try {
            // The nested Stub is found with getName, which joins nested classes with '$', so the
            // interface may itself be nested.
            return (IInterface) Class.forName(cls.getName() + "$Stub")
                    .getDeclaredMethod("asInterface", IBinder.class)
                    .invoke(null, binder);
        } catch (Exception e) {
            CarLog.error("SPI", "Failed to create service instance", e);
            return null;
        }
    }

    // Returns the cached proxy only while its binder is still alive; drops it otherwise.
    private <T> T getCached(String key, Class<T> cls) {
        synchronized (LOCK) {
            IInterface cached = services.get(key);
            // pingBinder fails once the remote process has died, so the entry is removed and the
            // caller rebuilds it.
            if (cached != null && cached.asBinder().pingBinder())
                return cls.cast(cached);

            services.remove(key);
            return null;
        }
    }

    private boolean isProviderReady(LaunchParams launchParams) {
        return launchParams != null && launchParams.uri != null;
    }

    // Asks the content provider for the service binder, which comes back in the cursor extras.
    private IBinder queryBinder(ContentResolver cr, Uri uri, String serviceId) {
        // The service key is passed as the only selection argument; projection, selection and sort
        // order are left null.
        try (Cursor cursor = cr.query(uri, null, null, new String[]{serviceId}, null)) {
            if (cursor != null) {
                Bundle extras = cursor.getExtras();
                // The extras must unparcel BinderParcelable, so its class loader is set before
                // getParcelable.
                extras.setClassLoader(BinderCursor.BinderParcelable.class.getClassLoader());
                BinderCursor.BinderParcelable parcelable = extras.getParcelable("binder");
                return (parcelable != null) ? parcelable.getBinder() : null;
            }
        } catch (Exception e) {
            CarLog.error("SPI", "Failed to query remote binder", e);
        }
        return null;
    }

    private void putCached(String key, IInterface service) {
        synchronized (LOCK) {
            services.put(key, service);
        }
    }

    public <T> T getService(@NonNull Context context, @NonNull Class<T> cls) {
        String key = cls.getCanonicalName();
        T cached = getCached(key, cls);
        if (cached != null) return cached;

        // With no LaunchParams or no URI, no lookup happens and the result is null.
        if (!isProviderReady(provider)) return null;
        IBinder binder = queryBinder(context.getContentResolver(), provider.uri, key);
        if (EmptyUtils.isEmptyObject(binder)) return null;

        IInterface service = createProxy(cls, binder);
        if (service == null) return null;

        // Only a proxy that was built without error is cached.
        putCached(key, service);
        return cls.cast(service);
    }
}
