/*
 * Holds the QR authorization settings: on/off flag, task cap and polling interval. They are read
 * from the settings store under "qrcode_auth_config". getInstance returns a fresh default object
 * when that lookup yields null or throws, and this class keeps no instance of its own.
 */
package com.bytedance.sdk.open.tt;

import com.google.gson.annotations.SerializedName;
import com.bytedance.sdk.open.aweme.commonbase.settings.SettingsManager;
import app.logging.Logger;

public class QrCodeAuthConfig {

    @SerializedName("open")
    public int enabled = 1;

    @SerializedName("max_task_count")
    public int maxTaskCount = 1;

    @SerializedName("polling_interval")
    public long pollingInterval = 1000;

    public static QrCodeAuthConfig getInstance() {
        try {
            QrCodeAuthConfig config = SettingsManager.getInstance()
                    .getObject("qrcode_auth_config", QrCodeAuthConfig.class);
            if (config != null) {
                return config;
            }
        } catch (Exception e) {
            Logger.error("QRCodeConfigSettings", e);
        }
        return new QrCodeAuthConfig();
    }

}
