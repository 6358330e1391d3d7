@file:JvmName("LunaCommandKeysKt")

package com.talrabex.biz.command

/**
 * LunaCommandKey 的扩展属性，提供便捷的访问方式 - 获取命令描述
 */
val LunaCommandKey.description: String?
    get() = LunaCommandKeys.getDescription(this)

/**
 * LunaCommandKey 的扩展属性，提供便捷的访问方式 - 获取所属命令组
 */
val LunaCommandKey.group: LunaCommandKeys.CommandGroup?
    get() = LunaCommandKeys.getGroup(this)

/**
 * LunaCommandKey 的扩展属性，提供便捷的访问方式 - 获取所属命令大类
 */
val LunaCommandKey.topLevelCategory: LunaCommandKeys.TopLevelCategory?
    get() = LunaCommandKeys.getTopLevelCategory(this)

/**
 * LunaCommandKey 的扩展属性，提供便捷的访问方式 - 判断是否为内置命令
 */
val LunaCommandKey.isPredefined: Boolean
    get() = LunaCommandKeys.isPredefined(this)
