/*
 * Routes play-source calls to per-class templates held in two registries: runtime class to
 * template, and type string to class. Registration must happen before any lookup; an unregistered
 * class or type is reported through ensureNotReachHere and yields null or an empty type.
 */
package com.talrabex.music.common.arch.player.queue

import com.talrabex.music.common.arch.util.ensureNotReachHere
import com.talrabex.player.api.queue.load.IPlayQueueLoader
import com.talrabex.player.api.queue.souce.PlaySource

object CompositePlaySourceTemplate : BasePlaySourceTemplate<PlaySource>() {

    override fun buildLunaQueueLoader(
        playSource: PlaySource,
        params: LunaQueueLoaderParams
    ): IPlayQueueLoader<PlaySource>? {
        // Lookup uses the exact runtime class, so a subclass of a registered PlaySource class
        // finds no template unless it is registered itself.
        return getPlaySourceTemplate(playSource.javaClass)?.buildLunaQueueLoader(playSource, params).also {
            if (it == null) {
                ensureNotReachHere(IllegalArgumentException("No template registered for playSource: ${playSource.javaClass.simpleName}, type: ${playSource.type}"))
            }
        }
    }

    override fun getQueueType(playSource: PlaySource) = getPlaySourceTemplate(playSource.javaClass)?.getQueueType(playSource) ?: "".also {
        ensureNotReachHere(IllegalArgumentException("No template registered for playSource: ${playSource.javaClass.simpleName}, type: ${playSource.type}"))
    }

    /**
     * Registering the same class or type again replaces the earlier entry, since both maps are
     * written by plain assignment.
     */
    fun <T : PlaySource> registerPlaySourceTemplate(type: String, playSourceClazz: Class<T>, template: BasePlaySourceTemplate<T>) {
        mClazz2TemplateMap[playSourceClazz] = template
        mType2Class[type] = playSourceClazz
    }

    /**
     * Every listed type maps to the one class, so several type strings can share a template; an
     * empty list registers the template without any type.
     */
    fun <T : PlaySource> registerPlaySourceTemplate(typeTypes: List<String>, playSourceClazz: Class<T>, template: BasePlaySourceTemplate<T>) {
        mClazz2TemplateMap[playSourceClazz] = template
        for (type in typeTypes) {
            mType2Class[type] = playSourceClazz
        }
    }

    fun getPlaySourceClazzByType(type: String): Class<PlaySource>? {
        // The unchecked cast accepts whatever class was registered for this type.
        return (mType2Class[type] as? Class<PlaySource>).also {
            if (it == null) {
                ensureNotReachHere(IllegalArgumentException("No PlaySource registered for type: $type. Please check if the template is registered in PlayerInitTask."))
            }
        }
    }

    private fun <T : PlaySource> getPlaySourceTemplate(clazz: Class<T>): BasePlaySourceTemplate<T>? {
        return mClazz2TemplateMap[clazz] as? BasePlaySourceTemplate<T>
    }

    private fun getPlaySourceTemplate(type: String): BasePlaySourceTemplate<*>? {
        val playSourceClazz = getPlaySourceClazzByType(type) ?: return null
        return mClazz2TemplateMap[playSourceClazz]
    }

    private val mClazz2TemplateMap = mutableMapOf<Class<*>, BasePlaySourceTemplate<*>>()
    private val mType2Class = mutableMapOf<String, Class<*>>()
}
