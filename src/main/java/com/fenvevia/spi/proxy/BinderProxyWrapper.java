/*
 * Invocation handler that answers IInterface.asBinder with a fixed binder and passes every other
 * call unchanged to a wrapped handler.
 */
package com.fenvevia.spi.proxy;

import android.os.IBinder;
import android.os.IInterface;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class BinderProxyWrapper implements InvocationHandler {
    private final IBinder mBinder;
    private final InvocationHandler mHandler;

    public BinderProxyWrapper(IBinder binder, InvocationHandler handler) {
        this.mBinder = binder;
        this.mHandler = handler;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Matching both the declaring class and the name means only IInterface's asBinder is
        // intercepted.
        if (method.getDeclaringClass() == IInterface.class && "asBinder".equals(method.getName())) {
            return mBinder;
        }
        return mHandler.invoke(proxy, method, args);
    }
}
