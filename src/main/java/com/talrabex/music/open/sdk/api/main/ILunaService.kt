/*
 * Contract for SDK services: init is required, release defaults to a no-op, and fetch defaults to
 * an already-completed Completable.
 */
package com.talrabex.music.open.sdk.api.main

import com.talrabex.music.common.idl.ILunaKeep

import io.reactivex.Completable

interface ILunaService : ILunaKeep {

    fun init(depend: ILunaDepend)

    fun release() = Unit

    fun fetch(hostDepend: ILunaDepend, fetchScene: FetchScene): Completable {
        return Completable.complete()
    }
}
