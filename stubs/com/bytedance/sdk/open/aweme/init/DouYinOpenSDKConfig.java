// Stand-in for the sign-in SDK's init config and its builder: context, client key and host services.
package com.bytedance.sdk.open.aweme.init;

import android.content.Context;

import com.bytedance.sdk.open.aweme.core.OpenHostInfoService;
import com.bytedance.sdk.open.aweme.core.OpenNetworkService;
import com.bytedance.sdk.open.aweme.core.OpenOptionService;

public class DouYinOpenSDKConfig {
    public final Context context;
    public final String clientKey;
    public final OpenHostInfoService hostInfoService;
    public final OpenNetworkService networkService;
    public final OpenOptionService openOptionService;
    public final boolean enableDefaultTicketGuard;

    private DouYinOpenSDKConfig(Builder builder) {
        this.context = builder.context;
        this.clientKey = builder.clientKey;
        this.hostInfoService = builder.hostInfoService;
        this.networkService = builder.networkService;
        this.openOptionService = builder.openOptionService;
        this.enableDefaultTicketGuard = builder.enableDefaultTicketGuard;
    }

    public static class Builder {
        private Context context;
        private String clientKey;
        private OpenHostInfoService hostInfoService;
        private OpenNetworkService networkService;
        private OpenOptionService openOptionService;
        private boolean enableDefaultTicketGuard;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder clientKey(String clientKey) {
            this.clientKey = clientKey;
            return this;
        }

        public Builder hostInfoService(OpenHostInfoService service) {
            this.hostInfoService = service;
            return this;
        }

        public Builder networkService(OpenNetworkService service) {
            this.networkService = service;
            return this;
        }

        public Builder openOptionService(OpenOptionService service) {
            this.openOptionService = service;
            return this;
        }

        public Builder enableDefaultTicketGuard(boolean enable) {
            this.enableDefaultTicketGuard = enable;
            return this;
        }

        public DouYinOpenSDKConfig build() {
            return new DouYinOpenSDKConfig(this);
        }
    }
}
