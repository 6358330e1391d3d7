package app.net.transport;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.mobsec.matrix.awoa;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

public final class MatrixManager {
    private static final ConcurrentHashMap configs = new ConcurrentHashMap();
    private static volatile boolean initialized;

    public interface Callback {
        Map<String, String> decode(String key, byte[] data);

        void recordEvent(String event);

        void setDeviceId(String deviceId);

        void setUserId(String userId);
    }

    public static synchronized MatrixCallback getSession(String sdkId) {
        MatrixCallback cb;
        synchronized (MatrixManager.class) {
            if (sdkId == null) {
                throw new NullPointerException((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
            } else if (!initialized) {
                cb = null;
            } else {
                int status = EventDispatcher.status;
                Object sessionObj = awoa.a(67108866, 0, 0L, sdkId, null);
                if (sessionObj == null) {
                    cb = null;
                } else {
                    SdkConfig cfg = (SdkConfig) configs.get(sdkId);
                    if (cfg != null) {
                        Context ctx = AppContextHolder.getInstance().getAppContext();
                        long handle = ((Long) sessionObj).longValue();
                        MatrixCallback cb2 = new MatrixCallback(cfg, ctx, handle);
                        cb = cb2;
                    } else {
                        cb = null;
                    }
                }
            }
        }
        return cb;
    }

    static synchronized void init(Context context) {
        synchronized (MatrixManager.class) {
            if (!initialized) {
                Context appContext = context.getApplicationContext();
                AppContextHolder.getInstance().setAppContext(appContext);
                Bootstrap.start(appContext);
                String decoded = (String) awoa.a(16777217, 0, 0L, "", new byte[0]);
                EventDispatcher.register(16777218, new SignatureProvider());
                EventDispatcher.register(16777217, new ApkPathProvider());
                String decodedNext = (String) awoa.a(16777217, 0, 0L, "", new byte[0]);
                EventDispatcher.register(16777219, new AccessibilityServicesJson());
                EventDispatcher.register(16777221, new TokenFetchV1());
                EventDispatcher.register(16777222, new ReflectiveValueReader());
                EventDispatcher.register(16777223, new SystemInfoProvider());
                EventDispatcher.register(16777224, new NetworkInfoProvider());
                EventDispatcher.register(16777225, new TimeZoneProvider());
                EventDispatcher.register(16777226, new LocaleInfoProvider());
                EventDispatcher.register(16777228, new CacheDirProvider());
                EventDispatcher.register(16777232, new TokenFetch());
                EventDispatcher.register(16777233, new DeviceInfoProvider());
                EventDispatcher.register(16777235, new SensorDataProvider());
                EventDispatcher.register(16777238, new PackageNameProvider());
                EventDispatcher.register(16777239, new BatteryLevelProvider());
                EventDispatcher.register(16777241, new SensorSampleProvider());
                EventDispatcher.register(16777242, new LocaleTagProvider());
                EventDispatcher.register(16777243, new RmnetInterfaceProvider());
                EventDispatcher.register(16777244, new DnsInfoProvider());
                EventDispatcher.register(16777245, new SimStateProvider());
                EventDispatcher.register(16777246, new PluginInitHook());
                EventDispatcher.register(16777247, new PluginQueryHook());
                EventDispatcher.register(16777248, new DeviceIdQuery());
                EventDispatcher.register(16777249, new DeviceTokenQuery());
                EventDispatcher.register(16777250, new PrefsReader());
                EventDispatcher.register(16777251, new PrefsWriter());
                EventDispatcher.register(16777240, new BroadcastSender());
                EventDispatcher.register(16777252, new NetworkConnectivityCheck());
                EventDispatcher.register(16777253, new RandomUuidGenerator());
                EventDispatcher.register(16777254, new StackTraceFormatter());
                EventDispatcher.register(16777255, new CallerMethodCollector());
                EventDispatcher.register(16777256, new WifiInfoReader());
                EventDispatcher.register(16777257, new StaticLongReader());
                if (ClassPresenceChecker.isSecondSet()) {
                    EventDispatcher.register(33554433, new SecurityFactorCallbackHolder());
                } else {
                    EventDispatcher.register(33554433, new NullValueProvider());
                }
                if (ClassPresenceChecker.isSecondSet()) {
                    EventDispatcher.register(33554434, new InterceptorHolder());
                } else {
                    EventDispatcher.register(33554434, new NullValueProvider());
                }
                HandlerRegistry.registerHandlers();
                CollectorRegistry.registerCollectors();
                awoa.a(16777219, 0, 0L, null, appContext);
                awoa.a(16777220, 0, 0L, null, null);
                initialized = true;
            }
        }
    }

    public static synchronized boolean register(Context context, SdkConfig monitor) {
        synchronized (MatrixManager.class) {
            String key;
            if (context == null) {
                throw new NullPointerException((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
            } else if (monitor == null) {
                throw new NullPointerException((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
            } else {
                if (monitor.appId != null && monitor.appId.length() > 0) {
                    key = monitor.appId;
                } else {
                    key = monitor.sdkId;
                }
                if (key != null && key.length() > 0) {
                    init(context);
                    if (configs.containsKey(key)) {
                        return false;
                    }
                    JSONArray json = new JSONArray();
                    json.put(SdkConfig.asTrimmedString(monitor.appId));
                    json.put(SdkConfig.asTrimmedString(monitor.sdkVersion));
                    json.put(SdkConfig.asTrimmedString(monitor.sdkId));
                    json.put(SdkConfig.asTrimmedString(monitor.license));
                    json.put(SdkConfig.asTrimmedString(ConstantsHolder.getValue()));
                    json.put(SdkConfig.asTrimmedString(monitor.name));
                    json.put(SdkConfig.asTrimmedString(monitor.version));
                    json.put(SdkConfig.asTrimmedString(monitor.channel));
                    json.put(SdkConfig.asTrimmedString(monitor.region));
                    json.put(SdkConfig.asTrimmedString(monitor.platform));
                    json.put(monitor.priority + "");
                    json.put(monitor.mode + "");
                    json.put(monitor.limit + "");
                    JSONArray ext = new JSONArray();
                    for (Map.Entry<String, String> entry : monitor.extras.entrySet()) {
                        if (!TextUtils.isEmpty(entry.getKey())) {
                            ext.put(SdkConfig.asTrimmedString(entry.getKey()));
                            ext.put(SdkConfig.asTrimmedString(entry.getValue()));
                        }
                    }
                    json.put(ext);
                    JSONArray opts = new JSONArray();
                    for (Map.Entry entry2 : (Set<Map.Entry>) monitor.options.entrySet()) {
                        if (!TextUtils.isEmpty((CharSequence) entry2.getKey())) {
                            opts.put(SdkConfig.asTrimmedString(entry2.getKey()));
                            opts.put(SdkConfig.asTrimmedString(entry2.getValue()));
                        }
                    }
                    json.put(opts);
                    String serialized = json.toString();
                    int status = EventDispatcher.status;
                    if (((Boolean) awoa.a(67108865, 0, 0L, serialized, null)).booleanValue()) {
                        configs.put(key, monitor);
                        return true;
                    }
                    return false;
                }
                throw new NullPointerException((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
            }
        }
    }
}
