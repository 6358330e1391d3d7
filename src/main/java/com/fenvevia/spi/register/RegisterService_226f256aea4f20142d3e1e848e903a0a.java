/*
 * Registers AppFocusManager as the implementation class for IAppFocusManager in the default Spi
 * instance.
 */
package com.fenvevia.spi.register;

import com.fenvevia.car.IAppFocusManager;
import com.fenvevia.spi.Spi;

import app.focus.AppFocusManager;

public class RegisterService_226f256aea4f20142d3e1e848e903a0a {
    public static void register(){
        Spi.addService(IAppFocusManager.class, AppFocusManager.class);
    }
}
