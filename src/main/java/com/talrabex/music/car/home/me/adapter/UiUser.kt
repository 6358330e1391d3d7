/*
 * User row model wrapping an optional User and an optional NetBanner. Every display value is a
 * getter recomputed on each read, with an empty string or false when the user is missing.
 */
package com.talrabex.music.car.home.me.adapter

import android.view.View
import com.talrabex.biz.membership.net.NetBanner
import com.talrabex.biz.profile.User
import com.talrabex.music.car.player.utils.ImageUrlParseUtil

/**
 * Data-class equality over user and banner decides whether HomeMeUserAdapter treats two items as
 * the same.
 */
data class UiUser(
    val user: User?,
    val banner: NetBanner?
) {
    val avatarUrl: String
        get() = user?.mediumAvatarUrl?.let {
            ImageUrlParseUtil.parseUrlOriginal(it)
        } ?: ""
    val userName: String
        get() = user?.nickname ?: ""
    /**
     * Title and subtitle are null when there is no banner, which hides their text views in the
     * holder.
     */
    val title: String?
        get() = banner?.title
    val subtitle: String?
        get() = banner?.subTitle
    /**
     * Despite its name, this returns a View visibility constant rather than a Boolean.
     */
    val isBannerVisibility: Int
        get() = if(banner == null) View.GONE else View.VISIBLE
    val isSuperVip: Boolean
        get() = user?.isVip ?: false
}
