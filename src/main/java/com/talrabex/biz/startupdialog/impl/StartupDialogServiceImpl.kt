/*
 * Implements the startup dialog service by looking up the UpsellRepo from UserLifecyclePluginStore
 * on each call and delegating the dialog list and shown-recording to it. Frequency data is cleared
 * through StartupDialogFrequencyConfig directly. When no repo is registered, listing returns an
 * error Observable while recording logs an error and skips the record.
 */
package com.talrabex.biz.startupdialog.impl

import com.talrabex.biz.startupdialog.IStartupDialogService
import com.talrabex.biz.startupdialog.impl.config.StartupDialogFrequencyConfig
import com.talrabex.biz.startupdialog.impl.net.UpsellRepo
import com.talrabex.biz.startupdialog.model.IDialogInfo
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.music.open.sdk.api.main.ILunaDepend

import io.reactivex.Observable

/**
 * 开屏弹窗服务实现类
 * 通过Repo获取弹窗信息，处理频控等逻辑
 */
class StartupDialogServiceImpl : IStartupDialogService {

    private val mLogger by lazy { HostLogger("StartupDialog", "StartupDialogService") }

    /**
     * Initialisation only logs; no repo or config is touched here.
     */
    override fun init(hostDepend: ILunaDepend) {
        mLogger.i { "StartupDialogService initialized" }
    }

    override fun getShowDialogInfoList(): Observable<List<IDialogInfo>> {
        // Fetched on every call instead of cached, so each call uses whatever plugin the store
        // returns at that moment.
        val repo = UserLifecyclePluginStore.getPlugin(UpsellRepo::class.java)
        // A missing UpsellRepo becomes an error Observable, so callers see it in onError rather than
        // as a thrown exception.
        return repo?.getShowDialogInfoList() ?: Observable.error(IllegalStateException("UpsellRepo not found"))
    }

    override fun recordDialogShown(dialogId: String) {
        val plugin = UserLifecyclePluginStore.getPlugin(UpsellRepo::class.java)
        // Without a repo the shown record is dropped, so frequency control will not count this
        // display.
        if (plugin != null) {
            plugin.recordDialogShown(dialogId)
        } else {
            mLogger.e { "recordDialogShown UpsellRepo is null" }
            "recordDialogShown UpsellRepo is null".ensureNotReachHere()
        }
    }

    /**
     * Does not need UpsellRepo, so clearing still runs when no repo is registered.
     */
    override fun clearAllFrequencyData() {
        mLogger.i { "clearAllFrequencyData: 清空所有频控数据" }
        StartupDialogFrequencyConfig.clearAllData()
    }

}
