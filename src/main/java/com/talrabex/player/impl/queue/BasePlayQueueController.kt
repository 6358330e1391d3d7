/*
 * Keeps the player's play queue for one service: it filters and copies incoming items, hands every
 * queue operation to a swappable loop-mode controller (list loop, shuffle or linear), and reports
 * changes to a single IPlayQueueListener. mPlayableListManager, reached through managerProxy,
 * holds the actual order and the current item, and this class wraps it with player-thread checks,
 * interceptor vetoes and listener callbacks. Changing the loop mode or the play source rebuilds
 * that controller and carries the old origin queue and current item across. onRegistered must run
 * before queue calls, since until then there is no controller and most getters fall back to empty
 * lists, null, false or -1.
 */
package com.talrabex.player.impl.queue

import androidx.annotation.CallSuper

import com.talrabex.player.api.mediaplayer.InterceptResult
import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.queue.IPlayQueueController
import com.talrabex.player.api.queue.IPlayQueueInterceptor
import com.talrabex.player.api.queue.IPlayQueueListener
import com.talrabex.player.api.queue.change.PlayQueueFinalChangeContext
import com.talrabex.player.api.queue.change.QueueChangeReason
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.IPlayQueueLoaderManager
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayerLoadState
import com.talrabex.player.api.queue.load.TriggerType
import com.talrabex.player.api.queue.loopmode.ILoopModeQueueItemController
import com.talrabex.player.api.queue.loopmode.ILoopModeQueueItemControllerFactory
import com.talrabex.player.api.queue.loopmode.IQueueLoopModeProvider
import com.talrabex.player.api.queue.loopmode.LinearManager
import com.talrabex.player.api.queue.loopmode.ListLoopManager
import com.talrabex.player.api.queue.loopmode.PlayableListLoopMode
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.queue.loopmode.QueueLoopModeContext
import com.talrabex.player.api.queue.loopmode.ShuffleLoopManager
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.servicecenter.BaseService
import com.talrabex.player.impl.error.PlayerError
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.util.isTrue
import com.talrabex.player.servicecenter.impl.ServiceCenter

/**
 * The factory is optional; when it is null or returns null, buildPlayableListManager falls back to
 * the built-in ListLoopManager, ShuffleLoopManager or LinearManager.
 */
abstract class BasePlayQueueController(private val mLoopModeQueueControllerFactory: ILoopModeQueueItemControllerFactory?) :
    BaseService(),
    IPlayQueueController {

    companion object {
        const val TAG = "playerPlayQueue"
        /**
         * Returned by insertToTargetOffset when nothing was inserted and by getCurrentIndex when
         * there is no controller.
         */
        const val INVALID_VALUE = -1
    }

    private var mInterceptor: IPlayQueueInterceptor? = null
    protected var mPlayQueueListener: IPlayQueueListener? = null

    /**
     * Last current item handed to the listener by handleCurrentQueueItemChanged; it is only read
     * there for logging, while the live value always comes from the controller.
     */
    internal var mCurrentQueueItem: IQueueItem? = null

    protected var mPlaySource: PlaySource? = null

    private var mPlayableListManager: ILoopModeQueueItemController? = null

    /**
     * Starts as LIST_LOOP and stays so when initPlayableListLoopMode finds no stored user mode.
     */
    private var mLoopMode = PlayableListLoopMode.LIST_LOOP

    private val mLogger = HostLogger(TAG, "BasePlayQueueController")

    // region add/set/replace
    private fun getValidPlayableList(queue: List<IQueueItem>): List<IQueueItem> {
        // Keeps only items whose canAddToPlayQueue() is true and returns copies made by clone, so
        // the controller does not hold the caller's instances; an input with no addable items
        // yields an empty list, which every caller treats as nothing to do.
        val validList = mutableListOf<IQueueItem>()
        for (e in queue) {
            e.isEventContextValid()
            if (e.canAddToPlayQueue()) {
                validList.add(e)
            }
        }
        return validList.map { clone(it) }
    }

    @CallSuper
    override fun setOriginPlayQueue(
        queue: Collection<IQueueItem>,
        playSource: PlaySource,
        startQueueItem: IQueueItem?,
    ): List<IQueueItem> {
        executor?.checkIsPlayerThread()
        // An interceptor that claims the request stops it before any filtering, and the caller
        // gets an empty list, the same as for an input with no valid items.
        if (mInterceptor?.onInterceptSetQueue(queue, playSource) == true) {
            return emptyList()
        }
        // The collection is copied into an ArrayList because getValidPlayableList takes a List.
        val validQueue = getValidPlayableList(ArrayList(queue))
        if (validQueue.isEmpty()) {
            return emptyList()
        }
        mLogger.i { "setOriginPlayQueue(), playSource: $playSource" }
        // The valid items are copied once more here, so the list handed to the controller and the
        // list returned hold the same copies.
        val realQueue = validQueue.map { clone(it) }
        //按需获取在播放器中的真正当前歌曲
        val realCurrent = realQueue.getOrNull(realQueue.indexOf(startQueueItem))
        // The start item is looked up by equality among the copies; if it is null or not found,
        // indexOf gives -1, getOrNull(-1) gives null and the controller gets no current item.
        managerProxy?.setOriginQueue(realQueue, realCurrent)
        notifyPlayQueueChanged(realQueue)
        return realQueue.toList()
    }

    override fun appendQueue(queue: List<IQueueItem>): List<IQueueItem> {
        executor?.checkIsPlayerThread()
        val validQueue = getValidPlayableList(queue)
        if (validQueue.isEmpty()) {
            return emptyList()
        }
        val result = managerProxy?.appendQueue(validQueue) ?: emptyList()
        if (result.isNotEmpty()) {
            // The callback fires only when the controller accepted at least one item;
            // notifyPlayQueueChanged does not forward its argument, so listeners never see which
            // list was passed.
            notifyPlayQueueChanged(queue)
        }
        return result
    }

    override fun prependQueue(queue: List<IQueueItem>): List<IQueueItem> {
        executor?.checkIsPlayerThread()
        val validQueue = getValidPlayableList(queue)
        if (validQueue.isEmpty()) {
            return emptyList()
        }
        val result = managerProxy?.prependQueue(validQueue) ?: emptyList()
        if (result.isNotEmpty()) {
            notifyPlayQueueChanged(queue)
        }
        return result
    }

    override fun insertToNext(queue: List<IQueueItem>): Int {
        // Delegates with offset 1; how the offset is counted is decided by the controller's
        // insertToTargetOffset.
        return insertToTargetOffset(queue, 1)
    }

    override fun insertToTargetOffset(queue: List<IQueueItem>, offset: Int): Int {
        executor?.checkIsPlayerThread()
        queue.forEach {
            it.isEventContextValid()
        }
        // Unlike the append paths, items here are not filtered by canAddToPlayQueue; only an empty
        // list is rejected with INVALID_VALUE.
        if (queue.isEmpty()) {
            return INVALID_VALUE
        }
        val realQueue = queue.map { clone(it) }
        // The current item is read before the insert so that, if the controller's current item
        // differs afterwards, handleCurrentQueueItemChanged runs after both change notifications.
        val currentQueueItem = getCurrentQueueItem()
        // A missing controller and a failed insert both give INVALID_VALUE, and then no listener
        // is told anything.
        val insertIndex = managerProxy?.insertToTargetOffset(realQueue, offset) ?: INVALID_VALUE
        if (insertIndex == INVALID_VALUE) {
            return INVALID_VALUE
        }
        notifyPlayQueueChanged(realQueue)
        notifyFinalPlayQueueChanged(PlayQueueFinalChangeContext(QueueChangeReason.INSERT_TO_TARGET))
        if (currentQueueItem != getCurrentQueueItem()) {
            handleCurrentQueueItemChanged()
        }
        return insertIndex
    }

    override fun replaceQueue(
        index: Int,
        queue: List<IQueueItem>,
        predicate: (IQueueItem) -> Boolean,
    ): List<IQueueItem> {
        executor?.checkIsPlayerThread()
        val realQueue = getValidPlayableList(queue)
        if (realQueue.isEmpty()) {
            return emptyList()
        }
        // Listeners are notified even when the controller returns an empty result or is missing,
        // as long as the filtered input was not empty.
        val result = managerProxy?.replaceQueue(index, realQueue, predicate) ?: emptyList()
        notifyPlayQueueChanged(queue)
        notifyFinalPlayQueueChanged(PlayQueueFinalChangeContext(QueueChangeReason.REPLACE_QUEUE))
        return result
    }

    override fun replaceQueueItem(oldQueueItem: IQueueItem, newQueueItem: IQueueItem): Boolean {
        executor?.checkIsPlayerThread()
        newQueueItem.isEventContextValid()
        // The replacement is copied with the current play source before the controller sees it,
        // while the old item is passed as given for the controller to match.
        val newCloneItem = clone(newQueueItem)
        val currentQueueItem = getCurrentQueueItem()
        val success = managerProxy?.replaceQueueItem(oldQueueItem, newCloneItem) ?: false
        if (!success) {
            return false
        }
        notifyPlayQueueChanged(listOf(newCloneItem))
        notifyFinalPlayQueueChanged(PlayQueueFinalChangeContext(QueueChangeReason.REPLACE_QUEUE_ITEM))
        if (currentQueueItem != getCurrentQueueItem()) {
            handleCurrentQueueItemChanged()
        }
        return true
    }

    private fun clone(queueItem: IQueueItem): IQueueItem {
        // When a play source is set it is written onto the caller's own item before copying, so
        // the input is changed as well as the copy; with no play source the item keeps whatever
        // source it had.
        val playSource = mPlaySource
        playSource?.let {
            queueItem.playSource = playSource
        }
        return queueItem.copy().apply {
            // onAddToPlayer runs on the copy only.
            onAddToPlayer()
        }
    }

    private fun shouldSkipQueueItem(queueItem: IQueueItem): Boolean {
        executor?.checkIsPlayerThread()
        // The interceptor is consulted at call time, so a newly set interceptor affects the next
        // navigation without rebuilding the controller.
        return mInterceptor?.shouldSkipQueueItem(queueItem).isTrue()
    }
    // endregion

    // region current queue item manage
    override fun getCurrentQueueItem(): IQueueItem? {
        executor?.checkIsPlayerThread()
        return managerProxy?.getCurrentQueueItem()
    }

    override fun getNextQueue(): List<IQueueItem> {
        executor?.checkIsPlayerThread()
        return managerProxy?.getNextQueue() ?: emptyList()
    }

    override fun getNextValidQueue(): List<IQueueItem> {
        // Uses the same skip rule as navigation, so items the interceptor skips are left out;
        // without a controller the result is empty.
        val validMatcher = validQueueItemPredicate
        return getNextQueue().filter {
            validMatcher(it)
        }
    }

    override fun getOriginQueue(): List<IQueueItem> {
        executor?.checkIsPlayerThread()
        return managerProxy?.getOriginQueue() ?: mutableListOf()
    }

    override fun getPrevQueueItem(): IQueueItem? {
        executor?.checkIsPlayerThread()
        if (doNotHavePrevQueueItem()) {
            return null
        }
        // The predicate lets the controller pass over skipped items, unlike getRealPrevQueueItem,
        // which asks for the stored neighbour with no predicate.
        val validMatcher = validQueueItemPredicate
        return managerProxy?.getPrevQueueItem(validMatcher)
    }

    override fun getNextQueueItem(): IQueueItem? {
        executor?.checkIsPlayerThread()
        if (doNotHaveNextQueueItem()) {
            return null
        }
        val validMatcher = validQueueItemPredicate
        return managerProxy?.getNextQueueItem(validMatcher)
    }

    override fun getRealPrevQueueItem(): IQueueItem? {
        executor?.checkIsPlayerThread()
        if (doNotHavePrevQueueItem()) {
            return null
        }
        return managerProxy?.getRealPrevQueueItem()
    }

    override fun getRealNextQueueItem(): IQueueItem? {
        executor?.checkIsPlayerThread()
        if (doNotHaveNextQueueItem()) {
            return null
        }
        return managerProxy?.getRealNextQueueItem()
    }

    override fun getRealQueue(): List<IQueueItem> {
        executor?.checkIsPlayerThread()
        return managerProxy?.getRealQueue() ?: mutableListOf()
    }

    override fun getCurrentIndex(): Int {
        executor?.checkIsPlayerThread()
        return managerProxy?.getCurrentIndex() ?: INVALID_VALUE
    }

    //是否是当前播放队列最后一首
    override fun isLastQueueItem(): Boolean {
        // Because getNextQueueItem applies the interceptor veto through the controller, a queue
        // whose remaining items are all skipped can also count as being at its last item.
        return getNextQueueItem() == null
    }

    //是否距离最后一首还有 x 个
    override fun isInLastQueueItem(num: Int): Boolean {
        return managerProxy?.isInLastQueueItem(num) ?: false
    }

    //是否在当前播放的前 x 个
    override fun isInPrevQueueItem(num: Int): Boolean {
        return managerProxy?.isInPrevQueueItem(num) ?: false
    }

    private fun doNotHavePrevQueueItem(): Boolean {
        // At index 0 there is no previous item when more can still be loaded or the mode is
        // LINEAR; at index 0 in LIST_LOOP with nothing left to load this is false and the
        // controller is asked instead.
        return getCurrentIndex() == 0 && (hasMorePlayableToLoad() || getPlayableListLoopMode() == PlayableListLoopMode.LINEAR)
    }

    private fun doNotHaveNextQueueItem(): Boolean {
        // Mirrors the rule at the tail: with 5 items, current index 4 and LINEAR mode this is true
        // and both next getters return null. With no controller, -1 equals 0 - 1, so the index
        // part also holds.
        return getCurrentIndex() == getRealQueue().size - 1 && (hasMorePlayableToLoad() || getPlayableListLoopMode() == PlayableListLoopMode.LINEAR)
    }

    protected fun handleCurrentQueueItemChanged() {
        val currentQueueItem = getCurrentQueueItem()
        mLogger.i {
                "handleCurrentQueueItemChanged(), currentQueueItem: $currentQueueItem, " +
                        "mCurrentPlayable: $mCurrentQueueItem"
        }
        //回调变化结果
        mPlayQueueListener?.onCurrentQueueItemChanged(currentQueueItem)
        // The listener fires even when the new current item equals the cached one, and the cache
        // is updated only after the callback, so the log shows old and new side by side.
        mCurrentQueueItem = currentQueueItem
    }
    // endregion

    // region set queue loop mode
    override fun getCurrentQueueLoopMode(): QueueLoopMode {
        return queueLoopModeProvider?.getCurrentQueueLoopMode() ?: QueueLoopMode.DEFAULT
    }

    override fun setQueueLoopMode(
        queueLoopMode: QueueLoopMode,
        isSetByUser: Boolean,
        context: PlayQueueFinalChangeContext?,
    ): Result {
        // Checks run in order: a missing play source fails, a shuffle request on a source that
        // cannot shuffle locally fails, and a mode equal to the current one succeeds without
        // touching the controller.
        val playSource = mPlaySource
                ?: return Result(false, PlayerError.EMPTY_PLAY_SOURCE) //保护措施
        val canLocalShuffle = playSource.canLocalShuffle()
        if (!canLocalShuffle && queueLoopMode == QueueLoopMode.SHUFFLE) {
            return Result(false, PlayerError.CAN_NOT_LOCAL_SHUFFLE)
        }
        // Compared against the provider's value from getCurrentQueueLoopMode, not against
        // mLoopMode.
        if (queueLoopMode == getCurrentQueueLoopMode()) {
            return Result(true, null) //当前模式和目标模式相同不切换
        }
        //当前队列不能本地shuffle时，用网络mode代替(sequence)
        setPlayableListLoopMode(
            playSource,
            queueLoopMode.toPlayableListLoopMode(!canLocalShuffle),
            queueLoopMode == QueueLoopMode.SINGLE,
            isSetByUser
        )
        // The final-change callback fires only when a context is given; changePlaySource passes
        // null, switchQueueLoopMode passes one.
        context?.let { notifyFinalPlayQueueChanged(it) }
        return Result(true, null)
    }

    override fun setPlayableListLoopMode(
        source: PlaySource?,
        loopMode: PlayableListLoopMode,
        isSingleLoop: Boolean,
        isSetByUser: Boolean,
    ) {
        executor?.checkIsPlayerThread()
        // The queue-change and loop-mode callbacks fire even when resetPlayableListManager finds
        // mode and source unchanged and returns early.
        mLogger.i { "setPlayableListLoopMode(), loopMode: $loopMode, isSingleLoop: $isSingleLoop, isSetByUser: $isSetByUser" }
        //重置队列
        resetPlayableListManager(loopMode)
        //通知队列变化
        notifyPlayQueueChanged(null)
        //通知队列loopMode变化
        mPlayQueueListener?.onQueueLoopModeChanged(
            source,
            loopMode.toQueueLoopMode(isSingleLoop),
            isSetByUser
        )
    }
    // endregion

    // region manipulate
    override fun moveQueueItem(queueItem: IQueueItem, fromIndex: Int, toIndex: Int): Boolean {
        executor?.checkIsPlayerThread()
        // Nothing is notified when the move fails or there is no controller.
        val result = managerProxy?.moveQueueItem(queueItem, fromIndex, toIndex) ?: false
        if (result) {
            notifyPlayQueueChanged(null)
            notifyFinalPlayQueueChanged(PlayQueueFinalChangeContext(QueueChangeReason.MOVE_QUEUE_ITEM))
        }
        return result
    }

    override fun setCurrentQueueItem(
        queueItem: IQueueItem,
        playableIndex: Int?,
        playReason: PlayReason?,
    ): Boolean {
        executor?.checkIsPlayerThread()
        val currentPlayable = getCurrentQueueItem()
        // A missing controller gives null, which takes the failure path below like false.
        val result = managerProxy?.setCurrentQueueItem(queueItem, playableIndex, playReason)
        if (result == true) {
            // The listener first gets the before and after items through onSetCurrentQueueItem,
            // then onCurrentQueueItemChanged through handleCurrentQueueItemChanged.
            mPlayQueueListener?.onSetCurrentQueueItem(
                currentPlayable,
                getCurrentQueueItem(),
                playReason
            )
            handleCurrentQueueItemChanged()
            return true
        }
        mLogger.e(IllegalStateException("setCurrentPlayableFailed")) {
            "setCurrentPlayable(), setCurrentPlayable failed: $queueItem, playableIndex: $playableIndex"
        }
        return false
    }

    override fun changeToNextQueueItem(reason: PlayReason?): Boolean {
        executor?.checkIsPlayerThread()
        // The gate applies the interceptor veto and the existence check of getNextQueueItem before
        // any move is tried.
        if (!canSkipNextQueueItem()) {
            return false
        }
        val currentQueueItem = getCurrentQueueItem()
        // Read before the move and without the skip rule, so the listener can compare the stored
        // neighbour with the item actually reached after skipped items were passed over.
        val realNextQueueItem = getRealNextQueueItem()
        val changed = managerProxy?.changeToNextQueueItem(
            reason,
            validQueueItemPredicate
        ) ?: false
        if (changed) {
            mPlayQueueListener?.onChangeToNext(
                getCurrentQueueItem(),
                realNextQueueItem,
                currentQueueItem,
                reason
            )
            handleCurrentQueueItemChanged()
        }
        return changed
    }

    override fun changeToPrevQueueItem(reason: PlayReason?): Boolean {
        executor?.checkIsPlayerThread()
        if (!canSkipPreviousQueueItem()) {
            return false
        }
        val currentQueueItem = getCurrentQueueItem()
        // Captured before the move, so onChangeToPrev gets the new current item, the stored
        // neighbour and the old current item in that order.
        val realPrevQueueItem = getRealPrevQueueItem()
        val changed = managerProxy?.changeToPrevQueueItem(
            reason,
            validQueueItemPredicate
        ) ?: false
        if (changed) {
            mPlayQueueListener?.onChangeToPrev(
                getCurrentQueueItem(),
                realPrevQueueItem,
                currentQueueItem,
                reason
            )
            handleCurrentQueueItemChanged()
        }
        return changed
    }

    override fun removeQueue(queue: List<IQueueItem>) {
        executor?.checkIsPlayerThread()
        // An empty list returns with no callbacks; any other list fires both callbacks, whatever
        // the controller removed.
        if (queue.isEmpty()) {
            return
        }
        managerProxy?.removeQueue(queue)
        notifyPlayQueueChanged(null)
        notifyFinalPlayQueueChanged(PlayQueueFinalChangeContext(QueueChangeReason.REMOVE_QUEUE))
    }

    override fun resetNextQueue(): Boolean {
        executor?.checkIsPlayerThread()
        val result = managerProxy?.resetNextQueue() ?: false
        if (result) {
            notifyPlayQueueChanged(emptyList())
        }
        return result
    }

    override fun clearQueue() {
        executor?.checkIsPlayerThread()
        // No listener callback is sent here, unlike the other queue edits.
        managerProxy?.clearQueue()
    }

    override fun switchQueueLoopMode() {
        // Does nothing without a provider or a next mode; otherwise the change counts as set by
        // the user and carries the SWITCH_QUEUE_LOOP_MODE context.
        queueLoopModeProvider?.getNextQueueLoopModeSetByUser(mPlaySource)?.let { nextLoopMode ->
            setQueueLoopMode(
                nextLoopMode,
                true,
                PlayQueueFinalChangeContext(QueueChangeReason.SWITCH_QUEUE_LOOP_MODE)
            )
        }
    }

    override fun recoverQueueLoopModeSetByUser() {
        mPlaySource?.let { playSource ->
            val canLocalShuffle = playSource.canLocalShuffle()
            val loopMode = queueLoopModeProvider?.getQueueLoopModeSetByUser(playSource) ?: QueueLoopMode.DEFAULT
            // Calls setPlayableListLoopMode directly, so setQueueLoopMode's checks do not apply: a
            // stored SHUFFLE on a source that cannot shuffle locally is passed through
            // toPlayableListLoopMode(true) rather than rejected, and the change is marked as not
            // set by the user.
            setPlayableListLoopMode(
                playSource,
                loopMode.toPlayableListLoopMode(!canLocalShuffle),
                loopMode == QueueLoopMode.SINGLE,
                false
            )
            // Fires whenever a play source exists, even if the mode did not change.
            notifyFinalPlayQueueChanged(PlayQueueFinalChangeContext(QueueChangeReason.RECOVER_QUEUE_LOOP_MODE_SET_BY_USER))
        }
    }
    // endregion

    // region others
    override fun getHistoryQueue(): List<IQueueItem> {
        executor?.checkIsPlayerThread()
        return managerProxy?.getHistoryQueue() ?: emptyList()
    }

    @CallSuper
    override fun canSkipNextQueueItem(): Boolean {
        executor?.checkIsPlayerThread()
        // The interceptor veto comes first; overrides must call super so the veto and the
        // existence check stay in force.
        if (mInterceptor?.onInterceptSkipNext() == true) {
            return false
        }
        return getNextQueueItem() != null
    }

    @CallSuper
    override fun canSkipPreviousQueueItem(): Boolean {
        executor?.checkIsPlayerThread()
        if (mInterceptor?.onInterceptSkipPrevious() == true) {
            return false
        }
        return getPrevQueueItem() != null
    }

    /**
     * 更新mPlayableListManager
     */
    private fun initPlayableListManager() {
        // Reads mLoopMode, so initPlayableListLoopMode must run first, as onRegistered does.
        mPlayableListManager = buildPlayableListManager(mLoopMode)
    }

    private fun buildPlayableListManager(loopMode: PlayableListLoopMode): ILoopModeQueueItemController {
        val bid = bid
        // The factory gets the first chance; a null result selects the built-in manager, and the
        // when covers every PlayableListLoopMode value.
        val serviceManager = mLoopModeQueueControllerFactory?.buildPlayableListManager(
            bid,
            mPlaySource,
            loopMode
        )
        if (serviceManager != null) {
            return serviceManager
        }
        return when (loopMode) {
            PlayableListLoopMode.LIST_LOOP -> ListLoopManager(bid, mPlaySource)
            PlayableListLoopMode.SHUFFLE_LOOP -> ShuffleLoopManager(bid, mPlaySource)
            PlayableListLoopMode.LINEAR -> LinearManager(bid, mPlaySource)
        }
    }

    private fun notifyPlayQueueChanged(queue: List<IQueueItem>?) {
        // The list argument is not used; every caller produces the same single onPlayQueueChanged
        // callback.
        mPlayQueueListener?.onPlayQueueChanged()
    }

    //重置播放队列
    private fun resetPlayableListManager(loopMode: PlayableListLoopMode) {
        // Rebuilding is skipped only when both mode and the manager's play source match; after
        // changePlaySource replaces mPlaySource the source check fails unless the manager reports
        // the new source, so the manager is rebuilt even for an unchanged mode.
        if (loopMode == mLoopMode && mPlayableListManager?.getPlaySource() == mPlaySource) {
            mLogger.i { "resetPlayableListManager(), same loopMode set: $loopMode" }
            return
        }
        // Stored before the null check, so with no manager yet the new mode is still remembered
        // for a later initPlayableListManager.
        mLoopMode = loopMode
        val original = mPlayableListManager ?: run {
            mLogger.e { "resetPlayableListManager(), manager is null" }
            return
        }
        //copy旧队列，切换模式
        val oldOriginQueue = original.getOriginQueue()
        val originCurrent = original.getCurrentQueueItem()
        val resetManager = buildPlayableListManager(mLoopMode)
        // The new manager is handed the old origin queue and current item, for example A, B, C
        // with B current; the list is copied so the new manager does not share the old one's list.
        resetManager.init(ArrayList(oldOriginQueue), originCurrent)
        mPlayableListManager = resetManager
    }

    private fun initPlayableListLoopMode() {
        // Without a provider or a stored user mode, mLoopMode keeps its value.
        val queueLoopMode = queueLoopModeProvider?.getQueueLoopModeSetByUser(mPlaySource)
            ?: return
        mLoopMode = queueLoopMode.toPlayableListLoopMode(false) ?: return
    }

    override fun hasMorePlayableToLoad(mode: LoadMoreMode?): Boolean {
        executor?.checkIsPlayerThread()
        return queueLoaderManager?.hasMorePlayableToLoad(mode) ?: false
    }

    override fun getCursor(mode: LoadMoreMode): String? {
        executor?.checkIsPlayerThread()
        return queueLoaderManager?.getNextCursor(mode)
    }

    override fun getPlayQueueLoadResult(): PlayerLoadState? {
        executor?.checkIsPlayerThread()
        return queueLoaderManager?.playQueueLoadState
    }

    override fun maybeLoadMorePlayableList(force: Boolean, mode: Set<LoadMoreMode>, triggerType: TriggerType) {
        executor?.checkIsPlayerThread()
        val playQueueLoadResult = getPlayQueueLoadResult()
        //队列为空且没有正在加载
        val isEmptyAndIdle = getOriginQueue().isEmpty() && playQueueLoadResult?.isLoading != true
        queueLoaderManager?.loadMore(isEmptyAndIdle, force, mode, triggerType)
    }

    override fun getLeftPlayableCount(): Int {
        // -1 means there is no controller.
        return managerProxy?.getLeftPlayableCount() ?: -1
    }

    override fun setPlayQueueListener(listener: IPlayQueueListener) {
        mPlayQueueListener = listener
    }

    private fun updatePlayableListLoopModeWhenChangePlaySource() {
        val playSource = mPlaySource ?: return
        //没有本地shuffle，用网络模式代替
        val shuffleEnable = !playSource.canLocalShuffle()

        val loopModeSetByUser = queueLoopModeProvider?.getQueueLoopModeSetByUser(playSource)
            ?: QueueLoopMode.DEFAULT
        setPlayableListLoopMode(
            playSource,
            loopModeSetByUser.toPlayableListLoopMode(shuffleEnable),
            loopModeSetByUser == QueueLoopMode.SINGLE,
            false
        )
    }

    @CallSuper
    override fun changePlaySource(playSource: PlaySource, play: Boolean, changePlayable: Boolean): Result {
        mLogger.i { "changePlaySource -> play: $play, changePlayable: $changePlayable, playSource: $playSource" }
        executor?.checkIsPlayerThread()
        // A non-null result with isIntercepted set stops the change before the listener or any
        // state is touched, and its error code is returned.
        val interceptResult: InterceptResult? = mInterceptor?.onInterceptChangePlaySource(playSource)
        if (interceptResult != null && interceptResult.isIntercepted) {
            mLogger.i { "changePlaySource intercepted, interceptResult: $interceptResult, play: $play, changePlayable: $changePlayable, playSource: $playSource" }
            return Result(false, interceptResult.errorCode)
        }
        // Listeners see the old and new sources before mPlaySource changes; the loader switches
        // right after so later loads use the new source.
        mPlayQueueListener?.onPlaySourceWillChange(mPlaySource, playSource, changePlayable, play)
        mPlaySource = playSource
        queueLoaderManager?.changePlaySource(playSource)
        val currentQueueItem = getCurrentQueueItem()

        // The queue is always cleared; when changePlayable is false the old current item gets the
        // new source and is inserted back into the emptied queue.
        managerProxy?.clearQueue()
        //只是更新playSource, 不切换歌
        if (!changePlayable) {
            if (currentQueueItem != null) {
                currentQueueItem.playSource = playSource
                managerProxy?.insertToNext(listOf(currentQueueItem))
            }
        } else {
            // With changePlayable true the listener gets whatever current item the controller
            // reports after clearing.
            handleCurrentQueueItemChanged()
        }

        val queueLoopModeContext: QueueLoopModeContext? = playSource.queueLoopModeContext
        if (queueLoopModeContext != null) {
            // A mode carried by the source goes through setQueueLoopMode with no context, so its
            // checks apply and no final-change callback fires; if it equals the current mode, the
            // controller is not rebuilt here.
            setQueueLoopMode(queueLoopModeContext.loopMode, queueLoopModeContext.isSetByUser, null)
        } else {
            //更新循环模式,不管changePlayable几都更新
            updatePlayableListLoopModeWhenChangePlaySource()
        }

        // Fires last, after queue and loop mode already reflect the new source.
        mPlayQueueListener?.onPlaySourceChanged(playSource, changePlayable)
        return Result(true, null)
    }

    override fun notifyFinalPlayQueueChanged(context: PlayQueueFinalChangeContext) {
        mPlayQueueListener?.onFinalPlayQueueChanged(context)
    }

    override fun setPlayQueueInterceptor(interceptor: IPlayQueueInterceptor) {
        mInterceptor = interceptor
    }

    override fun onRegistered() {
        // Names BaseService explicitly as the supertype whose onRegistered runs; the loop mode is
        // then read before the manager is built from it.
        super<BaseService>.onRegistered()
        initPlayableListLoopMode()
        initPlayableListManager()
    }

    override fun onUnRegister() {
        super.onUnRegister()
        // After this queueLoaderManager resolves to null through the cleared serviceContext, and
        // listener and interceptor calls stop.
        mPlayQueueListener = null
        mInterceptor = null
        serviceContext = null
    }
    // endregion

    //region manager
    protected val managerProxy: ILoopModeQueueItemController?
        get() = mPlayableListManager

    override fun getPlaySource(): PlaySource? {
        return mPlaySource
    }

    override fun getPlayableListLoopMode(): PlayableListLoopMode {
        return mLoopMode
    }

    /**
     * Looked up from ServiceCenter by bid on every access, not cached.
     */
    protected val queueLoopModeProvider: IQueueLoopModeProvider?
        get() = ServiceCenter.get(bid, IQueueLoopModeProvider::class.java)

    protected val queueLoaderManager: IPlayQueueLoaderManager?
        get() = serviceContext?.getDependency(IPlayQueueLoaderManager::class.java)

    /**
     * Resolved on each use; when no executor is found, every player-thread check is skipped.
     */
    protected val executor: IPlayerThreadExecutor?
        get() = getService(IPlayerThreadExecutor::class.java)

    /**
     * Each read builds a new lambda that asks the interceptor at call time.
     */
    protected val validQueueItemPredicate: ((IQueueItem) -> Boolean)
        get() = {
            !shouldSkipQueueItem(it)
        }
    // endregion
}
