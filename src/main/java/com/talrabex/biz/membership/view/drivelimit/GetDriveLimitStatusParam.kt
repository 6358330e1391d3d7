/*
 * Takes no arguments; only inherited fields such as callbackId are read.
 */
package com.talrabex.biz.membership.view.drivelimit

import com.talrabex.music.common.arch.webkit.MethodParamsModel

class GetDriveLimitStatusParam : MethodParamsModel()
