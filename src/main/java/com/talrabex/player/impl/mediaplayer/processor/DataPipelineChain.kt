/*
 * Walks a list of pipeline processors in order. Each load or delete call hands processors[index] a
 * new chain positioned at index + 1 that carries the input, and a processor passes work on by
 * calling that chain again. Calling past the last processor throws, so the final processor must
 * build the output itself.
 */
package com.talrabex.player.impl.mediaplayer.processor

import com.talrabex.player.impl.mediaplayer.processor.api.IDataPipeline

class DataPipelineChain(
  private val processors: List<IDataPipeline>,
  private val index: Int,
  private var input: Input? = null,
  private var inputDelete: InputDelete? = null
) : IDataPipeline.Chain {

  override fun input(): Input? {
    return input
  }

  override fun load(input: Input?): Output {
    // Example with 3 processors: chain 0 invokes processors[0] with chain 1, and so on; chain 3
    // throws here.
    if (index >= processors.size) {
      throw AssertionError()
    }
    // The next chain carries only the load input; inputDelete is not forwarded.
    val process = processors[index].processLoad(
      DataPipelineChain(
        processors = processors,
        index = index + 1,
        input = input
      )
    )
    return process
  }

  override fun inputDelete(): InputDelete? {
    return inputDelete
  }

  override fun delete(input: InputDelete?): OutputDelete {
    if (index >= processors.size) {
      throw AssertionError()
    }
    // Likewise, only the delete input is forwarded to the next chain.
    val process = processors[index].processDelete(
      DataPipelineChain(
        processors = processors,
        index = index + 1,
        inputDelete = input
      )
    )
    return process
  }
}
