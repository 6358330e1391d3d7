/*
 * Card data known by group type and id, comparable by content.
 */
package com.talrabex.music.car.player.ui.pager.card

interface ICardViewData {

    fun groupType(): GroupType?

    fun groupId(): String?

    fun isContentSameWith(other: ICardViewData): Boolean
}
