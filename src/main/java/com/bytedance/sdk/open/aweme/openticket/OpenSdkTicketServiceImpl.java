/*
 * Implements OpenSdkTicketService by forwarding ticket storage and header requests to the
 * TicketManager singleton. Enabling the default guard is the one call that goes to
 * TicketGuardSetup instead. initTicketGuard runs TicketManager.init, which registers the API
 * factory, the ticket guard library and the network interceptor. The two header methods that may
 * refresh over the network catch any exception and return it as an OpenResult with code 40001 and
 * the exception message. The other methods let exceptions reach the caller.
 */
package com.bytedance.sdk.open.aweme.openticket;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Keep;

import com.bytedance.sdk.open.aweme.core.OpenResult;
import com.bytedance.sdk.open.aweme.core.OpenSdkTicketService;

import model.AccessTicketData;
import app.logging.Logger;

import java.util.List;

@Keep
public class OpenSdkTicketServiceImpl implements OpenSdkTicketService {
    private static final String TAG = "OpenSdkTicketServiceImp";

    public OpenSdkTicketServiceImpl() {
    }

    @Override
    public void initTicketGuard(Context context) {
        TicketManager.getInstance().init(context);
    }

    @Override
    public void enableDefaultTicketGuard() {
        TicketGuardSetup.addDefaultConsumerInjector();
    }

    @Override
    public String getAccessTicket(String clientKey, String openId) {
        AccessTicketData accessTicketData = TicketManager.getInstance().getAccessTicket(clientKey, openId);
        // A stored record is returned only when its ticket text is non-empty and isValid() holds.
        // Otherwise null is returned, even though a record failing isValid() stays in storage.
        return accessTicketData != null && !TextUtils.isEmpty(accessTicketData.getTicket()) && accessTicketData.isValid() ? accessTicketData.getTicket() : null;
    }

    @Override
    public void removeAccessTicket(String clientKey, String openId) {
        TicketManager.getInstance().removeAccessTicket(clientKey, openId);
    }

    @Override
    public OpenResult<List<Pair<String, String>>> getHeaderForAct(String clientKey, String openId, String path) {
        try {
            // May block on a network refresh, so call it off the main thread; TicketManager marks
            // it @WorkerThread.
            return TicketManager.getInstance().getHeaderForAct(clientKey, openId, path);
        } catch (Exception e) {
            Logger.e("OpenSdkTicketServiceImp", e);
            // 40001 marks a thrown exception. Error codes returned normally by the manager, such
            // as 40004 and 41102, pass through unchanged.
            return new OpenResult(40001, e.getMessage());
        }
    }

    @Override
    public String getClientTicket(String clientKey) {
        return TicketManager.getInstance().getClientTicket(clientKey);
    }

    @Override
    public void removeClientTicket(String clientKey) {
        TicketManager.getInstance().removeClientTicket(clientKey);
    }

    @Override
    public List<Pair<String, String>> getHeaderForCTK(String clientKey, String path) {
        // Never refreshes. A missing stored ticket or a failure after three build attempts yields
        // null, not an OpenResult.
        return TicketManager.getInstance().getConsumerHeadersForClientTicket(clientKey, path);
    }

    @Override
    public OpenResult<List<Pair<String, String>>> getHeaderForCTKWithRefresh(String clientKey, String path) {
        try {
            // Also sends a client-header analytics event for whatever result is produced.
            return TicketManager.getInstance().getHeaderForCTKWithRefresh(clientKey, path);
        } catch (Exception e) {
            Logger.e("OpenSdkTicketServiceImp", e);
            return new OpenResult(40001, e.getMessage());
        }
    }
}
