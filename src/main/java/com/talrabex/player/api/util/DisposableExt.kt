/*
 * Lets an Rx subscription register itself in a CompositeDisposableSafe and stay chainable.
 */
package com.talrabex.player.api.util

import io.reactivex.disposables.Disposable

/**
 * Desc: Disposable扩展
 */

fun Disposable.addTo(compositeDisposable: CompositeDisposableSafe): Disposable {
    compositeDisposable.add(this)
    return this
}
