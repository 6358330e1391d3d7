package com.talrabex.biz.membership

/**
 * Shared log tags for the membership module and its web views.
 */
object MembershipConst {

    const val TAG = "Membership"

    const val WEB_VIEW_TAG = "Luna-WebView"
}
