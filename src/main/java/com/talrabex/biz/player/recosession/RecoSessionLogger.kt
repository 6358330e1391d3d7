/*
 * Logger that always uses the RecoSessionFeature tag together with the host name the caller passes
 * in.
 */
package com.talrabex.biz.player.recosession

import com.talrabex.music.common.arch.logger.HostLogger

class RecoSessionLogger(hostName: String) : HostLogger("RecoSessionFeature", hostName)
