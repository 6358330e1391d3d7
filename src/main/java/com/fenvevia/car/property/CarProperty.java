/*
 * Static entry point for car property access. Every read, write and callback registration fetches
 * the ICarPropertyManager from DiCar using the stored context, forwards its arguments unchanged
 * and returns the manager's result as is. init has to run first, because until then mContext is
 * null and that null is what gets passed to DiCar.
 */
package com.fenvevia.car.property;

import android.content.Context;

import com.fenvevia.car.DiCar;

import java.util.List;

import api.result.Response;
import api.result.Status2;
import callback.ValueCallback;

public class CarProperty {

    private static Context mContext;

    public static <V> Response<List<CarPropertyValue<V>>> getProperties(String... propKeys) {
        return DiCar.getCarManager(mContext,ICarPropertyManager.class).getProperties(propKeys);
    }

    public static <V> Response<CarPropertyValue<V>> getProperty(final String propKey) {
        return DiCar.getCarManager(mContext,ICarPropertyManager.class).getProperty(propKey);
    }

    public static List<CarPropertyConfig> getPropertyConfigs(String... propKeys) {
        return DiCar.getCarManager(mContext,ICarPropertyManager.class).getPropertyConfigs(propKeys);
    }

    /**
     * Keeps the application context rather than the caller's, so the static field does not keep an
     * Activity alive.
     */
    public static void init(final Context context) {
        mContext=context.getApplicationContext();
    }

    public static void registerValueCallback(final ValueCallback<Response> valueCallback, String... propKeys) {
        DiCar.getCarManager(mContext,ICarPropertyManager.class).registerValueCallback(valueCallback,propKeys);
    }

    public static <T> Status2 setProperties(String[] propKeys, T[] values) {
        return DiCar.getCarManager(mContext,ICarPropertyManager.class).setProperties(propKeys,values);
    }

    public static <T> Status2 setProperty(String propKey, T value) {
        return DiCar.getCarManager(mContext,ICarPropertyManager.class).setProperty(propKey,value);
    }

    public static void unregisterValueCallback(final ValueCallback<Response> valueCallback, String... propKeys) {
        DiCar.getCarManager(mContext,ICarPropertyManager.class).unregisterValueCallback(valueCallback,propKeys);
    }
}
