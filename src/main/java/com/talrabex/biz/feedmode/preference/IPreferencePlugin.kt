/*
 * Empty service interface for a preference plugin, extending IBaseService with no members.
 */
package com.talrabex.biz.feedmode.preference

import com.talrabex.player.api.servicecenter.IBaseService

interface IPreferencePlugin : IBaseService {
}
