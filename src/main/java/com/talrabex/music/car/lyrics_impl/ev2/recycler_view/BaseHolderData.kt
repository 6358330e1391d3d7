/*
 * Row data that carries its RecyclerView view type and takes part in diffing through
 * ICallbackData.
 */
package com.talrabex.music.car.lyrics_impl.ev2.recycler_view

import com.talrabex.music.car.lyrics_impl.ev2.diff.ICallbackData

abstract class BaseHolderData(val viewType: Int) : ICallbackData
