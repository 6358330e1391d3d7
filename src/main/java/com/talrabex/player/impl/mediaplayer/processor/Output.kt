/*
 * Holds an optional id and an observable emitting engine data sources.
 */
package com.talrabex.player.impl.mediaplayer.processor

import com.talrabex.player.api.mediaplayer.IEngineDataSource
import io.reactivex.Observable

data class Output(val id: String?, val observable: Observable<IEngineDataSource>)
