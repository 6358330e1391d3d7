/*
 * Brings this app to the foreground, starts the default recommendation feed, and opens in-app
 * pages for callers behind IUserPlayerService. openApp first checks isAppRunning and, if a task
 * exists, brings it forward through bringAppToFront; otherwise it starts the launcher activity.
 * Playback is posted to the main player controller's thread and only logs its progress.
 * openSomePage sends a VIEW intent limited to this package.
 */
package com.talrabex.music.car.player.service

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.talrabex.biz.playing.feedmode.preference.Preference
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.music.car.home.scene.ext.obtainPlaySource
import com.talrabex.music.car.service.api.user.IUserPlayerService
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.LunaPlayer
import com.talrabex.player.api.playercontroller.playbysource.IPlayBySourceWithInteractionListener
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceResult
import com.talrabex.player.api.playercontroller.playbysource.PlayBySourceType
import com.talrabex.player.api.playercontroller.runInPlayerThread

class UserPlayerService: IUserPlayerService {

    override fun playUserPlaylist() {
    }

    /**
     * Walks the tasks from ActivityManager.appTasks, which belong to the calling app, and moves
     * the first task whose base intent targets packageName to the front. If nothing matches,
     * nothing happens.
     */
    private fun bringAppToFront(context: Context, packageName: String?) {
        CubeLogger.d("CommonVoiceHandler", "bringAppToFront")
        val activityManager = context.getSystemService(android.content.Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        val appTasks = activityManager.appTasks
        for (task in appTasks) {
            val taskInfo = task.taskInfo
            val intent = taskInfo.baseIntent
            // A base intent without an explicit component gives null here, so that task never
            // matches.
            val taskPackageName = intent.component?.packageName
            if (taskPackageName == packageName) {
                task.moveToFront()
                break
            }
        }
    }

    /**
     * Returns true once any app task's base intent component package equals packageName, and false
     * if there are no tasks.
     */
    private fun isAppRunning(context: Context, packageName: String): Boolean {
        val activityManager = context.getSystemService(android.content.Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        val appTasks = activityManager.appTasks

        for (task in appTasks) {
            val taskInfo = task.taskInfo
            val intent = taskInfo.baseIntent
            val taskPackageName = intent.component?.packageName

            if (taskPackageName == packageName) {
                // 当前应用已经在运行中
                return true
            }
        }

        return false
    }

    override fun openApp(context: Context) {
        val packageName = context.packageName
        if (isAppRunning(context, packageName)){
            bringAppToFront(context, context.packageName)
        }else{
            // Reached when no task exists. A null launch intent, such as when the package has no
            // launcher activity, only gets logged and nothing starts.
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            CubeLogger.d("CommonVoiceHandler", "openMainPage launchIntent: $launchIntent")
            if (launchIntent != null) {
                // NEW_TASK is needed because the context may not be an Activity, and startActivity
                // from a non-activity context requires it.
                launchIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(launchIntent)
            }
        }
    }

    /**
     * Opens the app like openApp(context) and, when playRecommend is set, starts the recommendation.
     */
    override fun openApp(context: Context, playRecommend: Boolean) {
        openApp(context)
        // Playback is requested right after openApp returns, without waiting for the activity to
        // appear.
        if (playRecommend) {
            playRecommendList(context)
        }
    }

    /**
     * Plays the default recommendation feed on the main player.
     */
    override fun playRecommendList(context: Context) {
        // The source comes from the DEFAULT preference, so the same feed is used every time.
        val playSource = Preference.DEFAULT.obtainPlaySource()
        // Work is posted to the player thread, so this method returns before loading starts.
        LunaPlayer.getOrBuildPlayerController(DefaultPlayerType.MAIN, true).runInPlayerThread {
            it.playBySourceWithInteraction(playSource, PlayBySourceType.PLAY, object : IPlayBySourceWithInteractionListener {
                override fun onLoadStart() {
                    CubeLogger.d("CommonVoiceHandler", "playRecommendList start")
                }

                override fun onResult(result: PlayBySourceResult) {
                    CubeLogger.d("CommonVoiceHandler", "playRecommendList success: ${result.isPlaySuccess}")
                }
            })
        }
    }

    /**
     * Opens url with ACTION_VIEW, and only activities inside this app can resolve it.
     */
    override fun openSomePage(context: Context, url: String, flag: Int?) {
        val intent = android.content.Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // 指定App内部跳转
        intent.setPackage(context.packageName)
        // With no flag, NEW_TASK|CLEAR_TASK clears the existing task so the page becomes its new
        // root. A given flag replaces both defaults, so callers with a non-activity context must
        // include NEW_TASK themselves.
        if (flag == null) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
        } else {
            intent.addFlags(flag)
        }
        // Throws ActivityNotFoundException if no activity in this package handles the url.
        context.startActivity(intent)
    }

}
