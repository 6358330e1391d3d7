// Stand-in for the ticket-guard SDK's content provider; the tree only looks up this class's name
// among the app's declared providers (none is declared, so the default authority is used).
package com.bytedance.android.sdk.bdticketguard;

public class TicketGuardProvider {
}
