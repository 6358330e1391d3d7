/*
 * Three stages of a load: started, failed or finished.
 */
package com.talrabex.music.car.player.model

enum class LoadState {
    LOADING_START,
    LOAD_ERROR,
    LOAD_FINISH;
}
