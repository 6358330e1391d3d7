/*
 * Polls the server for an offer token's status on a fixed interval until the token finishes,
 * expires or the time budget runs out. start runs an interval timer on the io scheduler, and each
 * tick sends one token-status request through MembershipRepo. Each response goes first to
 * handleStatusChange, which notifies purchase listeners and calls stop on a terminal status, and
 * then to the registered callback. The timer and its requests share one disposable container, so
 * stop cancels them all together.
 */
package com.talrabex.biz.membership.view

import com.google.gson.annotations.SerializedName
import com.talrabex.biz.membership.CompositeMembershipListener
import com.talrabex.biz.membership.config.MemberShipSettingsConfig
import com.talrabex.biz.membership.getMembershipService
import com.talrabex.biz.membership.net.NetGetOffersTokenStatusRequest
import com.talrabex.biz.membership.net.NetTokenStatus
import com.talrabex.biz.membership.repo.MembershipRepo
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.arch.util.json.toJson
import com.talrabex.music.common.idl.network.RequestStrategy
import com.talrabex.player.api.util.CompositeDisposableSafe
import com.talrabex.player.api.util.addTo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

private const val TAG = "Membership"

/**
 * 轮询 token 是否处于 TokenStatusFinished。
 */
object OfferTokenPollingHelper {
    private val mLogger by lazy { HostLogger(TAG, "OfferTokenPollingHelper") }

    /**
     * Read from settings on every access, so each start uses the current interval and timeout.
     */
    private val pollingIntervalSeconds
        get() = MemberShipSettingsConfig.getPollingIntervalSecond()

    private val pollingTimeoutSeconds
        get() = MemberShipSettingsConfig.getPollingTimeoutSecond()

    /**
     * Holds the timer and every request it spawned. stop replaces it rather than reusing it, so
     * later additions never land in an already disposed container.
     */
    private var mCompositeDisposable = CompositeDisposableSafe()

    private var callback: ((String, String, NetTokenStatus) -> Unit)? = null

    class Result(
        @SerializedName("offer_snapshot_id")
        val offerSnapshotId: String? = null,
        @SerializedName("token")
        val token: String? = null,
        @SerializedName("token_status")
        val tokenStatus: NetTokenStatus? = null,
    )

    /**
     * Calling stop first cancels any earlier loop, so at most one polling loop and its requests
     * are live at a time.
     */
    fun start(snapshotId: String, token: String) {
        stop()

        /**
         * Emits timeout/interval ticks using integer division, the first one after a single
         * interval. With a 60 s timeout and a 5 s interval, that is 12 requests, sent from 5 s to
         * 60 s. When the ticks run out, polling ends without notifying any listener or the
         * callback.
         */
        Observable
            .intervalRange(
                0L, pollingTimeoutSeconds/pollingIntervalSeconds, pollingIntervalSeconds,
                pollingIntervalSeconds, TimeUnit.SECONDS
            )
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // If the plugin is absent, the tick sends nothing. A failed request is only
                    // logged, and the next tick tries again.
                    UserLifecyclePluginStore.getPlugin(MembershipRepo::class.java)
                        ?.getOffersTokenStatus(NetGetOffersTokenStatusRequest(token))
                        ?.subscribe(
                            { response ->
                                mLogger.i { "polling token status from server success. ${response.toJson()}" }
                                val status = response.data?.tokenStatus
                                if (status != null) {
                                    // Runs before the callback, so on a terminal status polling
                                    // has already stopped when the callback receives it.
                                    handleStatusChange(token, status)
                                    callback?.invoke(snapshotId, token, status)
                                } else {
                                    mLogger.e { "polling token status from server success but no status come back.}" }
                                }
                            },
                            {
                                mLogger.i { "polling token status from server failed. ${it.toJson()}" }
                            }
                        )
                        ?.addTo(mCompositeDisposable)
                },
                {
                }
            )
            .addTo(mCompositeDisposable)
    }

    fun stop() {
        mCompositeDisposable.dispose()
        mCompositeDisposable = CompositeDisposableSafe()
    }

    fun setCallback(callback: ((String, String, NetTokenStatus) -> Unit)?) {
        this.callback = callback
    }

    /**
     * Only drops the callback. A running loop keeps polling and still notifies listeners.
     */
    fun release() {
        callback = null
    }

    private fun handleStatusChange(token: String, tokenStatus: NetTokenStatus) {
        when (tokenStatus) {
            NetTokenStatus.TokenStatusExpired -> {
                // 失败
                CompositeMembershipListener.onOrderPurchaseFailed(token)
                stop()
            }
            NetTokenStatus.TokenStatusFinished -> {
                // 成功
                CompositeMembershipListener.onOrderPurchaseSuccess(token)
                mLogger.i { "purchase offer success. fetch" }
                // This fetch is not added to the container, so the stop below does not cancel the
                // membership refresh.
                getMembershipService()?.run {
                    fetch(RequestStrategy.ServerPriority)?.subscribe(
                        {
                            mLogger.i { "purchase offer success. fetch membership success" }
                        },
                        {
                            mLogger.e(it) { "purchase offer success. fetch membership failed, ${it.message}" }
                        }
                    )
                }
                stop()
            }
            else -> {
                // keep polling
            }
        }
    }
}
