package com.bytedance.sdk.open.tt;

import json.JsonName;

public class QrCodeResult {

    @JsonName("error_code")
    public int errorCode = -1;

    @JsonName("description")
    public String description;

    @JsonName("qrcode")
    public String qrCode;

    /**
     * Sent unchanged with every status poll for this code.
     */
    @JsonName("token")
    public String token;

}
