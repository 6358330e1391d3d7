package com.talrabex.player.download.impl

import com.talrabex.player.api.download.IDownloadable
import io.reactivex.disposables.Disposable

/**
 * One queued or running download; disposable is set once it runs.
 */
class DownloadTask(val downloadable: IDownloadable, var disposable: Disposable?)
