/*
 * Holds the Me tab's user header state and turns entry clicks into playlist navigation. The header
 * list always has one UiUser, built from AccountManager's user info and the last banner given to
 * updateBanner. loadUser and updateBanner both rebuild it, so a banner set earlier still shows
 * after a reload.
 */
package com.talrabex.music.car.home.me.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.talrabex.biz.membership.net.NetBanner
import com.talrabex.music.car.account.AccountManager
import com.talrabex.music.car.account.event.AccountEvent
import com.talrabex.music.car.album_api.CubeAlbumService
import com.talrabex.music.car.album_api.PlaylistType
import com.talrabex.music.car.common.ui.BasePageFragment
import com.talrabex.music.car.common.utils.ToastUtils
import com.talrabex.music.car.common.vm.BaseViewModel
import com.talrabex.music.car.home.me.adapter.StableEntranceType
import com.talrabex.music.car.home.me.adapter.UiUser
import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.common.idl.entity.playlist.NetPlaylistType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeMeUserViewModel : BaseViewModel() {

    private val albumService: CubeAlbumService by lazy { CubeServiceManager.getService(CubeAlbumService::class.java) }

    /**
     * Each account event is reduced to the current login flag from AccountManager; the event's own
     * content is ignored.
     */
    val logState: LiveData<Boolean> = accountState.map {
        AccountManager.isLogin()
    }

    /**
     * A getter, not a stored field, so reading it while logState is set up does not hit an
     * uninitialised value.
     */
    private val accountState: LiveData<AccountEvent>
        get() {
            return AccountManager.accountStateLiveData
        }
    private val _user = MutableLiveData<List<UiUser>>()
    val user: LiveData<List<UiUser>> = _user

    private var fetchJob: Job? = null

    /**
     * Kept so later loadUser calls rebuild the header with the same banner.
     */
    private var meTabBanner: NetBanner? = null

    fun loadUser() {
        // Cancelling first means only the newest load writes to _user.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(Dispatchers.Main) {
            _user.value = listOf(UiUser(AccountManager.userInfo, meTabBanner))
        }
    }

    fun updateBanner(meTabBanner: NetBanner?) {
        this.meTabBanner = meTabBanner
        // Sets the value directly, so this must be called on the main thread.
        _user.value = listOf(UiUser(AccountManager.userInfo, meTabBanner))
    }

    fun jumpPlayListFragment(start: BasePageFragment, playListId: String, playlistType: Int, ownerId: String) {
        albumService.jumpPlayListFragment(start, playListId, playlistType, ownerId)
    }

    fun jumpPlayListFragment(start: BasePageFragment, entranceType: StableEntranceType, playSourceRawId: String, ownerId: String) {
        // Fixed entries map to numeric playlist type codes; HISTORY takes its code from
        // PlaylistType, the other two from NetPlaylistType.
        val playlistType = when (entranceType) {
            StableEntranceType.LIKE -> {
                NetPlaylistType.LikedSong.value
            }
            StableEntranceType.HISTORY -> {
                PlaylistType.HistoryPlaySong.value
            }
            StableEntranceType.DOUYIN_LIKE -> {
                NetPlaylistType.DouyinLikedSong.value
            }
            else -> {
                // Any other type shows a toast and returns without navigating.
                ToastUtils.show("不识别的type", start.context)
                return
            }
        }
        jumpPlayListFragment(start, playSourceRawId, playlistType, ownerId)
    }

    companion object {
        private const val TAG = "HomeMeUserViewModel"
    }
}
