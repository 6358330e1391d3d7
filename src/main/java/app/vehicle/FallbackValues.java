/*
 * Produces a substitute return value for a requested type when a call fails, from two static
 * lookup tables filled once in the static initializer. getFallbackValue returns null for the
 * primitive void first. Next it asks failureHandlers, which build a failure object from the
 * Throwable for four result types. Only then does it fall back to defaultValueSuppliers, which
 * hold fixed values for the eight primitives and String, reaching boxed wrapper types by
 * converting them to their primitive key.
 */
package app.vehicle;

import androidx.core.util.Supplier;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

import api.result.Response;
import api.result.Status2;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class FallbackValues {
    private static final Map<Class<?>, Supplier<Object>> defaultValueSuppliers = new HashMap<>();
    private static final Map<Class<?>, Function<Throwable, ?>> failureHandlers = new HashMap<>();

    /**
     * Maps a wrapper class to its primitive type so that, for example, Integer.class can reach the
     * supplier registered under int; any other class, including the primitives themselves and
     * String, yields null.
     */
    private static Class<?> toPrimitiveType(Class<?> cls) {
        if (cls == Integer.class) {
            return Integer.TYPE;
        } else if (cls == Long.class) {
            return Long.TYPE;
        }
        if (cls == Float.class) {
            return Float.TYPE;
        } else if (cls == Double.class) {
            return Double.TYPE;
        }
        if (cls == Boolean.class) {
            return Boolean.TYPE;
        } else if (cls == Character.class) {
            return Character.TYPE;
        }
        if (cls == Byte.class) {
            return Byte.TYPE;
        } else if (cls == Short.class) {
            return Short.TYPE;
        }
        return null;
    }

    private static Object defaultBoolean() {
        return Boolean.FALSE;
    }

    private static Object defaultByte() {
        return (byte) 0;
    }

    private static Object defaultChar() {
        return (char) 0;
    }

    private static Object defaultDouble() {
        return Double.valueOf(Double.NaN);
    }

    private static Object defaultFloat() {
        return Float.valueOf(Float.NaN);
    }

    /**
     * Numeric defaults differ by type: -1 for int, long and short, 0 for byte and char, and NaN
     * for float and double.
     */
    private static Object defaultInt() {
        return -1;
    }

    private static Object defaultLong() {
        return -1L;
    }

    private static Object defaultShort() {
        return (short) -1;
    }

    private static Object defaultString() {
        return "Unknown";
    }

    public Object getFallbackValue(Class<?> cls, Throwable th) {
        // Only the primitive void matches here; Void.class falls through and, having no entry in
        // either map, also ends with null.
        if (cls == Void.TYPE) {
            return null;
        }
        // Lookup is by exact class, so a subclass of Result or Status gets no handler and, with no
        // supplier either, returns null.
        Function<Throwable, ?> fn = failureHandlers.get(cls);
        if (fn != null) {
            return fn.apply(th);
        }
        // Example: Integer.class misses here because only Integer.TYPE is registered, then
        // toPrimitiveType gives int and the call returns -1.
        Supplier<Object> supplier = defaultValueSuppliers.get(cls);
        if (supplier == null) {
            Class<?> primitiveType = toPrimitiveType(cls);
            if (primitiveType != null)
                supplier = defaultValueSuppliers.get(primitiveType);
        }
        if (supplier != null)
            return supplier.get();
        return null;
    }

    static {
        defaultValueSuppliers.put(Integer.TYPE, FallbackValues::defaultInt);
        defaultValueSuppliers.put(Long.TYPE, FallbackValues::defaultLong);
        defaultValueSuppliers.put(Float.TYPE, FallbackValues::defaultFloat);
        defaultValueSuppliers.put(Double.TYPE, FallbackValues::defaultDouble);
        defaultValueSuppliers.put(Boolean.TYPE, FallbackValues::defaultBoolean);
        defaultValueSuppliers.put(Character.TYPE, FallbackValues::defaultChar);
        defaultValueSuppliers.put(Byte.TYPE, FallbackValues::defaultByte);
        defaultValueSuppliers.put(Short.TYPE, FallbackValues::defaultShort);
        defaultValueSuppliers.put(String.class, FallbackValues::defaultString);
        failureHandlers.put(Result.class, Result::failure);
        failureHandlers.put(Status.class, Status::failure);
        failureHandlers.put(Response.class, Response::fromThrowable);
        failureHandlers.put(Status2.class, Status2::fromThrowable);
    }
}
