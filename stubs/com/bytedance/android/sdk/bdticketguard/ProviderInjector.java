// Stand-in for the ticket-guard SDK's provider injector type; the tree only keeps a set of them.
package com.bytedance.android.sdk.bdticketguard;

public interface ProviderInjector {
}
