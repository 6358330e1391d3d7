/*
 * Builds an InvocationHandler for an interface and a target instance.
 */
package com.fenvevia.spi.proxy;

import java.lang.reflect.InvocationHandler;

public interface IProxyCreator {
    /**
     * 创建代理处理器
     */
    InvocationHandler createInvocation(Class<?> itf,  Object ins);
}
