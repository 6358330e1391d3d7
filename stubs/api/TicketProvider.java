// Stand-in for the sign-in SDK's ticket API interface; implemented in the tree by openticket.TicketApi.
package api;

import android.util.Pair;

import java.util.List;

public interface TicketProvider {
    List<Pair<String, String>> fetchHeaders(String accessToken, String path);
}
