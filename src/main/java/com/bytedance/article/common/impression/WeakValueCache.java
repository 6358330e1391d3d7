/*
 * Map whose values are held through weak references, so a value can be collected while its key is
 * still stored. Each entry registers with a shared ReferenceQueue, and entries whose values were
 * collected are purged lazily whenever get, put or clear runs.
 */
package com.bytedance.article.common.impression;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class WeakValueCache<K, V> {
    private final ReferenceQueue<V> queue = new ReferenceQueue<V>();

    /**
     * Carries its key so a queued reference can be mapped back to the map slot it came from.
     */
    static final class Entry<K, V> extends WeakReference<V> {
        final K key;

        public Entry(K key, V referent, ReferenceQueue<V> rq) {
            super(referent, rq);
            this.key = key;
        }
    }

    private final HashMap<K, Entry<K, V>> entries = new HashMap<K, Entry<K, V>>();

    /**
     * Removes a queued entry only if the map still holds that exact Entry, so a newer value put
     * under the same key is not dropped when an older one is collected.
     */
    @SuppressWarnings("unchecked")
    private void expunge() {
        Entry<K, V> entry;
        while ((entry = (Entry<K, V>) queue.poll()) != null) {
            if (!entries.isEmpty() && entries.get(entry.key) == entry) {
                entries.remove(entry.key);
            }
        }
    }

    public void clear() {
        entries.clear();
        expunge();
    }

    /**
     * Returns null for a null key, a key never put, or a value already collected.
     */
    public V get(K key) {
        expunge();
        if (key == null) {
            return null;
        }

        V result = null;
        Entry<K, V> entry = entries.get(key);
        if (entry != null) {
            result = entry.get();
        }

        return result;
    }

    /**
     * Null keys and values are ignored. The old entry is removed before the purge so its queued
     * reference cannot remove the new one.
     */
    public void put(K key, V value) {
        if (key == null || value == null) {
            return;
        }

        entries.remove(key);
        expunge();

        Entry<K, V> entry = new Entry<K, V>(key, value, queue);
        entries.put(key, entry);
    }
}
