/*
 * Receives QR authorization progress; the status it is given may be null.
 */
package com.talrabex.biz.profile

interface IAuthorQRCodeHandler {
    fun onQRCodeChange(status: QrCodeStatus?)
}
