// Stand-in for the sign-in SDK's open-API factory interface: builds one API type.
package com.bytedance.sdk.open.aweme.core.api;

import android.content.Context;

public interface IOpenApiFactory<T> {
    T createApi(Context context);

    Class<T> apiClass();
}
