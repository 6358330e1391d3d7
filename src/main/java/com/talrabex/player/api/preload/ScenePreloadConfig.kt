/*
 * Groups a scene's preload tasks with a resume threshold and a stop threshold, read from JSON by
 * Gson. The defaults are 20 and 5.
 */
package com.talrabex.player.api.preload

import com.google.gson.annotations.SerializedName

class ScenePreloadConfig {

    @SerializedName("resume_threshold")
    var resumeThreshold: Int = 20

    @SerializedName("stop_threshold")
    var stopThreshold: Int = 5

    @SerializedName("tasks")
    var tasks: List<PreloadTaskConfig> = emptyList()

}
