/*
 * Wraps LiveData values in (value, fresh) pairs and delivers only the fresh ones to callers.
 * unSticky builds the pairs, and the three observing functions filter on the flag. They observe
 * through the owner's lifecycle when an owner is given, and with observeForever otherwise.
 */
package com.talrabex.music.car.common.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T> LiveData<Pair<T, Boolean>>.observeUnSticky(
    owner: LifecycleOwner? = null,
    onChanged: ((T) -> Unit)
) {
    if (owner != null) {
        observe(owner, Observer {
            // For a source emission of 5, an active observer gets (5,true) then (5,false), so
            // onChanged(5) runs exactly once.
            if (it.second) {
                onChanged.invoke(it.first)
            }
        })
    } else {
        observeForever {
            if (it.second) {
                onChanged.invoke(it.first)
            }
        }
    }
}

/**
 * Same filtering as the lambda observeUnSticky under another name.
 */
fun <T> LiveData<Pair<T, Boolean>>.subscribe(owner: LifecycleOwner? = null, onChanged: ((T) -> Unit)) {
    if (owner != null) {
        observe(owner, Observer {
            if (it.second) {
                onChanged.invoke(it.first)
            }
        })
    } else {
        observeForever {
            if (it.second) {
                onChanged.invoke(it.first)
            }
        }
    }
}

// Each value is published flagged true and then at once flagged false,
// so observers attaching later only see the stale (false) copy.
fun <T> LiveData<T>.unSticky(): LiveData<Pair<T, Boolean>> = MediatorLiveData<Pair<T, Boolean>>().apply {
    // The source's value is delivered with the flag true only from inside this callback.
    addSource(this@unSticky) {
        value = it to true
        value = it to false
    }
}

/**
 * Same flag check, but passes the value to an Observer instead of a lambda.
 */
fun <T> LiveData<Pair<T, Boolean>>.observeUnSticky(owner: LifecycleOwner? = null, observer: Observer<T>) {
    if (owner != null) {
        observe(owner, Observer {
            if (it.second) {
                observer.onChanged(it.first)
            }
        })
    } else {
        observeForever {
            if (it.second) {
                observer.onChanged(it.first)
            }
        }
    }
}
