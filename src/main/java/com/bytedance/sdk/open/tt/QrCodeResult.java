/*
 * Payload of the QR fetch: a Base64 image, a token for status polls, and an error code that
 * defaults to -1.
 */
package com.bytedance.sdk.open.tt;

import com.google.gson.annotations.SerializedName;

public class QrCodeResult {

    @SerializedName("error_code")
    public int errorCode = -1;

    @SerializedName("description")
    public String description;

    @SerializedName("qrcode")
    public String qrCode;

    @SerializedName("token")
    public String token;

}
