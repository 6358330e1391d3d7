/*
 * Contract for a plugin that the store releases when it empties its cache.
 */
package com.talrabex.music.common.arch.userplugin

/**
 * 随宿主生命周期变化的插件
 */
interface UserLifecyclePlugin {

   fun release()

}
