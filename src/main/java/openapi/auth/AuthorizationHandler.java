/*
 * Turns a Bundle into an authorization request when type is 1, or into a response when type is 2,
 * checks it with checkArgs and passes it to the callback. It returns true only when a valid object
 * was delivered. A null bundle or callback, any other type or a failed check returns false, and
 * the callback is not called.
 */
package openapi.auth;

import android.os.Bundle;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;

import apihandler.ApiEventHandler;
import apihandler.DataHandler;

public class AuthorizationHandler implements DataHandler {
    @Override // apihandler.DataHandler
    public boolean handle(int type, Bundle bundle, ApiEventHandler callback) {
        if (bundle == null || callback == null) {
            return false;
        }
        if (type == 1) {
            Authorization.Request request = new Authorization.Request(bundle);
            if (request.checkArgs()) {
                // Scopes are passed on without spaces.
                String scope = request.scope;
                if (scope != null) {
                    // For example, "user_info, mobile" becomes "user_info,mobile"; a null scope is
                    // left as null.
                    request.scope = scope.replace(" ", "");
                }
                String optionalScope1 = request.optionalScope1;
                if (optionalScope1 != null) {
                    request.optionalScope1 = optionalScope1.replace(" ", "");
                }
                String optionalScope0 = request.optionalScope0;
                if (optionalScope0 != null) {
                    request.optionalScope0 = optionalScope0.replace(" ", "");
                }
                callback.onRequest(request);
                return true;
            }
            return false;
        }
        if (type == 2) {
            Authorization.Response response = new Authorization.Response(bundle);
            if (response.checkArgs()) {
                callback.onResponse(response);
                return true;
            }
            return false;
        }
        return false;
    }
}
