// Stand-in for the sign-in SDK's open-API entry: builds an API from its registered factory.
package openapi;

import android.content.Context;

import com.bytedance.sdk.open.aweme.core.api.IOpenApiFactory;
import com.bytedance.sdk.open.aweme.core.api.OpenApiFactoryManager;

public class OpenApiFactory {
    public static <T> T createOpenApi(Context context, Class<T> clazz) {
        IOpenApiFactory<T> factory = OpenApiFactoryManager.getInst().getFactory(clazz);
        if (factory == null) {
            throw new IllegalStateException("no open api factory registered for " + clazz.getName());
        }
        return factory.createApi(context);
    }
}
