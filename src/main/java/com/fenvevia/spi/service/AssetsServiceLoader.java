/*
 * Finds implementation class names through AssetLines, keyed by the interface's fully qualified
 * name, and gets instances from a ProxyFactory. loadService uses only the first listed class and
 * returns null on any failure. loadServices tries each listed name, skipping names that fail to
 * load and null results.
 */
package com.fenvevia.spi.service;

import app.proxy.ProxyFactory;

import android.content.Context;

import androidx.annotation.NonNull;

import app.vehicle.AssetLines;

import java.util.ArrayList;
import java.util.List;

public class AssetsServiceLoader {
    private static final String TAG = "-AssetsServiceLoader";
    private final ProxyFactory mFactory;
    public AssetsServiceLoader(ProxyFactory factory){
        this.mFactory = factory;
    }

    public <T> T loadService(Context context, @NonNull Class<T> itf){
        try {
            String path = itf.getName();
            String impl = AssetLines.readFirstLine(context, path);
            // An unknown class name, a null line or a factory error is caught below and turned
            // into a null return.
            return (T) mFactory.getOrCreate(context, itf, Class.forName(impl));
        } catch (Throwable e) {
            return null;
        }
    }

    public <T> List<T> loadServices(Context context, @NonNull Class<T> itf){
        String path = itf.getName();
        // Unlike loadService, this lookup sits outside any try, so anything it throws reaches the
        // caller.
        List<String> impls = AssetLines.readLines(context, path);
        List<T> list = new ArrayList<>();
        for (String impl : impls) {
            try {
                T obj = (T) mFactory.getOrCreate(context, itf, Class.forName(impl));
                if (obj != null){
                    list.add(obj);
                }
            } catch (Throwable e) {
                // implementations that fail to load are skipped
            }
        }
        return list;
    }
}
