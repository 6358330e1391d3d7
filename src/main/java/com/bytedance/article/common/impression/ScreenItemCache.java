/*
 * LRU set of recently added keys holding at most maxSize entries; the value is a fixed sentinel,
 * so only presence and recency matter.
 */
package com.bytedance.article.common.impression;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.LruCache;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
public class ScreenItemCache<K> extends LruCache<K, Object> {
    private static final Object SENTINEL = new Object();

    public ScreenItemCache(int maxSize) {
        super(maxSize);
    }

    public void add(K key) {
        super.put(key, SENTINEL);
    }
}
