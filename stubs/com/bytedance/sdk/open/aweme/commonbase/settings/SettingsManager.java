// Stand-in for the sign-in SDK's remote settings: no settings are fetched, so every lookup is absent and
// callers use their defaults.
package com.bytedance.sdk.open.aweme.commonbase.settings;

public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public <T> T getObject(String key, Class<T> clazz) {
        return null;
    }
}
