/*
 * Creates the TicketProvider implementation: createApi ignores its context and returns a new
 * TicketApi on each call, and apiClass names the interface.
 */
package com.bytedance.sdk.open.aweme.openticket

import android.content.Context
import api.TicketProvider
import com.bytedance.sdk.open.aweme.core.api.IOpenApiFactory

class TicketApiFactory: IOpenApiFactory<TicketProvider> {

    override fun createApi(context: Context?): TicketProvider =
        TicketApi()

    override fun apiClass(): Class<TicketProvider> = TicketProvider::class.java
}
