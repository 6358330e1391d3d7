package com.talrabex.biz.playing.search.net

import json.JsonName

class NetSearchSegment {
    @JsonName("title")
    var title: String? = null
        private set

    /**
     * An absent key leaves this null, which is distinct from false.
     */
    @JsonName("top_delimiter")
    var topDelimiter: Boolean? = null
        private set
}
