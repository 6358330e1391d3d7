/*
 * Holds string keys for dialog kinds, with only the version upgrade key.
 */
package com.talrabex.biz.startupdialog.model

object DialogType {
    const val VERSION_UPGRADE = "version_upgrade" // 版本更新弹窗
}
