/*
 * Wraps a JSON response body and exposes its "data" object as a typed payload.
 */
package com.bytedance.sdk.open.tt;

import com.google.gson.annotations.SerializedName;

public class DataResponse<T> {

    @SerializedName("data")
    public T data;

}
