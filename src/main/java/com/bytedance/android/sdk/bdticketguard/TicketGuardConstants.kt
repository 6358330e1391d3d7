/*
 * Holds the fixed numeric codes and string keys shared across the ticket-guard code, and finds the
 * content provider authority for the host app. The codes group their keys: 11 for init status, 12
 * for CSR and certificate, 13 for ticket data, 14 for signing, 21 for ticket-data updates and 22
 * for certificate updates.
 */
package com.bytedance.android.sdk.bdticketguard

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log

internal object TicketGuardConstants {

    val initStatusCode = 11

    val initStatusKey = "init_status"

    val initFinishKey = "init_finish"

    val initResultKey = "init_result"

    val csrAndCertCode = 12

    val csrAndCertKey = "csr_and_cert"

    val csrKey = "csr"

    val certKey = "cert"

    val ticketDataCode = 13

    val ticketDataKey = "ticket_data"

    val ticketKey = "ticket"

    val tsSignKey = "ts_sign"

    val typeKey = "type"

    val signCode = 14

    val signKey = "sign"

    val pathKey = "path"

    val unsignedKey = "unsigned"

    val encodedSignedKey = "encoded_signed"

    val updateTicketDataCode = 21

    val updateTicketDataKey = "update_ticket_data"

    /**
     * The update keys reuse the same strings as typeKey, tsSignKey and certKey, so readers cannot
     * tell them apart by key alone.
     */
    val updateTypeKey = "type"

    val updateTsSignKey = "ts_sign"

    val certKeyForUpdate = "cert"

    val updateCertCode = 22

    val updateCertKey = "update_cert"

    private fun queryProviderAuthority(context: Context?): String? {
        // A null context yields an empty string, which skips both the lookup and the fallback.
        if (context == null) {
            return ""
        }
        var authority: String? = null
        try {
            val provider = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_PROVIDERS
            ).providers
            // Providers are matched by class name and the first match wins; a null providers array
            // throws here and lands in the catch.
            for (info in provider!!) {
                if (TextUtils.equals(info.name, TicketGuardProvider::class.java.name)) {
                    authority = info.authority
                    break
                }
            }
        } catch (e: Exception) {
            // On any failure the authority stays null, so the fallback below still applies.
            log("get authority failed, e=${Log.getStackTraceString(e)}")
        }
        // Fall back to the default authority when the provider is not declared
        if (authority.isNullOrEmpty()) {
            // For example, package "a.b" gives "a.b.auth_token.SHARE_PROVIDER_AUTHORITY".
            authority = context.packageName + ".auth_token.SHARE_PROVIDER_AUTHORITY"
        }
        log("getProviderAuthority, authority=$authority")
        return authority
    }

    private fun log(msg: String?) {
        TicketGuardImpl.logger.d(msg)
    }

    @JvmStatic
    fun getProviderAuthority(context: Context?) :String? {
        return queryProviderAuthority(context)
    }

    @JvmStatic
    fun logMessage(msg: String?) {
        log(msg)
    }
}
