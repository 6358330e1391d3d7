// Stand-in for the key-value SDK (Keva): typed repos persisted per repo name in the
// Application's SharedPreferences (file "keva_<name>"); in memory until a context is set.
package com.bytedance.keva;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Keva {
    private static final Map<String, Keva> REPOS = new ConcurrentHashMap<>();

    private final String name;
    private final Map<String, Object> memory = new ConcurrentHashMap<>();
    private SharedPreferences prefs;

    private Keva(String name) {
        this.name = name;
    }

    /**
     * mode 0 is single-process, 1 multi-process; both persist to the same file here.
     */
    public static Keva getRepo(String name, int mode) {
        Keva repo = REPOS.get(name);
        if (repo == null) {
            synchronized (REPOS) {
                repo = REPOS.get(name);
                if (repo == null) {
                    repo = new Keva(name);
                    REPOS.put(name, repo);
                }
            }
        }
        return repo;
    }

    public static Keva getRepo(String name) {
        return getRepo(name, 0);
    }

    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            Context context = KevaBuilder.getInstance().getContext();
            if (context != null) {
                prefs = context.getSharedPreferences("keva_" + name, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                for (Map.Entry<String, Object> e : memory.entrySet()) {
                    put(editor, e.getKey(), e.getValue());
                }
                editor.apply();
                memory.clear();
            }
        }
        return prefs;
    }

    private static void put(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value != null) editor.putString(key, value.toString());
    }

    private void store(String key, Object value) {
        SharedPreferences p = prefs();
        if (p == null) {
            memory.put(key, value);
        } else {
            SharedPreferences.Editor editor = p.edit();
            put(editor, key, value);
            editor.apply();
        }
    }

    private Object read(String key) {
        SharedPreferences p = prefs();
        return p == null ? memory.get(key) : p.getAll().get(key);
    }

    public int getInt(String key, int defaultValue) {
        Object v = read(key);
        return v instanceof Integer ? (Integer) v : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object v = read(key);
        return v instanceof Long ? (Long) v : (v instanceof Integer ? (Integer) v : defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object v = read(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public float getFloat(String key, float defaultValue) {
        Object v = read(key);
        return v instanceof Float ? (Float) v : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        Object v = read(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public void storeInt(String key, int value) {
        store(key, value);
    }

    public void storeLong(String key, long value) {
        store(key, value);
    }

    public void storeBoolean(String key, boolean value) {
        store(key, value);
    }

    public void storeFloat(String key, float value) {
        store(key, value);
    }

    public void storeString(String key, String value) {
        store(key, value);
    }

    public boolean contains(String key) {
        return read(key) != null;
    }

    public void erase(String key) {
        SharedPreferences p = prefs();
        if (p == null) {
            memory.remove(key);
        } else {
            p.edit().remove(key).apply();
        }
    }

    public Map<String, ?> getAll() {
        SharedPreferences p = prefs();
        return p == null ? new HashMap<>(memory) : p.getAll();
    }

    public void clear() {
        SharedPreferences p = prefs();
        memory.clear();
        if (p != null) {
            p.edit().clear().apply();
        }
    }
}
