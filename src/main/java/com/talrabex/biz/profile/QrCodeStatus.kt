/*
 * Models QR-code login progress as a closed set of states; only Loaded carries a bitmap, and every
 * other state is a bare singleton object.
 */
package com.talrabex.biz.profile

import android.graphics.Bitmap

sealed class QrCodeStatus private constructor(
    val bitmap: Bitmap? = null,
    val url: String? = null,
) {
    object Loading : QrCodeStatus()

    class Loaded(bitmap: Bitmap?) : QrCodeStatus(bitmap = bitmap)

    object Scanned : QrCodeStatus()

    object DataProcessing : QrCodeStatus()

    object Expired : QrCodeStatus()

    object Authorized : QrCodeStatus()
}
