/*
 * Service contract for creating log clients from a CubeLogConfig, flushing logs, and uploading
 * vlogs up to a given count.
 */
package com.talrabex.music.car.service.api.log

import bdpservice.BdpService

interface CubeLogService : BdpService {
    /**
     * 创建log client
     */
    fun createLogClient(config: CubeLogConfig): ICubeLogClient

    fun flush()

    fun uploadVlogs(maxUploadCount: Int)
}
