/*
 * Event named "delete_from_playlist" with only the inherited group fields.
 */
package com.talrabex.music.car.common.report.event

class DeleteFromPlaylistEvent: BaseGroupEvent("delete_from_playlist")
