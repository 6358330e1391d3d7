/*
 * Base client contract extending ILunaKeep; init receives an ILunaDepend.
 */
package com.talrabex.music.common.api.base

import com.talrabex.music.common.idl.ILunaKeep
import com.talrabex.music.open.sdk.api.main.ILunaDepend

interface ICommonClient : ILunaKeep {
  fun init(depend: ILunaDepend)
}
