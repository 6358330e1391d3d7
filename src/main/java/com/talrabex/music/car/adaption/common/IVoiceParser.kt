/*
 * Parser that turns a voice semantic JSON string into a string result.
 */
package com.talrabex.music.car.adaption.common

/*
解析语音语义 json
 */
interface IVoiceParser {
    fun parse(jsonSemantic: String): String
}
