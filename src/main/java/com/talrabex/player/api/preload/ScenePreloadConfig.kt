package com.talrabex.player.api.preload

import json.JsonName

/**
 * An instance built in code holds no tasks, a resume threshold of 20 and a stop threshold of 5.
 */
class ScenePreloadConfig {

    @JsonName("resume_threshold")
    var resumeThreshold: Int = 20

    @JsonName("stop_threshold")
    var stopThreshold: Int = 5

    @JsonName("tasks")
    var tasks: List<PreloadTaskConfig> = emptyList()

}
