/*
 * Defines one link in a chain of loaders. Each IDataPipeline receives a Chain, reads that chain's
 * input, and either builds the Output itself or passes the input on through the chain's load or
 * delete.
 */
package com.talrabex.player.impl.mediaplayer.processor.api

import com.talrabex.player.impl.mediaplayer.processor.Input
import com.talrabex.player.impl.mediaplayer.processor.InputDelete
import com.talrabex.player.impl.mediaplayer.processor.Output
import com.talrabex.player.impl.mediaplayer.processor.OutputDelete

interface IDataPipeline {
    /**
     * 构造 pipeline
     */
    fun processLoad(chain: Chain): Output

    /**
     * 构造 pipeline
     */
    fun processDelete(chain: Chain): OutputDelete

    interface Chain {
        /**
         * 根据参数，进行载音频数据
         */
        fun load(input: Input?): Output

        /**
         * 根据参数，进行删除音频数据
         */
        fun delete(input: InputDelete?): OutputDelete

        /**
         * This may be null; LocalSourceLoader then hands the null input straight to chain.load.
         */
        fun input(): Input?

        fun inputDelete(): InputDelete?
    }
}
