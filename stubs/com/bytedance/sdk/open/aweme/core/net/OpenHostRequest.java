// Stand-in for the sign-in SDK's HTTP request: url, method, headers, body and the ticket to attach.
package com.bytedance.sdk.open.aweme.core.net;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class OpenHostRequest {
    private final String url;
    private final String method;
    private final Map<String, String> headers;
    private final OpenRequestBody body;
    private final boolean addHostCommonParams;
    private final String clientKey;
    private final String openId;
    private final int useTicketType;

    private OpenHostRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = new LinkedHashMap<>(builder.headers);
        this.body = builder.body;
        this.addHostCommonParams = builder.addHostCommonParams;
        this.clientKey = builder.clientKey;
        this.openId = builder.openId;
        this.useTicketType = builder.useTicketType;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(headers);
    }

    public OpenRequestBody getBody() {
        return body;
    }

    public boolean isAddHostCommonParams() {
        return addHostCommonParams;
    }

    public String getClientKey() {
        return clientKey;
    }

    public String getOpenId() {
        return openId;
    }

    /** 0 = no ticket, 2 = access ticket, 4 = client ticket. */
    public int getUseTicketType() {
        return useTicketType;
    }

    @Override
    public String toString() {
        return "OpenHostRequest{" + method + " " + url + "}";
    }

    public static class Builder {
        private String url;
        private String method = "GET";
        private final Map<String, String> headers = new LinkedHashMap<>();
        private OpenRequestBody body;
        private boolean addHostCommonParams = true;
        private String clientKey;
        private String openId;
        private int useTicketType;

        public Builder(String url) {
            this.url = url;
        }

        public Builder(OpenHostRequest request) {
            this.url = request.url;
            this.method = request.method;
            this.headers.putAll(request.headers);
            this.body = request.body;
            this.addHostCommonParams = request.addHostCommonParams;
            this.clientKey = request.clientKey;
            this.openId = request.openId;
            this.useTicketType = request.useTicketType;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder get() {
            this.method = "GET";
            this.body = null;
            return this;
        }

        public Builder post(OpenRequestBody body) {
            this.method = "POST";
            this.body = body;
            return this;
        }

        public Builder addHeader(String name, String value) {
            if (name != null && value != null) {
                headers.put(name, value);
            }
            return this;
        }

        public Builder removeHeader(String name) {
            headers.remove(name);
            return this;
        }

        public Builder addHostCommonParams(boolean add) {
            this.addHostCommonParams = add;
            return this;
        }

        public Builder clientKey(String clientKey) {
            this.clientKey = clientKey;
            return this;
        }

        public Builder openId(String openId) {
            this.openId = openId;
            return this;
        }

        public Builder useTicketType(int useTicketType) {
            this.useTicketType = useTicketType;
            return this;
        }

        public OpenHostRequest build() {
            return new OpenHostRequest(this);
        }
    }
}
