package com.talrabex.music.common.arch.net.response

import java.io.Serializable

/**
 * 网络响应的对外的接口定义
 * @see ResponseInterfaceImpl
 */
interface ResponseInterface : ResponseInterfaceImpl, Serializable
