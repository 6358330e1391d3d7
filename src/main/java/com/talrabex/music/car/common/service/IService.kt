package com.talrabex.music.car.common.service

/**
 * 基础服务类
 */
interface IService
