// Stand-in for the car maker's voice-assistant service (host program "com.fenvevia.autovoice"):
// the server side of com.elvetia.autovoice.BydMediaAidl that media apps bind with
// com.fenvevia.action.AUTOVOICE_MEDIA_REGISTER.
package com.fenvevia.autovoice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.elvetia.autovoice.BydMediaAidl;
import com.elvetia.autovoice.BydMediaCallback;
import com.elvetia.autovoice.BydMediaListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each media app's registration and sends it the assistant's control, operation and query
 * calls. Each call first hands the app this service's own callback, which collects the answers.
 */
public class AutoVoiceService extends Service {
    public static final String ACTION_MEDIA_REGISTER = "com.fenvevia.action.AUTOVOICE_MEDIA_REGISTER";
    public static final String ACTION_CONTROL = "com.fenvevia.action.AUTOVOICE_COMMON_CONTROL";
    public static final String ACTION_OPERATION = "com.fenvevia.action.AUTOVOICE_COMMON_OPERATION";
    public static final String ACTION_QUERY = "com.fenvevia.action.AUTOVOICE_COMMON_QUERY";

    /** One media app's registration. */
    public static class Registration {
        public final int userId;
        public final String targetPackage;
        public final String packageName;
        public final int[] mediaTypes;
        public final BydMediaListener listener;

        Registration(int userId, String targetPackage, String packageName, int[] mediaTypes, BydMediaListener listener) {
            this.userId = userId;
            this.targetPackage = targetPackage;
            this.packageName = packageName;
            this.mediaTypes = mediaTypes;
            this.listener = listener;
        }
    }

    /** One answer a media app sent back through onResult. */
    public static class Answer {
        public final String mediaApp;
        public final String json;

        Answer(String mediaApp, String json) {
            this.mediaApp = mediaApp;
            this.json = json;
        }
    }

    private final Map<String, Registration> registrations = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<Answer> answers = Collections.synchronizedList(new ArrayList<>());

    private final BydMediaCallback callback = new BydMediaCallback.BydMediaCallbackStub() {
        @Override
        public void onResult(String mediaApp, String jsonStr) {
            answers.add(new Answer(mediaApp, jsonStr));
        }
    };

    private final BydMediaAidl.BydMediaAidlStub binder = new BydMediaAidl.BydMediaAidlStub() {
        @Override
        public void register(String packageName, int[] mediaType, BydMediaListener listener) {
            registrations.put(packageName, new Registration(0, null, packageName, mediaType, listener));
        }

        @Override
        public void unregister(String packageName) {
            registrations.remove(packageName);
        }

        @Override
        public void registerWithTargetPackage(String targetPackage, String packageName, int[] mediaType, BydMediaListener listener) {
            registrations.put(packageName, new Registration(0, targetPackage, packageName, mediaType, listener));
        }

        @Override
        public void registerForUser(int userId, String packageName, int[] mediaType, BydMediaListener listener) {
            registrations.put(packageName, new Registration(userId, null, packageName, mediaType, listener));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public IBinder getBinder() {
        return binder;
    }

    public Registration getRegistration(String packageName) {
        return registrations.get(packageName);
    }

    public List<Answer> getAnswers() {
        synchronized (answers) {
            return new ArrayList<>(answers);
        }
    }

    private BydMediaListener listenerOf(String packageName) throws RemoteException {
        Registration registration = registrations.get(packageName);
        if (registration == null) {
            throw new RemoteException("media app not registered: " + packageName);
        }
        registration.listener.setCallback(callback);
        return registration.listener;
    }

    public void control(String packageName, String method, String json) throws RemoteException {
        listenerOf(packageName).control(method, json);
    }

    public void operation(String packageName, String method, String json) throws RemoteException {
        listenerOf(packageName).operation(method, json);
    }

    public void query(String packageName, String method, String json) throws RemoteException {
        listenerOf(packageName).query(method, json);
    }

    /**
     * Sends the same call as a broadcast, the way the assistant reaches apps not bound yet.
     * action is one of the AUTOVOICE_COMMON_* actions or ACTION_MEDIA_REGISTER.
     */
    public static void sendBroadcast(Context context, String packageName, String action, String method, String json) {
        Intent intent = new Intent(action);
        intent.setPackage(packageName);
        if (ACTION_CONTROL.equals(action)) {
            intent.putExtra("EXTRA_COMMON_CONTROL_METHOD", method);
            intent.putExtra("EXTRA_COMMON_CONTROL_PARAM", json);
        } else if (ACTION_OPERATION.equals(action)) {
            intent.putExtra("EXTRA_COMMON_OPERATION_METHOD", method);
            intent.putExtra("EXTRA_COMMON_OPERATION_PARAM", json);
        } else if (ACTION_QUERY.equals(action)) {
            intent.putExtra("EXTRA_COMMON_QUERY_METHOD", method);
            intent.putExtra("EXTRA_COMMON_QUERY_PARAM", json);
        }
        context.sendBroadcast(intent);
    }
}
