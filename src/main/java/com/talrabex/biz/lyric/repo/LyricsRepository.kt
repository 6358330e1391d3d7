/*
 * Builds a MixedLyric from the lyric text already stored on a track. It parses the original text
 * and any per-language translations, then attaches to each original line the translation line that
 * starts within 9 ms of it. Results are cached per queue item in a ten-entry LRU cache. getLyrics
 * is the entry point: it checks the cache, then parses locally on the io scheduler, and only on
 * request reloads the track through MediaRepo before parsing. Parse durations, parse failures and
 * unmatched translation lines are sent as events to the playable's logger, and failures also go to
 * the host log.
 */
package com.talrabex.biz.lyric.repo

import android.os.SystemClock
import androidx.annotation.WorkerThread
import androidx.collection.ArrayMap
import androidx.collection.LruCache
import com.talrabex.biz.lyric.error.LyricsEmptyError
import com.talrabex.biz.lyric.tea.LyricParseDurationEvent
import com.talrabex.biz.lyric.tea.LyricParseFailedEvent
import com.talrabex.biz.lyric.tea.LyricTranslationMissingEvent
import com.talrabex.biz.media.MediaRepo
import com.talrabex.biz.playing.lyrics.Lyric
import com.talrabex.biz.playing.lyrics.LyricsParseError
import com.talrabex.biz.playing.lyrics.MixedLyric
import com.talrabex.biz.playing.lyrics.Sentence
import com.talrabex.biz.playing.player.queueitem.track.LoadTrackContext
import com.talrabex.biz.playing.player.queueitem.track.TrackPlayable
import com.talrabex.music.common.arch.logger.HostLogger
import com.talrabex.music.common.arch.tea.logger.getLogger
import com.talrabex.music.common.arch.userplugin.UserLifecyclePluginStore
import com.talrabex.music.common.arch.userplugin.repo.BaseRepository
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricType
import com.talrabex.music.common.idl.entity.track.lyric.NetLyricsLanguage
import com.talrabex.music.common.idl.error.code.ClientError
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs

class LyricsRepository() : BaseRepository() {

    /**
     * Keyed by queueItemId and holds at most 10 entries; only createMixedLyricsObservable writes
     * to it, and only on success.
     */
    private val mLyricStructCache = LruCache<String, MixedLyric>(10)

    private val mHostLogger = HostLogger("LyricsRepository", "LyricsRepository")

    /**
     * Returns null for a null track, missing or empty content, or a missing lyric type; the caller
     * turns each of these into LyricsEmptyError.
     */
    @WorkerThread
    private fun createMixedLyricsByTrack(trackPlayable: TrackPlayable?): MixedLyric? {
        if (trackPlayable == null) return null
        val lyricEntity = trackPlayable.track.displayInfo?.lyricInfo?.lyricEntity
        val lyricString = lyricEntity?.content ?: return null
        if (lyricString.isEmpty()) return null
        // A null type returns null before any parsing, so no duration event is logged for it.
        val lyricStruct = lyricEntity.type?.let {
            parseLyricStringToLyric(it, lyricString, lyricEntity.lang, trackPlayable)
        } ?: return null

        // 解析翻译歌词
        val netTranslateLyricEntities = trackPlayable.track.displayInfo?.lyricInfo?.langTranslations
        val translateLyricStructs = if(netTranslateLyricEntities.isNullOrEmpty()) {
            null
        } else {
            val translateLyrics = ArrayMap<NetLyricsLanguage, Lyric>()
            // Entries with a null language or null content are skipped, and every translation is
            // parsed as LRC whatever its source type.
            netTranslateLyricEntities.forEach {
                val language = it.key ?: return@forEach

                val content = it.value?.content ?: return@forEach
                translateLyrics[language] = parseLyricStringToLyric(NetLyricType.LRC,
                    content, language, trackPlayable)
            }
            translateLyrics
        }

        // Writes translationMap into the sentences of lyricStruct in place before it is wrapped.
        appendTransLyricToLyric(trackPlayable, lyricStruct, translateLyricStructs)

        return MixedLyric(lyricStruct)
    }

    /**
     * Example: an original line at 12000 ms, with translation lines at 11990 and 12005, gets
     * 12005, because 11990 is 10 ms off. Each original line scans every line of every translation,
     * so the work grows with the product of their line counts.
     */
    private fun appendTransLyricToLyric(
        playable: TrackPlayable, rawLyric: Lyric,
        translateLyrics: Map<NetLyricsLanguage, Lyric>?
    ) {
        if(translateLyrics == null) return

        // 以原文歌词为基准，从翻译歌词中找到对应的翻译歌词
        // 为每行歌词找到对应的翻译歌词
        rawLyric.sentences.forEachIndexed { i, sentence ->
            val translationMap = ArrayMap<NetLyricsLanguage, Sentence>()
            // 对每一种语言的歌词文件进行查询
            translateLyrics.forEach { (language, lyric) ->

                // 按照ms进行对齐, 误差不超过9ms
                for (sentenceInfo in lyric.sentences) {
                    // The first line within tolerance in list order wins, even if a later line is
                    // closer.
                    if(abs(sentence.startTimeMs - sentenceInfo.startTimeMs) <= 9L) {
                        translationMap[language] = sentenceInfo
                        break
                    }
                }

                // 上报翻译歌词不能对齐的情况
                if(!translationMap.containsKey(language)) {
                    // One missing-translation event is sent per original line and per language, so
                    // a badly aligned translation produces one event for each of its unmatched
                    // lines.
                    logTranslateError(playable, sentence, i, language)
                }
            }

            // A line with no match in any language keeps whatever translationMap it already had.
            val noEmpty = translationMap.isNotEmpty()
            if(noEmpty) {
                // 每一行歌词对齐的翻译歌词的map
                sentence.translationMap = translationMap
            }
        }
    }

    /**
     * Parsing runs only on subscription, on the subscriber's scheduler; the callers here use
     * Schedulers.io(). Because failures are not cached, a later call retries the parse.
     */
    internal fun createMixedLyricsObservable(trackPlayable: TrackPlayable): Observable<MixedLyric> {
        return Observable.create { emitter ->
            val mixedLyrics = createMixedLyricsByTrack(trackPlayable)
            if(mixedLyrics != null) {
                mLyricStructCache.put(trackPlayable.queueItemId, mixedLyrics)
            }

            if (mixedLyrics == null) {
                emitter.onError(LyricsEmptyError("track lyric is null, track: $trackPlayable"))
                return@create
            }

            emitter.onNext(mixedLyrics)
            emitter.onComplete()
        }
    }

    /**
     * Turns a parse error into a failure event, using an empty requestId when the playable has
     * none, and writes the same fields to the host log.
     */
    private fun handleLyricsParsError(playable: TrackPlayable, e: LyricsParseError) {
        val lyricParseFailedEvent = LyricParseFailedEvent(
            e.code,
            e.lyricType,
            e.lyricLineIndex,
            e.lyricLine,
            e.language)
        lyricParseFailedEvent.requestId = playable.requestId ?: ""
        playable.getEventContext()?.getLogger()?.logEvent(lyricParseFailedEvent)

        mHostLogger.e {
            "parse lyric failed, $playable, error_code: ${e.code}, " +
                    "lyric_type: ${e.lyricType}, " +
                    "language: ${e.language?.value}" +
                    "line_index: ${e.lyricLineIndex}, line_content: ${e.lyricLine}, " +
                    "request_id: ${playable.requestId ?: ""}"
        }
    }

    private fun logTranslateError(
        playable: TrackPlayable, sentence: Sentence,
        i: Int, language: NetLyricsLanguage
    ) {
        // The translated-lyric field is an empty string because no matching line was found.
        val lyricTranslationMissingEvent = LyricTranslationMissingEvent(
            ClientError.LYRIC_LINE_TRANSLATION_MISSING, sentence.content, "",
            language
        )
        lyricTranslationMissingEvent.requestId = playable.requestId ?: ""
        playable.getEventContext()?.getLogger()?.logEvent(lyricTranslationMissingEvent)

        mHostLogger.e {
            "parse lyric failed, $playable, error_code: ${lyricTranslationMissingEvent.errorCode}, " +
                    "line_index: ${i}, line_content: ${lyricTranslationMissingEvent.originLyric}, " +
                    "translated_lyric: ${lyricTranslationMissingEvent.translatedLyric}, " +
                    "request_id: ${playable.requestId ?: ""}" +
                    "tans_language: $language"
        }
    }

    private fun parseLyricStringToLyric(
        lyricType: NetLyricType,
        lyricString: String,
        language: NetLyricsLanguage?,
        trackPlayable: TrackPlayable
    ): Lyric {
        // The timing covers only the Lyric constructor. The duration event is logged even when
        // onParseFailed fired during parsing.
        val startTime: Long = SystemClock.elapsedRealtime()
        val lyric = Lyric(lyricType, lyricString, language, trackPlayable, onParseFailed = {
            handleLyricsParsError(trackPlayable, it)
        })
        val duration = SystemClock.elapsedRealtime() - startTime

        // 记录歌词的解析的情况
        val lyricParseDurationEvent = LyricParseDurationEvent(lyricType, language, duration)
        trackPlayable.getEventContext()?.getLogger()?.logEvent(lyricParseDurationEvent)

        return lyric
    }

    /**
     * Fallback order: cache, then local parse when the track has lyrics, then an error unless
     * loadFromServerIfEmpty, then a server reload followed by a parse.
     */
    fun getLyrics(
        trackPlayable: TrackPlayable,
        loadFromServerIfEmpty: Boolean = false
    ): Observable<MixedLyric> {
        // 从缓存中获取
        mLyricStructCache.get(trackPlayable.queueItemId)?.let {
            // A cache hit is returned synchronously, whatever loadFromServerIfEmpty is set to.
            return Observable.just(it)
        }

        // 如果有歌词, 直接走本地解析
        if (trackPlayable.hasLyrics()) {
            return createMixedLyricsObservable(trackPlayable).subscribeOn(Schedulers.io())
        }

        // With the flag off, a track without lyrics fails at once without touching MediaRepo.
        if(!loadFromServerIfEmpty) return Observable.error(
            LyricsEmptyError("track lyric is null, track: $trackPlayable")
        )

        // 本地解析走不通, 尝试从服务器拉取一次信息.
        val loadTrackContext = LoadTrackContext(trackPlayable.cardContext)
        // The plugin is looked up on every call; if it is absent, the result is an
        // IllegalStateException rather than LyricsEmptyError.
        val mediaRepo = UserLifecyclePluginStore.getPlugin(MediaRepo::class.java)
        if (mediaRepo == null) {
            return Observable.error(
                IllegalStateException(
                    "lyrics load failed, MediaRepo repo is null, track: $trackPlayable"
                )
            )
        }
        // The loaded result updates the track in place before parsing. onErrorResumeNext catches
        // failures from both the load and that parse, and re-parses the current track data. If the
        // lyrics are still empty, this surfaces LyricsEmptyError.
        return mediaRepo
            .loadTrack(trackPlayable.track, loadTrackContext)
            .toObservable()
            .flatMap { result ->
                trackPlayable.track.update(result)

                // 请求返回, 获取 lrc
                createMixedLyricsObservable(trackPlayable).subscribeOn(Schedulers.io())
            }
            .onErrorResumeNext(
                Function<Throwable, Observable<MixedLyric>> {
                    // 如果在不能拉到最新的歌词, 优先走本地解析歌词.
                    createMixedLyricsObservable(trackPlayable).subscribeOn(Schedulers.io())
                }
            )
    }
}
