/*
 * Event named "page_status" with no fields of its own.
 */
package com.talrabex.music.car.common.report.event

import com.talrabex.music.common.idl.tea.BaseEvent

class PageStatusEvent : BaseEvent("page_status")
