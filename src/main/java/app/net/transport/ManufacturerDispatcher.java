/*
 * Picks a way to obtain a string result by comparing the upper-cased Build.MANUFACTURER against
 * awoa.a strings, then reports through the ResultCallback given at construction. report runs some
 * branches on the calling thread (provider readers, reflective invoker) and sends others to
 * dispatchAsync. The background thread started by dispatchAsync repeats the comparison and hands
 * the callback to service- or binder-based helpers. Some branches also depend on a system property
 * read by reflection in getSystemProperty.
 */
package app.net.transport;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.mobsec.matrix.awoa;

import java.lang.reflect.Method;

public final class ManufacturerDispatcher {
    public interface ResultCallback {
        void onResult(final String result);
    }

    /**
     * May be null; report checks before its own onResult call, but the reference is passed
     * unchanged to the helpers that take it.
     */
    private final ResultCallback callback;

    public ManufacturerDispatcher(final ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Invokes a two-String method, found by name on a class loaded by name, with the key and an
     * awoa.a default; a null key or any Exception gives null, while an Error is not caught.
     */
    private static String getSystemProperty(final String key) {
        if (key == null) {
            return null;
        }
        String result = null;
        try {
            Class<?> clazz = Class.forName((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
            Method method = clazz.getMethod((String) awoa.a(16777217, 0, 0L, "", new byte[0]), new Class[]{String.class, String.class});
            result = (String) method.invoke(clazz, new Object[]{key, (String) awoa.a(16777217, 0, 0L, "", new byte[0])});
        } catch (Exception e) {
        }
        return result;
    }

    static String getManufacturer(ManufacturerDispatcher dispatcher) {

        return Build.MANUFACTURER.toUpperCase();
    }

    /**
     * Each call starts a new thread, so report returns before the helpers here run.
     */
    private void dispatchAsync(final Context context) {
        new Thread(new Runnable() {
            public final void run() {
                // A Throwable from any comparison or helper is discarded on this thread, and
                // nothing here calls the callback afterwards.
                try {
                    // The first true branch ends the chain; branches with empty bodies still end
                    // it, so a device matching them, including either property check, never
                    // reaches the ServiceIdFetcher comparisons in the final else.
                    if (((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(getManufacturer(ManufacturerDispatcher.this).toUpperCase())) {
                        new ServiceQuerier(context).queryService(callback);
                    } else if (((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(getManufacturer(ManufacturerDispatcher.this).toUpperCase())) {
                        new BinderIdFetcher(context).fetchId(callback);
                    }
                    else if (((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(getManufacturer(ManufacturerDispatcher.this).toUpperCase())) {
                        new SignatureBinder(context).bindAndFetch(callback);
                    }
                    else if (((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(getManufacturer(ManufacturerDispatcher.this).toUpperCase())) {
                        new SignatureBinder(context).bindAndFetch(callback);
                    }
                    else if (((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(getManufacturer(ManufacturerDispatcher.this).toUpperCase()) || ((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(getManufacturer(ManufacturerDispatcher.this).toUpperCase())) {

                    }
                    else if (isPropertyMatch() || ((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(getManufacturer(ManufacturerDispatcher.this).toUpperCase())) {

                    }
                    else if (isPropertyMismatch() || ((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(getManufacturer(ManufacturerDispatcher.this).toUpperCase())) {

                    }
                    else {
                        if (((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(getManufacturer(ManufacturerDispatcher.this).toUpperCase())) {
                            new ServiceIdFetcher(context).fetchId(callback);
                        }
                        else if (((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(getManufacturer(ManufacturerDispatcher.this).toUpperCase())) {
                            new ServiceIdFetcher(context).fetchId(callback);
                        }

                    }
                } catch (Throwable e) {
                }
            }
        }).start();
    }

    /**
     * True only for a non-empty property equal, ignoring case, to an awoa.a string; a missing
     * property or failed lookup makes this and isPropertyMismatch both false.
     */
    public static boolean isPropertyMatch() {
        String prop = getSystemProperty((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
        return !TextUtils.isEmpty(prop) && prop.equalsIgnoreCase((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
    }

    public static boolean isPropertyMismatch() {
        String prop = getSystemProperty((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
        return !TextUtils.isEmpty(prop) && !prop.equalsIgnoreCase((String) awoa.a(16777217, 0, 0L, "", new byte[0]));
    }

    /**
     * A manufacturer equal to any of the four outer strings goes straight to dispatchAsync; any
     * other goes through the chain below, where the first match wins and no match leaves
     * resultValue null.
     */
    public final void report(final Context context) {
        String resultValue = null;
        if (!((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())
                && !((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())
                && !((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())
                && !((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())) {
            if (((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())) {
                // This helper receives the callback, so resultValue stays null on this branch.
                new ProviderCursorReader(context).queryAndReport(callback);
            }
            else if (((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())) {
                resultValue = new ProviderStringReader(context).readValue();
            }
            else if (((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(Build.MANUFACTURER.toUpperCase().toUpperCase()) || ((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())) {
                dispatchAsync(context);
            }
            else if (((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())) {
                resultValue = new ProviderQueryHelper(context).queryValue();
            }
            else if (((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())) {
                resultValue = new ReflectiveInvoker(context).invokeTarget();
            }
            else if (((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(Build.MANUFACTURER.toUpperCase().toUpperCase())) {
                resultValue = new ReflectiveInvoker(context).invokeTarget();
            }
            else if (((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(Build.MANUFACTURER.toUpperCase().toUpperCase()) || ((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(Build.MANUFACTURER.toUpperCase().toUpperCase()) || ((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(Build.MANUFACTURER.toUpperCase().toUpperCase()) || isPropertyMatch() || ((String) awoa.a(16777217, 0, 0L, "", new byte[0])).equals(Build.MANUFACTURER.toUpperCase().toUpperCase()) || isPropertyMismatch()) {
                dispatchAsync(context);
            }
        } else {
            dispatchAsync(context);
        }
        // Runs on every path with a non-null callback, including those that went to dispatchAsync
        // or queryAndReport, where resultValue is still null.
        if (callback != null) {
            callback.onResult(resultValue);
        }
    }
}
