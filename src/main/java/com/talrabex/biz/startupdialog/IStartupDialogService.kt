/*
 * Declares the startup dialog service: listing the dialogs to show, recording a shown dialog and
 * clearing frequency-control data, plus lookup helpers that fetch it from the allSingleton
 * registry.
 */
package com.talrabex.biz.startupdialog

import com.talrabex.biz.startupdialog.model.IDialogInfo
import com.talrabex.music.common.api.base.allSingleton
import com.talrabex.music.open.sdk.api.main.ILunaService

import io.reactivex.Observable

interface IStartupDialogService : ILunaService {
    /** 获取需要展示的弹窗列表 */
    fun getShowDialogInfoList(): Observable<List<IDialogInfo>>

    /** 记录弹窗已展示 */
    fun recordDialogShown(dialogId: String)

    /** 清空所有频控数据 */
    fun clearAllFrequencyData()
}

fun getStartupDialogService(): IStartupDialogService? {
    // The safe cast yields null when the registry returns null or an object of another type, so
    // callers must handle a missing service.
    return allSingleton.get(IStartupDialogService::class.java) as? IStartupDialogService
}

/**
 * Each read repeats the registry lookup; Java callers see the getter as
 * startupDialogServiceOrNull.
 */
val startupDialogService: IStartupDialogService?
    @JvmName("startupDialogServiceOrNull") get() = getStartupDialogService()
