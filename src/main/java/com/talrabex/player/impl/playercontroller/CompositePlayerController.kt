package com.talrabex.player.impl.playercontroller

import android.view.Surface

import androidx.collection.ArrayMap

import com.talrabex.player.api.config.optimizePlayThread
import com.talrabex.player.api.config.updatePriorityVisibleChange
import com.talrabex.player.api.config.init.PlayerInitConfig
import com.talrabex.player.api.mediaplayer.IMetaMediaPlayer
import com.talrabex.player.api.mediaplayer.IQueueItemStatusChangeContext
import com.talrabex.player.api.mediaplayer.LoadingState
import com.talrabex.player.api.mediaplayer.PlaybackState
import com.talrabex.player.api.mediaplayer.Result
import com.talrabex.player.api.mediaplayer.audiofocus.AVFocusState
import com.talrabex.player.api.mediaplayer.audiofocus.AudioFocusChangeReason
import com.talrabex.player.api.mediaplayer.audiofocus.AudioFocusConfigData
import com.talrabex.player.api.mediaplayer.audiofocus.IAudioFocusController
import com.talrabex.player.api.mediaplayer.audiofocus.isAudioFocusGranted
import com.talrabex.player.api.mediaplayer.audiofocus.IAudioFocusListener
import com.talrabex.player.api.mediaplayer.effect.EffectConfigData
import com.talrabex.player.api.mediaplayer.playbacktime.PlaybackTimeConfig
import com.talrabex.player.api.mediaplayer.seek.SeekContext
import com.talrabex.player.api.mediaplayer.sleeptime.SleepTimeData
import com.talrabex.player.api.mediaplayer.speed.ChangePlaybackSpeedType
import com.talrabex.player.api.mediaplayer.speed.IPlaybackSpeedConfigService
import com.talrabex.player.api.mediaplayer.speed.PlaybackSpeedData
import com.talrabex.player.api.mediaplayer.speed.toPlaybackSpeedData
import com.talrabex.player.api.model.DestroyReason
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.model.PauseReason
import com.talrabex.player.api.model.PlayModeType
import com.talrabex.player.api.model.PlayReason
import com.talrabex.player.api.model.PlayerSubType
import com.talrabex.player.api.model.StopReason
import com.talrabex.player.api.playercontroller.IMetaPlayerController
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.playercontroller.IPlayerInterceptor
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.playercontroller.IShadowPlayerController
import com.talrabex.player.api.playercontroller.getCurrentPlayable
import com.talrabex.player.api.playercontroller.PlayerType
import com.talrabex.player.api.playercontroller.caller.ICallerContext
import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
import com.talrabex.player.api.playercontroller.service.IPlayerControllerService
import com.talrabex.player.api.playerthread.IPlayerThreadExecutor
import com.talrabex.player.api.prerender.PreRenderTrigger
import com.talrabex.player.api.quality.UserSelectedQuality
import com.talrabex.player.api.queue.IMetaPlayQueueController
import com.talrabex.player.api.queue.change.PlayQueueFinalChangeContext
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.queue.item.IQueueItem
import com.talrabex.player.api.queue.load.ICachedQueueLoader
import com.talrabex.player.api.queue.load.ISimpleQueueLoader
import com.talrabex.player.api.queue.load.LoadMoreMode
import com.talrabex.player.api.queue.load.PlayerLoadState
import com.talrabex.player.api.queue.load.QueueLoadStartContext
import com.talrabex.player.api.queue.load.TriggerType
import com.talrabex.player.api.queue.loopmode.QueueLoopMode
import com.talrabex.player.api.queue.souce.PlaySource
import com.talrabex.player.api.servicecenter.IBaseService
import com.talrabex.player.api.trimmemory.TrimMemoryResult
import com.talrabex.player.api.ttmediaplayer.AVInfo
import com.talrabex.player.impl.innerplayer.IInnerPlayerController
import com.talrabex.player.impl.innerplayer.InnerPlayer
import com.talrabex.player.impl.innerplayer.InnerPlayerConfig
import com.talrabex.player.impl.innerplayer.InnerPlayerWrapper
import com.talrabex.player.impl.lifecycle.AppLifecycleRegistry
import com.talrabex.player.impl.lifecycle.PlayerContainerLifecycleServiceImpl
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.logger.exception.ensureNotReachHere
import com.talrabex.player.impl.mediaplayer.DelegateMetaMediaPlayer
import com.talrabex.player.impl.mediaplayer.MediaPlayerFactory
import com.talrabex.player.impl.mediaplayer.MediaPlayerProvider
import com.talrabex.player.impl.mediaplayer.MediaPlayerProviderProxy
import com.talrabex.player.impl.mediaplayer.audiofocus.DefaultAudioFocusController
import com.talrabex.player.impl.mediaplayer.effect.PlayerAudioEffectManager
import com.talrabex.player.impl.mediaplayer.quality.PlayerQualityManager
import com.talrabex.player.impl.mediaplayer.sleeptime.SleepTimeController
import com.talrabex.player.impl.notification.update.IUpdateNotificationControllerService
import com.talrabex.player.impl.playercontroller.event.CreatePlayingEvent
import com.talrabex.player.impl.playercontroller.event.DeletePlayingEvent
import com.talrabex.player.impl.playerthread.PlayerThreadExecutor
import com.talrabex.player.impl.playerthread.PlayerThreadExecutorProxy
import com.talrabex.player.impl.playerthread.PlayerThreadPool
import com.talrabex.player.impl.queue.DelegateMetaPlayQueueController
import com.talrabex.player.impl.tea.performance.av.focus.AudioFocusChangeEvent
import com.talrabex.player.impl.tea.performance.av.focus.AudioFocusGainTimeoutEvent
import com.talrabex.player.impl.util.ActivityMonitor
import com.talrabex.player.impl.util.ContextUtil
import com.talrabex.player.servicecenter.context.SessionManager
import com.talrabex.player.servicecenter.impl.ServiceCenter

/**
 * mPlayingPlayerBid is the bid that getService, refreshNotification and the audio focus binding
 * use. The three delegates get their target only from the mPlayingPlayerType setter, so every
 * forwarded call follows whichever inner player is playing.
 */
class CompositePlayerController(
  private val mPlayingPlayerBid: String,
  private val mPlayingShadowPlayer: IShadowPlayerController,
  private val mDelegateMediaPlayer: DelegateMetaMediaPlayer = DelegateMetaMediaPlayer(),
  private val mDelegateQueueController: DelegateMetaPlayQueueController = DelegateMetaPlayQueueController(),
  private val mDelegatePlayerController: DelegateMetaPlayerController = DelegateMetaPlayerController()
) : IPlayerControllerService, ISinglePlayerControllerInitializer, IPlayerControllerFactory, IMetaMediaPlayer by mDelegateMediaPlayer,
  IMetaPlayQueueController by mDelegateQueueController, IMetaPlayerController by mDelegatePlayerController {

  private val mLogger = HostLogger("playerMusicPlay", TAG)

  /**
   * Bound as IPlayerControllerService under the playing bid, so the services of that bid reach
   * this controller.
   */
  override val bid: String
    get() = mPlayingPlayerBid

  /**
   * Registration needs no work here: all bookkeeping is done in initPlayers and destroy.
   */
  override fun onRegister(bid: String) {}

  override fun onUnRegister() {}

  /**
   * Holds the external listeners and is attached only to the playing inner player, so listeners
   * hear from one player at a time; maybeChangePlayingPlayerTo moves it on each switch.
   */
  private val mCompositeListener = CompositePlayerListener()

  /**
   * Attached and moved together with mCompositeListener, so interceptors also see only the playing
   * player.
   */
  private val mCompositeInterceptor = CompositePlayerInterceptor()

  /**
   * One wrapper per PlayerType, holding the inner player and the bid its services are bound under;
   * initSinglePlayer adds entries and the callback's destroy removes them.
   */
  private val mPlayers = ArrayMap<PlayerType, InnerPlayerWrapper>()

  /**
   * Player types in the order they last became playing, with the most recent last;
   * removePlayerFromPlayersOrder picks the fallback from the end of this list.
   */
  private val mPlayersOrder = arrayListOf<PlayerType>()

  /**
   * Successful trim-memory results keyed by player bid, filled by the callback's onTrimMemory and
   * emptied by key through the callback given to each InnerPlayer.
   */
  private val mPlayersTrimMemoryResult = ArrayMap<String, TrimMemoryResult>()

  internal var mPlayingPlayerType: PlayerType? = null
    set(value) {
      // Removing before adding keeps each type at most once and moves it to the end; for example,
      // order [A, B] followed by setting A gives [B, A]. Setting null only removes nothing,
      // because null never enters the list.
      mPlayersOrder.remove(value)
      if (value != null) {
        mPlayersOrder.add(value)
      }
      // All three delegates are repointed together, so media, queue and controller calls reach the
      // same inner player; a null type or a type not in mPlayers points them at null.
      val player = getPlayer(value)
      mDelegateMediaPlayer.delegate = player
      mDelegateQueueController.delegate = player
      mDelegatePlayerController.delegate = player
      field = value
    }

  /**
   * Read on each access, so it follows mPlayingPlayerType and turns null once that type has left
   * mPlayers.
   */
  private val playingInnerPlayer: IInnerPlayerController?
    get() = getPlayer(mPlayingPlayerType)

  /**
   * One executor shared by all inner players; getInnerPlayerConfig hands each player its own
   * PlayerThreadExecutorProxy around it.
   */
  private val mPlayerThreadExecutor: PlayerThreadExecutor = PlayerThreadPool.getPlayerThreadExecutor()

  /**
   * Shared by all inner players through a MediaPlayerProviderProxy made per player; destroy
   * unregisters it once for all of them.
   */
  private val mMediaPlayerProvider = MediaPlayerProvider()

  /**
   * Registered in initPlayers and removed in destroy. When optimizePlayThread is on, either both
   * transitions set the priority (-19 while hidden, -16 while visible), or only becoming visible
   * sets -16 and hiding leaves the priority unchanged.
   */
  private var visibleListener: ActivityMonitor.OnVisibleStateChangeListener = object : ActivityMonitor.OnVisibleStateChangeListener {
    override fun onVisibleStateChanged(visible: Boolean) {
      if (optimizePlayThread(mPlayingPlayerBid)) {
        if (updatePriorityVisibleChange(mPlayingPlayerBid)) {
          mPlayerThreadExecutor.updateThreadPriority(if (!visible) -19 else -16)
        } else {
          if (visible) {
            mPlayerThreadExecutor.updateThreadPriority(-16)
          }
        }
      }
    }
  }

  /**
   * One sleep timer for all players, passed into every InnerPlayerConfig and added to the
   * composite listener. When it fires, it pauses the playing player with PauseReason.TimeOff, but
   * only while isPlaying() is true; it reads the current playable through the delegates.
   */
  private val mSleepTimeController = SleepTimeController(
    mPlayerThreadExecutor, { pauseReason: PauseReason ->
      if (isPlaying()) {
        innerPause(mPlayingPlayerType, PauseReason.TimeOff)
      }
    },
    {
      getCurrentPlayable()
    }
  )

  /**
   * Added to the composite listener in initPlayers, so it only hears the playing player; queue
   * completion and an upcoming play failure both give up audio focus.
   */
  private val mPlayerListener = object : IPlayerListener {
    override fun onPlayQueueCompletion() {
      abandonAudioFocus()
    }

    override fun onPlayWillFailed(playable: IPlayable, error: Throwable) {
      abandonAudioFocus()
    }
  }

  /**
   * Added to the focus controller when it is bound in initAudioFocusController. Every change is
   * logged, gain timeouts also log how long the gain took, and the change is then passed to the
   * external listeners through mCompositeListener.
   */
  private val mAudioFocusListener = object : IAudioFocusListener {
    override fun onAudioFocusChange(state: AVFocusState?, changeReason: AudioFocusChangeReason) {
      logAudioFocusChangeEvent(state, changeReason)
      if (state is AVFocusState.GainTimeout) {
        logAudioFocusGainTimeoutEvent(state.gainDuration)
      }
      mCompositeListener.onAudioFocusChange(state, changeReason)
    }
  }

  /**
   * Null until initAudioFocusController runs, and stays null when the default controller is
   * disabled and no custom one is given; abandon and request calls then do nothing.
   */
  private var mAudioFocusController: IAudioFocusController? = null

  //可被多组合同时持有
  private val mDelegatePlayerCallback = object : IDelegatePlayerCallback {
    // Every inner player's controller gets this same callback in initSinglePlayer and passes its
    // own player type, so these calls can act on a player that is not the playing one.
    override fun changePlaySource(
      playerType: PlayerType?,
      playSource: PlaySource,
      forceChange: Boolean,
      changePlayable: Boolean,
      callerContext: ICallerContext
    ): Result {
      mLogger.i { "changePlaySource, playerType: $playerType, playSource: $playSource, forceChange: $forceChange, changePlayable: $changePlayable, callerContext: $callerContext" }
      return internalChangePlaySource(playerType, playSource, forceChange, changePlayable, callerContext)
    }

    // Order matters: removing from mPlayersOrder first may switch the playing player while the
    // destroyed one is still in mPlayers, so the pause and listener removal in that switch still
    // reach it. Only then is it dropped from the map.
    override fun destroy(type: PlayerType?, reason: DestroyReason) {
      mLogger.i { "destroy, playerType: $type, reason: $reason" }
      removePlayerFromPlayersOrder(type)
      mPlayers.remove(type)
      logDestroyPlayer(type, reason)
    }
    
    override fun getPlayersOrder(): List<PlayerType> {
      return this@CompositePlayerController.getPlayersOrder()
    }

    override fun getPlayingPlayerType(): PlayerType? {
      return this@CompositePlayerController.getPlayingPlayerType()
    }

    override fun maybeChangePlayingPlayerTo(type: PlayerType?) {
      this@CompositePlayerController.maybeChangePlayingPlayerTo(type)
    }

    // Drops results with no type, null results and failed results; only successful ones are
    // stored, under the reporting player's bid, replacing any earlier result for that bid.
    override fun onTrimMemory(type: PlayerType?, bid: String, result: TrimMemoryResult?) {
      mLogger.i { "onTrimMemory, playerType: $type, result: $result" }
      if (type == null) {
        return
      }
      if (result == null) {
        return
      }
      if (result.isSuccess.not()) {
        return
      }
      mPlayersTrimMemoryResult[bid] = result
    }

    // Pauses the named player, not necessarily the playing one; innerPause abandons focus only
    // when that type is the playing one.
    override fun pause(playerType: PlayerType?, pauseReason: PauseReason): Boolean {
      mLogger.i { "pause, playerType: $playerType, pauseReason: $pauseReason, mPlayingPlayerType: $mPlayingPlayerType" }
      return innerPause(playerType, pauseReason)
    }

    // A non-null type first becomes the playing player, so a play request from a background player
    // switches playback to it.
    override fun play(playReason: PlayReason, playerType: PlayerType?): Boolean {
      mLogger.i { "play, playReason: $playReason, playerType: $playerType" }
      return internalPlay(playReason, playerType)
    }

    override fun playNext(playReason: PlayReason, type: PlayerType?) {
      mLogger.i { "playNext, playReason: $playReason, playerType: $type" }
      internalPlayNext(playReason, type)
    }

    override fun playPrev(playReason: PlayReason, type: PlayerType?) {
      mLogger.i { "playPrev, playReason: $playReason, playerType: $type" }
      internalPlayPrev(playReason, type)
    }

    override fun setAudioEffect(data: EffectConfigData?): Result {
      return this@CompositePlayerController.setAudioEffect(data)
    }

    override fun setPlaybackSpeed(type: PlayerType?, data: PlaybackSpeedData) {
      internalSetPlaybackSpeed(type, data)
    }

    override fun setUserSelectedQuality(userSelectedQuality: UserSelectedQuality): Result {
      return this@CompositePlayerController.setUserSelectedQuality(userSelectedQuality)
    }

    // A stop from a non-playing player stops only that player and keeps the current audio focus;
    // focus is abandoned only when type equals the playing type.
    override fun stop(type: PlayerType?, stopReason: StopReason) {
      mLogger.i { "stop, playerType: $type, stopReason: $stopReason" }
      val isOtherPlayer = (type == mPlayingPlayerType).not()
      innerStop(type, isOtherPlayer, stopReason)
    }

    // Same switch as maybeChangePlayingPlayerTo, which pauses the old player first.
    override fun switchPlayingPlayer(type: PlayerType?) {
      mLogger.i { "switchPlayingPlayer, playerType: $type" }
      maybeChangePlayingPlayerTo(type)
    }
  }

  /**
   * After the change, notifyInterceptorChange tells the playing player's controller through its
   * delegate; the composite interceptor itself stays attached to the playing inner player.
   */
  override fun addPlayerInterceptor(interceptor: IPlayerInterceptor) {
    mCompositeInterceptor.addInterceptor(interceptor)
    notifyInterceptorChange()
  }

  override fun addPlayerListener(listener: IPlayerListener) {
    mCompositeListener.addPlayerListener(listener)
  }

  /**
   * Asserts the player thread through the playing player's executor, then asks the controller
   * bound under the playing player's bid; false when there is no playing player or no such
   * service.
   */
  override fun canInsertToNext(): Boolean {
    playingInnerPlayer?.getExecutor()?.checkIsPlayerThread()
    val playerController = playerController(mPlayingPlayerType)
    return playerController?.canInsertToNext() ?: false
  }

  /**
   * Forwarded to the delegate that the mPlayingPlayerType setter points at the playing inner
   * player; the other one-line forwards below work the same way.
   */
  override fun canPlayAndPause(): Boolean {
    return mDelegateMediaPlayer.canPlayAndPause()
  }

  override fun canSeek(): Boolean {
    return mDelegateMediaPlayer.canSeek()
  }

  override fun canSkipNextQueueItem(): Boolean {
    return mDelegateQueueController.canSkipNextQueueItem()
  }

  override fun canSkipPreviousQueueItem(): Boolean {
    return mDelegateQueueController.canSkipPreviousQueueItem()
  }

  /**
   * Targets the playing player; the callback's changePlaySource can target any player type.
   */
  override fun changePlaySource(
    playSource: PlaySource,
    forceChange: Boolean,
    changePlayable: Boolean,
    callerContext: ICallerContext
  ): Result {
    mLogger.i { "changePlaySource, playSource: $playSource, forceChange: $forceChange, changePlayable: $changePlayable, callerContext: $callerContext" }
    return internalChangePlaySource(mPlayingPlayerType, playSource, forceChange, changePlayable, callerContext)
  }

  override fun changeToNextQueueItem(reason: PlayReason?): Boolean {
    return mDelegateQueueController.changeToNextQueueItem(reason)
  }

  override fun changeToPrevQueueItem(reason: PlayReason?): Boolean {
    return mDelegateQueueController.changeToPrevQueueItem(reason)
  }

  /**
   * Listeners and interceptors are cleared before the players are destroyed, so teardown events
   * from the players reach nobody outside. Focus is abandoned and the visibility listener removed
   * after that.
   */
  override fun destroy(reason: DestroyReason) {
    mCompositeListener.clear()
    mCompositeInterceptor.clear()
    mPlayers.forEach { (_, wrapper) ->
      wrapper.destroy(reason)
    }
    mMediaPlayerProvider.onUnRegister()
    abandonAudioFocus()
    ActivityMonitor.removeOnVisibleStateChangeListener(visibleListener)
  }

  override fun getAVInfo(playerSubType: PlayerSubType): AVInfo? {
    return mDelegateMediaPlayer.getAVInfo(playerSubType)
  }

  override fun getAudioEffect(): EffectConfigData? {
    return mDelegateMediaPlayer.getAudioEffect()
  }

  override fun getBufferPercent(): Float {
    return mDelegateMediaPlayer.getBufferPercent()
  }

  /**
   * Taken straight from the playing inner player; null when nothing is playing.
   */
  override fun getCacheQueueLoader(playSource: PlaySource): ICachedQueueLoader? {
    val playingInnerPlayer = playingInnerPlayer
    return playingInnerPlayer?.getCacheQueueLoader(playSource)
  }

  override fun getCandidatePlayeModeType(): PlayModeType? {
    return mDelegateMediaPlayer.getCandidatePlayeModeType()
  }

  override fun getCollaboratePlayerController(): IPlayerController? {
    return mDelegateMediaPlayer.getCollaboratePlayerController()
  }

  override fun getCurrentIndex(): Int {
    return mDelegateQueueController.getCurrentIndex()
  }

  override fun getCurrentQueueItem(): IQueueItem? {
    return mDelegateQueueController.getCurrentQueueItem()
  }

  override fun getCurrentQueueLoopMode(): QueueLoopMode {
    return mDelegateQueueController.getCurrentQueueLoopMode()
  }

  override fun getCursor(mode: LoadMoreMode): String? {
    return mDelegateQueueController.getCursor(mode)
  }

  override fun getDuration(): Int {
    return mDelegateMediaPlayer.getDuration()
  }

  /**
   * Returns the shared executor itself, not one of the per-player proxies.
   */
  override fun getExecutor(): IPlayerThreadExecutor {
    return mPlayerThreadExecutor
  }

  override fun getFinalPlaybackState(): PlaybackState {
    return mDelegatePlayerController.getFinalPlaybackState()
  }

  override fun getHistoryQueue(): List<IQueueItem> {
    return mDelegateQueueController.getHistoryQueue()
  }

  override fun getLeftSleepTimeData(): SleepTimeData? {
    return mDelegatePlayerController.getLeftSleepTimeData()
  }

  override fun getLoadState(): LoadingState? {
    return mDelegateMediaPlayer.getLoadState()
  }

  override fun getMaxVolume(): Float {
    return mDelegateMediaPlayer.getMaxVolume()
  }

  override fun getNextQueue(): List<IQueueItem> {
    return mDelegateQueueController.getNextQueue()
  }

  override fun getNextQueueItem(): IQueueItem? {
    return mDelegateQueueController.getNextQueueItem()
  }

  override fun getNextValidQueue(): List<IQueueItem>? {
    return mDelegateQueueController.getNextValidQueue()
  }

  /**
   * Reuses the controller already bound under that type's bid. Otherwise it builds a
   * DelegateSinglePlayerController and initializes it through initSinglePlayer, which runs inside
   * runInPlayerThread.
   */
  override fun getOrBuildPlayerController(playerType: PlayerType, playerInitConfig: PlayerInitConfig?): IPlayerController {
    return playerController(playerType) ?: kotlin.run {
      val controller = DelegateSinglePlayerController()
      initSinglePlayer(playerType, controller, true, playerInitConfig)
      controller
    }
  }

  override fun getOriginQueue(): List<IQueueItem> {
    return mDelegateQueueController.getOriginQueue()
  }

  override fun getPauseReason(): PauseReason? {
    return mDelegateMediaPlayer.getPauseReason()
  }

  override fun getPlayQueueLoadResult(): PlayerLoadState? {
    return mDelegateQueueController.getPlayQueueLoadResult()
  }

  override fun getPlayReason(): PlayReason? {
    return mDelegateMediaPlayer.getPlayReason()
  }

  override fun getPlaySizeByte(): Long? {
    return mDelegateMediaPlayer.getPlaySizeByte()
  }

  override fun getPlaySource(): PlaySource? {
    return mDelegateQueueController.getPlaySource()
  }

  override fun getPlaybackProgress(): Float {
    return mDelegateMediaPlayer.getPlaybackProgress()
  }

  override fun getPlaybackSpeed(): Float {
    return mDelegateMediaPlayer.getPlaybackSpeed()
  }

  override fun getPlaybackTime(): Int {
    return mDelegateMediaPlayer.getPlaybackTime()
  }

  override fun getPlayerType(): PlayerType? {
    playingInnerPlayer?.getExecutor()?.checkIsPlayerThread()
    return mPlayingPlayerType
  }

  /**
   * Returns a copy, so later switches do not change the list the caller holds and callers cannot
   * change the internal order.
   */
  override fun getPlayersOrder(): List<PlayerType>  {
    playingInnerPlayer?.getExecutor()?.checkIsPlayerThread()
    return ArrayList(mPlayersOrder)
  }

  override fun getPlayingPlayerType(): PlayerType? {
    playingInnerPlayer?.getExecutor()?.checkIsPlayerThread()
    return mPlayingPlayerType
  }

  override fun getPrevQueueItem(): IQueueItem? {
    return mDelegateQueueController.getPrevQueueItem()
  }

  override fun getQueueLoader(playSource: PlaySource): ISimpleQueueLoader? {
    val playingInnerPlayer = playingInnerPlayer
    return playingInnerPlayer?.getQueueLoader(playSource)
  }

  override fun getRealMediaResType(): MediaResType? {
    return mDelegateMediaPlayer.getRealMediaResType()
  }

  override fun getRealNextQueueItem(): IQueueItem? {
    return mDelegateQueueController.getRealNextQueueItem()
  }

  override fun getRealPlayTime(): Int {
    return mDelegatePlayerController.getRealPlayTime()
  }

  override fun getRealPrevQueueItem(): IQueueItem? {
    return mDelegateQueueController.getRealPrevQueueItem()
  }

  override fun getRealQueue(): List<IQueueItem> {
    return mDelegateQueueController.getRealQueue()
  }

  override fun getSeekContext(): SeekContext? {
    return mDelegateMediaPlayer.getSeekContext()
  }

  override fun getSelectedSleepTimeS(): Long? {
    return mDelegatePlayerController.getSelectedSleepTimeS()
  }

  /**
   * Looks services up under the composite's bid, not under any inner player's bid.
   */
  override fun <T : IBaseService> getService(clazz: Class<T>): T? {
    return ServiceCenter.get(mPlayingPlayerBid, clazz)
  }

  /**
   * Always returns the shadow controller given to the constructor, whichever player is playing.
   */
  override fun getShadowPlayerController(): IShadowPlayerController? {
    return mPlayingShadowPlayer
  }

  override fun getStopReason(): StopReason? {
    return mDelegateMediaPlayer.getStopReason()
  }

  override fun getVolume(): Float {
    return mDelegateMediaPlayer.getVolume()
  }

  override fun handleFakeCompletion(stopReason: StopReason) {
    return mDelegateMediaPlayer.handleFakeCompletion(stopReason)
  }

  override fun handlePlayerError(error: Throwable) {
    return mDelegateMediaPlayer.handlePlayerError(error)
  }

  override fun hasMorePlayableToLoad(mode: LoadMoreMode?): Boolean {
    return mDelegateQueueController.hasMorePlayableToLoad(mode)
  }

  /**
   * Builds each pending player the same way as the initial ones, including setting its executor; a
   * type that is already in mPlayers hits ensureNotReachHere inside initSinglePlayer.
   */
  override fun initPendingSinglePlayers(
    pendingSinglePlayers: Map<PlayerType, DelegateSinglePlayerController>,
    config: PlayerInitConfig?
  ) {
    pendingSinglePlayers.forEach { (playerType, controller) ->
      this.initSinglePlayer(playerType, controller, true, config)
    }
  }

  /**
   * The focus controller is created before any player exists. Initial players get their executor
   * set on the controller, as pending ones do. The playing type is chosen last, after
   * both internal listeners are attached to the composite listener.
   */
  override fun initPlayers(
    initSinglePlayers: Map<PlayerType, DelegateSinglePlayerController>,
    playingPlayerType: PlayerType,
    config: PlayerInitConfig?
  ) {
    // With a null config the default focus controller is used, with abandonAudioFocusWhenPause
    // true.
    initAudioFocusController(config?.audioFocusConfigData)
    initSinglePlayers.forEach { (playerType, controller) ->
      this.initSinglePlayer(playerType, controller, true, config)
    }
    mCompositeListener.addPlayerListener(mPlayerListener)
    mCompositeListener.addPlayerListener(mSleepTimeController)
    maybeChangePlayingPlayerTo(playingPlayerType)
    // destroy removes this listener again.
    ActivityMonitor.addOnVisibleStateChangeListener(visibleListener)
  }

  /**
   * Tries players from least to most recently playing and inserts into the first whose controller
   * accepts; returns -1 when none does. It iterates a copy because the insert may lead to a switch
   * that reorders mPlayersOrder.
   */
  override fun insertToNext(queue: List<IQueueItem>): Int {
    mPlayersOrder.toList().forEach { playerType ->
      val playerController = playerController(playerType)
      if (playerController != null && playerController.canInsertToNext()) {
        return playerController.insertToNext(queue)
      }
    }
    return -1
  }

  override fun insertToTargetOffset(queue: List<IQueueItem>, offset: Int): Int {
    return mDelegateQueueController.insertToTargetOffset(queue, offset)
  }

  override fun isLastQueueItem(): Boolean {
    return mDelegateQueueController.isLastQueueItem()
  }

  override fun isLoading(): Boolean {
    return mDelegateMediaPlayer.isLoading()
  }

  override fun isPaused(): Boolean {
    return mDelegateMediaPlayer.isPaused()
  }

  override fun isPlaying(): Boolean {
    return mDelegateMediaPlayer.isPlaying()
  }

  override fun isPlayingPlayer(): Boolean {
    return getPlayerType() == getPlayingPlayerType()
  }

  override fun isRealPlaying(): Boolean {
    return mDelegatePlayerController.isRealPlaying()
  }

  override fun isRenderStart(): Boolean {
    return mDelegateMediaPlayer.isRenderStart()
  }

  /**
   * Switch sequence: pause the current player, detach the composite listener and interceptor from
   * it, repoint the delegates through the setter, attach both composites to the new player, then
   * notify every player of the new playing type.
   */
  override fun maybeChangePlayingPlayerTo(type: PlayerType?) {
    playingInnerPlayer?.getExecutor()?.checkIsPlayerThread()
    mLogger.i("maybeChangePlayingPlayerTo, playerType: $type, mPlayingPlayerType: $mPlayingPlayerType")
    // A null type or the current type leaves everything unchanged, so no extra pause is sent.
    if (type == null) {
      return
    }
    if (mPlayingPlayerType == type) {
      return
    }
    // The old player is captured before mPlayingPlayerType changes, because playingInnerPlayer
    // reads the field and would return the new player afterwards.
    val playingInnerPlayer = playingInnerPlayer
    val player = getPlayer(type)
    // An unknown type is reported, but the switch still goes ahead with the delegates pointed at
    // null and nothing attached.
    if (player == null) {
      mLogger.e { "maybeChangePlayingPlayerTo illegal playerType: $type" }
      ensureNotReachHere("CompositePlayerController-> maybeChangePlayingPlayerTo illegal playerType: ${type.value}")
    }
    // 切换Player前暂停当前Player
    pause(PauseReason.ChangePlayerPause)
    playingInnerPlayer?.removePlayerListener(mCompositeListener)
    playingInnerPlayer?.removePlayerInterceptor(mCompositeInterceptor)
    mPlayingPlayerType = type
    player?.addPlayerListener(mCompositeListener)
    player?.addPlayerInterceptor(mCompositeInterceptor)

    // Every player is notified, the new playing one included, so each can tell whether it is now
    // the playing player.
    val iterator = mPlayers.iterator()
    while (iterator.hasNext()) {
      val entry = iterator.next()
      entry.value.player.notifyPlayingPlayerChanged(type)
    }
  }

  override fun maybeLoadMorePlayableList(forceLoad: Boolean, mode: Set<LoadMoreMode>, triggerType: TriggerType) {
    mDelegateQueueController.maybeLoadMorePlayableList(forceLoad, mode, triggerType)
  }

  override fun moveQueueItem(queueItem: IQueueItem, fromIndex: Int, toIndex: Int): Boolean {
    return mDelegateQueueController.moveQueueItem(queueItem, fromIndex, toIndex)
  }


  override fun notifyInterceptorChange() {
    mDelegatePlayerController.notifyInterceptorChange()
  }

  override fun notifyQueueItemStatusChange(queueItemIdList: List<String>, context: IQueueItemStatusChangeContext) {
    mDelegateMediaPlayer.notifyQueueItemStatusChange(queueItemIdList, context)
  }

  /**
   * Pausing through this entry point always targets the playing player, so focus can be abandoned
   * when the pause reason asks for it.
   */
  override fun pause(reason: PauseReason): Boolean {
    return innerPause(mPlayingPlayerType, reason)
  }

  override fun play(reason: PlayReason): Boolean {
    return internalPlay(reason, mPlayingPlayerType)
  }

  /**
   * Goes through the controller service bound under the playing player's bid; nothing happens when
   * there is no playing player or no such service.
   */
  override fun playBySourceWithInteraction(
    playSource: PlaySource,
    playBySourceType: PlayBySourceType,
    listener: IPlayBySourceWithInteractionListener,
    callback: (() -> Boolean)?
  ) {
    playerController(mPlayingPlayerType)?.playBySourceWithInteraction(playSource, playBySourceType, listener, callback)
  }

  override fun playNext(reason: PlayReason) {
    return internalPlayNext(reason, mPlayingPlayerType)
  }

  override fun playPrev(reason: PlayReason) {
    return internalPlayPrev(reason, mPlayingPlayerType)
  }

  override fun recoverQueueLoopModeSetByUser() {
    mDelegateQueueController.recoverQueueLoopModeSetByUser()
  }

  /**
   * Looks the notification service up under the composite's bid, not the playing player's bid.
   */
  override fun refreshNotification() {
    getService(IUpdateNotificationControllerService::class.java)?.updateNotification()
  }

  override fun removeNotification() {
    mDelegatePlayerController.removeNotification()
  }

  override fun removePlayerInterceptor(interceptor: IPlayerInterceptor) {
    mCompositeInterceptor.removeInterceptor(interceptor)
    notifyInterceptorChange()
  }

  override fun removePlayerListener(listener: IPlayerListener) {
    mCompositeListener.removePlayerListener(listener)
  }

  override fun removeQueue(queue: List<IQueueItem>) {
    mDelegateQueueController.removeQueue(queue)
  }

  override fun replaceQueue(index: Int, queue: List<IQueueItem>, predicate: (IQueueItem) -> Boolean): List<IQueueItem> {
    return mDelegateQueueController.replaceQueue(index, queue, predicate)
  }

  override fun replaceQueueItem(oldQueueItem: IQueueItem, newQueueItem: IQueueItem): Boolean {
    return mDelegateQueueController.replaceQueueItem(oldQueueItem, newQueueItem)
  }

  override fun seekTo(progress: Float, context: SeekContext?) {
    return mDelegateMediaPlayer.seekTo(progress, context)
  }

  override fun seekToTime(timeMs: Long, context: SeekContext?) {
    return mDelegateMediaPlayer.seekToTime(timeMs, context)
  }

  /**
   * Applies the effect to every player. On the first failure, players already changed are set back
   * to the previously selected effect and the failing result is returned. For example, with
   * players A, B and C, if A succeeds and B fails, A gets the old effect back, C is never touched,
   * and the stored selection does not change.
   */
  override fun setAudioEffect(data: EffectConfigData?): Result {
    val lastAudioEffect = PlayerAudioEffectManager.getUserSelectedAudioEffect()
    val successList = mutableListOf<IInnerPlayerController>()
    mPlayers.forEach { (_, wrapper: InnerPlayerWrapper) ->
      val player = wrapper.player
      val result = player.setAudioEffect(data)
      if (result.isSuccess) {
        successList.add(player)
      } else {
        successList.forEach {
          it.setAudioEffect(lastAudioEffect)
        }
        return result
      }
    }
    PlayerAudioEffectManager.setUserSelectedAudioEffect(data)
    return Result(true, null)
  }

  override fun setCurrentQueueItem(queueItem: IQueueItem, playableIndex: Int?, playReason: PlayReason?): Boolean {
    return mDelegateQueueController.setCurrentQueueItem(queueItem, playableIndex, playReason)
  }

  override fun setIsAudioMode(isAudioMode: Boolean) {
    return mDelegateMediaPlayer.setIsAudioMode(isAudioMode)
  }

  override fun setLayoutScaleType(scaleType: Int) {
    return mDelegateMediaPlayer.setLayoutScaleType(scaleType)
  }

  /**
   * Uses the playing type as the target; internalSetPlaybackSpeed decides which other players also
   * change.
   */
  override fun setPlaybackSpeed(data: PlaybackSpeedData) {
    internalSetPlaybackSpeed(getPlayingPlayerType(), data)
  }

  override fun setQueueLoopMode(queueLoopMode: QueueLoopMode, isSetByUser: Boolean, context: PlayQueueFinalChangeContext?): Result {
    return mDelegateQueueController.setQueueLoopMode(queueLoopMode, isSetByUser, context)
  }

  override fun setSelectedSleepTime(selectedTimeS: Long?) {
    mDelegatePlayerController.setSelectedSleepTime(selectedTimeS)
  }

  override fun setSleepAfterPlayEnd(sleepAfterPlayEnd: Boolean?) {
    mDelegatePlayerController.setSleepAfterPlayEnd(sleepAfterPlayEnd)
  }

  override fun setSurface(playable: IPlayable, surface: Surface?) {
    return mDelegateMediaPlayer.setSurface(playable, surface)
  }

  /**
   * Same all-or-rollback pattern as setAudioEffect. Rollback happens only if there was an earlier
   * selection, and players after the failing one are never touched. On full success the selection
   * is stored and the playing player is played again with PlayReason.ChangeResolution.
   */
  override fun setUserSelectedQuality(userSelectedQuality: UserSelectedQuality): Result {
    playingInnerPlayer?.getExecutor()?.checkIsPlayerThread()
    val lastQuality = PlayerQualityManager.getUserSelectedQuality()
    var playingPlayer: IMetaMediaPlayer? = null
    val successList = mutableListOf<IInnerPlayerController>()
    mPlayers.forEach { (playerType: PlayerType, wrapper: InnerPlayerWrapper) ->
      val player = wrapper.player
      val result = player.setUserSelectedQuality(userSelectedQuality)
      // playingPlayer is set only if the loop reaches the playing type, so a failure before it
      // returns before any replay.
      if (mPlayingPlayerType == playerType) {
        playingPlayer = wrapper.player
      }
      if (result.isSuccess) {
        successList.add(player)
      } else {
        lastQuality?.let { quality -> successList.forEach { it.setUserSelectedQuality(quality) } }
        return result
      }
    }
    PlayerQualityManager.setUserSelectedQuality(userSelectedQuality)
    playingPlayer?.play(PlayReason.ChangeResolution)
    return Result(true, null)
  }

  override fun setVolume(volumeLeft: Float, volumeRight: Float) {
    return mDelegateMediaPlayer.setVolume(volumeLeft, volumeRight)
  }

  override fun shouldInterceptPlayAndPause(willPlayOrPause: Boolean, playable: IPlayable?, isPlay: Boolean, playReason: PlayReason?): Boolean {
    return mDelegatePlayerController.shouldInterceptPlayAndPause(willPlayOrPause, playable, isPlay, playReason)
  }

  /**
   * Targets the playing player, so isOtherPlayer is false and focus is always abandoned.
   */
  override fun stop(reason: StopReason) {
    innerStop(mPlayingPlayerType, false, reason)
  }

  override fun switchQueueLoopMode() {
    mDelegateQueueController.switchQueueLoopMode()
  }

  /**
   * The composite already forwards to the playing player through its delegates, so there is
   * nothing to switch.
   */
  override fun switchToPlayingPlayer() {
    //do nothing 组合控制器从来也不用切换当前播放器
  }

  override fun triggerPreRender(trigger: PreRenderTrigger, playable: IPlayable?) {
    mDelegateMediaPlayer.triggerPreRender(trigger, playable)
  }

  /**
   * Each player is reached through the controller service bound under its own bid, so players
   * whose service is not bound are skipped.
   */
  override fun trimMemory(level: Int) {
    mPlayers.forEach { (_, wrapper) ->
      // 通过bid拿到关联的PlayerController服务
      val bid = wrapper.bid
      ServiceCenter.get(bid, IPlayerControllerService::class.java)?.trimMemory(level)
    }
  }

  /**
   * Registers two one-shot load listeners on the target player before starting the change, so they
   * are in place before the load can complete. Returns a failure Result with code 2100243 when the
   * type has no player or the player returns null.
   */
  private fun internalChangePlaySource(
    playerType: PlayerType?,
    playSource: PlaySource,
    forceChange: Boolean,
    changePlayable: Boolean,
    callerContext: ICallerContext
  ): Result {
    val player = getPlayer(playerType)
    val loadListener = object : IPlayerListener {
      override fun onPlayQueueLoadComplete(
        isSuccess: Boolean,
        source: PlaySource,
        startContext: QueueLoadStartContext,
        mode: LoadMoreMode
      ) {
        // Load completions for other sources are ignored and the listener stays registered until
        // its own source reports.
        if (source != playSource) {
          return
        }
        // 只监听本次切换的播放源加载一次
        player?.removePlayerListener(this)
        // Focus is requested only for a forced change on the playing player; a failed request adds
        // an AudioFocusInterceptor to this player.
        if (forceChange && playerType == mPlayingPlayerType) {
          requestAudioFocusAndInterceptPlayIfFailed(player)
        }
      }
    }
    player?.addPlayerListener(loadListener)
    player?.addPlayerListener(InternalChangePlaySourceLoadListener(playSource, player, this, playerType, forceChange))
    if (player != null) {
      return player.changePlaySource(playSource, forceChange, changePlayable, callerContext) ?: Result(false, 2100243)
    }
    return Result(false, 2100243)
  }

  /**
   * A non-null type becomes the playing player first, then the now-playing player plays; a null
   * type plays whatever is already playing. Returns false when there is no playing player.
   */
  private fun internalPlay(playReason: PlayReason, playerType: PlayerType?): Boolean {
    mLogger.i("internalPlay, playReason: $playReason, playerType: $playerType")
    if (playerType != null) {
      maybeChangePlayingPlayerTo(playerType)
    }
    return playingInnerPlayer?.play(playReason) ?: false
  }

  /**
   * The target player is looked up before the switch, so a null type leaves player null and
   * nothing happens, unlike internalPlay, which falls back to the playing player.
   */
  private fun internalPlayNext(reason: PlayReason, type: PlayerType?) {
    mLogger.i("internalPlayNext, playReason: $reason, playerType: $type, mPlayingPlayerType: $mPlayingPlayerType")
    val player = getPlayer(type)
    if (type != null) {
      maybeChangePlayingPlayerTo(type)
    }
    player?.playNext(reason)
  }

  private fun internalPlayPrev(reason: PlayReason, type: PlayerType?) {
    mLogger.i("internalPlayPrev, playReason: $reason, playerType: $type, mPlayingPlayerType: $mPlayingPlayerType")
    val player = getPlayer(type)
    if (type != null) {
      maybeChangePlayingPlayerTo(type)
    }
    player?.playPrev(reason)
  }

  /**
   * With apply-all on, every player gets data. Otherwise only the target gets data, and when
   * data.type is APPLY_ALL the others get the user's stored speed (1F if no service) with the same
   * type. For example, with apply-all off, target A and an APPLY_ALL request of 1.5 where the
   * stored speed is 1.25, A gets 1.5 and B gets 1.25.
   */
  private fun internalSetPlaybackSpeed(type: PlayerType?, data: PlaybackSpeedData) {
    val service = getService(IPlaybackSpeedConfigService::class.java)
    val isApplyAll = service?.isApplyAll() ?: false
    mPlayers.forEach { (playerType, wrapper) ->
      if (isApplyAll || playerType == type) {
        wrapper.player.setPlaybackSpeed(data)
      } else {
        if (data.type == ChangePlaybackSpeedType.APPLY_ALL) {
          wrapper.player.setPlaybackSpeed((service?.getPlaySpeedSetByUser() ?: 1F).toPlaybackSpeedData(data.type))
        }
      }
    }
  }

  /**
   * Null type or a type not in mPlayers both give null.
   */
  private fun getPlayer(playerType: PlayerType?): IInnerPlayerController? {
    playerType ?: return null
    return mPlayers[playerType]?.player
  }

  /**
   * Each player gets its own provider proxy, lifecycle service, lifecycle registry and media
   * player factory, but shares the executor, media player provider and sleep timer.
   */
  private fun getInnerPlayerConfig(bid: String, playerType: PlayerType, customPlaybackTimeConfig: PlaybackTimeConfig?): InnerPlayerConfig {
    val mediaPlayerProviderProxy = MediaPlayerProviderProxy(mMediaPlayerProvider)
    val playerContainerLifecycleService = PlayerContainerLifecycleServiceImpl(playerType)
    val playerContainerAppLifecycle = AppLifecycleRegistry()

    return InnerPlayerConfig(
      bid = bid,
      playerType = playerType,
      playerThreadExecutor = PlayerThreadExecutorProxy(mPlayerThreadExecutor),
      sleepTimeController = mSleepTimeController,
      mediaPlayerFactory = MediaPlayerFactory(playerType),
      mediaPlayerProvider = mediaPlayerProviderProxy,
      playerContainerLifecycle = playerContainerAppLifecycle,
      playerContainerLifecycleService = playerContainerLifecycleService,
      customPlaybackTimeConfig = customPlaybackTimeConfig
    )
  }

  /**
   * The default controller is built unless the config disables it, and a custom controller
   * replaces it whenever one is supplied. Its play and pause actions go to the playing player at
   * the time they run. The chosen controller is bound under the composite's bid, and the focus
   * listener is added in the bind callback.
   */
  private fun initAudioFocusController(data: AudioFocusConfigData?) {
    var controller: IAudioFocusController? = null
    val enableDefaultAudioFocusController = data?.defaultAudioFocusConfigData?.enableDefaultAudioFocusController ?: true
    if (enableDefaultAudioFocusController) {
      controller = DefaultAudioFocusController(
        mContext = ContextUtil.context,
        mPlay = {
          playingInnerPlayer?.play(it)
        },
        mPause = {
          innerPause(mPlayingPlayerType, it)
        },
        mPlayerThreadExecutor = mPlayerThreadExecutor,
        mPlayingPlayer = this,
        mCustomizer = data?.defaultAudioFocusConfigData?.defaultAudioFocusControllerCustomizer,
        abandonAudioFocusWhenPause = data?.defaultAudioFocusConfigData?.abandonAudioFocusWhenPause ?: true
      )
    }
    //定制的AudioFocusController优先级更高
    if (data?.customAudioFocusController != null) {
      controller = data.customAudioFocusController
    }
    mAudioFocusController = controller
    controller?.apply {
      ServiceCenter.bind(mPlayingPlayerBid, IAudioFocusController::class.java, this) {
        it.addAudioFocusListener(mAudioFocusListener)
      }
    }
  }

  /**
   * Runs on the player thread. A type that is still in mPlayers is reported by ensureNotReachHere
   * before a new player replaces it. Services are bound under a fresh bid before the inner player
   * is built, and the wrapper is stored before controller.init so the controller sees a registered
   * player. Each shown caller passes activateExecutor as true.
   */
  private fun initSinglePlayer(type: PlayerType, controller: DelegateSinglePlayerController, activateExecutor: Boolean, config: PlayerInitConfig?) {
    mPlayerThreadExecutor.runInPlayerThread {
      val player = mPlayers[type]
      if (player != null) {
        ensureNotReachHere("playerType: $type, has not been destroyed")
      }
      // 为新的Player生成bid
      val bid = SessionManager.UID_GENERATOR.invoke()
      controller.bindServices(bid, type, config, true)
      val newPlayer = buildInnerPlayerWrapper(bid = bid, playerType = type, customPlaybackTimeConfig = config?.playbackTimeConfig)
      mPlayers[type] = newPlayer
      controller.init(newPlayer.bid, newPlayer.player, type, mDelegatePlayerCallback)
      if (activateExecutor) {
        controller.setExecutor(newPlayer.player.getExecutor())
      }
    }
  }

  /**
   * Focus is tied to the playing player, so stopping any other player leaves it held.
   */
  private fun innerStop(type: PlayerType?, isOtherPlayer: Boolean, reason: StopReason) {
    getPlayer(type)?.stop(reason)
    if (isOtherPlayer.not()) {//只有当前播放器stop才消费AudioFocus
      abandonAudioFocus()
    }
  }

  internal fun abandonAudioFocus() {
    mAudioFocusController?.abandonAudioFocus()
  }

  /**
   * The pause is sent first, then focus is abandoned only when the reason needs it and the target
   * is the playing type. With the default controller this also requires
   * abandonAudioFocusWhenPause; a custom controller always has focus abandoned. Returns false when
   * the type has no player.
   */
  private fun innerPause(playerType: PlayerType?, pauseReason: PauseReason): Boolean {
    val res = getPlayer(playerType)?.pause(pauseReason)
    mLogger.i("innerPause, playerType: $playerType, mPlayingPlayerType: $mPlayingPlayerType, pauseReason: $pauseReason")
    // 只消费当前播放的AudioFocus
    val needAbandonFocus = pauseReason.needAbandonFocus
    if (needAbandonFocus && playerType == mPlayingPlayerType) {
      val controller = mAudioFocusController as? DefaultAudioFocusController
      if (controller == null || controller.abandonAudioFocusWhenPause) {
        abandonAudioFocus()
      }
    }
    return res ?: false
  }

  /**
   * Does nothing when there is no focus controller. When focus is refused, an
   * AudioFocusInterceptor holding the result is added to the given controller, or to the playing
   * player if none is given.
   */
  internal fun requestAudioFocusAndInterceptPlayIfFailed(controller: IInnerPlayerController? = null, reason: PlayReason? = null) {
    val audioFocusResult = mAudioFocusController?.requestFocus(reason)
    if (audioFocusResult != null && audioFocusResult.isAudioFocusGranted().not()) {
      mLogger.i { "requestAudioFocusAndInterceptPlayIfFailed, audio focus not granted" }
      val targetController = controller ?: playingInnerPlayer
      val interceptor = AudioFocusInterceptor(targetController, audioFocusResult)
      targetController?.addPlayerInterceptor(interceptor)
    }
  }

  /**
   * The InnerPlayer gets four callbacks: an identity check against the current playing player,
   * focus request and abandon, and removal of a trim-memory result by key. init runs before the
   * creation event is logged.
   */
  private fun buildInnerPlayerWrapper(
    bid: String, playerType: PlayerType, customPlaybackTimeConfig: PlaybackTimeConfig?
  ): InnerPlayerWrapper {
    val innerPlayerConfig = getInnerPlayerConfig(bid = bid, playerType = playerType, customPlaybackTimeConfig = customPlaybackTimeConfig)
    val player = InnerPlayer(
      { it === playingInnerPlayer },
      this::requestAudioFocusAndInterceptPlayIfFailed,
      this::abandonAudioFocus,
      { mPlayersTrimMemoryResult.remove(it) }
    )
    player.init(innerPlayerConfig)
    logCreatePlayer(playerType)
    return InnerPlayerWrapper(bid = bid, player = player)
  }

  private fun getPlayerBid(playerType: PlayerType?): String? {
    playerType ?: return null
    return mPlayers[playerType]?.bid
  }

  /**
   * Finds the controller through the service bound under the player's bid, not the inner player
   * itself; null when the type has no player or no bound service.
   */
  private fun playerController(playerType: PlayerType?): IPlayerController? {
    return getPlayerBid(playerType)?.let { bid ->
      return ServiceCenter.get(bid, IPlayerControllerService::class.java)
    }
  }

  /**
   * Only removing the playing type causes a switch, to the last entry left, which is the most
   * recently playing one. For example, order [A, B, C] with C playing becomes [A, B] and B becomes
   * playing. If the list is left empty, ensureNotReachHere is called.
   */
  internal fun removePlayerFromPlayersOrder(type: PlayerType?) {
    mLogger.i("removePlayerFromPlayersOrder, playerType: $type, mPlayingPlayerType: $mPlayingPlayerType, mPlayersOrder: $mPlayersOrder")
    mPlayersOrder.remove(type)
    if (mPlayingPlayerType != type) {
      return
    }
    val size = mPlayersOrder.size
    mLogger.i("removePlayerFromPlayersOrder, mPlayersOrder size after remove player: $type, size: $size")
    if (size > 0) {
      val newPlayerType = mPlayersOrder[size - 1]
      maybeChangePlayingPlayerTo(newPlayerType)
    } else {
      ensureNotReachHere("mPlayersOrder is empty")
    }
  }

  /**
   * Creation and destruction events log the type's value, or null when the type is null.
   */
  private fun logCreatePlayer(type: PlayerType?) {
    CreatePlayingEvent(type?.value).logEvent()
  }

  private fun logDestroyPlayer(type: PlayerType?, reason: DestroyReason) {
    DeletePlayingEvent(type?.value, reason.value).logEvent()
  }

  private fun logAudioFocusChangeEvent(state: AVFocusState?, reason: AudioFocusChangeReason) {
    AudioFocusChangeEvent(state?.state, reason.value).logEvent()
  }

  private fun logAudioFocusGainTimeoutEvent(duration: Long) {
    AudioFocusGainTimeoutEvent(duration).logEvent()
  }

  companion object {
    private const val TAG = "CompositePlayerController"

  }
}
