/*
 * Keeps one binding to the voice service and registers a media listener with it.
 * registerMediaListener stores the package, types and listener, then either registers at once over
 * an existing connection or starts a bind whose onServiceConnected performs the registration from
 * the stored fields. These fields are shared between caller threads and the connection callbacks,
 * and a later call overwrites them.
 */
package com.elvetia.autovoice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

public class MediaServiceManager {
    private static MediaServiceManager instance;
    private int userId;
    private String packageName;
    private String subPackageName;
    private int[] mediaTypes;
    private BydMediaListener listener;
    /**
     * Marked volatile so a connection state set on the callback thread is visible to callers;
     * isConnected also requires service to be non-null.
     */
    private volatile boolean connected;
    public BydMediaAidl service;
    /**
     * Set by a RemoteException in the latest registerListener call and cleared at the start of
     * each call.
     */
    private boolean registerFailed;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("TAG", "onServiceConnected: ");
            MediaServiceManager.this.service = BydMediaAidl.BydMediaAidlStub.asInterface(service);
            MediaServiceManager.this.connected = true;
            MediaServiceManager.this.registerListener();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("TAG", "onServiceDisconnected: ");
            MediaServiceManager.this.service = null;
            MediaServiceManager.this.connected = false;
            MediaServiceManager.this.unRegisterListener(packageName);
        }
    };

    private MediaServiceManager() {

    }


    public static MediaServiceManager getInstance() {
        if (instance == null) {
            synchronized (MediaServiceManager.class) {
                if (instance == null)
                    instance = new MediaServiceManager();
            }
        }
        return instance;
    }

    private void registerListener() {
        registerFailed = false;
        try {
            // With no listener nothing is sent and registerFailed stays false, so
            // registerMediaListener reports success.
            if (listener != null) {
                Log.d("AcmeAtVoiceServManager", "registerListener() called userId=" + userId);
                // A userId of 0 selects register, or registerWithTargetPackage when subPackageName
                // is non-empty, with packageName then passed as the target; any other userId goes
                // to registerForUser.
                if (userId == 0) {
                    if (TextUtils.isEmpty(subPackageName)) {
                        service.register(packageName, mediaTypes, listener);
                    } else {
                        service.registerWithTargetPackage(packageName, subPackageName, mediaTypes, listener);
                    }
                } else {
                    service.registerForUser(userId, packageName, mediaTypes, listener);
                }
            }
        } catch (RemoteException e) {
            registerFailed = true;
            e.printStackTrace();
        }
    }

    public boolean isConnected() {
        return service != null && connected;
    }

    public boolean registerMediaListener(Context context, String targetPkgName, String packageName, int[] mediaType, BydMediaListener listener) {
        Log.d("AcmeAtVoiceServManager", "registerMediaListener() called with: context = [" + context + "], targetPkgName = [" + targetPkgName + "], packageName = [" + packageName + "], mediaType = [" + Arrays.toString(mediaType) + "], listener = [" + listener + "]");
        this.listener = listener;
        this.packageName = packageName;
        this.mediaTypes = mediaType;
        // When already bound, the result is the registration outcome; otherwise it only says
        // whether binding started, and registration happens later in onServiceConnected.
        if (isConnected()) {
            registerListener();
            return !registerFailed;
        }
        Intent intent = new Intent();
        intent.setPackage(targetPkgName);
        intent.setAction("com.fenvevia.action.AUTOVOICE_MEDIA_REGISTER");
        // A receiver's context cannot bind services, so the application context is used;
        // BIND_AUTO_CREATE starts the service if it is not already running.
        return context.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 反注册监听
     *
     * @param mediaPackageName 媒体app包名
     */
    public void unRegisterListener(String mediaPackageName) {
        Log.d("AcmeAtVoiceServManager", "unRegisterListener mediaPackageName=" + mediaPackageName);
        // Does nothing when there is no live service or the package name is empty.
        if (service == null || TextUtils.isEmpty(mediaPackageName)) return;
        try {
            service.unregister(mediaPackageName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
