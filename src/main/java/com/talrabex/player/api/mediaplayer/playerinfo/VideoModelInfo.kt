/*
 * Cached player info for one media id, stored by Room in player_info and mapped by Gson. The raw
 * video model JSON is parsed lazily into a VideoModel, and the media type is derived from that
 * model. Both results are cached in ignored fields, which the videoModelString setter clears.
 * Expiry compares expireAt, in epoch seconds, with the current clock.
 */
package com.talrabex.player.api.mediaplayer.playerinfo

import com.google.gson.annotations.SerializedName
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.talrabex.player.api.model.AVMediaType
import com.talrabex.player.api.model.MediaResType
import com.talrabex.player.api.ttmediaplayer.getMediaType
import com.talrabex.player.api.ttmediaplayer.isDash
import com.talrabex.player.impl.logger.HostLogger
import com.talrabex.player.impl.mediaplayer.quality.PlayerQualityManager
import com.talrabex.player.impl.util.DateUtil
import com.talrabex.player.impl.util.isTrue
import com.ss.ttvideoengine.model.VideoModel
import com.ss.ttvideoengine.model.VideoRef
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONObject

@Entity(tableName = "player_info")
class VideoModelInfo {

    @PrimaryKey
    @SerializedName("media_id")
    var mediaId: String = ""

    @SerializedName("url_player_info")
    var urlPlayerInfo: String? = null

    @SerializedName("video_model_type")
    var videoModelType: Int? = null

    @SerializedName("video_model")
    var videoModelString: String? = null
        set(value) {
            field = value
            // Clearing both caches makes the next videoModel or getMediaType call re-derive them
            // from the new string.
            mVideoModel = null
            mMediaType = null
        }

    @SerializedName("expire_at")
    var expireAt: Long? = null

    @Ignore
    private var mMediaType: AVMediaType? = null

    /**
     * Transient keeps Gson from serializing the parsed model, and Ignore keeps Room from storing
     * it.
     */
    @Transient
    @Ignore
    private var mVideoModel: VideoModel? = null

    @Ignore
    private val mHostLogger = HostLogger("playerMusicPlay", "PlayerInfo")

    private fun currentServerTime() = System.currentTimeMillis() / 1000

    private fun currentTimeFormat(): String {
        val currentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        return DateUtil.formatDuration(
            currentDate.timeInMillis,
            1
        )
    }

    private fun getExpireTimeFormat(): String {
        // A missing expireAt formats as 0; the seconds are scaled to milliseconds for
        // formatDuration.
        val expireDate = expireAt ?: 0L
        return DateUtil.formatDuration(
            expireDate * 1000,
            1
        )
    }

    private fun isValid(videoRef: VideoRef): Boolean {
        return videoRef.mStatus == 10
    }

    /**
     * Returns null for null or empty input, for a VideoRef whose status is not 10, and for any
     * throwable during parsing, which is logged.
     */
    private fun stringToVideoModel(playerInfo: String?): VideoModel? {
        try {
            if (playerInfo.isNullOrEmpty()) {
                return null
            }
            val videoModel = VideoModel()
            val videoRef = VideoRef()
            val videoRefJson = JSONObject(playerInfo)
            videoRef.extractFields(videoRefJson)
            if (!isValid(videoRef)) {
                return null
            }
            videoModel.videoRef = videoRef
            return videoModel
        } catch (t: Throwable) {
            mHostLogger.e(t) { "stringToVideoModel error: $playerInfo" }
            return null
        }
    }

    private fun updateMediaTypeByVideoModel() {
        videoModel?.apply {
            mMediaType = this.getMediaType()
        }
    }

    fun getMediaResType(): MediaResType? {
        return MediaResType.of(videoModelType)
    }

    /**
     * JvmName stops this getter from clashing with getMediaResType() on the JVM.
     */
    val mediaResType: MediaResType? @JvmName("mediaResType") get() = getMediaResType()

    fun getMediaType(): AVMediaType? {
        // The result is cached once found. While videoModel is null, the type stays null and is
        // recomputed on each call.
        return mMediaType ?: run {
            updateMediaTypeByVideoModel()
            mMediaType
        }
    }

    val videoModel: VideoModel?
        get() {
            if (mVideoModel != null) {
                return mVideoModel
            }
            if (mVideoModel == null &&
                !videoModelString.isNullOrEmpty()
            ) {
                // mVideoModel must be assigned before getMediaType runs below, because
                // getMediaType reads videoModel again and the cached value stops the recursion. A
                // failed parse leaves it null, so the string is parsed again on the next access.
                mVideoModel = stringToVideoModel(videoModelString)
                val resolutionMap = mVideoModel?.let { PlayerQualityManager.getResolutionMap(getMediaType()) }
                if (resolutionMap != null) {
                    mVideoModel?.setUpResolution(resolutionMap)
                }
            }
            return mVideoModel
        }

    fun hasFallbackApi(): Boolean {
        // Reads the cached field, not the lazy getter, so it returns false until videoModel has
        // been parsed.
        return mVideoModel?.getVideoRefStr(217) != null
    }

    fun isDashPlayerInfo(): Boolean = videoModel?.isDash.isTrue()

    fun isExpired(): Boolean {
        // Compared in epoch seconds; for example, expireAt 1000 is already expired at second 1000.
        // A missing expireAt counts as expired.
        return expireAt?.let {
            currentServerTime() >= it
        } ?: true
    }

    companion object {
        /**
         * Shared instance with default fields; its null expireAt makes isExpired true.
         */
        val EMPTY = VideoModelInfo()
    }

    override fun toString(): String {
        // Prints mMediaType as cached, so it can show null before getMediaType has run.
        return """
                mediaId: $mediaId
                expireAt: $expireAt,${getExpireTimeFormat()}
                current: ${currentServerTime()},${currentTimeFormat()}
                isExpired: ${isExpired()}
                mMediaType: $mMediaType 
                videoModelString: $videoModelString"
                videoModelType: $videoModelType
            """
    }
}
