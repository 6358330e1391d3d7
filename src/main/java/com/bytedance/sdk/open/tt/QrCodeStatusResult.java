package com.bytedance.sdk.open.tt;

import json.JsonName;

/**
 * 二维码状态
 */
public class QrCodeStatusResult {

    /**
     * Defaults to -1, so a missing error_code counts as failure.
     */
    @JsonName("error_code")
    public int errorCode = -1;

    @JsonName("description")
    public String description;

    // new, scanned, refused, confirmed, expired
    @JsonName("status")
    public String status;

    // 仅在 confirmed 状态下读取
    @JsonName("code")
    public String code;

    // 仅在 confirmed 状态下读取
    @JsonName("confirmed_scopes")
    public String confirmedScopes;

}
