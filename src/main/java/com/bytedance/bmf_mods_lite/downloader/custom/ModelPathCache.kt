/*
 * Remembers one file path per model name in a list, and every read or write holds the object's
 * lock.
 */
package com.bytedance.bmf_mods_lite.downloader.custom

object ModelPathCache {
    private val modelPaths = ArrayList<Pair<String, String>>()
    fun getModelPath(modelName: String): String? {
        if(modelName.isEmpty())
            return null
        synchronized(this){
            return modelPaths.find { it.first == modelName }?.second
        }
    }
    fun addModelPath(modelName: String, modelPath:String) {
        if(modelName.isEmpty() || modelPath.isEmpty())
            return
        synchronized(this){
            // Removing first leaves at most one entry per name, so re-adding a name replaces its
            // path.
            modelPaths.removeAll { it.first == modelName }
            modelPaths.add(Pair(modelName, modelPath))
        }
    }
}
