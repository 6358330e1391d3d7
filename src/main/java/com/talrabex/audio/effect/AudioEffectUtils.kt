/*
 * Validates an effect config without a processor: a null or empty config counts as valid, and
 * anything else goes to the native check.
 */
package com.talrabex.audio.effect

object AudioEffectUtils {
    const val SUCCESS = 0

    /**
     *
     * 验证config文件的合法性，空配置视为通过
     * @return 0-通过 非0-未通过
     */
    fun isValidConfigJson(
        effectConfigJson: String?
    ): Int = AudioEffectBridge().isValidConfigJson(effectConfigJson)

    fun AudioEffectBridge.isValidConfigJson(effectConfigJson: String?): Int {
        if (effectConfigJson.isNullOrEmpty()) {
            return SUCCESS
        }
        return isValidConfigJson(effectConfigJson)
    }
}
