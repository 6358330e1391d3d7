/*
 * Maps an upsell item's raw string to POPUP or BADGE, and marks popups as mutually exclusive; of
 * returns null for null or unmatched strings.
 */
package com.talrabex.biz.startupdialog.net

enum class NetUpsellItemType(val value:String){
    POPUP("popup"),
    BADGE("badge");

    /**
     * 一个popup同一时间只显示一个。 多个badge可以同时显示
     */
    val isMutualExclusive:Boolean
        get() = when(this){
            POPUP -> true
            BADGE -> false
        }
    companion object{
        fun of(value:String?):NetUpsellItemType?{
            for (v in values()) {
                if(v.value==value){
                    return v
                }
            }
            return null
        }
    }
}
