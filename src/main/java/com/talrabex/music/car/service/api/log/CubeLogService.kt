package com.talrabex.music.car.service.api.log

import service.CubeService

/**
 * Creates log clients from a CubeLogConfig and exposes flush and vlog upload.
 */
interface CubeLogService : CubeService {
    /**
     * 创建log client
     */
    fun createLogClient(config: CubeLogConfig): ICubeLogClient

    fun flush()

    fun uploadVlogs(maxUploadCount: Int)
}
