/*
 * Requests and tracks audio focus for the music stream through AudioManager, using the legacy
 * stream call below Android O and a cached AudioFocusRequest from O on. init must run first, or
 * requests return AUDIOFOCUS_NONE and release does nothing. An optional interceptor can refuse any
 * request. One inner listener keeps the mAudioFocus flag current and forwards each change to the
 * listener given to init.
 */
package com.talrabex.music.car.adaption.platform;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.talrabex.music.car.adaption.common.IAudioFocus;
import com.talrabex.music.car.adaption.gateway.south.AdaptionLogger;

import kotlin.jvm.functions.Function0;

/**
 * 默认音频焦点实现
 */
public final class DefaultAudioFocus implements IAudioFocus {

  /**
   * Set by init and only returned by getMediaType; it plays no part in the focus requests.
   */
  private int mMediaType = 0;
  /**
   * Built lazily once on Android O and later, then reused so release abandons the same request
   * object it was granted with.
   */
  private AudioFocusRequest focusRequest;

  private AudioManager mAudioManager;
  private AudioManager.OnAudioFocusChangeListener mProxyFocusChangeListener;
  /**
   * The single listener handed to both API levels; abandonAudioFocus below O matches on this same
   * instance.
   */
  private final AudioManager.OnAudioFocusChangeListener mFocusChangeListener
      = new DefaultAudioFocusChangeListener();

  /**
   * When it returns true, requests are refused with AUDIOFOCUS_NONE before AudioManager is called.
   */
  private Function0<Boolean> interceptor = null;
  private boolean mAudioFocus = false;

  @Override
  public int audioStream() {
    return AudioManager.STREAM_MUSIC;
  }

  @Override
  public int getMediaType() {
    return mMediaType;
  }

  @Override
  public void init(final Context context,
                   final int mediaType,
                   final AudioManager.OnAudioFocusChangeListener listener) {
    // Taking the manager from the application context keeps the stored reference independent of
    // the caller's component.
    mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    mProxyFocusChangeListener = listener;
    mMediaType = mediaType;
  }

  @Override
  public boolean isAudioFocus() {
    return mAudioFocus;
  }

  @Override
  public void release() {
    // Before init the manager is null, so this call does nothing and the flag is left unchanged.
    if (mAudioManager != null) {
      AdaptionLogger.d("DefaultAudioFocus", "release(), mediaType: " + mMediaType);
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        mAudioManager.abandonAudioFocus(mFocusChangeListener);
      } else {
        if (focusRequest != null) {
          mAudioManager.abandonAudioFocusRequest(focusRequest);
        }
      }
      mAudioFocus = false;
    }
  }

  @Override
  public boolean requestAudioFocus() {
    // AUDIOFOCUS_GAIN equals the granted code 1, so a delayed result (2) or a failure (0) both
    // give false here.
    return requestAudioFocusResult() == AudioManager.AUDIOFOCUS_GAIN;
  }

  @Override
  public int requestAudioFocusResult() {
    // Stays AUDIOFOCUS_NONE (0) when the request is intercepted or init has not run.
    int result = AudioManager.AUDIOFOCUS_NONE;
    if (interceptor != null && interceptor.invoke()) {
      AdaptionLogger.d("DefaultAudioFocus", "requestAudioFocusResult(), intercepted");
      return result;
    }
    if (mAudioManager != null) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        result = mAudioManager.requestAudioFocus(mFocusChangeListener,
            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
      } else {
        result = requestAudioFocusHigh();
      }
      AdaptionLogger.d("DefaultAudioFocus", "requestAudioFocus result: " + result);
      // Results other than GAIN leave the flag as it was; a delayed grant sets it later through
      // the listener.
      if (result == AudioManager.AUDIOFOCUS_GAIN) {
        mAudioFocus = true;
      }
    }
    return result;
  }

  @Override
  public void setInterceptor(@NonNull Function0<Boolean> interceptor) {
    this.interceptor = interceptor;
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  private int requestAudioFocusHigh() {
    if (interceptor != null && interceptor.invoke()) {
      AdaptionLogger.d("DefaultAudioFocus", "requestAudioFocusHigh(), intercepted");
      return AudioManager.AUDIOFOCUS_NONE;
    }
    // The request is built only on the first call, so its attributes and listener are fixed from
    // then on.
    if (focusRequest == null) {
      AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).
          setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();

      focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
          .setAudioAttributes(attributes)
          .setAcceptsDelayedFocusGain(true)
          .setOnAudioFocusChangeListener(mFocusChangeListener).build();
    }

    return mAudioManager.requestAudioFocus(focusRequest);
  }

  private final class DefaultAudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {

    @Override
    public void onAudioFocusChange(int focusChange) {
      // Any change other than GAIN, including a transient loss, clears the flag before the change
      // is forwarded.
      mAudioFocus = focusChange == AudioManager.AUDIOFOCUS_GAIN;
      if (mProxyFocusChangeListener != null) {
        mProxyFocusChangeListener.onAudioFocusChange(focusChange);
      }
    }
  }
}
