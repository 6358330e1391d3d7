// Stand-in for the sign-in SDK's response headers: the header list and the server's log id.
package com.bytedance.sdk.open.aweme.core.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OpenNetHeaders {
    public static class Header {
        private final String name;
        private final String value;

        public Header(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    private final List<Header> headerList;

    public OpenNetHeaders(List<Header> headerList) {
        this.headerList = headerList == null ? new ArrayList<>() : new ArrayList<>(headerList);
    }

    public List<Header> getHeaderList() {
        return Collections.unmodifiableList(headerList);
    }

    public String getHeader(String name) {
        for (Header header : headerList) {
            if (header.getName() != null && header.getName().equalsIgnoreCase(name)) {
                return header.getValue();
            }
        }
        return null;
    }

    public String getLogId() {
        String logId = getHeader("x-tt-logid");
        return logId == null ? "" : logId;
    }
}
