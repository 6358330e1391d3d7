// Stand-in for the sign-in SDK's option service: host-supplied options as a map.
package com.bytedance.sdk.open.aweme.core;

import java.util.Map;

public interface OpenOptionService {
    Map<String, Object> getOptions();
}
