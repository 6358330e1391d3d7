package com.talrabex.music.car.lyrics_impl.ext

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 *  某些条件下的debounce
 */
fun <T> Observable<T>.debounceIf(
        predicate: (T) -> Boolean,
        timeout: Long,
        unit: TimeUnit,
        scheduler: Scheduler = Schedulers.computation()
): Observable<T> =
        publish { shareSrc ->
            Observable.merge(shareSrc.filter(predicate).debounce(timeout, unit, scheduler), // 第一步防抖
                    shareSrc.filter { !predicate(it) }) // 第一步 filter
        }
