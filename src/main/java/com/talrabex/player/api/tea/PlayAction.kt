/*
 * Enumerates play actions by wire string; lookup by string never returns null.
 */
package com.talrabex.player.api.tea

enum class PlayAction(val value: String) {
    /**
     * NONE holds the empty string, so of("") and any unknown string both yield NONE, and toString
     * prints nothing.
     */
    NONE(""),
    CLICK_PAGE("click_page"),
    PREVIOUS("previous"),
    NEXT("next"),
    AUTO_PLAY("auto_play"),
    CLICK_BAR("click_bar"),
    CLICK_BUTTON("click_button"),
    PULL_DOWN("pull_down"),
    ENTITLEMENT_CHANGE("entitlement_change"),
    CLICK_SHEET_QUEUE("click_sheet_queue"),
    CLOSE_FLOATING_PLAYER("close_floating_player"),
    SUB_PLAYER_SWITCH("sub_player_switch"),
    CLICK_BUTTON_ALL("click_button_all");

    override fun toString() = value

    companion object {

        /**
         * Falls back to NONE instead of null, unlike the other enums in this package.
         */
        fun of(value: String): PlayAction {
            return values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
