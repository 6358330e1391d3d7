// Stand-in for the head unit's media session system service ("media_session", android.media.session.ISessionManager):
// it makes the system side of each session an app creates and joins the session's controllers to it, so that a controller's transport
// controls (play, pause, stop, next, previous, seek) reach the session's callback as they do on the car.
// The host hands asInterface() to the app's MediaSessionManager (its service field) before the app creates its session.
package com.talrabex.stub.host;

import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionManager;
import android.os.Binder;
import android.os.IInterface;
import android.os.Process;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class HostMediaSessionService {

    private final ISessionManager manager = binderOf(ISessionManager.class, (method, args) -> {
        if (method.getName().equals("createSession")) {
            return new Session((String) args[0], (ISessionCallback) args[1], (String) args[2]).session;
        }
        return null;
    });

    /** The service's interface, as the system hands it to an app's MediaSessionManager. */
    public ISessionManager asInterface() {
        return manager;
    }

    /** One app's session: the app's callback stub, and the controller that drives it. */
    private static final class Session {
        final ISessionController controller;
        final ISession session;

        Session(String packageName, ISessionCallback callback, String tag) {
            int pid = Process.myPid();
            int uid = Process.myUid();
            controller = binderOf(ISessionController.class, (method, args) -> {
                switch (method.getName()) {
                    case "play": callback.onPlay((String) args[0], pid, uid); return null;
                    case "pause": callback.onPause((String) args[0], pid, uid); return null;
                    case "stop": callback.onStop((String) args[0], pid, uid); return null;
                    case "next": callback.onNext((String) args[0], pid, uid); return null;
                    case "previous": callback.onPrevious((String) args[0], pid, uid); return null;
                    case "seekTo": callback.onSeekTo((String) args[0], pid, uid, (Long) args[1]); return null;
                    case "getPackageName": return packageName;
                    case "getTag": return tag;
                    default: return null;
                }
            });
            session = binderOf(ISession.class, (method, args) -> method.getName().equals("getController") ? controller : null);
        }
    }

    private interface Calls {
        Object call(Method method, Object[] args) throws Exception;
    }

    /**
     * A local binder object of the interface: the named calls go to calls, the others do nothing and
     * answer the type's empty value.
     */
    private static <T extends IInterface> T binderOf(Class<T> type, Calls calls) {
        Binder binder = new Binder();
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "asBinder": return binder;
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return type.getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                default:
                    Object result = calls.call(method, args);
                    return result != null ? result : emptyValue(method.getReturnType());
            }
        };
        T proxy = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
        binder.attachInterface(proxy, type.getName());
        return proxy;
    }

    private static Object emptyValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        if (type == char.class) return (char) 0;
        return null;
    }
}
