/*
 * Runs load and delete requests through the processor chain and forwards the results to callbacks.
 * Each request starts a DataPipelineChain at index 0 and subscribes to the Observable in the
 * returned output. A successful load stores its source, which delete requires. Load and delete
 * subscriptions share one composite, so stopLoading and release act on pending deletes too.
 */
package com.talrabex.player.impl.mediaplayer.processor

import com.talrabex.player.api.mediaplayer.IEngineDataSource
import com.talrabex.player.api.queue.item.IPlayable
import com.talrabex.player.api.util.CompositeDisposableSafe
import com.talrabex.player.api.util.addTo
import com.talrabex.player.impl.mediaplayer.processor.api.IDataLoader
import com.talrabex.player.impl.mediaplayer.processor.api.IDataPipeline
import com.talrabex.player.impl.mediaplayer.processor.api.IDeleteCallback
import com.talrabex.player.impl.mediaplayer.processor.api.ILoadCallback
import com.ss.ttvideoengine.DataLoaderHelper
import io.reactivex.Scheduler

class DataLoader constructor(
  private val processors: List<IDataPipeline>
) : IDataLoader {

  private var mLoadingSource: IEngineDataSource? = null

  private val mCompositeDisposable = CompositeDisposableSafe()

  /** 删除数据 */
  override fun delete(
    playable: IPlayable,
    callback: IDeleteCallback
  ) {
    // Without a successfully loaded source, the delete is skipped and no callback is called, not
    // even onBeforeDelete.
    val loadingSource = mLoadingSource ?: return
    callback.onBeforeDelete(playable.queueItemId)
    val input = InputDelete(
      playable = playable,
      source = loadingSource,
    )
    val chain = DataPipelineChain(
      processors = processors,
      index = 0,
      inputDelete = input
    )
    // The callbacks receive the id from the pipeline's output, not the queueItemId passed to
    // onBeforeDelete.
    val output = chain.delete(input)
    output.observable.subscribe({
      callback.onDeleted(output.id, it)
    }, {
      callback.onDeleteFailed(output.id, it)
    }).addTo(mCompositeDisposable)
  }

  /** 加载数据 */
  override fun load(
    playable: IPlayable,
    scheduler: Scheduler?,
    callback: ILoadCallback,
    context: DataLoadContext,
    dataLoaderCacheInfoProvider: (vid: String) -> DataLoaderHelper.DataLoaderCacheInfo?,
    notifyPlayableStatusChanged: (callbackKey: String) -> Unit,
  ) {
    callback.onBeforeLoad(playable.queueItemId)
    val input = Input(
      playable = playable,
      context = context,
      dataLoaderCacheInfoProvider = dataLoaderCacheInfoProvider,
      notifyPlayableStatusChanged = notifyPlayableStatusChanged
    )
    val chain = DataPipelineChain(
      processors = processors,
      index = 0,
      input = input
    )
    val output = chain.load(input)
    // With a null scheduler, results arrive on whatever thread the pipeline emits on.
    val observable = if (scheduler == null) output.observable else output.observable.observeOn(scheduler)
    observable.subscribe({
      // Each successful emission replaces the source that later deletes operate on.
      mLoadingSource = it
      callback.onLoaded(output.id, it)
    }, {
      callback.onLoadFailed(output.id, it)
    }).addTo(mCompositeDisposable)

  }

  /** 解绑资源 */
  override fun release() {
    mCompositeDisposable.dispose()
  }

  /** 取消拉取数据 */
  override fun stopLoading() {
    mCompositeDisposable.clear()
  }
}
