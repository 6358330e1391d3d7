package com.bytedance.sdk.open.tt;

import json.JsonName;

/**
 * Envelope around the data object; callers treat a null data as failure.
 */
public class DataResponse<T> {

    @JsonName("data")
    public T data;

}
