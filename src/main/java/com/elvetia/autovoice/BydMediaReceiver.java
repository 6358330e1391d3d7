/*
 * Turns broadcast intents into calls on the app's BydMediaListener and keeps that listener
 * registered with the voice service. onReceive matches the action without regard to case, reads a
 * method name and a JSON parameter from extras specific to that action, forwards them, and then
 * registers again through MediaServiceManager; the register action only registers. Subclasses
 * supply the listener and the media types, and a null listener turns every forward into a no-op.
 */
package com.elvetia.autovoice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

/**
 * 指令广播接收器
 */
public abstract class BydMediaReceiver extends BroadcastReceiver {
    public static final String TAG = "acmeMediaSDK_"+BydMediaReceiver.class.getSimpleName();

    /**
     * Set on every onReceive to the context of the latest broadcast.
     */
    public Context mContext;

    /**
     * 执行控制类型方法调用
     *
     * @param intent 参数
     */
    private void controlAction(Intent intent) {
        String methodName = intent.getStringExtra("EXTRA_COMMON_CONTROL_METHOD");
        String jsonStr = intent.getStringExtra("EXTRA_COMMON_CONTROL_PARAM");
        Log.d(TAG,"acme controlAction methodName=" + methodName + ",jsonStr=" + jsonStr);
        try {
            // A RemoteException from the listener is printed and dropped, so a failed call still
            // leads to re-registration in onReceive.
            if (getMediaListener() != null) {
                getMediaListener().control(methodName, jsonStr);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行操作类型方法调用
     *
     * @param intent 参数
     */
    private void operationAction(Context context, Intent intent) {
        String methodName = intent.getStringExtra("EXTRA_COMMON_OPERATION_METHOD");
        String jsonStr = intent.getStringExtra("EXTRA_COMMON_OPERATION_PARAM");
        Log.d(TAG,"acme operationAction methodName=" + methodName + ",jsonStr=" + jsonStr);
        try {
            if (getMediaListener() != null) {
                // The callback is installed before operation runs so that a result has somewhere
                // to go; each operation broadcast replaces the previous callback with a new one
                // bound to this broadcast's context.
                getMediaListener().setCallback(new BydMediaCallback.BydMediaCallbackStub() {
                    @Override
                    public void onResult(String mediaApp, String jsonStr) {
                        // The result goes out as a broadcast limited to the voice package, with
                        // extras mediaApp and result. The stopped-packages flag means it is
                        // delivered even if that package has not been started.
                        Intent data = new Intent();
                        data.setAction("com.fenvevia.action.AUTOVOICE_COMMON_RESULT");
                        data.setPackage("com.fenvevia.autovoice");
                        data.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                        data.putExtra("mediaApp", mediaApp);
                        data.putExtra("result", jsonStr);
                        Log.d(TAG,"acme operationAction reply mediaApp=" + mediaApp + ",jsonStr=" + jsonStr);

                        context.sendBroadcast(data);
                    }
                });
                getMediaListener().operation(methodName, jsonStr);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行查询类型方法调用
     *
     * @param intent 参数
     */
    private void queryAction(Intent intent) {
        String methodName = intent.getStringExtra("EXTRA_COMMON_QUERY_METHOD");
        String jsonStr = intent.getStringExtra("EXTRA_COMMON_QUERY_PARAM");
        Log.d(TAG,"acme queryAction methodName=" + methodName + ",jsonStr=" + jsonStr);
        try {
            if (getMediaListener() != null) {
                getMediaListener().query(methodName, jsonStr);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        String action = intent.getAction();

        Log.d(TAG,"from acme onReceive" + action);
        // Intents without an action are ignored and do not trigger registration.
        if (TextUtils.isEmpty(action)) return;

        if ("com.fenvevia.action.AUTOVOICE_COMMON_OPERATION".equalsIgnoreCase(action)) {
            operationAction(context, intent);
            registerBYDMediaService(context);
        } else if ("com.fenvevia.action.AUTOVOICE_COMMON_CONTROL".equalsIgnoreCase(action)) {
            controlAction(intent);
            registerBYDMediaService(context);
        } else if ("com.fenvevia.action.AUTOVOICE_COMMON_QUERY".equalsIgnoreCase(action)) {
            queryAction(intent);
            registerBYDMediaService(context);
        } else if ("com.fenvevia.action.AUTOVOICE_MEDIA_REGISTER".equalsIgnoreCase(action)) {
            registerBYDMediaService(context);
        }

    }

    /**
     * 注册自己
     * 应不定时调用保证
     *
     * @param context 上下文参数
     */
    public void registerBYDMediaService(Context context) {
        // The singleton manager keeps only the latest package, types and listener, so each call
        // replaces what an earlier call stored. It registers at once if already bound; otherwise
        // it binds and registers once connected.
        MediaServiceManager.getInstance().registerMediaListener(context, "com.fenvevia.autovoice", context.getPackageName(), getRegMediaTypes(), getMediaListener());

    }



    /**
     * 内部实现的监听器
     *
     * @return 监听器
     */
    public abstract BydMediaListener getMediaListener();

    /**
     * 媒体应用注册的类型列表
     *
     * @return 媒体应用类型列表
     */
    public abstract int[] getRegMediaTypes();

}
