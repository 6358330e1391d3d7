// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
//
// A source is checked at prepare (local file exists, URL well formed, video model valid) and gives
// the duration (model "video_duration", else file size at the file's bitrate, 128 kbps when
// unknown). play/pause/stop report playback states 1/2/0; the position follows a clock at the set
// speed on the creating thread's Looper; the end gives onCompletion (or loops). Online files count
// as cached as far as they have been played; addTask preloads the first bytes of a file into the
// same cache, which getCacheInfo reports.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.ttm.player.AudioProcessor;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.log.VideoEventManager;
import com.ss.ttvideoengine.metrics.IMediaMetrics;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.net.TTVNetClient;
import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TTVideoEngine {

    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;

    public static final int LOAD_STATE_UNKNOWN = 0;
    public static final int LOAD_STATE_PLAYABLE = 1;
    public static final int LOAD_STATE_STALLED = 2;

    /** Error codes of this stand-in. */
    public static final int ERROR_INVALID_SOURCE = -499988;
    public static final int ERROR_PRELOAD = -499989;

    private static final long TICK_MS = 200;
    private static final long DEFAULT_BITRATE = 128_000;
    /** Bytes an online source is ahead of the position, as a buffer. */
    private static final long BUFFER_AHEAD_MS = 30_000;

    // region globals
    private static final Map<Integer, Object> sGlobalValues = new ConcurrentHashMap<>();
    private static final Map<Integer, String> sAlgorithms = new ConcurrentHashMap<>();
    private static volatile Context sApplicationContext;
    private static volatile Map<String, Object> sAppInfo = Collections.emptyMap();
    private static volatile boolean sReportLogByEngine;
    private static volatile boolean sNewMDLFetcher;
    private static volatile boolean sHttpDnsFirst;
    private static volatile String sDnsServerHost;

    private static final Object sPreloadLock = new Object();
    private static HandlerThread sPreloadThread;
    private static Handler sPreloadHandler;
    private static final Map<PreloaderVideoModelItem, Runnable> sPendingPreloads = new HashMap<>();

    public static void setIntValue(int key, int value) {
        sGlobalValues.put(key, value);
    }

    public static void setStringValue(int key, String value) {
        if (value == null) {
            sGlobalValues.remove(key);
        } else {
            sGlobalValues.put(key, value);
        }
    }

    public static void setLongValue(int key, long value) {
        sGlobalValues.put(key, value);
    }

    public static void setAlgorithmJson(int key, String json) {
        sAlgorithms.put(key, json);
    }

    public static void setAppInfo(Context context, Map<String, Object> appInfo) {
        sApplicationContext = context;
        sAppInfo = appInfo == null ? Collections.<String, Object>emptyMap() : new HashMap<>(appInfo);
    }

    public static void setApplicationContext(Context context) {
        sApplicationContext = context;
    }

    public static void setReportLogByEngine(boolean byEngine, Context context) {
        sReportLogByEngine = byEngine;
    }

    public static void setDataLoaderListener(DataLoaderListener listener) {
        DataLoaderHelper.getDataLoader().mListener = listener;
    }

    public static void startDataLoader(Context context) {
        DataLoaderHelper.getDataLoader().mStarted = true;
    }

    public static void enableNewMDLFetcher(boolean enable) {
        sNewMDLFetcher = enable;
    }

    public static void setTTDNSServerHost(String host) {
        sDnsServerHost = host;
    }

    public static void setHTTPDNSFirst(boolean first) {
        sHttpDnsFirst = first;
    }

    public static DataLoaderHelper.DataLoaderCacheInfo getCacheInfo(String key) {
        return DataLoaderHelper.getDataLoader().getCacheInfo(key);
    }

    /**
     * The resolution itself when the model has it, else the nearest lower one it has, else its
     * lowest; Undefine for a model with no files.
     */
    public static Resolution findBestResolution(VideoModel model, Resolution resolution, int direction) {
        if (model == null) {
            return Resolution.Undefine;
        }
        Resolution[] supported = model.getSupportResolutions();
        if (supported.length == 0) {
            return Resolution.Undefine;
        }
        Resolution best = null;
        for (Resolution candidate : supported) {
            if (candidate == resolution) {
                return candidate;
            }
            if (resolution != null && candidate.ordinal() < resolution.ordinal()
                    && (best == null || candidate.ordinal() > best.ordinal())) {
                best = candidate;
            }
        }
        if (best != null) {
            return best;
        }
        Resolution lowest = supported[0];
        for (Resolution candidate : supported) {
            if (candidate.ordinal() < lowest.ordinal()) {
                lowest = candidate;
            }
        }
        return lowest;
    }

    private static Handler preloadHandler() {
        synchronized (sPreloadLock) {
            if (sPreloadHandler == null) {
                sPreloadThread = new HandlerThread("engine_preload");
                sPreloadThread.start();
                sPreloadHandler = new Handler(sPreloadThread.getLooper());
            }
            return sPreloadHandler;
        }
    }

    /** Preloads the first bytes of the item's file into the cache; answers through its listener. */
    public static void addTask(final PreloaderVideoModelItem item) {
        if (item == null) {
            return;
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                synchronized (sPreloadLock) {
                    if (sPendingPreloads.remove(item) == null) {
                        return;
                    }
                }
                runPreload(item);
            }
        };
        synchronized (sPreloadLock) {
            sPendingPreloads.put(item, run);
        }
        preloadHandler().postDelayed(run, 50);
    }

    public static void cancelPreloadTaskByVideoId(String videoId) {
        List<PreloaderVideoModelItem> cancelled = new ArrayList<>();
        synchronized (sPreloadLock) {
            for (Map.Entry<PreloaderVideoModelItem, Runnable> entry : new ArrayList<>(sPendingPreloads.entrySet())) {
                if (videoId != null && videoId.equals(entry.getKey().getVideoId())) {
                    sPendingPreloads.remove(entry.getKey());
                    if (sPreloadHandler != null) {
                        sPreloadHandler.removeCallbacks(entry.getValue());
                    }
                    cancelled.add(entry.getKey());
                }
            }
        }
        for (PreloaderVideoModelItem item : cancelled) {
            answer(item, new PreLoaderItemCallBackInfo(PreLoaderItemCallBackInfo.KEY_CANCELLED));
        }
    }

    private static void runPreload(PreloaderVideoModelItem item) {
        VideoModel model = item.mVideoModel;
        VideoInfo info = model == null ? null : model.getVideoInfo(item.mResolution, null);
        if (info == null && model != null && !model.getVideoInfoList().isEmpty()) {
            info = model.getVideoInfoList().get(0);
        }
        if (info == null || info.mFileHash == null || !isWellFormedUrl(info.mMainUrl)) {
            PreLoaderItemCallBackInfo failed = new PreLoaderItemCallBackInfo(PreLoaderItemCallBackInfo.KEY_FAILED);
            failed.preloadError = new Error(ERROR_PRELOAD, 0, Error.TYPE_PRELOAD, "no preloadable file in video model");
            answer(item, failed);
            return;
        }
        PreLoaderItemCallBackInfo using = new PreLoaderItemCallBackInfo(PreLoaderItemCallBackInfo.KEY_USING_URL);
        using.usingUrlInfos = Collections.singletonList(info);
        answer(item, using);

        long size = item.mPreloadSize;
        if (item.mDashVideoPreloadSize >= 0 || item.mDashAudioPreloadSize >= 0) {
            size = Math.max(item.mDashVideoPreloadSize, 0) + Math.max(item.mDashAudioPreloadSize, 0);
        }
        if (info.mSize > 0) {
            size = Math.min(size, info.mSize);
        }
        String dir = null;
        if (item.mFilePathListener != null) {
            dir = item.mFilePathListener.cacheFilePath(item.getVideoId(), info);
        }
        long start = SystemClock.elapsedRealtime();
        DataLoaderHelper.getDataLoader().recordCache(info.mFileHash, item.getVideoId(), info.mSize, size, dir,
                SystemClock.elapsedRealtime() - start);
        answer(item, new PreLoaderItemCallBackInfo(PreLoaderItemCallBackInfo.KEY_DONE));
    }

    private static void answer(PreloaderVideoModelItem item, PreLoaderItemCallBackInfo info) {
        IPreLoaderItemCallBackListener listener = item.mCallBackListener;
        if (listener != null) {
            listener.preloadItemInfo(info);
        }
    }

    static boolean isWellFormedUrl(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        try {
            URI uri = new URI(url);
            String scheme = uri.getScheme();
            if ("file".equalsIgnoreCase(scheme)) {
                return uri.getPath() != null;
            }
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getHost() != null;
        } catch (Exception e) {
            return false;
        }
    }
    // endregion

    /** Trace id holder of one play. */
    public static class EngineLogger {
        private final String mTraceId;

        EngineLogger(String traceId) {
            mTraceId = traceId;
        }

        public String getTraceID() {
            return mTraceId;
        }
    }

    /** Texture render info; there is none without video output. */
    public static class TextureSurface {
        public int getIntOption(int key, int type) {
            return 0;
        }
    }

    private final Context mContext;
    private final int mType;
    private final Handler mHandler;

    private final Map<Integer, Integer> mIntOptions = new HashMap<>();
    private final Map<Integer, Long> mLongOptions = new HashMap<>();
    private final Map<Integer, Float> mFloatOptions = new HashMap<>();
    private final Map<Integer, String> mStringOptions = new HashMap<>();

    private VideoEngineCallback mCallback;
    private VideoInfoListener mVideoInfoListener;
    private VideoEngineInfoListener mVideoEngineInfoListener;
    private CacheFilePathListener mCacheFilePathListener;
    private TTVNetClient mNetClient;
    private AudioProcessor mAudioProcessor;
    private HashMap<String, Resolution> mResolutionMap;
    private DataSource mDataSource;

    // source
    private String mLocalUrl;
    private String mEncodedKey;
    private IVideoModel mVideoModel;
    private String mVideoId;
    private String mDirectUrl;
    private String mCacheKey;
    private String mTag;
    private String mCustomStr;
    private Resolution mConfiguredResolution;
    private VideoInfo mPlayingInfo;
    private String mPlayPath;

    // state
    private int mPlaybackState = PLAYBACK_STATE_STOPPED;
    private int mLoadState = LOAD_STATE_UNKNOWN;
    private boolean mPreparing;
    private boolean mPrepared;
    private boolean mPlayWhenPrepared;
    private boolean mRenderStarted;
    private boolean mReleased;
    private long mDurationMs;
    private double mPositionMs;
    private double mWatchedMs;
    private long mLastTick;
    private int mStartTimeMs;
    private float mSpeed = 1f;
    private boolean mLooping;
    private boolean mMute;
    private float mVolume = 1f;
    private long mPlayCallTime;
    private String mTraceId;
    private final Map<String, Long> mMetrics = new HashMap<>();

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public TTVideoEngine(Context context, int type) {
        mContext = context;
        mType = type;
        Looper looper = Looper.myLooper();
        mHandler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    // region options
    public void setIntOption(int key, int value) {
        mIntOptions.put(key, value);
    }

    public int getIntOption(int key) {
        Integer value = mIntOptions.get(key);
        return value == null ? 0 : value;
    }

    public void setLongOption(int key, long value) {
        mLongOptions.put(key, value);
    }

    /** 315: bytes played so far. */
    public long getLongOption(int key) {
        if (key == 315) {
            return (long) (mWatchedMs * currentBitrate() / 8000d);
        }
        Long value = mLongOptions.get(key);
        return value == null ? 0L : value;
    }

    public void setFloatOption(int key, float value) {
        mFloatOptions.put(key, value);
    }

    public float getFloatOption(int key) {
        Float value = mFloatOptions.get(key);
        return value == null ? 0f : value;
    }

    public void setStringOption(int key, String value) {
        mStringOptions.put(key, value);
    }

    public String getStringOption(int key) {
        return mStringOptions.get(key);
    }
    // endregion

    // region listeners and settings
    public void setVideoEngineCallback(VideoEngineCallback callback) {
        mCallback = callback;
    }

    public void setVideoInfoListener(VideoInfoListener listener) {
        mVideoInfoListener = listener;
    }

    public void setVideoEngineInfoListener(VideoEngineInfoListener listener) {
        mVideoEngineInfoListener = listener;
    }

    public void setCacheFilePathListener(CacheFilePathListener listener) {
        mCacheFilePathListener = listener;
    }

    public void setCacheControlEnabled(boolean enabled) {
        setIntOption(-1001, enabled ? 1 : 0);
    }

    public void setNetworkClient(TTVNetClient client) {
        mNetClient = client;
    }

    public void setAudioProcessor(AudioProcessor processor) {
        mAudioProcessor = processor;
    }

    public void setResolutionMap(HashMap<String, Resolution> map) {
        mResolutionMap = map;
    }

    public void setPlayAPIVersion(int version, String key) {
        setIntOption(-1002, version);
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public void setCustomStr(String str) {
        mCustomStr = str;
    }

    public void setAutoRangeRead(int mode, int offset) {
        setIntOption(-1003, mode);
        setIntOption(-1004, offset);
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setIsMute(boolean mute) {
        mMute = mute;
    }

    public boolean isMute() {
        return mMute;
    }

    public void setRadioMode(boolean radioMode) {
        setIntOption(480, radioMode ? 1 : 0);
    }

    public void setSurface(Surface surface) {
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
    }

    public void setPlaybackParams(PlaybackParams params) {
        float speed = params == null ? 1f : params.getSpeed();
        applyElapsed();
        mSpeed = speed > 0 ? speed : 1f;
    }

    public void setVolume(float left, float right) {
        mVolume = (left + right) / 2f;
    }

    public float getVolume() {
        return mVolume;
    }

    public float getMaxVolume() {
        return 1f;
    }

    public void setStartTime(int startTimeMs) {
        mStartTimeMs = Math.max(startTimeMs, 0);
    }

    public void configResolution(Resolution resolution) {
        mConfiguredResolution = resolution;
    }

    public Resolution getCurrentResolution() {
        if (mPlayingInfo != null && mPlayingInfo.resolution != null) {
            return mPlayingInfo.resolution;
        }
        return mConfiguredResolution == null ? Resolution.Undefine : mConfiguredResolution;
    }

    public void openTextureSR(boolean async, boolean open) {
    }

    public void ignoreSRResolutionLimit(boolean ignore) {
    }

    public void setEffect(Bundle bundle) {
    }

    public void asyncInitSR(boolean async) {
    }

    public void setSrMaxTextureSize(int width, int height) {
    }

    public void dynamicControlSR(boolean dynamic) {
    }

    /** No video is rendered, so super resolution is never used. */
    public boolean isplaybackUsedSR() {
        return false;
    }

    public TextureSurface getTextureSurface() {
        return null;
    }

    public boolean isOSPlayer() {
        return false;
    }

    public EngineLogger getLogger() {
        return mTraceId == null ? null : new EngineLogger(mTraceId);
    }

    public IMediaMetrics getMetrics(int type) {
        final Map<String, Long> metrics = new HashMap<>(mMetrics);
        return new IMediaMetrics() {
            @Override
            public long popMetricLong(String key) {
                Long value = metrics.remove(key);
                return value == null ? -1L : value;
            }
        };
    }
    // endregion

    // region source
    private void resetSource() {
        mHandler.removeCallbacks(mTick);
        mLocalUrl = null;
        mEncodedKey = null;
        mVideoModel = null;
        mVideoId = null;
        mDirectUrl = null;
        mCacheKey = null;
        mDataSource = null;
        mPlayingInfo = null;
        mPlayPath = null;
        mPreparing = false;
        mPrepared = false;
        mPlayWhenPrepared = false;
        mRenderStarted = false;
        mDurationMs = 0;
        mPositionMs = 0;
        mWatchedMs = 0;
        mLoadState = LOAD_STATE_UNKNOWN;
        mMetrics.clear();
    }

    public void setLocalURL(String path) {
        resetSource();
        mLocalUrl = path;
    }

    public void setEncodedKey(String key) {
        mEncodedKey = key;
    }

    public void setVideoModel(IVideoModel model) {
        resetSource();
        mVideoModel = model;
        if (model instanceof VideoModel && mVideoInfoListener != null) {
            mVideoInfoListener.onFetchedVideoInfo((VideoModel) model);
        }
    }

    public IVideoModel getIVideoModel() {
        return mVideoModel;
    }

    public void setVideoID(String videoId) {
        if (mVideoModel == null && mLocalUrl == null && mDirectUrl == null) {
            resetSource();
        }
        mVideoId = videoId;
    }

    public void setDirectUrlUseDataLoader(String url, String cacheKey, String videoId) {
        resetSource();
        mDirectUrl = url;
        mCacheKey = cacheKey;
        mVideoId = videoId;
    }

    public void setDirectUrlUseDataLoaderByFilePath(String[] urls, String cacheKey, String filePath) {
        resetSource();
        mDirectUrl = urls == null || urls.length == 0 ? null : urls[0];
        mCacheKey = cacheKey;
    }

    public void setDataSource(DataSource dataSource) {
        mDataSource = dataSource;
    }

    public String getCurrentPlayPath() {
        return mPlayPath;
    }
    // endregion

    // region state
    public int getPlaybackState() {
        return mPlaybackState;
    }

    public int getLoadState() {
        return mLoadState;
    }

    public int getDuration() {
        return (int) mDurationMs;
    }

    public int getWatchedDuration() {
        applyElapsed();
        return (int) mWatchedMs;
    }

    /** -1 until prepared. */
    public int getCurrentPlaybackTime() {
        if (!mPrepared) {
            return -1;
        }
        applyElapsed();
        return (int) mPositionMs;
    }

    public void prepare() {
        if (mReleased || mPrepared || mPreparing) {
            return;
        }
        mPreparing = true;
        mTraceId = UUID.randomUUID().toString();
        if (mCallback != null) {
            mCallback.onPrepare(this);
        }
        final String error = checkSource();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mReleased || !mPreparing) {
                    return;
                }
                mPreparing = false;
                if (error != null) {
                    fail(error);
                    return;
                }
                mPrepared = true;
                mPositionMs = Math.min(mStartTimeMs, mDurationMs);
                setLoadState(LOAD_STATE_PLAYABLE);
                if (mCallback != null) {
                    mCallback.onPrepared(TTVideoEngine.this);
                }
                if (mPlayWhenPrepared) {
                    startPlaying();
                }
            }
        });
    }

    /** Null when the source can play; sets the path and duration. */
    private String checkSource() {
        if (mLocalUrl != null) {
            File file = new File(mLocalUrl);
            if (!file.isFile()) {
                return "local file not found: " + mLocalUrl;
            }
            mPlayPath = mLocalUrl;
            mDurationMs = file.length() * 8000L / DEFAULT_BITRATE;
        } else if (mVideoModel != null) {
            List<VideoInfo> infos = mVideoModel.getVideoInfoList();
            if (infos == null || infos.isEmpty()) {
                return "video model has no file";
            }
            VideoInfo info = null;
            if (mConfiguredResolution != null) {
                for (VideoInfo candidate : infos) {
                    if (candidate.resolution == mConfiguredResolution) {
                        info = candidate;
                    }
                }
            }
            if (info == null) {
                info = infos.get(0);
            }
            if (!isWellFormedUrl(info.mMainUrl)) {
                return "bad url in video model: " + info.mMainUrl;
            }
            mPlayingInfo = info;
            mPlayPath = info.mMainUrl;
            double seconds = mVideoModel instanceof VideoModel && ((VideoModel) mVideoModel).videoRef != null
                    ? ((VideoModel) mVideoModel).videoRef.mVideoDuration : 0;
            if (seconds > 0) {
                mDurationMs = (long) (seconds * 1000);
            } else if (info.mSize > 0) {
                mDurationMs = info.mSize * 8000L / (info.mBitrate > 0 ? info.mBitrate : DEFAULT_BITRATE);
            } else {
                return "video model has no duration";
            }
        } else if (mDirectUrl != null) {
            if (!isWellFormedUrl(mDirectUrl)) {
                return "bad url: " + mDirectUrl;
            }
            mPlayPath = mDirectUrl;
            DataLoaderHelper.DataLoaderCacheInfo cache = getCacheInfo(mCacheKey);
            if (cache == null || cache.mMediaSize <= 0) {
                return "unknown media size for " + mDirectUrl;
            }
            mDurationMs = cache.mMediaSize * 8000L / DEFAULT_BITRATE;
        } else {
            return "no playable source";
        }
        if (mDurationMs <= 0) {
            return "empty media";
        }
        return null;
    }

    private void fail(String description) {
        mHandler.removeCallbacks(mTick);
        mPlayWhenPrepared = false;
        mPlaybackState = PLAYBACK_STATE_ERROR;
        if (mCallback != null) {
            mCallback.onError(new Error(ERROR_INVALID_SOURCE, 0, Error.TYPE_SOURCE, description));
            mCallback.onPlaybackStateChanged(this, PLAYBACK_STATE_ERROR);
        }
    }

    public void play() {
        if (mReleased) {
            return;
        }
        mPlayCallTime = SystemClock.elapsedRealtime();
        if (!mPrepared) {
            mPlayWhenPrepared = true;
            prepare();
            return;
        }
        startPlaying();
    }

    private void startPlaying() {
        if (mPlaybackState == PLAYBACK_STATE_PLAYING) {
            return;
        }
        if (mPositionMs >= mDurationMs) {
            mPositionMs = 0;
        }
        mLastTick = SystemClock.elapsedRealtime();
        setPlaybackState(PLAYBACK_STATE_PLAYING);
        setLoadState(LOAD_STATE_PLAYABLE);
        if (!mRenderStarted) {
            mRenderStarted = true;
            notifyEngineInfos();
            mMetrics.put("ffr_render_duration", SystemClock.elapsedRealtime() - mPlayCallTime);
            mMetrics.put("ffr_prender_duration", SystemClock.elapsedRealtime() - mPlayCallTime);
            if (mCallback != null) {
                mCallback.onRenderStart(this);
            }
        }
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, TICK_MS);
    }

    private void notifyEngineInfos() {
        if (mVideoEngineInfoListener == null || mPlayingInfo == null) {
            return;
        }
        mVideoEngineInfoListener.onVideoEngineInfos(
                new VideoEngineInfos("usingUrlInfos", Collections.singletonList(mPlayingInfo), mPlayingInfo.mFileHash, 0));
        DataLoaderHelper.DataLoaderCacheInfo cache = getCacheInfo(mPlayingInfo.mFileHash);
        if (cache != null && cache.mCacheSizeFromZero > 0) {
            mVideoEngineInfoListener.onVideoEngineInfos(new VideoEngineInfos(
                    "mdlhitcachesize", null, mPlayingInfo.mFileHash, cache.mCacheSizeFromZero));
        }
    }

    private long currentBitrate() {
        return mPlayingInfo != null && mPlayingInfo.mBitrate > 0 ? mPlayingInfo.mBitrate : DEFAULT_BITRATE;
    }

    /** Moves the position by the time played since the last tick. */
    private void applyElapsed() {
        if (mPlaybackState != PLAYBACK_STATE_PLAYING) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        double delta = (now - mLastTick) * (double) mSpeed;
        mLastTick = now;
        mPositionMs = Math.min(mPositionMs + delta, mDurationMs);
        mWatchedMs += delta;
    }

    private void tick() {
        if (mReleased || mPlaybackState != PLAYBACK_STATE_PLAYING) {
            return;
        }
        applyElapsed();
        int percent = 100;
        if (mPlayingInfo != null) {
            long aheadMs = (long) Math.min(mDurationMs, mPositionMs + BUFFER_AHEAD_MS);
            long mediaSize = mPlayingInfo.mSize > 0 ? mPlayingInfo.mSize : mDurationMs * currentBitrate() / 8000L;
            String dir = mCacheFilePathListener == null ? null : mCacheFilePathListener.cacheFilePath(mVideoId, mPlayingInfo);
            DataLoaderHelper.DataLoaderCacheInfo cache = DataLoaderHelper.getDataLoader().recordCache(
                    mPlayingInfo.mFileHash, mVideoId, mediaSize, mediaSize * aheadMs / mDurationMs, dir, TICK_MS);
            percent = (int) (aheadMs * 100 / mDurationMs);
            if (cache != null && cache.mCacheSizeFromZero >= mediaSize && mVideoEngineInfoListener != null
                    && aheadMs == mDurationMs && percent == 100) {
                mVideoEngineInfoListener.onVideoEngineInfos(new VideoEngineInfos("mdlcacheend", null, mPlayingInfo.mFileHash, 0));
            }
        }
        if (mCallback != null) {
            mCallback.onBufferingUpdate(this, percent);
        }
        if (mPositionMs >= mDurationMs) {
            if (mLooping) {
                mPositionMs = 0;
            } else {
                mPlaybackState = PLAYBACK_STATE_STOPPED;
                reportPlayEvent("complete");
                if (mCallback != null) {
                    mCallback.onCompletion(this);
                }
                return;
            }
        }
        mHandler.postDelayed(mTick, TICK_MS);
    }

    public void pause() {
        if (mReleased) {
            return;
        }
        mPlayWhenPrepared = false;
        if (mPlaybackState == PLAYBACK_STATE_PLAYING) {
            applyElapsed();
            mHandler.removeCallbacks(mTick);
            setPlaybackState(PLAYBACK_STATE_PAUSED);
        }
    }

    public void stop() {
        if (mReleased) {
            return;
        }
        applyElapsed();
        mHandler.removeCallbacks(mTick);
        mPlayWhenPrepared = false;
        if (mPlaybackState != PLAYBACK_STATE_STOPPED) {
            reportPlayEvent("stop");
            setPlaybackState(PLAYBACK_STATE_STOPPED);
        }
    }

    public void release() {
        mHandler.removeCallbacks(mTick);
        mPlayWhenPrepared = false;
        mPreparing = false;
        mReleased = true;
        mPlaybackState = PLAYBACK_STATE_STOPPED;
        if (mAudioProcessor != null) {
            mAudioProcessor.audioRelease(0);
        }
    }

    /** Clamps to [0, duration] and answers the listener with success. */
    public void seekTo(int positionMs, final SeekCompletionListener listener) {
        if (mReleased) {
            return;
        }
        if (!mPrepared) {
            mStartTimeMs = Math.max(positionMs, 0);
        } else {
            applyElapsed();
            mPositionMs = Math.max(0, Math.min(positionMs, mDurationMs));
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCompletion(true);
                }
            }
        });
    }

    private void setPlaybackState(int state) {
        if (mPlaybackState == state) {
            return;
        }
        mPlaybackState = state;
        if (mCallback != null) {
            mCallback.onPlaybackStateChanged(this, state);
        }
    }

    private void setLoadState(int state) {
        if (mLoadState == state) {
            return;
        }
        mLoadState = state;
        if (mCallback != null) {
            mCallback.onLoadStateChanged(this, state);
        }
    }

    /** One play event for the event manager (or the uploader when the engine reports itself). */
    private void reportPlayEvent(String reason) {
        try {
            JSONObject event = new JSONObject();
            event.put("trace_id", mTraceId);
            event.put("vid", mVideoId);
            event.put("tag", mTag);
            event.put("finish_reason", reason);
            event.put("watch_duration", (long) mWatchedMs);
            event.put("duration", mDurationMs);
            if (sReportLogByEngine) {
                com.ss.ttvideoengine.log.IVideoEventUploader uploader = DataLoaderHelper.getDataLoader().getUploader();
                if (uploader != null) {
                    uploader.onEvent("video_playq", event);
                }
            } else {
                VideoEventManager.instance.addEvent(event);
            }
        } catch (Exception ignored) {
            // an event that cannot be built is dropped
        }
    }
    // endregion
}
