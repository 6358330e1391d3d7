/*
 * Start-up settings for the cloud messaging client, created only through Builder and exposed by
 * getters alone. Builder starts its three URL lists as the MonitorUrls lists and can rebase them
 * onto a custom domain. build checks that aid, context and dynamic params are present, then the
 * private constructor copies every builder field. Lists are passed by reference, so the config
 * holds the same list objects the builder held.
 */
package com.monitor.cloudmessage.config;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.monitor.config.MonitorUrls;

public class SDKCloudInitConfig {
    private final String aid;
    private final String token;
    private final String channel;
    private final boolean debug;
    private final Context context;
    private List<String> cloudRequestUrls;
    private List<String> cloudUploadUrls;
    private List<String> cloudUserUploadUrls;
    private final String updateVersionCode;
    private SDKIDynamicParams dynamicParams;

    /**
     * Builder's constructor is package-private, so code outside this package gets one only here.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Reached only from Builder.build, after its checks pass.
     */
    private SDKCloudInitConfig(Builder builder) {
        this.aid = builder.aid;
        this.token = builder.token;
        this.channel = builder.channel;
        this.debug = builder.debug;
        this.context = builder.context;
        this.updateVersionCode = builder.updateVersionCode;
        this.cloudRequestUrls = builder.cloudRequestUrls;
        this.cloudUploadUrls = builder.cloudUploadUrls;
        this.cloudUserUploadUrls = builder.cloudUserUploadUrls;
        this.dynamicParams = builder.dynamicParams;
    }



    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Without defaultReportDomain this is the very MonitorUrls.cloudControlGetUrls object, not a
     * copy.
     */
    public List<String> getCloudRequestUrls() {
        return cloudRequestUrls;
    }

    public List<String> getCloudUploadUrls() {
        return cloudUploadUrls;
    }

    public List<String> getCloudUserUploadUrls() {
        return cloudUserUploadUrls;
    }

    public Context getContext() {
        return context;
    }

    public SDKIDynamicParams getDynamicParams() {
        return dynamicParams;
    }

    public String getToken() {
        return token;
    }

    public String getUpdateVersionCode() {
        return updateVersionCode;
    }

    public boolean isDebug() {
        return debug;
    }

    public static final class Builder {
        private String aid;
        private String token;
        private String channel;
        private boolean debug;
        private Context context;
        private String updateVersionCode;
        /**
         * Defaults point at the MonitorUrls lists themselves rather than copies.
         */
        private List<String> cloudRequestUrls = MonitorUrls.cloudControlGetUrls;
        private List<String> cloudUploadUrls = MonitorUrls.fileUploadUrls;
        private List<String> cloudUserUploadUrls = MonitorUrls.logCollectUrls;
        private SDKIDynamicParams dynamicParams;

        Builder() {
        }

        public final Builder aid(String aid) {
            this.aid = aid;
            return this;
        }

        public final SDKCloudInitConfig build() {
            // TextUtils.isEmpty rejects both a null and an empty aid.
            if (TextUtils.isEmpty(this.aid)) {
                throw new IllegalArgumentException("aid must not be empty");
            }
            if (this.context == null) {
                throw new IllegalArgumentException("context must not be empty");
            }
            // Token, channel and updateVersionCode are not checked and may be null in the built
            // config.
            if (this.dynamicParams == null) {
                throw new IllegalArgumentException("SDKIDynamicParams must not be empty");
            }
            return new SDKCloudInitConfig(this);
        }

        public final Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public final Builder context(Context context) {
            this.context = context;
            return this;
        }

        public final Builder debugMode(boolean debug) {
            this.debug = debug;
            return this;
        }

        public final Builder defaultReportDomain(String domain) {
            // A null or empty domain leaves all three lists as they are; otherwise each gets a new
            // list derived from the MonitorUrls defaults, not from lists set earlier.
            if (!TextUtils.isEmpty(domain)) {
                cloudUploadUrls = rewriteUrls(domain, MonitorUrls.fileUploadUrls, MonitorUrls.baseUrl);
                cloudRequestUrls = rewriteUrls(domain, MonitorUrls.cloudControlGetUrls, MonitorUrls.baseUrl);
                cloudUserUploadUrls = rewriteUrls(domain, MonitorUrls.logCollectUrls, MonitorUrls.baseUrl);
            }
            return this;
        }

        private static List<String> rewriteUrls(String domain,List<String> urls,String replace){
            List<String> dyReportUrls = new ArrayList<>();
            // A null or empty input list gives an empty result list, not null.
            if(!TextUtils.isEmpty(domain)&&urls != null&&urls.size() > 0){
                for(String url : urls){
                    // String.replace swaps every occurrence of the base text, e.g. base "A" and
                    // domain "B" turn "A/upload" into "B/upload"; URLs without the base are copied
                    // unchanged.
                    url = url.replace(replace,domain);
                    dyReportUrls.add(url);
                }
            }
            return dyReportUrls;
        }

        public final Builder setDynamicParams(SDKIDynamicParams dynamicParams) {
            this.dynamicParams = dynamicParams;
            return this;
        }

        public final Builder token(String token) {
            this.token = token;
            return this;
        }

        public final Builder updateVersionCode(String updateVersionCode) {
            this.updateVersionCode = updateVersionCode;
            return this;
        }
    }

}
