// Stand-in for the sign-in SDK's single network call, run by the host's network service.
package com.bytedance.sdk.open.aweme.core.net;

public interface IOpenHostNetCall {
    OpenHostResponse execute();
}
