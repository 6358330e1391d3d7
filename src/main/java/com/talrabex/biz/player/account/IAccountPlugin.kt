/*
 * Declares the account plugin's service type, adding nothing to IBaseService.
 */
package com.talrabex.biz.player.account

import com.talrabex.player.api.servicecenter.IBaseService

interface IAccountPlugin : IBaseService
