/*
 * Null-or-empty checks for strings, arrays and Java and Android containers, used by
 * CarLockEventWrapper to test whether a lock listener is already stored.
 */
package app.vehicle;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Object对象判空工具类
 */
public final class EmptyUtils {

    /**
     * Throws even when invoked through reflection, so the class can never be instantiated.
     */
    private EmptyUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    public static boolean isSparseArrayEmpty(SparseArray value) {
        return value == null || value.size() == 0;
    }

    public static boolean isCollectionEmpty(Collection value) {
        return value == null || value.isEmpty();
    }

    /**
     * 判断对象是否为空
     *
     * @param obj 对象
     * @return true: 空<br> false: 非空
     */
    public static boolean isEmptyObject(Object obj) {
        if (obj == null) {
            return true;
        }
        // Works for arrays of any component type, primitives included, through reflective length
        // lookup; for example, new int[0] counts as empty.
        if (obj.getClass().isArray() && Array.getLength(obj) == 0) {
            return true;
        }
        // Only zero length counts, so a string of spaces is not empty.
        if (obj instanceof CharSequence && obj.toString().length() == 0) {
            return true;
        }
        if (obj instanceof Collection && ((Collection) obj).isEmpty()) {
            return true;
        }
        if (obj instanceof Map && ((Map) obj).isEmpty()) {
            return true;
        }
        if (obj instanceof SimpleArrayMap && ((SimpleArrayMap) obj).isEmpty()) {
            return true;
        }
        if (obj instanceof SparseArray && ((SparseArray) obj).size() == 0) {
            return true;
        }
        if (obj instanceof SparseBooleanArray && ((SparseBooleanArray) obj).size() == 0) {
            return true;
        }
        if (obj instanceof SparseIntArray && ((SparseIntArray) obj).size() == 0) {
            return true;
        }
        if (obj instanceof SparseLongArray && ((SparseLongArray) obj).size() == 0) {
            return true;
        }
        // Both the androidx and the framework LongSparseArray are checked, because neither class
        // extends the other.
        if (obj instanceof LongSparseArray && ((LongSparseArray) obj).size() == 0) {
            return true;
        }
        if (obj instanceof android.util.LongSparseArray
                && ((android.util.LongSparseArray) obj).size() == 0) {
            return true;
        }
        // Any other non-null object, and any container holding at least one element, is reported
        // as not empty.
        return false;
    }
}
