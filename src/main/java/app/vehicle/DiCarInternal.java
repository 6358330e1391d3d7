package app.vehicle;

import android.net.Uri;
import android.os.Binder;
import android.os.IInterface;

import androidx.annotation.NonNull;

import com.fenvevia.car.Compatibility;
import com.fenvevia.car.DiCarConfig;
import com.fenvevia.car.ICarService;
import com.fenvevia.car.Result;
import com.fenvevia.car.internal.register.ServiceManager;
import com.fenvevia.modular.AppVerInfo;
import com.fenvevia.spi.Spi;

import executor.TaskExecutor;
import launch.LaunchParams;
import launch.ProxyRequest;

import java.lang.reflect.InvocationHandler;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Internal initialization logic for DiCar SDK.
 */
public class DiCarInternal {
    private static final String TAG = "DiCarInternal";
    private static final Uri SYNC_BINDER_URI = Uri.parse("content://com.fenvevia.car.server.provider.CarServiceProvider/sync_binder");
    /**
     * This flag is set by connectAsync and cleared in connect's finally block, so at most one
     * connect runs at a time.
     */
    private final AtomicBoolean connecting = new AtomicBoolean(false);
    private DiCarConfig config;
    private Future<AppVerInfo> appVerInfoFuture;

    private DiCarInternal() {
    }

    /**
     * Handler factory given to Spi. It returns null, meaning no handler, for a null class, for
     * binder IInterface types, and for classes outside the car SDK package.
     */
    private InvocationHandler createInvocationHandler(Class<?> clazz, Object rawObject) {
        if ((EmptyUtils.isEmptyObject(clazz)) || (IInterface.class.isAssignableFrom(clazz))) {
            return null;
        }
        // Only non-binder interfaces from com.fenvevia.car get an invocation handler
        String canonicalName = clazz.getCanonicalName();
        if ((EmptyUtils.isEmptyObject(canonicalName) || (!canonicalName.startsWith("com.fenvevia.car")))) {
            return null;
        }
        // appVer stays empty if waiting on the future fails for any reason. It becomes "Unknown"
        // when fetchServerInfo returned null. get() blocks until that fetch finishes.
        String appVer = "";
        try {
            AppVerInfo appVerInfo = appVerInfoFuture.get();
            appVer = appVerInfo != null ? appVerInfo.versionName + "-" + appVerInfo.buildTime : "Unknown";
        } catch (Throwable ignored) {
        }
        // The same version literal is sent in connect; keep the two values identical.
        return new ServiceInvocationHandler("0.0.20", appVer, config.context.getPackageName(), rawObject);
    }

    private void connect() {
        Result<Integer> compatibilityResult = null;
        try {
            ICarService carService = Spi.getService(config.context, ICarService.class);
            compatibilityResult = carService.connect(config.context.getPackageName(), "0.0.20");
        } catch (Throwable throwable) {
            compatibilityResult = Result.failure(throwable);
        } finally {
            // The flag is cleared whether connect returns or throws, so a later connectAsync can
            // start a fresh attempt.
            connecting.set(false);
        }
        // A null result from connect skips notification entirely.
        if (!EmptyUtils.isEmptyObject(compatibilityResult)) {
            notifyConnectResult(compatibilityResult);
        }
    }

    private void notifyConnectResult(Result<Integer> result) {
        if (EmptyUtils.isEmptyObject(config.callback)) {
            return;
        }
        // Send init status first
        config.callback.onInitCallback(result.code, result.message);
        // Compatibility is reported only on success; the data of a failed result is never read.
        if (!result.isSuccess()) {
            return;
        }
        Integer code = result.data;
        Compatibility compatibility = Compatibility.fromCode(code);
        config.callback.onCompatibilityCallback(compatibility);
    }

    public static DiCarInternal getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Gets the service connection URI with automatic user ID detection.
     * <p>
     * Internal method to obtain the appropriate URI for connecting to the
     * background service, automatically adjusting based on multi-user mode.
     *
     * @return The appropriate URI for service connection (may include user ID prefix)
     */
    private Uri getCurrentUri() {
        // A property value of 0 (also the default when unset) selects the fixed URI; any other
        // value selects the per-user URI.
        int multiUserFlag = SystemPropertyUtils.getSystemPropertyInt(config.context, "ro.build.multi_display_user", 0);
        CarLog.debug(TAG, "getCurrentUri multiUserFlag: " + multiUserFlag);
        return multiUserFlag == 0 ? SYNC_BINDER_URI : getSyncBinderUri();
    }

    private void loadAppVersionAsync() {
        appVerInfoFuture = TaskExecutor.getInstance().submit(() -> fetchServerInfo());
    }

    private void initSpiFramework() {
        Uri currentUri = getCurrentUri();
        CarLog.debug(TAG, "initSpiFramework currentUri: " + currentUri.getAuthority());
        LaunchParams launchParams = new LaunchParams.Builder().setUri(currentUri).build();
        // SPI must be initialised before connectAsync and loadAppVersionAsync, because both obtain
        // services through Spi.
        Spi.init(new ProxyRequest.Builder().setParams(launchParams).setCreator(this::createInvocationHandler).build());
        ServiceManager.init();
    }

    private AppVerInfo fetchServerInfo() {
        try {
            ICarService carService = Spi.getService(config.context, ICarService.class);
            Result<AppVerInfo> result = carService.getServerInfo();
            if (result.isSuccess()) {
                return result.data;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    private void connectAsync() {
        // compareAndSet lets only one caller start a connect; concurrent callers return
        // immediately.
        if (!connecting.compareAndSet(false, true)) {
            return;
        }
        // The caller-supplied executor is used when present; otherwise the shared TaskExecutor
        // runs the connect.
        if (EmptyUtils.isEmptyObject(config.executor)) {
            TaskExecutor.getInstance().execute(this::connect);
        } else {
            config.executor.execute(this::connect);
        }
    }

    public void init(@NonNull DiCarConfig config) {
        // init is one-shot; any later call is ignored, even with a different config.
        if (!EmptyUtils.isEmptyObject(this.config)) {
            return;
        }
        this.config = config;
        CarLog.setAllEnabled(config.debuggable);
        initSpiFramework();
        connectAsync();
        loadAppVersionAsync();
    }

    public synchronized DiCarConfig getConfig() {
        // Prevent reading before initialization completes; throw exception when accessed too early
        if (config == null) {
            throw new IllegalStateException("Not initialized");
        }
        return config;
    }

    /**
     * Gets the synchronous binder service URI for the current user.
     * <p>
     * Constructs a URI for accessing the synchronous binder service that is tied
     * to the current user context (based on the calling UID).
     *
     * @return Synchronous binder service URI with user-specific prefix
     */
    public Uri getSyncBinderUri() {
        // Android user id is uid / 100000. For example, uid 1010057 gives user 10, and the URI
        // authority becomes "10@" followed by the provider name.
        int userId = Binder.getCallingUid() / 100000;
        CarLog.debug(TAG, "getSyncBinderUri userId: " + userId);
        return Uri.parse("content://" + userId + "@com.fenvevia.car.server.provider.CarServiceProvider/sync_binder");
    }

    public static final class InstanceHolder {
        public static final DiCarInternal INSTANCE = new DiCarInternal();

        private InstanceHolder() {
        }
    }
}
