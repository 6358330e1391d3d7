/*
 * Registers the guard library's DefaultConsumerInjector with TicketGuardInjectManager;
 * OpenSdkTicketServiceImpl.enableDefaultTicketGuard reaches it through the static method.
 */
package com.bytedance.sdk.open.aweme.openticket;

import com.bytedance.android.sdk.bdticketguard.DefaultConsumerInjector;
import com.bytedance.android.sdk.bdticketguard.TicketGuardInjectManager;

public class TicketGuardSetup {
    public TicketGuardSetup() {
    }

    public static void addDefaultConsumerInjector() {
        TicketGuardInjectManager.INSTANCE.addConsumerInjector(DefaultConsumerInjector.INSTANCE);
    }
}
