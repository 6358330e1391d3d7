package com.talrabex.music.car.player.adapter.base

/**
 * 数据点击事件基类
 */
interface BaseClickEvent<Data : BaseData> : ItemClick<Data>
