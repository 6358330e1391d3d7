// Stand-in for the sign-in SDK's authorization request and response models.
package com.bytedance.sdk.open.aweme.authorize.model;

import android.os.Bundle;

public class Authorization {
    public static class VerifyObject {
        public String verifyScope;
    }

    public static class Request {
        public String clientKey;
        public String scope;
        public String optionalScope0;
        public String optionalScope1;
        public String state;
        public String redirectUri;
        public String commentId;
        public String callerPackage;
        public VerifyObject verifyObject;

        public String getCallerPackage() {
            return callerPackage;
        }
    }

    public static class Response {
        public int errorCode;
        public String errorMsg;
        public String authCode;
        public String grantedPermissions;
        public String state;
        public Bundle extras;
    }
}
