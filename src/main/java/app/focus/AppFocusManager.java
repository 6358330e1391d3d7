package app.focus;

import android.content.Context;
import android.os.RemoteException;

import vehicle.CarLog;
import app.vehicle.Singleton;

import com.fenvevia.car.IAppFocusManager;
import com.fenvevia.car.IFocusChangeListener;
import com.fenvevia.car.appfocus.IAppFocusCallback;
import com.fenvevia.car.appfocus.IAppFocusService;
import com.fenvevia.spi.Spi;

@Singleton(singleton = true)
public class AppFocusManager implements IAppFocusManager {
    private static final String TAG = "AppFocusManager";

    private final Context context;

    public AppFocusManager(Context context) {
        this.context = context;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * @Description 获取指定资源当前的焦点权限代码
     * @Params [resourceType 资源类型]
     * @Return int 指定资源当前的焦点权限代码, 远程异常时为 -1
     */
    @Override
    public int getCurrentResourceFocusAppCode(int resourceType) {
        CarLog.info(getTag(), "getCurrentResourceFocusAppCode resourceType:" + resourceType);
        // -1 signals a failed remote call.
        int ret = -1;
        try {
            IAppFocusService service = Spi.getService(context, IAppFocusService.class);
            ret = service.getCurrentResourceFocusAppCode(resourceType);
        } catch (RemoteException e) {
            CarLog.warn(getTag(), "getCurrentResourceFocusAppCode"+ " remote exception:" + e);
        }
        return ret;
    }

    /**
     * @Description 获取指定资源当前的焦点包名
     * @Params [resourceType 资源类型]
     * @Return java.lang.String 指定资源当前的焦点包名, 远程异常时为 null
     */
    @Override
    public String getCurrentResourceFocusPackageName(int resourceType) {
        CarLog.info(getTag(), "getCurrentResourceFocusPackageName resourceType:" + resourceType);
        String ret = null;
        try {
            IAppFocusService service = Spi.getService(context, IAppFocusService.class);
            ret = service.getCurrentResourceFocusPackageName(resourceType);
        } catch (RemoteException e) {
            CarLog.warn(getTag(), "getCurrentResourceFocusPackageName"+ " remote exception:" + e);
        }
        return ret;
    }

    /**
     * @Description 注册焦点变更监听
     * @Params [resourceType 资源类型, appCode 应用代码, listener 焦点变更监听]
     */
    @Override
    public void registerResourceFocusChanged(int resourceType, int appCode,IFocusChangeListener listener) {
        CarLog.info(getTag(), "registerResourceFocusChanged resourceType:" + resourceType + ", appCode:" + appCode);
        try {
            // A new callback wraps the listener on each register. The listener is not stored here,
            // so unregistering is keyed only by resource type, app code and package.
            FocusCallback focusCallback = new FocusCallback(listener);
            IAppFocusService service = Spi.getService(context, IAppFocusService.class);
            // Sent under this app's package name, as are the request, release and unregister
            // calls.
            service.registerResourceFocusChanged(resourceType, appCode, context.getPackageName(),focusCallback);
        }catch (RemoteException e) {
            CarLog.warn(getTag(), "registerResourceFocusChanged"+ " remote exception:" + e);
        }
    }

    /**
     * @Description 释放指定资源焦点权限
     * @Params [resourceType 资源类型, appCode 应用代码]
     * @Return int 服务返回值, 远程异常时为 0
     */
    @Override
    public int releaseResourceFocus(int resourceType, int appCode) {
        CarLog.info(getTag(), "releaseResourceFocus resourceType:" + resourceType + ", appCode:" + appCode);
        // 0 is returned on failure, the same value the service itself may return.
        int ret = 0;
        try {
            IAppFocusService service = Spi.getService(context, IAppFocusService.class);
            ret = service.releaseResourceFocus(resourceType, appCode, context.getPackageName());
        } catch (RemoteException e) {
            CarLog.warn(getTag(), "releaseResourceFocus"+ " remote exception:" + e);
        }
        return ret;
    }

    /**
     * @Description 请求获取指定资源焦点权限
     * @Params [resourceType 资源类型, appCode 应用代码]
     * @Return int 服务返回值, 远程异常时为 0
     */
    @Override
    public int requestResourceFocus(int resourceType, int appCode) {
        CarLog.info(getTag(), "requestResourceFocus resourceType:" + resourceType + ", appCode:" + appCode);
        int ret = 0;
        try {
            IAppFocusService service = Spi.getService(context, IAppFocusService.class);
            ret = service.requestResourceFocus(resourceType, appCode, context.getPackageName());
        } catch (RemoteException e) {
            CarLog.warn(getTag(), "requestResourceFocus"+ " remote exception:" + e);
        }
        return ret;
    }

    /**
     * @Description 注销焦点变更监听
     * @Params [resourceType 资源类型, appCode 应用代码]
     */
    @Override
    public void unregisterResourceFocusChanged(int resourceType, int appCode) {
        CarLog.info(getTag(), "unregisterResourceFocusChanged resourceType:" + resourceType + ", appCode:" + appCode);
        try {
            IAppFocusService service = Spi.getService(context, IAppFocusService.class);
            service.unregisterResourceFocusChanged(resourceType, appCode, context.getPackageName());
        }catch (RemoteException e) {
            CarLog.warn(getTag(), "unregisterResourceFocusChanged"+ " remote exception:" + e);
        }
    }

    /**
     * Binder stub. When the service is in another process, onFocusChange runs on a Binder thread,
     * not the main thread.
     */
    public class FocusCallback extends IAppFocusCallback.Stub {
        public IFocusChangeListener listener;
        public FocusCallback(IFocusChangeListener listener){
            this.listener = listener;
        }
        @Override
        public void onFocusChange(int resourceType,int focusAppCode, String packageName) {
            CarLog.info(getTag(), "onFocusChange currentFocusAppCode:" + focusAppCode + ", currentFocusPackageName:" + packageName+ ", resourceType:" + resourceType);
            // resourceType is only logged. The listener gets just the app code and package name.
            listener.onFocusChange(focusAppCode,packageName);
        }
    }

}
