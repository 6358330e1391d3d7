// Stand-in for the sign-in SDK's ticket service interface; implemented in the tree by OpenSdkTicketServiceImpl.
package com.bytedance.sdk.open.aweme.core;

import android.content.Context;
import android.util.Pair;

import java.util.List;

public interface OpenSdkTicketService {
    void initTicketGuard(Context context);

    void enableDefaultTicketGuard();

    String getAccessTicket(String clientKey, String openId);

    void removeAccessTicket(String clientKey, String openId);

    OpenResult<List<Pair<String, String>>> getHeaderForAct(String clientKey, String openId, String path);

    String getClientTicket(String clientKey);

    void removeClientTicket(String clientKey);

    List<Pair<String, String>> getHeaderForCTK(String clientKey, String path);

    OpenResult<List<Pair<String, String>>> getHeaderForCTKWithRefresh(String clientKey, String path);
}
