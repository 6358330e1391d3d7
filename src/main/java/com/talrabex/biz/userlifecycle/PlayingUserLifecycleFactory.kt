/*
 * Builds a fresh repo plugin on request: buildPlugin matches the requested class against thirteen
 * repo types and calls that repo's no-argument constructor, while getSupportClasses lists the same
 * thirteen classes. The two lists have to stay in step. A class listed in getSupportClasses but
 * not matched in buildPlugin yields null. A class matched in buildPlugin but not listed is not
 * reported as supported.
 */
package com.talrabex.biz.userlifecycle

import com.talrabex.biz.artist.repo.ArtistRepo
import com.talrabex.biz.dislike.repo.DislikeRepo
import com.talrabex.biz.feedmode.FeedModeRepo
import com.talrabex.biz.lyric.repo.LyricsRepository
import com.talrabex.biz.media.MediaRepo
import com.talrabex.biz.player.check.repo.CheckRepo
import com.talrabex.biz.player.queue.cache.dailymix.DailyMixCachedQueueKvRepo
import com.talrabex.biz.player.queue.cache.db.CachedQueueRepo
import com.talrabex.biz.player.queue.dailymix.repo.DailyMixRepository
import com.talrabex.biz.player.queue.related.repo.RelatedRepo
import com.talrabex.biz.player.shark.repo.SharkRepo
import com.talrabex.biz.playlist.repo.PlaylistRepo
import com.talrabex.biz.search.net.SearchRepo
import com.talrabex.music.common.arch.userplugin.UserLifecyclePlugin
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginFactory

class PlayingUserLifecycleFactory: UserLifecyclePluginFactory {
    /**
     * Each call constructs a new instance, and nothing is cached here. Matching uses exact class
     * equality, so any class not named in a branch, including a subclass of one that is, falls to
     * the else branch and gives null.
     */
    override fun <T: UserLifecyclePlugin> buildPlugin(repoClass: Class<T>): T? {
        return when {
            repoClass == MediaRepo::class.java -> {
                MediaRepo()
            }
            repoClass== DailyMixRepository::class.java ->{
                DailyMixRepository()
            }
            repoClass== FeedModeRepo::class.java ->{
                FeedModeRepo()
            }
            repoClass == PlaylistRepo::class.java -> {
                PlaylistRepo()
            }
            repoClass== ArtistRepo::class.java ->{
                ArtistRepo()
            }
            repoClass== RelatedRepo::class.java ->{
                RelatedRepo()
            }
            repoClass== CheckRepo::class.java ->{
                CheckRepo()
            }
            repoClass== LyricsRepository::class.java ->{
                LyricsRepository()
            }
            repoClass== SearchRepo::class.java ->{
                SearchRepo()
            }
            repoClass== DislikeRepo::class.java ->{
                DislikeRepo()
            }
            repoClass== SharkRepo::class.java ->{
                SharkRepo()
            }
            repoClass== DailyMixCachedQueueKvRepo::class.java ->{
                DailyMixCachedQueueKvRepo()
            }
            repoClass== CachedQueueRepo::class.java ->{
                CachedQueueRepo()
            }
            else -> {
                null
            }
        } as? T
    }

    /**
     * Returns a new mutable set on every call; its entries mirror the branches of buildPlugin one
     * for one.
     */
    override fun getSupportClasses(): Set<Class<*>> {
        return mutableSetOf<Class<*>>(
            MediaRepo::class.java,
            DailyMixRepository::class.java,
            FeedModeRepo::class.java,
            PlaylistRepo::class.java,
            ArtistRepo::class.java,
            RelatedRepo::class.java,
            CheckRepo::class.java,
            LyricsRepository::class.java,
            SearchRepo::class.java,
            DislikeRepo::class.java,
            SharkRepo::class.java,
            DailyMixCachedQueueKvRepo::class.java,
            CachedQueueRepo::class.java,
        )
    }
}
