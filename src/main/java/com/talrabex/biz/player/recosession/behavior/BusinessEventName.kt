/*
 * Holds tracking event names as compile-time string constants, so events can be matched by their
 * exact name.
 */
package com.talrabex.biz.player.recosession.behavior

object BusinessEventName {

  const val PROGRESS_BAR_MOVE = "progress_bar_move"
  const val SEARCH_RESULT_CLICK = "search_result_click"
  const val VIEW_CLICK = "view_click"
  const val GROUP_CLICK = "group_click"
  const val VIEW_SWITCH = "view_switch"
  const val PAGE_STATUS = "page_status"
}
