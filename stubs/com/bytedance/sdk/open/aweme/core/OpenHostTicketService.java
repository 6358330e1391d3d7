// Stand-in for the sign-in SDK's host-side ticket service: the host app supplies client codes and
// access codes.
package com.bytedance.sdk.open.aweme.core;

public interface OpenHostTicketService {
    void requestClientCode(String clientKey, OpenCallback<String> callback);

    void requestAccessCode(String clientKey, String openId, OpenCallback<String> callback);
}
