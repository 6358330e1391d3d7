/*
 * Keeps client tickets, keyed by client key, and access tickets, stored as JSON and keyed by
 * client key plus open id, in two SharedPreferences files. It turns these tickets into request
 * headers through the ticket guard library. The singleton is created lazily and opens both
 * preference files when it is built, so DouYinSdkContext must return a context by the first
 * getInstance call. The refreshing header methods first try the stored ticket, then block on a
 * network refresh through a CountDownLatch and build headers again; each build makes up to three
 * attempts. Results come back as OpenResult with code 0 for success, and some outcomes are also
 * sent as CommonEvent analytics events.
 */
package com.bytedance.sdk.open.aweme.openticket;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bytedance.android.sdk.bdticketguard.EventMonitor;
import com.bytedance.android.sdk.bdticketguard.TicketGuardFacade;
import com.bytedance.android.sdk.bdticketguard.TicketGuardHandler;
import com.bytedance.android.sdk.bdticketguard.TicketGuardInitParam;
import com.bytedance.android.sdk.bdticketguard.TicketGuardLogger;
import com.bytedance.android.sdk.bdticketguard.TicketInfo;
import com.bytedance.sdk.open.aweme.commonbase.CommonEvent;
import com.bytedance.sdk.open.aweme.commonbase.net.NetworkHelper;
import com.bytedance.sdk.open.aweme.core.OpenCallback;
import com.bytedance.sdk.open.aweme.core.OpenResult;
import com.bytedance.sdk.open.aweme.core.api.OpenApiFactoryManager;
import com.bytedance.sdk.open.aweme.init.DouYinSdkContext;

import model.AccessTicketData;
import util.LogSwitch;
import app.logging.Logger;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class TicketManager {
    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile TicketManager instance;
    /**
     * Holds raw client ticket strings keyed directly by client key; mode 0 is
     * Context.MODE_PRIVATE.
     */
    private final SharedPreferences clientTicketPrefs = DouYinSdkContext.inst().getContext().getSharedPreferences("dy_open_client_ticket_sp", 0);
    /**
     * Holds AccessTicketJson output keyed by buildAccessTicketKey.
     */
    private final SharedPreferences accessTicketPrefs = DouYinSdkContext.inst().getContext().getSharedPreferences("dy_open_access_ticket_sp", 0);

    private TicketManager() {
    }

    /**
     * The unsynchronized check skips the lock once the instance exists. The second check inside
     * the lock stops two threads that both saw null from each building an instance.
     */
    public static TicketManager getInstance() {
        if (instance == null) {
            synchronized(TicketManager.class) {
                if (instance == null) {
                    instance = new TicketManager();
                }
            }
        }

        return instance;
    }

    /**
     * Called by getHeaderForCTKWithRefresh on every outcome, success included, with the result
     * code, message and path.
     */
    private void reportClientHeaderEvent(int code, String msg, String path) {
        (new CommonEvent.Builder("dysdk_client_ticket_header_event")).put("err_code", code).put("err_msg", msg).put("path", path).build().send();
    }

    /**
     * Works in three stages. First it uses the stored access ticket when it exists and passes
     * isValid(). If that fails, yields no headers or throws, it fetches a fresh ticket and builds
     * headers from it. If that also yields none, it clears storage and reports. Example: the
     * stored ticket is invalid and the refresh succeeds, but buildHeaders returns null three
     * times; the entry is removed, a head-empty event is sent and 41102 is returned.
     */
    @NonNull
    @WorkerThread
    private OpenResult<List<Pair<String, String>>> getHeaderForActWithRefresh(String clientKey, String openId, String path) {
        Logger.i("TicketManager", "getHeaderForActWithRefresh, client_key=", clientKey, " openId=", openId, "path=", path);
        // 40004 flags a missing argument and is returned before any storage or network access.
        if (TextUtils.isEmpty(clientKey)) {
            Logger.e("TicketManager", "clientKey is empty");
            return new OpenResult(40004, "clientKey is empty");
        } else if (TextUtils.isEmpty(openId)) {
            Logger.e("TicketManager", "openId is empty");
            return new OpenResult(40004, "openId is empty");
        } else {
            AccessTicketData ticketData = this.getAccessTicket(clientKey, openId);
            List consumerHeaders;
            // An invalid stored ticket is not removed here; it simply falls through to the
            // refresh.
            if (ticketData != null && ticketData.isValid()) {
                try {
                    consumerHeaders = this.getConsumerHeaders(ticketData, path);
                    if (consumerHeaders != null) {
                        return new OpenResult(0, "success", consumerHeaders);
                    }
                } catch (Exception e) {
                    Logger.e("TicketManager", e);
                }
            }

            try {
                // Blocks this thread until the request callback fires.
                OpenResult openResult = this.freshAccessTicket(clientKey, openId);
                if (!openResult.isSuccess()) {
                    // A failed refresh keeps the request's own code and message, drops any data,
                    // and skips the removal and report below.
                    return new OpenResult(openResult.getErrCode(), openResult.getMsg());
                }

                // Builds headers from the data returned by the refresh rather than rereading
                // storage.
                consumerHeaders = this.getConsumerHeaders((AccessTicketData)openResult.getData(), path);
                if (consumerHeaders != null) {
                    return new OpenResult(0, "success", consumerHeaders);
                }
            } catch (Exception e) {
                Logger.e("TicketManager", e);
            }

            Logger.e("TicketManager", "get consumer header error");
            // Reached when a refresh succeeded but headers stayed null or an exception was thrown.
            // Clearing the entry means the next call finds no stored ticket unless one is saved
            // again.
            this.removeAccessTicket(clientKey, openId);
            this.reportAccessTicketHeadEmpty(clientKey, openId, path);
            return new OpenResult(41102, "get consumer header error");
        }
    }

    // Access tickets are stored per client and user under "clientKey--openId".
    private String buildAccessTicketKey(String clientKey, String openId) {
        return clientKey + "--" + openId;
    }

    private void reportAccessTicketHeadEmpty(String clientKey, String openId, String path) {
        (new CommonEvent.Builder("dysdk_access_ticket_head_empty")).put("open_id", openId).put("client_key", clientKey).put("path", path).build().send();
    }

    /**
     * Follows the access-ticket flow with four differences. A stored client ticket counts as
     * usable when it is non-empty, with no validity check. A successful refresh saves the ticket,
     * and headers are then rebuilt by rereading storage. Final failure returns 41002. Nothing is
     * cleared or reported here.
     */
    @NonNull
    @WorkerThread
    private OpenResult<List<Pair<String, String>>> getClientHeadersWithRefresh(String clientKey, String path) {
        Logger.i("TicketManager", "getHeaderForCTKtWithRefresh, clientKey=", clientKey, " path=", path);
        if (TextUtils.isEmpty(clientKey)) {
            Logger.e("TicketManager", "clientKey is empty");
            return new OpenResult(40004, "clientKey is empty");
        } else {
            // The empty default means no stored ticket, so the method goes straight to the
            // refresh.
            String ticketSpString = this.clientTicketPrefs.getString(clientKey, "");
            if (!TextUtils.isEmpty(ticketSpString)) {
                try {
                    List consumerHeaders = this.getConsumerHeadersForClientTicket(clientKey, path);
                    if (consumerHeaders != null) {
                        return new OpenResult(0, "success", consumerHeaders);
                    }
                } catch (Exception e) {
                    Logger.e("TicketManager", e);
                }
            }

            try {
                OpenResult openResult = this.freshClientTicket(clientKey);
                if (!openResult.isSuccess()) {
                    return new OpenResult(openResult.getErrCode(), openResult.getMsg());
                }

                // Sees the value freshClientTicket just wrote, because apply() updates the
                // in-memory preferences at once.
                List<Pair<String, String>> consumerHeadersForClientTicket = this.getConsumerHeadersForClientTicket(clientKey, path);
                if (consumerHeadersForClientTicket != null) {
                    return new OpenResult(0, "success", consumerHeadersForClientTicket);
                }
            } catch (Exception e) {
                Logger.e("TicketManager", e);
            }

            return new OpenResult(41002, "get consumer header error");
        }
    }

    private void saveClientTicket(String clientKey, String ticket) {
        // apply() writes to disk asynchronously, while the in-memory value is visible immediately.
        this.clientTicketPrefs.edit().putString(clientKey, ticket).apply();
        Logger.i("TicketManager", "saveClientTicket,client_key=", clientKey);
    }

    /**
     * Turns the callback-based ClientTicketRequestTask into a blocking call. The callback stores
     * its result in a one-element array, which the anonymous class can write to, and then counts
     * down the latch. On success the ticket is saved before the result is returned. Any exception,
     * including interruption of await, becomes 41002 with the exception message.
     */
    public OpenResult<String> freshClientTicket(String clientKey) {
        try {
            OpenResult[] openResultHolder = new OpenResult[]{null};
            CountDownLatch countDownLatch = new CountDownLatch(1);
            ClientTicketRequestTask.ClientTicketCompanion.requestTicket(clientKey, new OpenCallback<String>() {
                @Override
                public void onSuccess(@NonNull String data) {
                    openResultHolder[0] = new OpenResult(0, "success", data);
                    countDownLatch.countDown();
                }

                @Override
                public void onFail(int code, @NonNull String msg) {
                    openResultHolder[0] = new OpenResult(code, msg);
                    countDownLatch.countDown();
                }
            });
            // Blocks until the request reports back.
            countDownLatch.await();
            OpenResult openResult = openResultHolder[0];
            if (openResult == null) {
                return new OpenResult(41002, "freshClientTicket exception");
            } else {
                if (openResult.isSuccess()) {
                    this.saveClientTicket(clientKey, (String)openResultHolder[0].getData());
                }

                return openResultHolder[0];
            }
        } catch (Exception e) {
            Logger.e("TicketManager", e);
            return new OpenResult(41002, e.getMessage());
        }
    }

    /**
     * Blocking counterpart for access tickets that uses the same latch pattern. It returns the
     * AccessTicketData without saving it, and its exception paths map to 41102.
     */
    @NonNull
    @WorkerThread
    public OpenResult<AccessTicketData> freshAccessTicket(String clientKey, String openId) {
        try {
            Logger.d("TicketManager", "freshAccessTicket start");
            OpenResult[] openResultHolder = new OpenResult[]{null};
            CountDownLatch countDownLatch = new CountDownLatch(1);
            AccessTicketRequestTask.Companion.startTask(clientKey, openId, new OpenCallback<AccessTicketData>() {
                @Override
                public void onSuccess(@NonNull AccessTicketData data) {
                    openResultHolder[0] = new OpenResult(0, "success", data);
                    countDownLatch.countDown();
                }

                @Override
                public void onFail(int code, @NonNull String msg) {
                    openResultHolder[0] = new OpenResult(code, msg);
                    countDownLatch.countDown();
                }
            });
            // Blocks until the request reports back.
            countDownLatch.await();
            // A null holder here is answered with 41102, the same code used by the exception path.
            if (openResultHolder[0] == null) {
                return new OpenResult(41102, "freshAccessTicket exception");
            } else {
                Logger.d("TicketManager", "freshAccessTicket end");
                return openResultHolder[0];
            }
        } catch (Exception e) {
            Logger.e("TicketManager", e);
            return new OpenResult(41102, e.getMessage());
        }
    }

    @NonNull
    @WorkerThread
    public OpenResult<List<Pair<String, String>>> getHeaderForAct(String clientKey, String openId, String path) {
        return this.getHeaderForActWithRefresh(clientKey, openId, path);
    }

    /**
     * Returns null without calling the guard library when the data is null, lacks a client key or
     * open id, or fails isValid(). Otherwise it builds headers from the ticket with three
     * attempts.
     */
    public List<Pair<String, String>> getConsumerHeaders(AccessTicketData ticketData, String path) {
        Logger.i("TicketManager", "getConsumerHeaders, ticketData=", ticketData);
        if (ticketData == null) {
            Logger.i("TicketManager", "getConsumerHeaderForAct fail. ticketData is empty");
            return null;
        } else if (!TextUtils.isEmpty(ticketData.getClientKey()) && !TextUtils.isEmpty(ticketData.getOpenId())) {
            if (!ticketData.isValid()) {
                // Logs the expire time next to the current time in milliseconds to show why
                // isValid() failed.
                Logger.i("TicketManager", "getConsumerHeaderForAct fail, ticket is invalid. ExpireTime=", ticketData.getExpireTime(), "currentTime=", System.currentTimeMillis());
                return null;
            } else {
                List<Pair<String, String>> consumerHeaders = this.fetchConsumerHeaders(ticketData.getTicket(), path, 3);
                Logger.i("TicketManager", "getConsumerHeaders end. consumerHeaders=", consumerHeaders);
                return consumerHeaders;
            }
        } else {
            Logger.i("TicketManager", "getConsumerHeaderForAct fail. openId or clientKey is empty");
            return null;
        }
    }

    /**
     * Asks the guard handler to build headers for the ticket and path and retries only while the
     * result is null, so retryTimes 3 means at most three buildHeaders calls. An exception from
     * buildHeaders is not caught here and reaches the caller. Null is returned when the handler is
     * absent or every attempt gave null. A retryTimes of zero or less returns null without calling
     * the handler.
     */
    public List<Pair<String, String>> fetchConsumerHeaders(String ticket, String path, int retryTimes) {
        TicketGuardHandler ticketGuardService = TicketGuardFacade.INSTANCE.getSdkInstance();
        if (ticketGuardService == null) {
            Logger.e("TicketManager", "TicketGuardService is null");
            return null;
        } else {
            int start = 0;

            while(true) {
                if (start < retryTimes) {
                    // Each attempt builds a new TicketInfo, but every one carries the same ticket
                    // and path.
                    List<Pair<String, String>> consumerHeaders = ticketGuardService.buildHeaders(new TicketInfo() {
                        @Override
                        @NonNull
                        public String getTicket() {
                            return ticket;
                        }

                        @Override
                        @NonNull
                        public String getPath() {
                            return path;
                        }
                    });
                    if (consumerHeaders == null) {
                        ++start;
                        continue;
                    }

                    return consumerHeaders;
                }

                Logger.e("TicketManager", "getConsumerHeaders fail");
                return null;
            }
        }
    }

    /**
     * Registers TicketApiFactory, then initializes the guard library with a context, an event
     * monitor and a logger, then adds TicketOpenInterceptor to NetworkHelper. Guard log lines go
     * to Logger.i under the library's own tag.
     */
    public void init(final Context context) {
        Logger.i("TicketManager", "init start");
        OpenApiFactoryManager.getInst().registerOpenApiFactory(new TicketApiFactory());
        TicketGuardFacade.init(new TicketGuardInitParam() {
            @Override
            public EventMonitor getMonitor() {
                return new EventMonitor() {
                    @Override
                    public void onEvent(@NonNull String eventName, @NonNull JSONObject jSONObject) {
                        // Guard events become analytics events only when LogSwitch is enabled, and
                        // only the event name is sent; the JSON payload is dropped.
                        if (LogSwitch.isEnabled()) {
                            (new CommonEvent.Builder(eventName)).build().send();
                        }

                    }
                };
            }

            @Override
            public Context getContext() {
                // Returns the application context instead of the one passed in, so a short-lived
                // context such as an Activity is not handed to the library.
                return context.getApplicationContext();
            }

            @Override
            public TicketGuardLogger getLogger() {
                return new TicketGuardLogger() {
                    @Override
                    public void log(@NonNull String tag, @NonNull String msg) {
                        Logger.i(tag, msg);
                    }
                };
            }
        });
        NetworkHelper.addInterceptor(new TicketOpenInterceptor());
        Logger.i("TicketManager", "init end");
    }

    /**
     * Serializes with AccessTicketJson and stores the result under the clientKey--openId key. Null
     * input only logs, and a serialization or storage error is logged rather than thrown.
     */
    public void saveAccessTicket(AccessTicketData accessTicketData) {
        if (accessTicketData == null) {
            Logger.e("TicketManager", "saveAccessTicket accessTicketData is null");
        } else {
            try {
                String key = this.buildAccessTicketKey(accessTicketData.getClientKey(), accessTicketData.getOpenId());
                String ticketSpString = AccessTicketJson.INSTANCE.toJson(accessTicketData);
                this.accessTicketPrefs.edit().putString(key, ticketSpString).apply();
                Logger.i("TicketManager", "saveAccessTicket done");
            } catch (Exception e) {
                Logger.e("TicketManager", "saveAccessTicket", e);
            }

        }
    }

    /**
     * Returns null for an empty key but the empty string when nothing is stored, so callers see
     * two different values for a missing ticket.
     */
    public String getClientTicket(String clientKey) {
        if (TextUtils.isEmpty(clientKey)) {
            Logger.e("TicketManager", "clientKey is empty");
            return null;
        } else {
            return this.clientTicketPrefs.getString(clientKey, "");
        }
    }

    /**
     * Returns the stored record only when it parses and has a non-empty ticket, client key and
     * open id. Expiry is not checked here, so callers test isValid() themselves.
     */
    public AccessTicketData getAccessTicket(String clientKey, String openId) {
        if (TextUtils.isEmpty(clientKey)) {
            Logger.e("TicketManager", "clientKey is empty");
            return null;
        } else if (TextUtils.isEmpty(openId)) {
            Logger.e("TicketManager", "openId is empty");
            return null;
        } else {
            String key = this.buildAccessTicketKey(clientKey, openId);
            String ticketSpString = this.accessTicketPrefs.getString(key, null);
            if (ticketSpString == null) {
                Logger.e("TicketManager", "getAccessTicket fail, ticketSpString == null. clientKey=", clientKey, " openId=", openId);
                return null;
            } else {
                AccessTicketData ticketData = AccessTicketJson.INSTANCE.fromJson(ticketSpString);
                if (ticketData == null) {
                    Logger.e("TicketManager", "getAccessTicket fail, accessTicketData == null. clientKey=", clientKey, " openId=", openId);
                    return null;
                } else if (!TextUtils.isEmpty(ticketData.getTicket()) && !TextUtils.isEmpty(ticketData.getClientKey()) && !TextUtils.isEmpty(ticketData.getOpenId())) {
                    return ticketData;
                } else {
                    Logger.e("TicketManager", "getAccessTicket fail. ticket empty=", TextUtils.isEmpty(ticketData.getTicket()));
                    return null;
                }
            }
        }
    }

    /**
     * An empty key only logs; removing a key that is not stored changes nothing.
     */
    public void removeClientTicket(String clientKey) {
        if (TextUtils.isEmpty(clientKey)) {
            Logger.e("TicketManager", "clientKey is empty");
        } else {
            this.clientTicketPrefs.edit().remove(clientKey).apply();
            Logger.i("TicketManager", "removeClientTicket, client_key=", clientKey);
        }
    }

    /**
     * Never refreshes. A missing ticket is passed on as the empty string rather than rejected
     * here.
     */
    public List<Pair<String, String>> getConsumerHeadersForClientTicket(String clientKey, String path) {
        if (TextUtils.isEmpty(clientKey)) {
            Logger.e("TicketManager", "getConsumerHeaderForClientTicket clientKey is empty");
            return null;
        } else {
            String ticketSpString = this.clientTicketPrefs.getString(clientKey, "");
            List<Pair<String, String>> consumerHeaders = this.fetchConsumerHeaders(ticketSpString, path, 3);
            return consumerHeaders;
        }
    }

    /**
     * Public entry point that wraps getClientHeadersWithRefresh and reports each outcome as one
     * client-header event before returning it unchanged.
     */
    @NonNull
    @WorkerThread
    public OpenResult<List<Pair<String, String>>> getHeaderForCTKWithRefresh(String clientKey, String path) {
        OpenResult<List<Pair<String, String>>> clientHeadersWithRefresh = this.getClientHeadersWithRefresh(clientKey, path);
        this.reportClientHeaderEvent(clientHeadersWithRefresh.getErrCode(), clientHeadersWithRefresh.getMsg(), path);
        return clientHeadersWithRefresh;
    }

    /**
     * Storage errors are logged and swallowed, and the completion log still runs after one.
     */
    public void removeAccessTicket(String clientKey, String openId) {
        if (TextUtils.isEmpty(clientKey)) {
            Logger.e("TicketManager", "clientKey is empty");
        } else if (TextUtils.isEmpty(openId)) {
            Logger.e("TicketManager", "openId is empty");
        } else {
            try {
                String key = this.buildAccessTicketKey(clientKey, openId);
                this.accessTicketPrefs.edit().remove(key).apply();
            } catch (Exception e) {
                Logger.e("TicketManager", "removeAccessTicket", e);
            }

            Logger.i("TicketManager", "removeAccessTicket client_key=", clientKey, " open_id=", openId);
        }
    }
}
