// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.log.IVideoEventUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** The media data loader: keeps what is cached per file key (file hash). */
public class DataLoaderHelper {

    public interface LoadProxy {
        boolean loadLibrary(String name);
    }

    public static class DataLoaderCacheInfo {
        public String mKey;
        public long mMediaSize;
        public long mCacheSizeFromZero;
        public String mLocalFilePath;

        @Override
        public String toString() {
            return "DataLoaderCacheInfo{key=" + mKey + ", mediaSize=" + mMediaSize + ", cached=" + mCacheSizeFromZero + "}";
        }
    }

    public static class DataLoaderTaskLoadProgress {
        public List<DataLoaderCacheInfo> mCacheInfos = new ArrayList<>();

        public boolean isCacheEnd() {
            for (DataLoaderCacheInfo info : mCacheInfos) {
                if (info.mMediaSize <= 0 || info.mCacheSizeFromZero < info.mMediaSize) {
                    return false;
                }
            }
            return !mCacheInfos.isEmpty();
        }
    }

    public static class DataLoaderTaskProgressInfo {
        public String mKey;
        public String mVideoId;
        public String mLocalFilePath;
        public long mMediaSize;
        public long mCacheSizeFromZero;
    }

    private static final DataLoaderHelper sInstance = new DataLoaderHelper();

    private final ConcurrentHashMap<String, DataLoaderCacheInfo> mCache = new ConcurrentHashMap<>();
    private volatile LoadProxy mLoadProxy;
    private volatile IVideoEventUploader mUploader;
    private volatile String[] mCacheDirs;
    private volatile long[] mMaxCacheSizes;
    volatile DataLoaderListener mListener;
    volatile boolean mStarted;

    public static DataLoaderHelper getDataLoader() {
        return sInstance;
    }

    public void setLoadProxy(LoadProxy proxy) {
        mLoadProxy = proxy;
    }

    public void setUploader(IVideoEventUploader uploader) {
        mUploader = uploader;
    }

    IVideoEventUploader getUploader() {
        return mUploader;
    }

    public void setCacheInfoLists(String[] dirs, long[] maxCacheSizes) {
        mCacheDirs = dirs;
        mMaxCacheSizes = maxCacheSizes;
    }

    DataLoaderCacheInfo getCacheInfo(String key) {
        return key == null ? null : mCache.get(key);
    }

    /**
     * Records that the first {@code cachedBytes} of the file are cached (never shrinks).
     */
    DataLoaderCacheInfo recordCache(String key, String videoId, long mediaSize, long cachedBytes, String dir, long costMs) {
        if (key == null) {
            return null;
        }
        DataLoaderCacheInfo info = mCache.get(key);
        if (info == null) {
            info = new DataLoaderCacheInfo();
            info.mKey = key;
            String folder = dir != null ? dir : (mCacheDirs != null && mCacheDirs.length > 0 ? mCacheDirs[0] : null);
            info.mLocalFilePath = folder == null ? null : new File(folder, key).getPath();
            mCache.put(key, info);
        }
        long added = 0;
        synchronized (info) {
            if (mediaSize > 0) {
                info.mMediaSize = mediaSize;
            }
            long target = info.mMediaSize > 0 ? Math.min(cachedBytes, info.mMediaSize) : cachedBytes;
            if (target > info.mCacheSizeFromZero) {
                added = target - info.mCacheSizeFromZero;
                info.mCacheSizeFromZero = target;
            }
        }
        DataLoaderListener listener = mListener;
        if (listener != null && added > 0) {
            DataLoaderTaskProgressInfo progress = new DataLoaderTaskProgressInfo();
            progress.mKey = key;
            progress.mVideoId = videoId;
            progress.mLocalFilePath = info.mLocalFilePath;
            progress.mMediaSize = info.mMediaSize;
            progress.mCacheSizeFromZero = info.mCacheSizeFromZero;
            listener.onTaskProgress(progress);
            listener.onNotify(2, added, Math.max(costMs, 1), key);
        }
        return info;
    }
}
