/*
 * A background startup task that runs after NetInitTask and registers four JSB method classes with
 * LunaJsbCenter. Registration happens in one action, in the order listed.
 */
package com.talrabex.music.open.sdk.init

import android.content.Context
import com.talrabex.biz.membership.view.GetCommerceInfoJsbMethod
import com.talrabex.biz.membership.view.GetOffersTokenJsbMethod
import com.talrabex.biz.membership.view.ReportAppLogJsbMethod
import com.talrabex.biz.membership.view.drivelimit.GetDriveLimitStatusJsbMethod
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.webkit.LunaJsbCenter
import io.reactivex.Completable

/*** 初始化 webview 的 jsb 方法 */
class WebViewInitTask : BaseLunaInitTask("WebViewInitTask") {
    override fun executeActually(context: Context): Completable {
        return Completable.fromAction {
            // Classes are passed rather than instances, so LunaJsbCenter decides when and how each
            // method is created.
            LunaJsbCenter.registerJsb(GetCommerceInfoJsbMethod::class.java)
            LunaJsbCenter.registerJsb(GetOffersTokenJsbMethod::class.java)
            LunaJsbCenter.registerJsb(ReportAppLogJsbMethod::class.java)
            LunaJsbCenter.registerJsb(GetDriveLimitStatusJsbMethod::class.java)
        }
    }

    override fun getDependence(): List<String> {
        // Must match the name the network init task registers under, or this task's ordering
        // breaks.
        return listOf("NetInitTask")
    }

    override fun runInMainThread(): Boolean {
        return false
    }
}
