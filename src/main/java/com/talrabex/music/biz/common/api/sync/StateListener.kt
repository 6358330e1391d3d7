/*
 * By default, object–state pairs become id–state pairs passed to onStateChanged, which does
 * nothing unless overridden.
 */
package com.talrabex.music.biz.common.api.sync

interface StateListener<State> {

    fun onStatesChanged(statesList: List<Pair<ISyncable, State>>) {

        val stateList = statesList.map { it.first.getId() to it.second }
        this.onStateChanged(stateList)
    }

    fun onStateChanged(stateList: List<Pair<String, State>>) = Unit
}
