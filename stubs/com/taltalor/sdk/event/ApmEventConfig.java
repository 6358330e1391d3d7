// Stand-in for the APM SDK's init config and its builder.
package com.taltalor.sdk.event;

import android.content.Context;

public final class ApmEventConfig {
    public final String aid;
    public final String token;
    public final Context context;
    public final String channel;
    public final String versionName;
    public final String versionCode;
    public final String hostAppId;
    public final boolean debugMode;
    public final ApmDynamicParams dynamicParams;

    private ApmEventConfig(Builder b) {
        aid = b.aid;
        token = b.token;
        context = b.context;
        channel = b.channel;
        versionName = b.versionName;
        versionCode = b.versionCode;
        hostAppId = b.hostAppId;
        debugMode = b.debugMode;
        dynamicParams = b.dynamicParams;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String aid = "";
        private String token = "";
        private Context context;
        private String channel = "";
        private String versionName = "";
        private String versionCode = "";
        private String hostAppId = "";
        private boolean debugMode;
        private ApmDynamicParams dynamicParams;

        public Builder aid(String aid) { this.aid = aid; return this; }
        public Builder token(String token) { this.token = token; return this; }
        public Builder context(Context context) { this.context = context; return this; }
        public Builder channel(String channel) { this.channel = channel; return this; }
        public Builder versionName(String versionName) { this.versionName = versionName; return this; }
        public Builder versionCode(String versionCode) { this.versionCode = versionCode; return this; }
        public Builder hostAppId(String hostAppId) { this.hostAppId = hostAppId; return this; }
        public Builder debugMode(boolean debugMode) { this.debugMode = debugMode; return this; }
        public Builder dynamicParams(ApmDynamicParams params) { this.dynamicParams = params; return this; }

        public ApmEventConfig build() {
            return new ApmEventConfig(this);
        }
    }
}
