/*
 * Keeps the home screen's tab list, selected tab and reward-entrance state as LiveData, and drives
 * campaign popups through callbacks that the view assigns. A selected category string is mapped to
 * a tab index. Entrance visibility is recomputed on the main thread from login state, membership
 * entrance data, campaign validity and the current queue item's colors. The init block registers
 * player, apply-VIP, membership and profile listeners, and onCleared removes those same four
 * listeners and disposes the countdown. Toast-type popups start a countdown that publishes the
 * remaining seconds and then calls the dismiss callback.
 */
package com.talrabex.music.car.home.core.vm

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.talrabex.biz.membership.IApplyVipListener
import com.talrabex.biz.membership.ICampaignToastDialogFrequencyControl
import com.talrabex.biz.membership.IMembershipStateListener
import com.talrabex.biz.membership.getMembershipService
import com.talrabex.biz.membership.net.NetApplyFreeVipStatus
import com.talrabex.biz.membership.net.NetApplyVipData
import com.talrabex.biz.membership.net.NetBenefitBaseInfo
import com.talrabex.biz.membership.net.NetMembership
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.profile.AuthorizeStatus
import com.talrabex.biz.profile.IProfileStateListener
import com.talrabex.biz.profile.getProfileService
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.home.core.dialog.CampaignActivityViewData
import com.talrabex.music.car.home.core.dialog.toActivityViewData
import com.talrabex.music.car.home.core.model.UiTab
import com.talrabex.music.car.player.utils.getRewardEntranceColors
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.IPlayerListener
import com.talrabex.player.api.queue.item.IQueueItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class HomeMainViewModel : BaseViewModel() {

  companion object {
    /**
     * Seconds a toast-type dialog stays on screen; it also seeds the countdown LiveData.
     */
    const val COUNT_DOWN_TIME = 5L
  }

  /**
   * Assigned by the view; every call site uses ?., so an unassigned callback turns showing,
   * dismissing or toasting into a no-op.
   */
  var dismissDialogMethod: (() -> Unit)? = null
  var showDialogMethod: ((CampaignActivityViewData) -> Unit)? = null
  var showToastMethod: ((String) -> Unit)? = null
  /**
   * Kept so that a new toast popup or a dismissal can cancel the running countdown before another
   * one starts.
   */
  var toastDialogCountDownDisposable: Disposable? = null

  // Tab
  private val defaultTabList = arrayListOf(
      UiTab("music", "音乐", true),
      UiTab("me", "我的", false)
  )

  /**
   * Starts from the same list instance as defaultTabList, which updateMusicUrl changes in place
   * and sets again.
   */
  private val _tabsLiveData = MutableLiveData(defaultTabList as List<UiTab>)
  val tabsLiveData: LiveData<List<UiTab>> = _tabsLiveData

  private val _currentCountDownTime = MutableLiveData(COUNT_DOWN_TIME)
  val countDownTimeLiveData: LiveData<Long> = _currentCountDownTime

  // 权益兑换入口
  private var mEntranceMeta = SVIPEntranceMeta()
  /**
   * mEntranceMeta is the working value; each update replaces it with a copy and publishes that
   * copy here.
   */
  private val _entranceMetaLiveData = MutableLiveData(mEntranceMeta)
  val entranceMetaLiveData: LiveData<SVIPEntranceMeta> = _entranceMetaLiveData

  // 按照category选择tab
  private val _selectedCategoryLiveData = MutableLiveData<String>()
  val selectedCategoryLiveData: LiveData<String> = _selectedCategoryLiveData

  /**
   * Matches with contains rather than equality: "me_page" fails "music", matches "me" and gives
   * index 1, while a category matching no tab gives 0.
   */
  val selectedTabIndexLiveData: LiveData<Int> = selectedCategoryLiveData.map {
    val index = tabs.indexOfFirst { tab -> it.contains(tab.category) }
    if (index >= 0 && index < tabSize) {
      index
    } else {
      0
    }
  }

  /**
   * The default argument reads the entrance popup at call time; with no entrance data or no popup,
   * data is null and nothing is shown.
   */
  fun showCampaignActivityDialog(
      data: CampaignActivityViewData? = mEntranceMeta.entranceData?.popup?.toActivityViewData()
  ) {
    val activityViewData = data ?: return

    showDialogMethod?.invoke(activityViewData)

    if (activityViewData.type == CampaignActivityViewData.Type.TOAST) {
      toastDialogCountDownDisposable?.dispose()
      // Emits 0 through 5 one second apart, starting at once: ticks 0–4 post 5, 4, 3, 2, 1 and
      // tick 5 dismisses; postValue is used because ticks arrive on the computation scheduler, and
      // an error also dismisses.
      toastDialogCountDownDisposable = Observable
          .intervalRange(0, COUNT_DOWN_TIME + 1, 0, 1, TimeUnit.SECONDS,
              Schedulers.computation())
          .subscribe({
            if (it >= COUNT_DOWN_TIME) {
              dismissDialogMethod?.invoke()
            } else {
              _currentCountDownTime.postValue(COUNT_DOWN_TIME - it)
            }
          }) { dismissDialogMethod?.invoke() }
    }
  }

  /**
   * Only stops the countdown, for when the view dismisses the dialog itself;
   * dismissCampaignActivityDialog also calls the dismiss callback.
   */
  fun doBeforeDismissDialog() {
    toastDialogCountDownDisposable?.dispose()
  }

  fun dismissCampaignActivityDialog() {
    doBeforeDismissDialog()
    dismissDialogMethod?.invoke()
  }

  /**
   * Falls back to 0 while the mapped LiveData holds no value yet.
   */
  val selectedIndex: Int
    get() = selectedTabIndexLiveData.value ?: 0

  val tabSize: Int
    get() = tabs.size

  val tabs: List<UiTab>
    get() = tabsLiveData.value ?: emptyList()

  /**
   * Selects a tab only when none is selected or forceSelect is set; with no category given it uses
   * the tab flagged default, or the last tab if none is flagged.
   */
  fun initDefaultSelectTabIfNeeded(tabCategory: String? = null, forceSelect: Boolean = false) {
    val curCategory = _selectedCategoryLiveData.value
    if (curCategory.isNullOrEmpty() || forceSelect) {
      var categoryTemp = tabCategory
      if (categoryTemp.isNullOrEmpty()) {
        val defaultTab = defaultTabList.find { it.isDefault }
        categoryTemp = (defaultTab ?: defaultTabList.last()).category
      }
      selectTabByCategory(categoryTemp)
    }
  }

  fun isDefaultTabSelected(): Boolean {
    val lastTab = _selectedCategoryLiveData.value
    // Compares against the tab flagged default, "music" in the list above.
    val defaultTabCategory = defaultTabList.first { it.isDefault }.category
    return lastTab == defaultTabCategory
  }

  fun selectTabByCategory(tabCategory: String) {
    // Uses setValue, so callers must be on the main thread.
    _selectedCategoryLiveData.value = tabCategory
  }

  /**
   * Changes the default tab object in place and sets the same list again so that observers are
   * notified.
   */
  fun updateMusicUrl(url: String) {
    val defaultTab = defaultTabList.first { it.isDefault }
    defaultTab.iconUrl = url
    _tabsLiveData.value = defaultTabList
  }

  /**
   * Looked up on each call; the result is null if any service in the chain is absent.
   */
  private fun getFrequencyControl(): ICampaignToastDialogFrequencyControl? = getMembershipService()
      ?.getCampaignService()?.getToastDialogFrequencyControl()

  /**
   * Logged out means show is true; logged in means show only when the campaign entrance is valid
   * and meTabVipEntrance is non-null. A missing campaign service counts as invalid.
   */
  @MainThread
  private fun maybeUpdateEntrance() {
    val memberShip = getMembershipService()?.getMembershipCenter()?.getMemberShip()

    val meTabVipEntrance = memberShip?.meTabVipEntrance
    val isActivityEntranceValid = getMembershipService()?.getCampaignService()
        ?.isActivityEntranceValid() ?: false
    val isLogin = AccountManager.isLogin()

    // 未登录时显示入口；已登录时仅在活动入口有效且有入口数据时显示
    val entranceMetaNew = mEntranceMeta.copy(
        show = if (isLogin) isActivityEntranceValid && meTabVipEntrance != null else true,
        entranceData = meTabVipEntrance)
    mEntranceMeta = entranceMetaNew
    _entranceMetaLiveData.value = entranceMetaNew
  }

  val mApplyVipListener = object : IApplyVipListener {
    override fun onApplyVipResult(applyVipData: NetApplyVipData) {
      // A dialog needs both a successful apply and permission from frequency control, and the show
      // is recorded after it is displayed; every other path falls back to the toast text, if there
      // is one.
      if (applyVipData.applyStatus == NetApplyFreeVipStatus.Succeed
          && getFrequencyControl()?.canToastDialog() == true) {
        val applyDialogPopUpData = applyVipData.popup
        if (applyDialogPopUpData != null) {
          showCampaignActivityDialog(applyDialogPopUpData.toActivityViewData(CampaignActivityViewData.Type.TOAST))
          getFrequencyControl()?.recordShowToastDialog()
        } else {
          applyVipData.toast?.let { showToastMethod?.invoke(it) }
        }
      } else {
        applyVipData.toast?.let { showToastMethod?.invoke(it) }
      }
    }
  }

  val mMemberShipStatusChangeListener = object : IMembershipStateListener {
    override fun onMemberShipStateChange(
        membership: NetMembership?,
        info: NetBenefitBaseInfo?,
    ) {
      // Posted to the main thread because maybeUpdateEntrance sets LiveData values and is marked
      // @MainThread.
      AndroidSchedulers.mainThread().scheduleDirect {
        maybeUpdateEntrance()
      }
    }
  }

  val mAccountStateListener = object : IProfileStateListener {
    override fun onAuthStateChange(state: AuthorizeStatus) {
      AndroidSchedulers.mainThread().scheduleDirect {
        maybeUpdateEntrance()
      }
    }
  }

  private val mPlayerListener = object : IPlayerListener {
    override fun onCurrentQueueItemChanged(queueItem: IQueueItem?) {
      super.onCurrentQueueItemChanged(queueItem)
      // Colors are read on the player callback's thread and applied to mEntranceMeta on the main
      // thread, where maybeUpdateEntrance copies it and publishes it to observers.
      val colors = queueItem.getRewardEntranceColors()

      AndroidSchedulers.mainThread().scheduleDirect {
        mEntranceMeta = mEntranceMeta.copy(
            colors = colors)
        maybeUpdateEntrance()
      }
    }
  }

  @MainThread
  fun onResume() {
    maybeUpdateEntrance()
  }

  init {
    // All four listeners must be removed in onCleared to match these registrations; the first
    // entrance computation runs right after them.
    LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.MAIN).addPlayerListener(mPlayerListener)
    getMembershipService()?.getCampaignService()?.registerApplyVipListener(mApplyVipListener)
    getMembershipService()?.registerMembershipListener(mMemberShipStatusChangeListener)
    getProfileService()?.registerProfileListener(mAccountStateListener)
    maybeUpdateEntrance()
  }

  override fun onCleared() {
    super.onCleared()
    LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.MAIN).removePlayerListener(mPlayerListener)
    getMembershipService()?.getCampaignService()
        ?.unregisterApplyVipListener(mApplyVipListener)
    getMembershipService()?.unregisterMembershipListener(mMemberShipStatusChangeListener)
    getProfileService()?.unregisterProfileListener(mAccountStateListener)
    // Stops a pending countdown so that it can't invoke the dismiss callback after the ViewModel
    // is cleared.
    toastDialogCountDownDisposable?.dispose()
  }
}
