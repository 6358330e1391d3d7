/*
 * Four levels whose priorityNum equals their ordinal, 0 to 3.
 */
package com.talrabex.music.car.service.api.apm

/**
 * 异常优先级
 */
enum class ExceptionPriority(val priorityNum: Int) {
    p0(0),
    p1(1),
    p2(2),
    p3(3)
}
