package com.bytedance.sdk.open.tt;

import json.JsonName;
import com.bytedance.sdk.open.aweme.commonbase.settings.SettingsManager;
import util.Logger2;

/**
 * Read from settings on every getInstance call. When the entry is missing or unreadable, the
 * defaults below apply.
 */
public class QrCodeAuthConfig {

    /**
     * Only the value 1 lets new tasks start.
     */
    @JsonName("open")
    public int enabled = 1;

    @JsonName("max_task_count")
    public int maxTaskCount = 1;

    @JsonName("polling_interval")
    public long pollingInterval = 1000;

    public static QrCodeAuthConfig getInstance() {
        try {
            QrCodeAuthConfig config = SettingsManager.getInstance()
                    .getObject("qrcode_auth_config", QrCodeAuthConfig.class);
            if (config != null) {
                return config;
            }
        } catch (Exception e) {
            Logger2.error("QRCodeConfigSettings", e);
        }
        return new QrCodeAuthConfig();
    }

}
