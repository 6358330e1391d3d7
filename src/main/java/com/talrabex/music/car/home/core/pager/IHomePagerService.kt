/*
 * Service exposing the home pager's scroll state and listener registration.
 */
package com.talrabex.music.car.home.core.pager

import com.talrabex.music.car.common.service.IService

interface IHomePagerService : IService, ICompositeHomePagerListener {

    val scrollState: Int
}
