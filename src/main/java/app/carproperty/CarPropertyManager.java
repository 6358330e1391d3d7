/*
 * Forwards car property reads, writes and set-sessions to an ICarPropertyService looked up through
 * Spi on each call, and turns its Response and Status2 results into this interface's Result and
 * Status. Listeners and value callbacks are kept per property key; a single ServiceValueCallback
 * is registered with the service for those keys, and its onEvent fans each event out to them,
 * posting to the main thread for those registered from it. registeredHashesByKey records the hash
 * codes of everything registered on each key, and it decides which keys are released to the
 * service and which are registered again after a binder death. Each successful registration
 * relinks a death recipient, and a death starts a retrying reconnect on a new thread.
 */
package app.carproperty;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.vehicle.CarLog;
import app.vehicle.CollectionUtils;
import app.vehicle.EmptyUtils;
import app.vehicle.Singleton;

import com.fenvevia.car.ErrorCode;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.property.CarPropertyConfig;
import com.fenvevia.car.property.CarPropertyValue;
import com.fenvevia.car.property.ICarPropertyListener;
import com.fenvevia.car.property.ICarPropertyManager;
import com.fenvevia.car.property.ICarPropertyService;
import com.fenvevia.car.property.listener.IPropertyValueListener;
import com.fenvevia.spi.Spi;

import api.result.Response;
import api.result.Status2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import callback.ValueCallback;

/**
 * 车辆属性管理
 *
 */
@Singleton(singleton = true)
public class CarPropertyManager implements ICarPropertyManager {
    private static final String TAG = "CAR.L.CAR_CAR_PROPERTY";

    /**
     * Application context, so this singleton holds no reference to a shorter-lived component such
     * as an activity.
     */
    private final Context context;
    private final ServiceValueCallback serviceCallback;
    /**
     * Bound to the main looper; notifications for entries registered from the main thread are
     * posted here.
     */
    private final Handler handler;
    /**
     * Guards service and deathRecipient, which registering threads, the reconnect thread and the
     * binder death callback all touch.
     */
    private final Object lock = new Object();
    /**
     * CopyOnWriteArrayList values let onEvent iterate a key's listeners while other threads add or
     * remove entries.
     */
    private final Map<String, List<ListenerEntry>> listenersByKey;
    /**
     * Value callbacks per key, kept in copy-on-write lists for the same reason as listenersByKey.
     */
    private final Map<String, List<CallbackEntry>> callbacksByKey = new ConcurrentHashMap<>();

    /**
     * Only the death bookkeeping reads this field; every property and session call fetches its own
     * service through Spi.
     */
    private ICarPropertyService service;
    /**
     * Holds hash codes of both listeners and callbacks per key. Unregistering drops a key once its
     * set is empty, so the key set is both the list re-registered after a death and what
     * keysWithoutRegistrations tests.
     */
    private Map<String, Set<Integer>> registeredHashesByKey;
    /**
     * Recipient linked to the binder of the stored service, or null when nothing is linked.
     */
    private IBinder.DeathRecipient deathRecipient;

    public CarPropertyManager(Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
        this.serviceCallback = new ServiceValueCallback();
        this.listenersByKey = new ConcurrentHashMap<>();
        this.registeredHashesByKey = new ConcurrentHashMap<>();
    }

    /**
     * 在新线程中启动异步连接
     */
    private void connectServiceAsync(ServiceValueCallback callback, String... propertiesKeys) {
        // A separate thread keeps connectService's sleeps off the caller, including the binder
        // thread that runs binderDied.
        new Thread(() -> connectService(callback, propertiesKeys)).start();
    }

    /**
     * 异步连接服务 带重试机制
     */
    private void connectService(ServiceValueCallback callback, String[] propertiesKeys) {
        // If every attempt fails: a 50 to 79 ms initial wait, five attempts with four 20 ms pauses
        // between them (none after the fifth), then the final error log.
        int maxRetries = 5;
        long initialDelay = 50 + new Random().nextInt(30); // 50-79ms

        try {
            Thread.sleep(initialDelay);
        } catch (InterruptedException e) {
            // Restores the interrupt flag and gives up before making any attempt.
            Thread.currentThread().interrupt();
            CarLog.error("CarPropertyManager", "connectService interrupted: ", e);
            return;
        }

        for (int retry = 0; retry < maxRetries; retry++) {
            try {
                // A fresh lookup on each attempt, so a restarted service is picked up.
                ICarPropertyService newService = Spi.getService(context, ICarPropertyService.class);
                newService.registerValueCallback(callback, propertiesKeys);
                // Reached only after registration succeeds; relinking here lets a later death
                // start another reconnect.
                linkServiceDeathRecipient(newService, callback, propertiesKeys);

                return;
            } catch (Throwable throwable) {
                int retryCount = retry + 1;
                CarLog.error("CarPropertyManager", "registerValueCallback failed, retry count: " + retryCount + "/" + maxRetries + ", error: ", throwable);

                // Skips the pause after the last attempt.
                if (retry < maxRetries - 1) {
                    try {
                        Thread.sleep(20L); // 20ms 间隔
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        CarLog.error("CarPropertyManager", "registerValueCallback retry interrupted: ", e);
                        // Leaves the loop and falls through to the final failure log.
                        break;
                    }
                }
            }
        }
        CarLog.error("CarPropertyManager", "registerValueCallback failed after " + maxRetries + " retries");
    }

    // 保存服务并注册死亡监听，服务死亡后异步重连
    private void linkServiceDeathRecipient(ICarPropertyService newService,
                                           ServiceValueCallback callback,
                                           String... propertiesKeys) {
        synchronized (lock) {
            try {
                // Unlinks any earlier service first, so this field's recipient is linked to at
                // most one binder at a time.
                unlinkServiceDeathRecipient();
                this.service = newService;
                // The recipient captures only the callback; the keys are read again from
                // registeredHashesByKey when the death arrives, so registrations made after this
                // link are included.
                this.deathRecipient = new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        CarLog.error("CarPropertyManager", "Remote service died! Attempting to restart...");

                        synchronized (lock) {
                            // Cleared under the lock, so other threads stop seeing the dead
                            // service before the reconnect starts.
                            if (service != null) {
                                try {
                                    service.asBinder().unlinkToDeath(deathRecipient, 0);
                                } catch (Exception ex) {
                                    // 忽略异常
                                }
                                service = null;
                            }
                            deathRecipient = null;
                        }

                        // Reconnects outside the lock. Every key that still has registrations is
                        // registered again.
                        connectServiceAsync(callback, registeredHashesByKey.keySet().toArray(new String[0]));
                    }
                };
                // A RemoteException is only logged, so callers of this method still go on to
                // report success.
                newService.asBinder().linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                CarLog.error("CarPropertyManager", "linkToDeath: ", e);
            }
        }
    }

    /**
     * synchronized is reentrant, so linkServiceDeathRecipient can call this while already holding
     * the lock. Both fields are cleared even when nothing was linked.
     */
    private void unlinkServiceDeathRecipient() {
        synchronized (lock) {
            if (deathRecipient != null && service != null) {
                try {
                    service.asBinder().unlinkToDeath(deathRecipient, 0);
                } catch (Exception ex) {
                    // 忽略异常
                }
            }
            deathRecipient = null;
            service = null;
        }
    }

    @Override
    public Status endSetCarPropertiesSession(String sessionId) {
        try {
            // Any throw, including a failed Spi lookup, becomes a failure Status.
            final ICarPropertyService service = Spi.getService(context, ICarPropertyService.class);
            Status2 status = service.endSession(sessionId);
            if (status.isSuccess()) {
                return Status.success();
            }
            return Status.failure(ErrorCode.fromCode(status.code), status.desc);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public <V> Result<List<CarPropertyValue<V>>> getCarProperties(String... propertiesKeys) {
        // Delegates to getProperties; on success the data is cast unchecked to the caller's value
        // type, and on failure the service code and description are carried over.
        Response response = getProperties(propertiesKeys);
        if (response.isSuccess()) {
            return Result.success((List<CarPropertyValue<V>>) response.data);
        }
        return Result.failure(ErrorCode.fromCode(response.status.code), response.status.desc);
    }

    @Override
    public <V> Result<CarPropertyValue<V>> getCarProperty(String propertyKey) {
        Response response = getProperty(propertyKey);
        if (response.isSuccess()) {
            return Result.success((CarPropertyValue<V>) response.data);
        }
        return Result.failure(ErrorCode.fromCode(response.status.code), response.status.desc);
    }

    @Override
    public <V> Response<List<CarPropertyValue<V>>> getProperties(String... propertyKeys) {
        // Null or empty key arrays are rejected without contacting the service.
        if (EmptyUtils.isEmptyObject(propertyKeys)) {
            return Response.failureWithMessage(ErrorCode.ERR_ARGUMENT_INVALID, "propertyKey is null");
        }
        try {
            final ICarPropertyService service = Spi.getService(context, ICarPropertyService.class);
            return service.getProperties(propertyKeys);
        } catch (Throwable throwable) {
            return Response.fromThrowable(throwable);
        }
    }

    @Override
    public <V> Response<CarPropertyValue<V>> getProperty(String propertyKey) {
        if (TextUtils.isEmpty(propertyKey)) {
            return Response.failureWithMessage(ErrorCode.ERR_ARGUMENT_INVALID, "propertyKey is null");
        }
        try {
            final ICarPropertyService service = Spi.getService(context, ICarPropertyService.class);
            return service.getProperty(propertyKey);
        } catch (Throwable throwable) {
            return Response.fromThrowable(throwable);
        }
    }

    @Override
    public List<CarPropertyConfig> getPropertyConfigs(String... propertiesKeys) {
        // Returns an empty list both for empty input and on any failure, so the result alone does
        // not tell the two apart.
        if (EmptyUtils.isEmptyObject(propertiesKeys)) {
            return new ArrayList<>();
        }
        try {
            final ICarPropertyService service = Spi.getService(context, ICarPropertyService.class);
            return service.getPropertyConfigs(propertiesKeys);
        } catch (Throwable e) {
            CarLog.error(TAG, "invoke get property configs failed:", e);
            return new ArrayList<>();
        }
    }

    @Override
    public Status registerPropertyListener(IPropertyValueListener listener, String... propertiesKeys) {
        if (EmptyUtils.isEmptyObject(propertiesKeys)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "propertiesKeys is empty");
        }
        // Captured once per call; ListenerEntry later uses it to post to the main handler or to
        // call the listener directly on the event thread.
        final boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
        try {
            for (String propertiesKey : propertiesKeys) {
                if (TextUtils.isEmpty(propertiesKey)) {
                    continue;
                }
                // A missing or empty list is replaced by a new one, which is stored only if an
                // entry is actually added.
                List<ListenerEntry> listeners = listenersByKey.get(propertiesKey);
                if (CollectionUtils.isCollectionEmpty(listeners)) {
                    listeners = new CopyOnWriteArrayList<ListenerEntry>();
                }
                Set<Integer> registeredHashes = registeredHashesByKey.get(propertiesKey);
                if (registeredHashes == null) {
                    registeredHashes = new HashSet<>();
                }
                // Duplicates are found by hash code, so registering the same listener again on a
                // key adds nothing. The set is shared with value callbacks on that key.
                if (!registeredHashes.contains(listener.hashCode())) {
                    ListenerEntry entry = new ListenerEntry(listener, onMainThread);
                    listeners.add(entry);
                    listenersByKey.put(propertiesKey, listeners);
                    registeredHashes.add(listener.hashCode());
                    registeredHashesByKey.put(propertiesKey, registeredHashes);
                }
            }
            final ICarPropertyService service = Spi.getService(context, ICarPropertyService.class);
            // The service receives the whole key array on every call, including already-registered
            // and empty keys; local entries added above stay if this throws.
            service.registerValueCallback(serviceCallback, propertiesKeys);
            CarLog.debug(TAG, "register callback success:" + Arrays.toString(propertiesKeys));
            // 注册死亡检测
            linkServiceDeathRecipient(service, serviceCallback, propertiesKeys);

            return Status.success();
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    public void registerValueCallback(ValueCallback callback, String... propertiesKeys) {
        if (EmptyUtils.isEmptyObject(propertiesKeys)) {
            CarLog.error(TAG, "register propertiesKeys is empty");
            return;
        }
        final boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
        // Tracks only the entries this call adds, so a failure undoes exactly those and leaves
        // earlier registrations in place.
        final Map<String, CallbackEntry> addedEntries = new HashMap<>();
        try {
            boolean hasNewCallback = false;
            for (String propertiesKey : propertiesKeys) {
                if (TextUtils.isEmpty(propertiesKey)) {
                    continue;
                }
                // computeIfAbsent on the concurrent maps creates each key's list and hash set only
                // once, even under concurrent registration.
                List<CallbackEntry> callbacks = callbacksByKey.computeIfAbsent(propertiesKey, CarPropertyManager::newCallbackList);
                Set<Integer> registeredHashes = registeredHashesByKey.computeIfAbsent(propertiesKey, CarPropertyManager::newHashSetForKey);
                // Same hash-code duplicate test as registerPropertyListener, over the set shared
                // with listeners.
                if (!registeredHashes.contains(callback.hashCode())) {
                    CallbackEntry entry = new CallbackEntry(callback, onMainThread);
                    callbacks.add(entry);
                    registeredHashes.add(callback.hashCode());
                    addedEntries.put(propertiesKey, entry);
                    hasNewCallback = true;
                }
            }

            // 只有有新的回调时才进行服务注册
            if (hasNewCallback) {
                // As in registerPropertyListener, the full key array is passed, not just the keys
                // that gained a callback.
                final ICarPropertyService service = Spi.getService(context, ICarPropertyService.class);
                service.registerValueCallback(serviceCallback, propertiesKeys);
                CarLog.debug(TAG, "register callback success:" + Arrays.toString(propertiesKeys));
                // 注册死亡检测
                linkServiceDeathRecipient(service, serviceCallback, propertiesKeys);
            }
        } catch (Throwable throwable) {
            // Rollback example: if callback h was added to key "a" and the service call throws,
            // h's entry and hash are removed; computeIfPresent returning null drops "a" once its
            // set empties.
            for (Map.Entry<String, CallbackEntry> added : addedEntries.entrySet()) {
                callbacksByKey.get(added.getKey()).remove(added.getValue());
                registeredHashesByKey.computeIfPresent(added.getKey(),
                        (key, hashes) -> hashes.remove(callback.hashCode()) && hashes.isEmpty() ? null : hashes);
            }
            CarLog.error(TAG, "fail to register value callback:", throwable);
        }
    }

    @Override
    public <T> Status setCarProperties(String[] propertyKeys, T[] values) {
        // Thin wrapper that converts setProperties' Status2 into a Status.
        Status2 status = setProperties(propertyKeys, values);
        if (status.isSuccess()) {
            return Status.success();
        }
        return Status.failure(ErrorCode.fromCode(status.code), status.desc);
    }

    @Override
    public <T> Status setCarProperty(String propertyKey, T value) {
        Status2 status = setProperty(propertyKey, value);
        if (status.isSuccess()) {
            return Status.success();
        }
        return Status.failure(ErrorCode.fromCode(status.code), status.desc);
    }

    @Override
    public <T> Status2 setProperties(String[] propertyKeys, T[] values) {
        // Example: keys ["a","b"] with values [1] have lengths 2 and 1 and are rejected before any
        // service call.
        if (EmptyUtils.isEmptyObject(propertyKeys)
                || EmptyUtils.isEmptyObject(values)
                || propertyKeys.length != values.length) {
            return Status2.failureWithMessage(ErrorCode.ERR_ARGUMENT_INVALID, "propertyKeys and values must be same length");
        }
        try {
            final ICarPropertyService service = Spi.getService(context, ICarPropertyService.class);
            final CarPropertyValue[] properties = new CarPropertyValue[propertyKeys.length];
            for (int i = 0; i < propertyKeys.length; i++) {
                // Keys and values are paired by index into one batch.
                properties[i] = new CarPropertyValue<>(propertyKeys[i], values[i]);
            }
            return service.setProperties(properties);
        } catch (Throwable throwable) {
            return Status2.fromThrowable(throwable);
        }
    }

    @Override
    @Deprecated
    public <T> Status2 setProperty(String propertyKey, T value) {
        // Unlike the other checks, this failure carries no message.
        if (TextUtils.isEmpty(propertyKey)) {
            return Status2.failure(ErrorCode.ERR_ARGUMENT_INVALID);
        }

        try {
            final ICarPropertyService service = Spi.getService(context, ICarPropertyService.class);
            // The same service call setProperties uses, with a one-element batch.
            return service.setProperties(new CarPropertyValue[]{new CarPropertyValue<>(propertyKey, value)});
        } catch (Throwable throwable) {
            return Status2.fromThrowable(throwable);
        }
    }

    @Override
    public <V> Result<String> startSetCarPropertiesSession(String sessionId) {
        try {
            final ICarPropertyService service = Spi.getService(context, ICarPropertyService.class);
            // On success the response data is the string handed back to the caller.
            Response<String> response = service.startSession(sessionId);
            if (response.isSuccess()) {
                return Result.success(response.data);
            }
            return Result.failure(ErrorCode.fromCode(response.status.code), response.status.desc);
        } catch (Throwable throwable) {
            return Result.failure(throwable);
        }
    }

    @Override
    public Status unregisterPropertyListener(IPropertyValueListener listener, String... propertiesKeys) {
        if (EmptyUtils.isEmptyObject(propertiesKeys)) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "propertiesKeys is empty");
        }
        try {
            for (String propertiesKey : propertiesKeys) {
                if (TextUtils.isEmpty(propertiesKey)) {
                    continue;
                }

                // removeIf uses reference equality, so only entries holding this exact listener
                // go. A list emptied here stays in the map until a later unregister finds it
                // empty.
                List<ListenerEntry> listeners = listenersByKey.get(propertiesKey);
                if (!CollectionUtils.isCollectionEmpty(listeners)) {
                    listeners.removeIf(entry -> isSameListener(listener, entry));
                } else {
                    // 如果列表为空，从Map中移除该key
                    listenersByKey.remove(propertiesKey);
                }

                Set<Integer> registeredHashes = registeredHashesByKey.get(propertiesKey);
                if (registeredHashes != null) {
                    // The key's set is removed once empty, which is what lets
                    // keysWithoutRegistrations treat the key as released.
                    registeredHashes.remove(listener.hashCode());
                    if (registeredHashes.isEmpty()) {
                        registeredHashesByKey.remove(propertiesKey);
                    }
                }
                if (listeners != null) {
                    Log.d(TAG, "unregister callback :" + Arrays.toString(propertiesKeys) + "size:" + listeners.size());
                }
            }
            final ICarPropertyService service = Spi.getService(context, ICarPropertyService.class);
            // The service is told to unregister only the given keys that have nothing registered
            // on them any more.
            String[] releasedKeys = keysWithoutRegistrations(propertiesKeys);
            // Example: unregistering "a" and "b" while "b" still has another registration sends
            // only "a" to the service.
            if (releasedKeys.length > 0) {
                service.unregisterValueCallback(serviceCallback, releasedKeys);
            }
            CarLog.debug(TAG, "unregister callback success:" + Arrays.toString(propertiesKeys));
            // 如果没有任何注册的回调，清除死亡检测
            boolean hasRegisteredCallbacks = !registeredHashesByKey.isEmpty();

            // With nothing registered on any key, the death link is dropped, so a later service
            // death starts no reconnect.
            if (!hasRegisteredCallbacks) {
                unlinkServiceDeathRecipient();
            }
            return Status.success();
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    @Override
    @Deprecated
    public void unregisterValueCallback(ValueCallback callback, String... propertiesKeys) {
        if (EmptyUtils.isEmptyObject(propertiesKeys)) {
            CarLog.error(TAG, "unregister propertiesKeys is empty");
            return;
        }
        try {
            for (String propertiesKey : propertiesKeys) {
                if (TextUtils.isEmpty(propertiesKey)) {
                    continue;
                }

                // Uses the same per-key list, hash-set and release steps as
                // unregisterPropertyListener, but for value callbacks.
                List<CallbackEntry> callbacks = callbacksByKey.get(propertiesKey);
                if (!CollectionUtils.isCollectionEmpty(callbacks)) {
                    // Matches by reference, so only the exact callback instance is removed.
                    callbacks.removeIf(new CallbackRemovalFilter(callback));
                } else {
                    // 如果列表为空，从Map中移除该key
                    callbacksByKey.remove(propertiesKey);
                }

                Set<Integer> registeredHashes = registeredHashesByKey.get(propertiesKey);
                if (registeredHashes != null) {
                    registeredHashes.remove(callback.hashCode());
                    if (registeredHashes.isEmpty()) {
                        registeredHashesByKey.remove(propertiesKey);
                    }
                }
                if (callbacks != null) {
                    Log.d(TAG, "unregister callback :" + Arrays.toString(propertiesKeys) + "size:" + callbacks.size());
                }
            }
            final ICarPropertyService service = Spi.getService(context, ICarPropertyService.class);
            String[] releasedKeys = keysWithoutRegistrations(propertiesKeys);
            if (releasedKeys.length > 0) {
                service.unregisterValueCallback(serviceCallback, releasedKeys);
            }
            CarLog.debug(TAG, "unregister callback success:" + Arrays.toString(propertiesKeys));
            // 如果没有任何注册的回调，清除死亡检测
            boolean hasRegisteredCallbacks = !registeredHashesByKey.isEmpty();
            if (!hasRegisteredCallbacks) {
                unlinkServiceDeathRecipient();
            }
        } catch (Throwable throwable) {
            // Failures are only logged; this method has no result to report them in.
            CarLog.error(TAG, "fail to unregister value callback:", throwable);
        }
    }

    @Override
    public <T> Status setCarProperties(String[] propertyKeys, T[] values, String sessionId) {
        // Requires a non-empty sessionId in addition to the setProperties checks.
        if (EmptyUtils.isEmptyObject(propertyKeys)
                || EmptyUtils.isEmptyObject(values)
                || propertyKeys.length != values.length
                || sessionId == null || sessionId.isEmpty()) {
            return Status.failure(ErrorCode.ERR_ARGUMENT_INVALID, "propertyKeys and values must be same length, sessionId can not null");
        }
        try {
            final ICarPropertyService service = Spi.getService(context, ICarPropertyService.class);
            final CarPropertyValue[] properties = new CarPropertyValue[propertyKeys.length];
            for (int i = 0; i < propertyKeys.length; i++) {
                properties[i] = new CarPropertyValue<>(propertyKeys[i], values[i]);
            }
            // Unlike setProperties, the batch goes through setMultiProperties together with
            // sessionId.
            Status2 status = service.setMultiProperties(properties, sessionId);
            if (status.isSuccess()) {
                return Status.success();
            }
            return Status.failure(ErrorCode.fromCode(status.code), status.desc);
        } catch (Throwable throwable) {
            return Status.failure(throwable);
        }
    }

    /**
     * 服务回调
     *
     */
    public class ServiceValueCallback extends ICarPropertyListener.Stub {
        /**
         * The private constructor leaves the manager as the only creator; its serviceCallback
         * instance is what every service register and unregister call passes.
         */
        private ServiceValueCallback() {
        }

        /**
         * Runs on a binder thread when the service delivers a value for a key.
         */
        @Override
        public void onEvent(String key, Response response) {
            try {
                CarLog.debug(TAG, "receive property value callback:" + key + " value:" + response.data);
                Result result;
                // Listeners receive a Result built from the Response, while callbacks below
                // receive the raw Response.
                if (response.isSuccess()) {
                    result = Result.success(response.data);
                } else {
                    result = Result.failure(ErrorCode.fromCode(response.status.code), response.status.desc);
                }
                // The lists are looked up when each event arrives, so entries added since
                // registration are included; a key with no entries is only logged.
                List<ListenerEntry> listeners = listenersByKey.get(key);
                if (listeners != null) {
                    for (ListenerEntry entry : listeners) {
                        entry.dispatch(handler, result);
                    }
                    CarLog.debug(TAG, "listenersSize:" + listeners.size());
                } else {
                    CarLog.debug(TAG, "can not find listener for key:" + key + " in mListeners(" + listenersByKey.size() + ")");
                }
                List<CallbackEntry> entries = callbacksByKey.get(key);
                if (entries != null) {
                    for (CallbackEntry entry : entries) {
                        entry.dispatch(handler, response);
                    }
                    CarLog.debug(TAG, "callbacksSize:" + entries.size());
                } else {
                    CarLog.debug(TAG, "can not find callback for key:" + key + " in mCallbacks(" + callbacksByKey.size() + ")");
                }
            } catch (Throwable throwable) {
                // A throw from any direct dispatch stops delivery to the remaining entries for
                // this event, but it is logged here rather than passed back to the service.
                CarLog.error(TAG, "fail to handle value callback:", throwable);
            }
        }
    }

    /**
     * 回调包装类
     *
     */
    public static class CallbackEntry {
        public final ValueCallback callback;
        public final boolean onMainThread;

        public CallbackEntry(ValueCallback callback, boolean onMainThread) {
            this.callback = callback;
            this.onMainThread = onMainThread;
        }

        // 没有可调用的回调实现，调用即抛出空指针异常
        private void notifyValueChanged(Response response) {
            throw null;
        }

        /**
         * An entry registered off the main thread is notified at once on the calling thread; one
         * registered on it is posted to the main handler and runs later.
         */
        public void dispatch(Handler handler, Response response) {
            if (!onMainThread) {
                this.notifyValueChanged(response);
            } else {
                handler.post(() -> this.notifyValueChanged(response));
            }
        }
    }

    /**
     * 监听器包装类
     *
     */
    public static class ListenerEntry {
        public final IPropertyValueListener listener;
        public final boolean onMainThread;

        public ListenerEntry(IPropertyValueListener listener, boolean onMainThread) {
            this.listener = listener;
            this.onMainThread = onMainThread;
        }

        private void notifyValueChanged(Result result) {
            listener.onValueChanged(result);
        }

        /**
         * Same thread rule as CallbackEntry.dispatch, with the test written the other way round.
         */
        public void dispatch(Handler handler, Result result) {
            if (onMainThread) {
                handler.post(() -> notifyValueChanged(result));
            } else {
                listener.onValueChanged(result);
            }
        }
    }

    /**
     * Reference equality, so only the entry holding this exact callback matches.
     */
    static boolean matchesEntry(ValueCallback callback, CallbackEntry entry) {
        return entry.callback == callback;
    }

    /**
     * Reference equality, so unregisterPropertyListener removes only entries holding this exact
     * listener instance.
     */
    private static boolean isSameListener(IPropertyValueListener listener, ListenerEntry entry) {
        return entry.listener == listener;
    }

    /**
     * The key is ignored; the parameter only lets this serve as the mapping function for
     * computeIfAbsent.
     */
    private static List<CallbackEntry> newCallbackList(String key) {
        return new CopyOnWriteArrayList<CallbackEntry>();
    }

    /**
     * Keeps the non-empty keys that no longer have a hash set. Example: ["a","","b"] with only "b"
     * still registered gives ["a"].
     */
    private String[] keysWithoutRegistrations(String[] propertiesKeys) {
        List<String> keys = new ArrayList<>();
        for (String key : propertiesKeys) {
            if (!TextUtils.isEmpty(key) && !registeredHashesByKey.containsKey(key)) {
                keys.add(key);
            }
        }
        return keys.toArray(new String[0]);
    }

    /**
     * Like newCallbackList, the unused key fits the computeIfAbsent signature.
     */
    private static Set<Integer> newHashSetForKey(String key) {
        return new HashSet<>();
    }

}
