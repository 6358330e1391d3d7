/*
 * Keeps a fixed lookup table that maps integer error codes to descriptive records. It is built
 * once and afterwards only read. The object's init block fills a private HashMap with one entry
 * per code. Each record repeats its key as the first constructor argument, followed by a
 * constant-style name, a Chinese description and a handling hint, and some hints are empty.
 * Callers pass a code to getErrorInfo, which does a single map lookup and returns null for any
 * code that was never registered. Nothing in the object writes to the map outside init, so the
 * table is fixed once initialization finishes.
 */
package com.talrabex.player.impl.error

import java.util.HashMap

/**
 * As a Kotlin object it has one instance, created on first access. The init block therefore runs
 * exactly once, before any call to getErrorInfo can read the map.
 */
object EngineErrorCodeMap {
    /**
     * 保存错误码和信息的map
     */
    private val map = HashMap<Int, EngineErrorInfo>()

    /**
     * Entries are grouped by numeric range. Codes from -499999 to -499981 cover setup, decoder,
     * output and stream failures. The -4998xx codes cover HTTP responses, the -4997xx codes cover
     * socket-level failures, and the -599xx, -99xx, -10000 and two large negative codes follow
     * them. A repeated key would replace the earlier record without any error, because HashMap
     * assignment overwrites. Checked entry by entry, no key appears twice.
     */
    init {
        // Zero is registered, so looking up the success code returns a record rather than null.
        // Its hint is an empty string.
        map[0] =
            EngineErrorInfo(0, "NONE_ERROR", "无错误", "")
        map[-499999] = EngineErrorInfo(
            -499999,
            "SETTING_IS_NULL_ERROR",
            "设置项为空",
            "播放器内部错误，建议重启播放器"
        )
        map[-499998] = EngineErrorInfo(
            -499998,
            "SETTING_CODEC_ERROR",
            "设置解码器错误",
            "视频编码格式不支持，无法解码，建议上报视频地址，后台重新转码"
        )
        map[-499997] = EngineErrorInfo(
            -499997,
            "START_DECODER_ERROR",
            "启动解码器错误",
            "播放器内部错误，建议重启播放器"
        )
        map[-499996] = EngineErrorInfo(
            -499996,
            "OPEN_DECODER_ERROR",
            "打开解码器错误",
            "播放器内部错误，建议重启播放器"
        )
        map[-499995] = EngineErrorInfo(
            -499995,
            "SETTING_OUTER_ERROR",
            "设置输出器错误",
            "播放器内部错误，由-499999引起，建议上报视频地址，后台重新转码"
        )
        // The description strings may refer to other codes by number, for example -499999 or
        // -499996. Those references are plain text and do not link records together. Looking up
        // one code never pulls in the record of another.
        map[-499994] = EngineErrorInfo(
            -499994,
            "SETTING_OUTLET_ERROR",
            "设置输出显示错误",
            "播放器内部错误，由-499996引起，可暂不处理"
        )
        map[-499993] = EngineErrorInfo(
            -499993,
            "OPEN_OUTER_ERROR",
            "打开输出器错误",
            "播放器内部错误，建议重启播放器"
        )
        map[-499992] = EngineErrorInfo(
            -499992,
            "OPEN_OUTLET_ERROR",
            "打开输出显示错误",
            "播放器内部错误，创建播放声音或显示画面的线程错误。建议重启播放器"
        )
        map[-499991] = EngineErrorInfo(
            -499991,
            "START_OUTPUTER_ERROR",
            "启动视频输出器错误",
            "播放器内部错误，启动显示画面的线程错误。建议重启播放器"
        )
        map[-499990] = EngineErrorInfo(
            -499990,
            "START_OUTLET_ERROR",
            "启动音频输出器错误",
            "播放器内部错误，启动播放声音的线程错误。建议重启播放器"
        )
        map[-499989] = EngineErrorInfo(
            -499989,
            "OPEN_DEVICE_ERROR",
            "打开视频设备错误",
            "播放器内部错误，可尝试重启播放器，上报手机型号"
        )
        map[-499988] = EngineErrorInfo(
            -499988,
            "SETTING_URI_IS_NULL_ERROR",
            "视频URL为空",
            "建议更换视频网址"
        )
        map[-499987] = EngineErrorInfo(
            -499987,
            "SETTING_URI_IS_ERROR",
            "视频URL非法",
            "播放器内部认为长度小于8的URL是非法的"
        )

        // A blank line splits the setup codes above from the input-data codes that follow. The key
        // sequence still steps down by one without gaps from -499999 through -499981.
        map[-499986] = EngineErrorInfo(
            -499986,
            "URL_IS_NOT_MP4",
            "URL不是mp4文件",
            "建议更换视频网址"
        )
        map[-499985] = EngineErrorInfo(
            -499985,
            "INVALID_INPUT_DATA",
            "解码器报出的无效的输入",
            "URL对应的数据不是一个有效的视频文件"
        )

        // For short entries the constructor call stays on one line, but the four arguments are the
        // same as for the multi-line entries.
        map[-499984] =
            EngineErrorInfo(-499984, "END_OF_FILE", "文件末尾", "")
        map[-499983] =
            EngineErrorInfo(-499983, "NOT_STREAM", "不是视频流", "")
        // The hint here is a single tab character, not an empty string. A caller testing whether
        // the hint is empty will treat it as present. The same applies to -499895.
        map[-499982] = EngineErrorInfo(
            -499982,
            "BUFFERING_TIMEOUT",
            "播放器缓冲超时",
            "\t"
        )

        map[-499981] = EngineErrorInfo(
            -499981,
            "OPEN_CODEC_FAIL",
            "打开解码器失败",
            "解码器不支持"
        )
        // HTTP codes restart at -499899 rather than continuing from -499981. Any value between the
        // two blocks, such as -499950, has no entry and makes getErrorInfo return null.
        map[-499899] = EngineErrorInfo(
            -499899,
            "HTTP_BAD_REQUEST",
            "http 400错误 错误的http请求",
            "所有的http错误都可以通过接口getStringOption(HTTP_RECEIVE_HEADER)获取当前接收到的http报文，报文最大为4096字节。建议更换视频网址"
        )
        map[-499898] = EngineErrorInfo(
            -499898,
            "HTTP_UNAUTHORIZED",
            "http 401错误 未授权的http访问",
            "建议更换视频网址"
        )
        map[-499897] = EngineErrorInfo(
            -499897,
            "HTTP_FORBIDEN",
            "http 403错误 禁止访问",
            "建议更换视频网址"
        )
        map[-499896] = EngineErrorInfo(
            -499896,
            "HTTP_NOT_FOUND",
            "http 404错误 找不到对应资源",
            "建议更换视频网址"
        )
        map[-499895] = EngineErrorInfo(
            -499895,
            "HTTP_TIMEOUT",
            "http超时错误",
            "\t"
        )
        map[-499894] = EngineErrorInfo(
            -499894,
            "HTTP_OTHER_4xx",
            "其它http4xx错误",
            "建议更换视频网址"
        )
        map[-499893] = EngineErrorInfo(
            -499893,
            "HTTP_SERVER_ERROR",
            "http 5xx服务器错误",
            "建议更换视频网址"
        )
        // Only this hint and the HTTP_REDIRECT hint mention option setters such as setStringOption
        // and setIntOption. In this object those names exist only as text and are never called.
        map[-499892] = EngineErrorInfo(
            -499892,
            "HTTP_CONTENT_TYPE_IS_NOT_VALID",
            "http内容不合法",
            "可通过调用接口setStringOption(VALID_HTTP_CONTENT,video/mp4 html/text);// 多个内容格式中间用空格分开设置有效的http内容格式。如果不设置，默认所有合法，此时如果把http请求的非视频数据给解码器，会报-499978错误"
        )
        // Together with -499899, this hint names getStringOption(HTTP_RECEIVE_HEADER) as the way
        // to read the HTTP header data that was received. Apart from that, the entry is stored
        // like every other one.
        map[-499891] = EngineErrorInfo(
            -499891,
            "HTTP_REDIRECT",
            "http重定向错误",
            "遇到http 3xx重定向时，播放器默认内部跳转，可通过接口setIntOption(HTTP_RECONNECT_OPTION,0)关闭播放器内3xx跳转功能，此时遇到http 3xx时，抛出HTTP_REDIRECT错误，可通过接口getStringOption(HTTP_RECEIVE_HEADER)获取当前http头部数据"
        )
        // tcp 链接
        map[-499799] = EngineErrorInfo(
            -499799,
            "TCP_FAILED_TO_RESOLVE_HOSTNAME",
            "tcp层解析域名失败",
            "此时播放器还没有请求到数据，只会在开始播放时出现该错误。建议更换视频网址"
        )

        map[-499798] = EngineErrorInfo(
            -499798,
            "TCP_FAILED_TO_SETUP_SOCKET",
            "创建socket失败",
            "失败原因可通过接口getIntOption(SYS_ERROR_CODE_OPTION)获取，其含义参见 [ffmpeg内部系统错误码](https://wiki.example/pages/viewpage.action?pageId=72787529)，该错误仅出现在建立socket链接时。建议更换视频网址，或提示用户网络差"
        )

        map[-499797] = EngineErrorInfo(
            -499797,
            "TCP_CONNECT_FAILED",
            "连接socket失败",
            "失败原因可通过接口getIntOption(SYS_ERROR_CODE_OPTION)获取，其含义参见 [ffmpeg内部系统错误码](https://wiki.example/pages/viewpage.action?pageId=72787529)，该错误仅出现在建立socket链接时。建议更换视频网址，或提示用户网络差"
        )

        map[-499796] = EngineErrorInfo(
            -499796,
            "TCP_SEND_DATA_FAILED",
            "socket发送数据失败",
            "域名解析成功，http用socket发送数据失败，失败原因可通过接口getIntOption(SYS_ERROR_CODE_OPTION)获取，其含义参见 [ffmpeg内部系统错误码](https://wiki.example/pages/viewpage.action?pageId=72787529)。此时播放器还没有请求到数据。建议更换视频网址，或提示用户网络差"
        )

        map[-499795] = EngineErrorInfo(
            -499795,
            "TCP_RECEIVE_DATA_FAILED",
            "socket接收数据失败",
            "域名解析成功，http请求发送成功，失败原因可通过接口getIntOption(SYS_ERROR_CODE_OPTION)获取，其含义参见 [ffmpeg内部系统错误码](https://wiki.example/pages/viewpage.action?pageId=72787529)。在开始播放和播放中都会出现该种情况，可通过当前播放时间区分这两种情况。建议更换视频网址，或提示用户网络差"
        )

        map[-499794] = EngineErrorInfo(
            -499794,
            "TCP_READ_NETWORK_TIMEOUT",
            "socket接收数据超时",
            "域名解析成功，http请求发送成功，socket接收数据前被其它网络操作阻塞，直到超时。在开始播放和播放中都会出现该种情况，可通过当前播放时间区分这两种情况。建议更换视频网址，或提示用户网络差"
        )

        map[-499793] = EngineErrorInfo(
            -499793,
            "TCP_WRITE_NETWORK_TIMEOUT",
            "socket发送数据超时",
            "域名解析成功，http请求发送成功，socket发送数据前被其它网络操作阻塞，直到超时。在开始播放和播放中都会出现该种情况，可通过当前播放时间区分这两种情况。建议更换视频网址，或提示用户网络差"
        )

        // This five-digit block is not contiguous. Its keys are -59983, -59987, -59989, -59990,
        // -59997 and -59998, so a lookup of something like -59988 returns null.
        map[-59983] = EngineErrorInfo(
            -59983,
            "HTTP_REDIRECT_COUNT_OUT",
            "重定向过多",
            ""
        )

        map[-59987] = EngineErrorInfo(
            -59987,
            "AVERROR_RECEIV_DATA_FAILED",
            "socket接收数据失败。",
            "域名解析成功，http请求发送成功。建议更换视频网址，或提示用户网络差"
        )

        map[-59989] = EngineErrorInfo(
            -59989,
            "AVERROR_READ_NETWORK_WAIT_TIMEOUT",
            "socket接收数据超时",
            "域名解析成功，http请求发送成功，socket接收数据前被其它网络操作阻塞，直到超时。"
        )

        map[-59990] = EngineErrorInfo(
            -59990,
            "AVERROR_FF_SOCKET_CONNECT_FAILED",
            "连接socket失败",
            ""
        )

        map[-59997] =
            EngineErrorInfo(
                -59997,
                "AVERROR_FAILED_TO_RESOLVE_HOSTNAME_TIMEOUT",
                "tcp层解析域名超时",
                "此时播放器还没有请求到数据，只会在开始播放时出现该错误。"
            )

        map[-59998] =
            EngineErrorInfo(
                -59998,
                "AVERROR_FAILED_TO_RESOLVE_HOSTNAME",
                "tcp层解析域名失败",
                "此时播放器还没有请求到数据，只会在开始播放时出现该错误。"
            )

        // From here on, entries are added with map.put instead of indexed assignment. Both forms
        // store the pair the same way, and the value returned by put is ignored.
        map.put(
            -1094995529,
            EngineErrorInfo(
                -1094995529,
                "INVALID_DATA",
                "数据源异常",
                "排查CDN问题、视频转码、视频源问题"
            )
        )

        // The description says this code comes from older player builds. The hint therefore
        // recommends updating rather than any change to the network or the source.
        map.put(
            -2139062143,
            EngineErrorInfo(
                -2139062143,
                "UNKNOWN",
                "该错误码在老版本播放器出现",
                "更新播放器"
            )
        )

        // The keys -9987 and -9988 sit next to the -9990 to -9999 run, but -9989 is never
        // registered. Looking up -9989 therefore returns null.
        map.put(
            -9987,
            EngineErrorInfo(
                -9987,
                "VideoDecryptFailed",
                "加密的视频解密失败",
                ""
            )
        )

        map.put(
            -9988,
            EngineErrorInfo(
                -9988,
                "DecodeEncryptionKeyError",
                "解密加密的key失败",
                ""
            )
        )

        map.put(
            -9990,
            EngineErrorInfo(
                -9990,
                "TTVideoEngineErrorInvalidRequest",
                "鉴权失败，具体查看error userinfo里的kTTVideoEngineAPIRetCodeKey",
                ""
            )
        )

        map.put(
            -9991,
            EngineErrorInfo(
                -9991,
                "TTVideoEngineErrorVideoValidateFail",
                "视频头部信息校验失败",
                ""
            )
        )

        map.put(
            -9992,
            EngineErrorInfo(
                -9992,
                "PlayerStateIllegal",
                "系统播放器状态异常",
                ""
            )
        )

        map.put(
            -9993,
            EngineErrorInfo(
                -9993,
                "TTVideoEngineErrorInvalidURLFormat",
                "应用层给的play接口URL格式错误",
                ""
            )
        )

        map.put(
            -9994,
            EngineErrorInfo(
                -9994,
                "TTVideoEngineErrorHTTPNot200",
                "http请求返回code不是200或请求play接口失败，常见于网络差的情况",
                ""
            )
        )

        // Formatting aside, this entry, like the next one, is built the same way as its
        // neighbours. The code and name share a line, and the hint argument is empty.
        map.put(
            -9995,
            EngineErrorInfo(
                -9995, "TTVideoEngineErrorUserCancel",
                "Local DNS时间过长，用户取消", ""
            )
        )

        map.put(
            -9996,
            EngineErrorInfo(
                -9996, "TTVideoEngineErrorResultNotApplicable",
                "play 接口返回的 url 不可用", ""
            )
        )

        map.put(
            -9997,
            EngineErrorInfo(
                -9997,
                "TTVideoEngineErrorResultEmpty",
                "请求返回结果为null,包括dns解析结果,play接口返回的videomodel或urls为null",
                ""
            )
        )

        map.put(
            -9998,
            EngineErrorInfo(
                -9998,
                "TTVideoEngineErrorParsingResponse",
                "play接口解析失败。1. video_info字段为空 2.code不等于0；3. data字段解析失败",
                ""
            )
        )

        map.put(
            -9999,
            EngineErrorInfo(
                -9999,
                "TTVideoEngineErrorParameterNull",
                "应用层传给点播SDK的URL参数为空或类型错误",
                ""
            )
        )

        // Of the five-digit codes, -10000 is the only one whose magnitude reaches five digits with
        // a leading 1. It follows the -99xx group numerically and closes the table.
        map.put(
            -10000,
            EngineErrorInfo(
                -10000,
                "TTVideoEngineErrorTimeout",
                "获取 play 接口超时或者DNS超时", ""
            )
        )
    }

    /**
     * Reads the map with a single key lookup. Any key placed by init returns its record, and every
     * other Int returns null, so callers must handle the null case. For example,
     * getErrorInfo(-499896) returns the HTTP 404 record, while getErrorInfo(-499980) returns null.
     */
    fun getErrorInfo(errorCode: Int): EngineErrorInfo? {
        return map[errorCode]
    }
}
