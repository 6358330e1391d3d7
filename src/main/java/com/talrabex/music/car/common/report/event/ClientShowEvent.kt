/*
 * Event named "client_show" that adds no fields beyond the inherited group context.
 */
package com.talrabex.music.car.common.report.event

class ClientShowEvent : BaseGroupEvent("client_show")
