/*
 * Maps album status int codes to constants. of returns the constant whose value matches, or null
 * for a null or unknown code such as 5.
 */
package com.talrabex.music.common.idl.entity.album

enum class NetAlbumStatus(val value:Int) {
    //是否可用
    NORMAL(0),
    OFFLINE(10);

    companion object {
        fun of(value:Int?):NetAlbumStatus? {
            for(v in values()){
                if(value != null && v.value == value){
                    return v
                }
            }

            return null
        }
    }
}
