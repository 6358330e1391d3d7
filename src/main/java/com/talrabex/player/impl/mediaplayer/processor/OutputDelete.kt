/*
 * Holds an optional id and an observable that emits Boolean results.
 */
package com.talrabex.player.impl.mediaplayer.processor

import io.reactivex.Observable

data class OutputDelete(val id: String?, val observable:Observable<Boolean>)
