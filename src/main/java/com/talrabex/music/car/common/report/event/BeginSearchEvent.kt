/*
 * Event with only the name "begin_click_search" and no fields of its own.
 */
package com.talrabex.music.car.common.report.event

import com.talrabex.music.common.idl.tea.BaseEvent

class BeginSearchEvent : BaseEvent("begin_click_search")
