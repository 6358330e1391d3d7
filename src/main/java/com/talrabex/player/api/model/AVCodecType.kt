/*
 * Lists codec types, each with a name and a number. Callers can find a type by either key and
 * order two types by their numbers.
 */
package com.talrabex.player.api.model

/**
 * 编解码类型(解码器)
 * 不同编码可用编号比较，可用 typeA == typeB 判断编码类型是否相同
 */
enum class AVCodecType(val codecName: String, val number: Int) {

    /**
     * 视频h264
     */
    AV_CODEC_H264("h264", 1),

    /**
     * 视频bytevc1
     */
    AV_CODEC_BYTEVC1("bytevc1", 2),

    /**
     * 音频aac
     */
    AV_CODEC_AAC("aac", 3)

    ;

    companion object {
        /**
         * 按编码类型编号比较大小，先前者更小
         */
        fun compare(first: AVCodecType, second: AVCodecType): Int {
            // The result is the difference of the numbers, e.g. H264 against AAC gives 1 - 3 = -2.
            // A negative result means the first type sorts earlier.
            return first.number - second.number
        }

        fun compare(firstNumber: Int?, secondNumber: Int?): Int? {
            // If either number is null or matches no type, the whole comparison is null instead of
            // an order.
            val first = of(firstNumber) ?: return null
            val second = of(secondNumber) ?: return null
            return compare(first, second)
        }

        fun of(number: Int?): AVCodecType? {
            for (value in AVCodecType.values()) {
                // A null number never matches, so the loop falls through to return null.
                if (number != null) {
                    if (value.number == number) {
                        return value;
                    }
                }
            }
            return null;
        }

        /**
         * Names must match exactly. A null name matches nothing because every codecName is
         * non-null.
         */
        fun of(codecName: String?): AVCodecType? {
            for (value in AVCodecType.values()) {
                if (value.codecName == codecName) {
                    return value;
                }
            }
            return null;
        }
    }
}
