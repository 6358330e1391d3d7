/*
 * Fetches one upsell configuration from the network, caches it, and lets callers who ask while a
 * request is running share that request. getShowDialogInfoList turns the response into an ordered
 * list of dialogs or badges. It keeps an item only if its mutually exclusive type is not already
 * taken and each of its frequency-control read keys is within its limits in the local store.
 * recordDialogShown writes to the same local store through each write key of the shown item, so
 * later selections see the new counts and times. Both paths go through
 * getUpsellResponseObservable, so after one successful load the network is not used again.
 */
package com.talrabex.biz.startupdialog.impl.net

import com.talrabex.biz.startupdialog.impl.config.StartupDialogFrequencyConfig
import com.talrabex.biz.startupdialog.impl.net.data.NetBadge
import com.talrabex.biz.startupdialog.impl.net.data.NetGetUpsellData
import com.talrabex.biz.startupdialog.impl.net.data.NetGetUpsellResponse
import com.talrabex.biz.startupdialog.impl.net.data.NetPopup
import com.talrabex.biz.startupdialog.impl.net.data.NetUpsellItem
import com.talrabex.biz.startupdialog.model.BadgeInfo
import com.talrabex.biz.startupdialog.model.IDialogInfo
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.net.RetrofitManager
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import com.talrabex.music.common.arch.util.ensureNotReachHere
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The cache and in-flight state belong to each instance, so only callers using the same instance
 * share a loaded response.
 */
class UpsellRepo : BaseRepository() {

    val mLogger = HostLogger("UpsellRepo", "UpsellRepo")

    /**
     * Set from the first emitted response and never cleared, so each later call returns it at
     * once; it stays null after an error, and the next call then tries again.
     */
    @Volatile
    private var mCachedUpsellResponse: NetGetUpsellResponse? = null

    /**
     * Non-null only while a request is running, so callers who arrive meanwhile join it instead of
     * starting a second request.
     */
    @Volatile
    private var mLoadingUpsell: PublishSubject<NetGetUpsellResponse>? = null

    /**
     * Created on first use, so the Retrofit service is built only when the first load happens.
     */
    private val mApi: IUpsellApi by lazy {
        RetrofitManager.create(IUpsellApi::class.java)
    }

    fun getUpsellResponseObservable(): Observable<NetGetUpsellResponse> {
        mCachedUpsellResponse?.let {
            return Observable.just(it)
        }

        mLoadingUpsell?.let {
            return it
        }

        // The subject is stored before the request starts, so any caller arriving before the
        // response joins it. doOnNext fills the cache before the subject passes the value on, and
        // doFinally clears the in-flight marker after success or error.
        val publishSubject = PublishSubject.create<NetGetUpsellResponse>()
        mLoadingUpsell = publishSubject

        val request = GetUpsellRequest()
        val loadingUpsell = mApi.getUpsell(request)
        loadingUpsell
            .doOnNext { mCachedUpsellResponse = it }
            .doOnError { mLogger.e(it) { "getUpsellResponseObservable error" } }
            .doFinally { mLoadingUpsell = null }
            .subscribe(publishSubject)
        return publishSubject
    }

    /**
     * 记录弹框已展示，更新频控 + 记录已展示的dialog
     */
    fun recordDialogShown(dialogId: String){
        mLogger.i { "recordDialogShown: dialogId = $dialogId" }
        // Waits for the cached or loaded response to find the item's write keys, then records each
        // one. A key that also appears in another item's read keys makes this showing count
        // against that item too. An item with no write keys is reported through
        // ensureNotReachHere, and nothing is recorded.
        getUpsellResponseObservable().subscribe({ response ->
            val upsellItem = response.data?.upsellMap?.get(dialogId)
            val freqCtrlKeys = upsellItem?.freqCtrlKeyWrite
            if (freqCtrlKeys.isNullOrEmpty()) {
                val errMsg = "freqCtrlKeyWrite is null, dialogId: $dialogId, response: $response"
                mLogger.e { errMsg }
                ensureNotReachHere(errMsg)
                return@subscribe
            }
            freqCtrlKeys.forEach { key ->
                StartupDialogFrequencyConfig.recordShown(key)
                mLogger.i { "recordDialogShown: recorded freq ctrl key = $key" }
            }
        }, { error ->
            mLogger.e(error) { "recordDialogShown error: $dialogId" }
        }).addTo(this)
    }

    fun getShowDialogInfoList(): Observable<List<IDialogInfo>> {
        // The cached response is filtered again on each call, so frequency data recorded between
        // calls can change the result.
        return getUpsellResponseObservable().map { selectDialogToShow(it.data) }
    }

    /**
     * 选择要展示的弹框列表（支持互斥型和非互斥型）
     * 遍历 coldLaunchTiming.upsellItemUniqueNames（已按优先级排好序），
     * 对每个 dialog 进行频控检查，频控通过的转换为 IDialogInfo 加入结果列表。
     * @return 符合条件的弹框列表，如果没有符合条件的则返回空列表
     */
    private fun selectDialogToShow(upsellData: NetGetUpsellData?): List<IDialogInfo> {
        if (upsellData == null) {
            mLogger.i { "selectDialogToShow: upsellData is null" }
            return emptyList()
        }

        val upsellItemUniqueNames = upsellData.coldLaunchTiming?.upsellItemUniqueNames
        if (upsellItemUniqueNames.isNullOrEmpty()) {
            mLogger.i { "selectDialogToShow: no cold launch dialogs" }
            return emptyList()
        }

        val upsellMap = upsellData.upsellMap
        if (upsellMap.isNullOrEmpty()) {
            mLogger.i { "selectDialogToShow: upsellMap is empty" }
            return emptyList()
        }

        mLogger.i { "selectDialogToShow: processing ${upsellItemUniqueNames.size} dialogs" }

        // 遍历选择符合条件的弹框
        val result = mutableListOf<IDialogInfo>()
        // The result keeps the order of upsellItemUniqueNames; index is only logged as the
        // priority.
        for ((index, uniqueName) in upsellItemUniqueNames.withIndex()) {
            mLogger.i { "selectDialogToShow: checking dialog[$index] = $uniqueName" }

            val upsellItem = upsellMap[uniqueName]
            if (upsellItem == null) {
                mLogger.i { "selectDialogToShow: $uniqueName not found in upsellMap" }
                continue
            }

            // 互斥检查：如果该类型已经添加过，跳过
            if (upsellItem.type?.isMutualExclusive == true) {
                // Only items already accepted count here. For names [A, B, C] where A and B share
                // a mutually exclusive type, B is skipped once A is added. If A fails frequency
                // control, B can still take the slot. Types that are not exclusive may appear
                // several times.
                val existInResult = result.firstOrNull { it.dialogType == upsellItem.type }
                if (existInResult != null) {
                    mLogger.i { "selectDialogToShow: type=${upsellItem.type} already added, $existInResult" }
                    continue
                }
            }

            // 频控检查
            if (!checkFrequencyControl(upsellItem, upsellData)) {
                mLogger.i { "selectDialogToShow: $uniqueName failed frequency control" }
                continue
            }

            // 条件检查（暂时写死 true）
            if (!checkCondition(upsellItem)) {
                mLogger.i { "selectDialogToShow: $uniqueName failed condition check" }
                continue
            }

            mLogger.i { "selectDialogToShow: selected dialog = $uniqueName (priority=$index)" }
            // An item that passes every check can still be left out here if it has neither popup
            // nor badge or cannot be converted. It then does not block a later item of the same
            // exclusive type.
            convertToDialogInfo(upsellItem, uniqueName)?.let { result.add(it) }
        }

        mLogger.i { "selectDialogToShow: no eligible dialog found" }
        return result
    }

    /**
     * 频控检查
     * 检查 upsellItem 所需的所有 freqCtrlKeyRead 对应的频控配置是否都满足
     */
    private fun checkFrequencyControl(upsellItem: NetUpsellItem, upsellData: NetGetUpsellData): Boolean {
        // Each read key must pass for the item to pass, and the first failing key returns false.
        val freqCtrlKeyRead = upsellItem.freqCtrlKeyRead
        if (freqCtrlKeyRead.isNullOrEmpty()) {
            mLogger.i { "checkFrequencyControl: no freq ctrl keys, pass" }
            return true
        }

        // 检查 freqCtrlKeyWrite 是否包含所有 freqCtrlKeyRead，避免频控配置错误
        validateFrequencyKeys(upsellItem)

        // 获取频控配置
        val freqCtrlMap = upsellData.freqCtrlCfg?.freqCtrlMap
        // If the response sets no limits, each item with read keys passes whatever its local
        // counts are.
        if (freqCtrlMap.isNullOrEmpty()) {
            mLogger.i { "checkFrequencyControl: freqCtrlMap is empty, pass" }
            return true
        }

        // 逐个检查每个频控 key
        for (key in freqCtrlKeyRead) {
            val freqCtrlItem = freqCtrlMap[key]
            if (freqCtrlItem == null) {
                // 配置中没有该 key，视为无限制
                mLogger.i { "checkFrequencyControl: key=$key not found in freqCtrlMap, skip (no limit)" }
                continue
            }

            val localData = StartupDialogFrequencyConfig.getDialogFrequencyData(key)
            // A key never recorded locally counts as zero showings with no last time.
            val showCount = localData?.showCount ?: 0
            val lastShowTime = localData?.lastShowTime ?: 0L

            // 检查总展示次数上限
            val globalMaxCnt = freqCtrlItem.globalMaxCnt
            // With globalMaxCnt 3, a showCount of 3 fails and a showCount of 2 passes this check;
            // a globalMaxCnt of 0 blocks the key outright.
            if (globalMaxCnt != null && showCount >= globalMaxCnt) {
                mLogger.i { "checkFrequencyControl: key=$key failed, showCount=$showCount >= globalMaxCnt=$globalMaxCnt" }
                return false
            }

            // 检查最小展示间隔
            val minIntervalSec = freqCtrlItem.minIntervalSec
            if (minIntervalSec != null && minIntervalSec > 0) {
                val currentTime = System.currentTimeMillis()
                // Milliseconds are cut down to whole seconds: a last showing 90,500 ms ago gives
                // 90 s, which fails a minIntervalSec of 120 and passes one of 90. A lastShowTime
                // of 0 means never shown, so the interval is not checked.
                val timeSinceLastShow = (currentTime - lastShowTime) / 1000
                if (lastShowTime > 0 && timeSinceLastShow < minIntervalSec) {
                    mLogger.i { "checkFrequencyControl: key=$key failed, timeSinceLastShow=${timeSinceLastShow}s < minIntervalSec=${minIntervalSec}s" }
                    return false
                }
            }

            mLogger.i { "checkFrequencyControl: key=$key passed" }
        }

        // 所有频控检查都通过
        return true
    }

    /**
     * 检查条件的满足程度（暂时直接返回 true）
     */
    private fun checkCondition(upsellItem: NetUpsellItem): Boolean {
        // TODO: 根据 upsellItem.condition 实现具体的条件检查逻辑
        // 这里暂时写死返回 true
        val condition = upsellItem.condition
        if (condition.isNullOrEmpty()) {
            mLogger.i { "checkCondition: no condition, pass" }
            return true
        }
        // 暂时直接通过
        mLogger.i { "checkCondition: condition=$condition, pass (not implemented yet)" }
        return true
    }

    /**
     * 检查 upsell 配置中 freqCtrlKeyWrite 和 freqCtrlKeyRead 的匹配关系
     * freqCtrlKeyWrite 应当是 freqCtrlKeyRead 的超集：缺少的 key 记录警告，额外的 key 只记录信息
     */
    private fun validateFrequencyKeys(upsellItem: NetUpsellItem) {
        // Only logs and never changes the frequency result. Example: read [a, b] and write [a, c]
        // give missing {b}, a key that showing this item would never record, and extra {c}.
        val readKeys = upsellItem.freqCtrlKeyRead?.toSet() ?: emptySet()
        val writeKeys = upsellItem.freqCtrlKeyWrite?.toSet() ?: emptySet()

        if (readKeys.isEmpty()) {
            return
        }

        // 找出 freqCtrlKeyRead 中有但 freqCtrlKeyWrite 中没有的 key
        val missingKeys = readKeys - writeKeys
        if (missingKeys.isNotEmpty()) {
            mLogger.w {
                "validateFrequencyKeys: 频控配置可能有误！freqCtrlKeyWrite 缺少 freqCtrlKeyRead 中的 key: $missingKeys, " +
                        "这可能导致频控失效。dialogId=${upsellItem.uniqueName}, readKeys=$readKeys, writeKeys=$writeKeys"
            }
        }

        // 找出 freqCtrlKeyWrite 中有但 freqCtrlKeyRead 中没有的 key
        val extraKeys = writeKeys - readKeys
        if (extraKeys.isNotEmpty()) {
            mLogger.i {
                "validateFrequencyKeys: freqCtrlKeyWrite 包含额外的 key: $extraKeys, " +
                        "这可能用于共享频控场景。dialogId=${upsellItem.uniqueName}"
            }
        }
    }

    /**
     * 根据配置获取具体的 popupData 并转换成 IDialogInfo
     */
    private fun convertToDialogInfo(
        upsellItem: NetUpsellItem,
        uniqueName: String
    ): IDialogInfo? {
        val popup = upsellItem.popup
        val badge = upsellItem.badge
        // A popup is used before a badge when both are present; with neither, the item yields null
        // and is left out.
        if (popup != null) {
            return convertToPopupDialog(popup, upsellItem)
        } else if (badge != null) {
            return convertToBadgeInfo(badge, upsellItem, uniqueName)
        }
        return null
    }

    private fun convertToPopupDialog(popup: NetPopup, upsellItem: NetUpsellItem): IDialogInfo? {
        val templateId = popup.templateId
        mLogger.i { "convertToDialogInfo: selecting popupData for templateId=$templateId" }

        // A null from getNetPopupData or from convertToDialogInfo leaves the item out of the
        // selection.
        val popupData = popup.getNetPopupData()
        if (popupData == null) {
            mLogger.w { "convertToDialogInfo: no popupData matched for templateId=$templateId" }
            return null
        }

        mLogger.i { "convertToDialogInfo: selected popupData type=${popupData::class.simpleName}" }
        val dialogInfo = popupData.convertToDialogInfo(upsellItem)
        if(dialogInfo == null) {
            mLogger.i { "convertToDialogInfo: null popupData $popupData" }
        }
        return dialogInfo
    }

    /**
     * 转换 Badge 配置为 BadgeInfo
     */
    private fun convertToBadgeInfo(
        badge: NetBadge,
        upsellItem: NetUpsellItem,
        uniqueName: String
    ): BadgeInfo? {
        // A badge needs both a type and non-empty text; otherwise the item is left out.
        val type = upsellItem.type ?: return null
        val text = badge.text
        if (text.isNullOrEmpty()) {
            return null
        }

        return BadgeInfo(
            uniqueName,
            type,
            text
        )
    }
}
