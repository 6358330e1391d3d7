package com.talrabex.music.common.metasec.impl

import com.bytedance.mobsec.metasec.sign.RequestSigner
import com.talrabex.music.common.api.metasec.ICommonMetaSecClient
import com.talrabex.music.open.sdk.api.main.ILunaDepend

/**
 * Request signing over the security SDK: set up with the app id, fed the device ids once they
 * load, and asked for signature headers per request.
 */
class CommonMetaSecClientImpl : ICommonMetaSecClient {

    override fun init(depend: ILunaDepend) {
        RequestSigner.init(depend.getAppInfo().appId)
    }

    override fun onIdLoaded(did: String, iid: String) {
        RequestSigner.setDeviceIds(did, iid)
    }

    override fun signature(url: String, body: ByteArray): Map<String, String>? = RequestSigner.sign(url, body)
}
