/*
 * Extension functions on NavController open the album, artist, search and sub-player flows by
 * destination id, packing arguments and an optional parent EventContext under KEY_EVENT_CONTEXT
 * into a Bundle. Each returns true once navigate returns and false if it threw, after printing the
 * stack trace instead of propagating it. The artist helper first checks the back stack, and the
 * search and sub-player helpers replace an earlier copy of their flow.
 */
package com.talrabex.music.car.navigation

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.service.core.log.CubeLogger

// Links
const val LINK_MAIN_PAGE = "byted://deeplink/main_page"
const val LINK_SEARCH = "byted://deeplink/search/main"
const val LINK_SUB_PLAYER = "byted://deeplink/sub_player"
const val LINK_ALBUM = "byted://deeplink/album"
const val LINK_ARTIST = "byted://deeplink/artist"

const val KEY_EVENT_CONTEXT = "parent_event_context"
const val TAG = "NavKt"

private fun buildDeepLink(destination: DeepLinkDestination): NavDeepLinkRequest {
    val uri = Uri.parse(destination.uri)
    return NavDeepLinkRequest.Builder.fromUri(uri).build()
}

/**
 * Default NavOptions mean every call pushes a new album page, even if one for the same playlist is
 * already stacked.
 */
fun NavController.navigateAlbumPage(
    playListId: String,
    type: Int,
    ownerId: String,
    eventContext: EventContext? = null
): Boolean {
    val navOptions = NavOptions.Builder().build()
    return try {
        navigate(R.id.navigation_album_flow, Bundle().apply {
            this.putParcelable(KEY_EVENT_CONTEXT, eventContext)
            this.putString("play_list_id", playListId)
            this.putInt("type", type)
            this.putString("owner_id", ownerId)
        }, navOptions)
        true
    } catch (ex: Exception) {
        ex.printStackTrace()
        false
    }
}

fun NavController.navigateArtist(
    artistId: String,
    eventContext: EventContext? = null
): Boolean {
    // Reversing the stack makes find return the most recently pushed artist flow entry, or null if
    // there is none.
    val targetEntry =
        this.currentBackStack.value.asReversed().find { it.destination.id == R.id.navigation_artist_flow }
    CubeLogger.d(TAG, "target entry: $targetEntry")
    // 如果回退栈中最近的歌手页 artistId 一致，则回到那个页面
    if (targetEntry?.arguments?.getString("artist_id") == artistId) {
        this.popBackStack(R.id.artistFragment, false)
        CubeLogger.d(TAG, "target pop: $targetEntry")
        return true
    }

    val navOptions = NavOptions.Builder().apply {
        setLaunchSingleTop(true)
    }.build()
    return try {
        navigate(R.id.navigation_artist_flow, Bundle().apply {
            this.putParcelable(KEY_EVENT_CONTEXT, eventContext)
            this.putString("artist_id", artistId)
        }, navOptions)
        true
    } catch (ex: Exception) {
        ex.printStackTrace()
        false
    }
}

fun NavController.navigateSearchPage(keyword: String? = null, eventContext: EventContext? = null): Boolean {
    val navOptions = NavOptions.Builder().apply {
        setLaunchSingleTop(true)
        // An inclusive pop up to the search flow removes any earlier search flow and everything
        // above it, so reopening with a new keyword replaces it instead of stacking.
        setPopUpTo(R.id.navigation_search_flow, true)
    }.build()
    return try {
        navigate(R.id.navigation_search_flow, bundleOf().apply {
            putParcelable(KEY_EVENT_CONTEXT, eventContext)
            putString("keyword", keyword)
        }, navOptions)
        true
    } catch (ex: Exception) {
        ex.printStackTrace()
        false
    }
}


fun NavController.navigateSubPlayer(eventContext: EventContext? = null): Boolean {
    val navOptions = NavOptions.Builder().apply {
        setLaunchSingleTop(true)
        // Same inclusive pop as the search page, so at most the newest sub-player flow stays on
        // the stack.
        setPopUpTo(R.id.navigation_sub_player_flow, true)
    }.build()
    return try {
        navigate(R.id.navigation_sub_player_flow, bundleOf().apply {
            putParcelable(KEY_EVENT_CONTEXT, eventContext)
        }, navOptions)
        true
    } catch (ex: Exception) {
        ex.printStackTrace()
        false
    }
}
