/*
 * Configures the shared Gson in JSONUtil by adding one provider that runs each module's type
 * adapter registrar. It then reads JSONUtil.gson both on AsyncExecutor and on the current thread.
 */
package com.talrabex.music.open.sdk.init

import android.content.Context

import com.bytedance.common.utility.concurrent.AsyncExecutor
import com.talrabex.biz.gson.PlayingGsonTypeAdapterRegister
import com.talrabex.biz.membership.gson.MembershipGsonTypeAdapterRegister
import com.talrabex.biz.profile.gson.ProfileGsonTypeAdapterRegister
import com.talrabex.biz.startupdialog.impl.gson.StartUpGsonTypeAdapterRegister
import com.talrabex.music.biz.common.impl.gson.CommonGsonTypeAdapterRegister
import com.talrabex.music.common.api.init.BaseLunaInitTask
import com.talrabex.music.common.arch.util.json.JSONUtil
import com.talrabex.music.open.sdk.gson.GsonTypeAdapterRegister
import com.talrabex.player.api.util.PlayerGsonTypeAdapterRegister

import io.reactivex.Completable

class GsonInitTask : BaseLunaInitTask("GsonInitTask") {
    override fun executeActually(context: Context): Completable {
        return Completable.fromAction {
            // The registrars run in the listed order inside this single provider. The provider is
            // passed to JSONUtil rather than run here.
            JSONUtil.addGsonTypeAdapterProvider {
                GsonTypeAdapterRegister().registerGsonTypeAdapters()
                ProfileGsonTypeAdapterRegister().registerGsonTypeAdapters()
                CommonGsonTypeAdapterRegister().registerGsonTypeAdapters()
                MembershipGsonTypeAdapterRegister().registerGsonTypeAdapters()
                PlayingGsonTypeAdapterRegister().registerGsonTypeAdapters()
                // Unlike the others, this registrar takes a callback, and each type and adapter
                // pair it passes is forwarded to JSONUtil.registerTypeAdapter.
                PlayerGsonTypeAdapterRegister().registerGsonTypeAdapters { type, adapter ->
                    JSONUtil.registerTypeAdapter(type, adapter)
                }
                StartUpGsonTypeAdapterRegister().registerGsonTypeAdapters()
            }
            // Because this thread also reads JSONUtil.gson, the task completes only after the
            // current thread has obtained the instance, whichever read happens first.
            AsyncExecutor.submit { JSONUtil.gson }
            JSONUtil.gson
        }
    }

    override fun getDependence(): List<String> {
        return listOf()
    }

    override fun runInMainThread(): Boolean {
        return false
    }
}
