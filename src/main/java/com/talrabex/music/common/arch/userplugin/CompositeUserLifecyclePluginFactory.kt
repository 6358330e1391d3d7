/*
 * Combines several plugin factories into one. Each added factory records itself against every
 * class it declares support for. Building a plugin first asks the factory recorded for that class,
 * then falls back to trying every added factory in insertion order until one returns non-null.
 */
package com.talrabex.music.common.arch.userplugin

class CompositeUserLifecyclePluginFactory : UserLifecyclePluginFactory {

    private val mFactories = arrayListOf<UserLifecyclePluginFactory>()

    private val pluginToFactory = linkedMapOf<Class<*>, UserLifecyclePluginFactory>()

    fun addFactory(factory: UserLifecyclePluginFactory) {
        if (!mFactories.contains(factory)) {
            mFactories += factory
            // If several factories declare the same class, the one added last overwrites the
            // earlier mapping.
            factory.getSupportClasses().forEach {
                pluginToFactory[it] = factory
            }
        }
    }


    override fun <T : UserLifecyclePlugin> buildPlugin(
        repoClass: Class<T>
    ): T? {
        val factory = pluginToFactory[repoClass]
        if(factory != null){
            val repo = factory.buildPlugin(repoClass)
            if(repo != null){
                return repo
            }
        }
        for (receiver in mFactories) {
            val repo = receiver.buildPlugin(repoClass)
            if (repo != null) {
                return repo
            }
        }
        return null
    }

    override fun getSupportClasses(): Set<Class<*>> {
        throw IllegalStateException("can not reach here")
    }

}
