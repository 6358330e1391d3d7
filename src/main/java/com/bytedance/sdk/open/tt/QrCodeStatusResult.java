package com.bytedance.sdk.open.tt;

import com.google.gson.annotations.SerializedName;

/**
 * 二维码状态
 */
public class QrCodeStatusResult {

    /**
     * Defaults to -1, so a missing error_code counts as failure.
     */
    @SerializedName("error_code")
    public int errorCode = -1;

    @SerializedName("description")
    public String description;

    // new, scanned, refused, confirmed, expired
    @SerializedName("status")
    public String status;

    // 仅在 confirmed 状态下读取
    @SerializedName("code")
    public String code;

    // 仅在 confirmed 状态下读取
    @SerializedName("confirmed_scopes")
    public String confirmedScopes;

}
