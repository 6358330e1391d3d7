/*
 * Lists codec formats, each with a numeric id and a lowercase string, and offers lookup by either
 * key. The string is what toString returns and what CodecFormatAdapter writes, so string templates
 * and JSON show the same text.
 */
package com.talrabex.player.api.tea

enum class CodecFormat(val id: Int, val value: String) {
    /**
     * UNKNOWN uses -1 to stay apart from the ids that count up from 0; both of(-1) and
     * of("unknown") return it.
     */
    UNKNOWN(-1, "unknown"),
    H264(0, "h264"),
    BYTEVC1(1, "bytevc1"),
    AAC(2, "aac"),
    MP3(3, "mp3"),
    PCMS16LE(4, "pcms16le"),
    PCMS24LE(5, "pcms24le"),
    PCMF32LE(6, "pcmf32le"),
    H263(7, "h263"),
    MPEG1VIDEO(8, "mpeg1video"),
    MPEG2VIDEO(9, "mpeg2video"),
    MPEG4(10, "mpeg4"),
    VP8(11, "vp8"),
    VP9(12, "vp9"),
    FLV1(13, "flv1"),
    MP2(14, "mp2"),
    AMRNB(15, "amrnb"),
    OPUS(16, "opus"),
    COOK(17, "cook"),
    RV30(18, "rv30"),
    RV40(19, "rv40"),
    AC3(20, "ac3"),
    EAC3(21, "eac3"),
    DTS(22, "dts"),
    AC4(23, "ac4"),
    MJPEG(24, "mjpeg"),
    VORBIS(25, "vorbis"),
    APE(26, "ape"),
    FLAC(27, "flac"),
    WMAV1(28, "wmav1"),
    WMAV2(29, "wmav2"),
    WMAPRO(30, "wmapro"),
    WMAVOICE(31, "wmavoice"),
    WMALOSSLESS(32, "wmalossless"),
    BYTEVC2(33, "bytevc2"),
    ADPCM(34, "adpcm"),
    AMRWB(35, "amrwb"),
    MP3ADU(36, "mp3adu"),
    MP3ON4(37, "mp3on4"),
    VP6(38, "vp6"),
    VP6F(39, "vp6f"),
    PCMALAW(40, "pcmalaw"),
    WEBVTT(41, "webvtt"),
    SRT(42, "srt"),
    ASS(43, "ass"),
    MP1(44, "mp1"),
    ALAC(45, "alac"),
    PCMS32LE(46, "pcms32le"),
    PCMS64LE(47, "pcms64le"),
    PCMF64LE(48, "pcmf64le");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Linear scan over all constants; an id with no constant, such as 49, returns null, not
         * UNKNOWN.
         */
        fun of(id: Int): CodecFormat? {
            return values().find { it.id == id }
        }

        /**
         * Case-sensitive match, so "H264" returns null; a null argument also returns null because
         * no constant has a null value.
         */
        fun of(value: String?): CodecFormat? {
            return values().find { it.value == value }
        }
    }
}
