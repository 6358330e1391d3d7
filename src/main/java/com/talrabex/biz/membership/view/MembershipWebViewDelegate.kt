/*
 * Loads the membership center URL into a hybrid web view inside `parentView` and drives a
 * load-state view alongside it. `initView` copies playback context into the event context, wires
 * the load listener, and loads the URL. It then marks the state view as loading. Page callbacks
 * move the state view to success or error, and state changes hide the web view while in Error.
 * Clicking the state view in Error reloads the page. `release` detaches both listeners before
 * releasing the web view.
 */
package com.talrabex.biz.membership.view

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import com.talrabex.biz.membership.impl.R
import com.talrabex.biz.membership.tea.MembershipEventContext
import com.talrabex.music.common.arch.context.HostContext
import com.talrabex.music.common.arch.ext.getString
import com.talrabex.music.common.arch.ext.view.setDeduplicateClickListener
import com.talrabex.music.common.arch.ext.view.showIf
import com.talrabex.music.common.arch.player.queueitem.getAVEventContext
import com.talrabex.music.common.arch.ui.UiManager
import com.talrabex.music.common.arch.webkit.ILunaWebViewLoadListener
import com.talrabex.music.common.arch.webkit.LunaHybridView
import com.talrabex.music.common.arch.widget.LunaLoadStateView
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.getCurrentPlayable
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.player.api.playercontroller.runInPlayerThread

class MembershipWebViewDelegate(
    private var mEventContext: MembershipEventContext,
    protected val mLifecycleOwner: LifecycleOwner?,
    protected val parentView: View
) {
    companion object {
        /**
         * Declared as a getter, so `RetrofitManager.host` is read each time a URL is built.
         */
        private val MEMBERSHIP_CENTER_URL get() = "${RetrofitManager.host}/vip-center"

        private const val QUERY_THEME_MODE = "theme_mode"
        private const val QUERY_BIZ_THEME_MODE = "business_theme_mode"
    }

    /**
     * Both lookups are lazy, so they resolve on first use after the parent is inflated. `!!`
     * throws if either id is absent from the layout.
     */
    private val mLoadStateView by lazy {
        parentView.findViewById<LunaLoadStateView>(R.id.membership_load_state)!!
    }
    private val mWebView by lazy {
        parentView.findViewById<LunaHybridView>(R.id.membership_center_lwv)!!
    }

    /**
     * For example, in night mode with `agreementThemeList` holding two entries, this gives
     * `host/vip-center?&theme_mode=…&business_theme_mode=<second entry>`. With an empty list, only
     * `theme_mode` is appended.
     */
    private fun getUrl(): String {
        val context = mWebView.context
        val isNightMode = UiManager.isAppNightMode(context)
        return "$MEMBERSHIP_CENTER_URL?".maybeAddThemeMode(isNightMode).maybeAddBizThemeMode(isNightMode)
    }

    private fun String.maybeAddThemeMode(isNightMode: Boolean): String {
        return "${this}&$QUERY_THEME_MODE=${isNightMode.getString("dark", "light")}"
    }

    private fun String.maybeAddBizThemeMode(isNightMode: Boolean): String {
        // 没有对应主题时不拼接该参数
        val bizThemeMode = HostContext.appInfo.agreementThemeList.getOrNull(if (isNightMode) 1 else 0)
        return "${this}${bizThemeMode?.let { "&$QUERY_BIZ_THEME_MODE=$it" } ?: ""}"
    }

    /**
     * Page start is ignored because `initView` and the retry click already send `OnLoad`
     * themselves.
     */
    private val mListener = object : ILunaWebViewLoadListener {
        override fun onPageFinished(view: WebView?, url: String?) {
            mLoadStateView.onEvent(LunaLoadStateView.Event.OnSuccess)
        }

        override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
            // do nothing
        }

        override fun onReceivedError() {
            mLoadStateView.onEvent(LunaLoadStateView.Event.OnError)
        }
    }

    private fun initEventContext() {
        // Reads the currently playing item on the player thread and copies its search and group
        // fields. With no current playable, these fields become null and `requestId` becomes an
        // empty string.
        runInPlayerThread(LunaPlayer.getPlayingPlayer()) {
            val avEventContext = LunaPlayer.getPlayingPlayer().getCurrentPlayable()?.getAVEventContext()
            mEventContext.searchId = avEventContext?.searchId
            mEventContext.searchSessionId = avEventContext?.searchSessionId
            mEventContext.groupId = avEventContext?.groupId
            mEventContext.groupType = avEventContext?.groupType
            mEventContext.requestId = avEventContext?.requestId ?: ""
            mEventContext.searchMethod = avEventContext?.searchMethod
        }
    }

    private val mStateChangeListener = object : LunaLoadStateView.Listener {
        override fun onStateChange(state: LunaLoadStateView.State) {
            // The web view is visible in every state except Error, so the state view's error UI is
            // shown alone.
            mWebView.showIf(state != LunaLoadStateView.State.Error)
        }
    }

    fun initView() {
        initEventContext()
        mWebView.setWebViewListener(mListener)
        mWebView.initView(
            mEventContext,
            mLifecycleOwner
        )
        mWebView.loadUrl(getUrl())
        mLoadStateView.onEvent(LunaLoadStateView.Event.OnLoad)
        mLoadStateView.setOnStateChangeListener(mStateChangeListener)
        // Clicks reload the page only in the Error state, so taps while loading or after success
        // do nothing.
        mLoadStateView.setDeduplicateClickListener {
            if(mLoadStateView.getState() == LunaLoadStateView.State.Error) {
                mWebView.loadUrl(getUrl())
                mLoadStateView.onEvent(LunaLoadStateView.Event.OnLoad)
            }
        }
    }

    fun release() {
        // Listeners are cleared before the web view is released, so late page callbacks no longer
        // update the state view.
        mLoadStateView.setOnStateChangeListener(null)
        mWebView.setWebViewListener(null)
        mWebView.release()
    }
}
