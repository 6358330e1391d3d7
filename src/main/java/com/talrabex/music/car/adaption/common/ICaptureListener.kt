/*
 * Camera preview and recording callbacks; the companion defines constants IN as 0 and OUT as 1.
 */
package com.talrabex.music.car.adaption.common

interface ICaptureListener {
    fun onStartPreview()
    fun onStopPreview()
    fun onStartRecord()
    fun onStopRecord()
    fun onUseCamera(orientation:Int)
    companion object{
        const val IN = 0
        const val OUT = 1
    }
}
