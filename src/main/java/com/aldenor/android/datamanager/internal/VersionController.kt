/*
 * Keeps per-tag integer versions, loaded once from private shared preferences by a background task
 * that init starts, and persists them when raised. getVersion and setVersion also trigger the
 * load, then block on a latch until it finishes; unknown tags read as 1. setVersion only stores a
 * version above the current one.
 */
package com.aldenor.android.datamanager.internal

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import android.util.ArrayMap
import android.util.Log
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

class VersionController {
  private val versions = Collections.synchronizedMap(ArrayMap<String, Int>())
  private var context: Context? = null
  private var prefs: SharedPreferences? = null

  private val initLatch = CountDownLatch(1)

  private val initStarted = AtomicBoolean(false)

  private fun loadVersions() {
    val context: Context =
      context ?: throw IllegalStateException(
        "mContext is null, please ensure DataManager.init is invoked"
      )

    // Ensure we only do init once.
    if (!initStarted.compareAndSet(false, true)) {
      // A caller that loses the race returns at once; getVersion and setVersion then wait on the
      // latch for the winner.
      return
    }
    Log.d("VersionController", "init start")
    val prefs = context.getSharedPreferences("data_loader_version", Context.MODE_PRIVATE)
    for ((key, value) in prefs.getAll()) {
      // Entries that are not Int are skipped.
      val version = value as? Int ?: continue
      versions[key] = version
    }
    this.prefs = prefs
    initLatch.countDown()
    Log.d("VersionController", "init end")
  }

  fun getVersion(dataLoaderTag: String): Int {
    Log.d("VersionController", "getVersion start")
    val startTs = System.currentTimeMillis()
    loadVersions()

    try {
      initLatch.await()
    } catch (e: InterruptedException) {
      // Wait once more if interrupted.
      initLatch.await()
    }
    val result = versions[dataLoaderTag] ?: 1
    Log.d("VersionController", "getVersion duration: " + (System.currentTimeMillis() - startTs))
    return result
  }

  fun init(context: Context) {
    this.context = context
    AsyncTask.execute {
      loadVersions()
    }
  }

  fun setVersion(dataLoaderTag: String, version: Int) {
    loadVersions()
    initLatch.await()
    synchronized(versions) {
      // A missing tag counts as 0 here but reads as 1 in getVersion, so setting 1 on a new tag is
      // stored.
      val oldVersion: Int = versions[dataLoaderTag] ?: 0
      if (version <= oldVersion) {
        return
      }
      versions[dataLoaderTag] = version
      val prefs = prefs
      prefs?.edit()?.putInt(dataLoaderTag, version)?.apply()
    }
  }

  companion object
}
