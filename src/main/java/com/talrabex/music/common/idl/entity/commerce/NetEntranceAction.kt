/*
 * Enumerates entrance actions by int code. of returns the matching constant, or null for a null or
 * unknown code, so None (0) is distinct from having no match.
 */
package com.talrabex.music.common.idl.entity.commerce

import com.talrabex.music.common.idl.ILunaKeep

enum class NetEntranceAction(val type: Int) : ILunaKeep {
    None(0),
    Popup(1),
    VipCenter(2),
    ;

    companion object {
        fun of(type: Int?): NetEntranceAction? {
           return values().find { it.type == type }
        }
    }
}
