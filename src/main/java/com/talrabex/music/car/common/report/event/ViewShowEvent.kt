package com.talrabex.music.car.common.report.event

import serialization.JsonName

/**
 * Counterpart of ViewClickEvent that carries type only, with no sub_type.
 */
class ViewShowEvent(@JsonName("type") var type: String? = null) : BaseGroupEvent("view_show") {

}
