/*
 * Registers custom Gson type adapters on the shared JSONUtil, so that each of twelve network and
 * queue types is handled by its paired adapter. The single method does nothing else, and JSONUtil
 * can use these adapters for parsing only after it has run. Each call builds fresh adapter
 * instances.
 */
package com.talrabex.biz.gson

import com.talrabex.biz.artist.net.NetArtistSortTypeAdapter
import com.talrabex.biz.dislike.net.NetDislikeItemType
import com.talrabex.biz.dislike.net.NetDislikeItemTypeAdapter
import com.talrabex.biz.player.check.net.NetCheckScene
import com.talrabex.biz.player.check.net.NetCheckSceneTypeAdapter
import com.talrabex.biz.player.queue.cache.dailymix.StartQueueItemPreviewFilterType
import com.talrabex.biz.player.queue.cache.dailymix.StartQueueItemPreviewFilterTypeAdapter
import com.talrabex.biz.player.queue.related.net.NetRelatedScene
import com.talrabex.biz.player.queue.related.net.NetRelatedSceneTypeAdapter
import com.talrabex.biz.playing.artist.net.NetArtistSortType
import com.talrabex.biz.playing.feedmode.NetFeedModeBlockType
import com.talrabex.biz.playing.feedmode.NetFeedModeBlockTypeAdapter
import com.talrabex.biz.playing.search.net.NetEmptySearchType
import com.talrabex.biz.playing.search.net.NetEmptySearchTypeAdapter
import com.talrabex.biz.playing.search.net.NetSearchItemType
import com.talrabex.biz.playing.search.net.NetSearchItemTypeAdapter
import com.talrabex.biz.playing.search.net.NetSearchMethod
import com.talrabex.biz.playing.search.net.NetSearchMethodAdapter
import com.talrabex.biz.playing.search.net.NetSearchScene
import com.talrabex.biz.playing.search.net.NetSearchSceneAdapter
import com.talrabex.biz.playing.search.net.NetSearchType
import com.talrabex.biz.playing.search.net.NetSearchTypeAdapter
import com.talrabex.biz.playing.search.net.NetSugScene
import com.talrabex.biz.playing.search.net.NetSugSceneAdapter
import com.talrabex.music.common.arch.util.json.IGsonTypeAdapterRegister
import com.talrabex.music.common.arch.util.json.JSONUtil

class PlayingGsonTypeAdapterRegister : IGsonTypeAdapterRegister {
    override fun registerGsonTypeAdapters() {
        // Inside apply, every registerTypeAdapter call targets JSONUtil and pairs a class with the
        // adapter built for it.
        JSONUtil.apply {
            registerTypeAdapter(NetFeedModeBlockType::class.java, NetFeedModeBlockTypeAdapter())
            registerTypeAdapter(NetArtistSortType::class.java, NetArtistSortTypeAdapter())

            // The six search-related types, from query type and item type to suggestion and search
            // scenes, come from one package and are registered together.
            registerTypeAdapter(NetSearchType::class.java, NetSearchTypeAdapter())
            registerTypeAdapter(NetSearchItemType::class.java, NetSearchItemTypeAdapter())
            registerTypeAdapter(NetEmptySearchType::class.java, NetEmptySearchTypeAdapter())
            registerTypeAdapter(NetSearchMethod::class.java, NetSearchMethodAdapter())
            registerTypeAdapter(NetSugScene::class.java, NetSugSceneAdapter())
            registerTypeAdapter(NetSearchScene::class.java, NetSearchSceneAdapter())
            // The related-queue scene, the player check scene and the dislike item type each get
            // their own adapter from separate packages.
            registerTypeAdapter(NetRelatedScene::class.java, NetRelatedSceneTypeAdapter())
            registerTypeAdapter(NetCheckScene::class.java, NetCheckSceneTypeAdapter())
            registerTypeAdapter(NetDislikeItemType::class.java, NetDislikeItemTypeAdapter())

            // The preview filter type for start queue items comes from the daily-mix queue cache
            // package.
            registerTypeAdapter(StartQueueItemPreviewFilterType::class.java,
                StartQueueItemPreviewFilterTypeAdapter())
        }
    }
}
