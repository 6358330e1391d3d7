// Stand-in for the media engine SDK (not served): a small working engine that "plays" by advancing
// a position on a timer; no decoding, no sound.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.model.VideoModel;

/** One preload request: the first {@code preloadSize} bytes of a video's file at a resolution. */
public class PreloaderVideoModelItem {
    final VideoModel mVideoModel;
    final Resolution mResolution;
    final long mPreloadSize;
    final boolean mUseDash;
    long mDashVideoPreloadSize = -1;
    long mDashAudioPreloadSize = -1;
    int mPriorityLevel;
    IPreLoaderItemCallBackListener mCallBackListener;
    CacheFilePathListener mFilePathListener;

    public PreloaderVideoModelItem(VideoModel videoModel, Resolution resolution, long preloadSize, boolean useDash) {
        mVideoModel = videoModel;
        mResolution = resolution;
        mPreloadSize = preloadSize;
        mUseDash = useDash;
    }

    public void setDashVideoPreloadSize(long size) {
        mDashVideoPreloadSize = size;
    }

    public void setDashAudioPreloadSize(long size) {
        mDashAudioPreloadSize = size;
    }

    public void setPriorityLevel(int level) {
        mPriorityLevel = level;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) {
        mCallBackListener = listener;
    }

    public void setFilePathListener(CacheFilePathListener listener) {
        mFilePathListener = listener;
    }

    String getVideoId() {
        return mVideoModel == null || mVideoModel.videoRef == null ? null : mVideoModel.videoRef.mVideoId;
    }
}
