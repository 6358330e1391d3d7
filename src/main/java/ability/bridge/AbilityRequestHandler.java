/*
 * Routes incoming ability messages by type: 9 is parsed into a data request and passed to
 * onRequest, and 10 is parsed into a state message and passed to onResponse. A message reaches the
 * callback only if it passes its own checkArgs.
 */
package ability.bridge;

import android.os.Bundle;

import handler.RequestCallback;
import handler.RequestHandler;
import model.BaseResponse;

public class AbilityRequestHandler implements RequestHandler {
    /**
     * 处理能力请求：9 为数据请求，10 为状态更新；已处理时返回 true
     */
    @Override
    public boolean handle(int type, Bundle bundle, RequestCallback callback) {
        // A null Bundle or callback is reported as not handled rather than throwing.
        if (bundle == null || callback == null) {
            return false;
        }
        if (type == 9) {
            //其他数据数据发送
            AbilityCodes.AbilityDataRequest abilityDataRequest = new AbilityCodes.AbilityDataRequest(bundle);
            // If the check fails, control falls through to the final return false.
            if(abilityDataRequest.checkArgs()) {
                callback.onRequest(abilityDataRequest);
                return true;
            }
        }else if (type == 10){
            //更新服务信息
            BaseResponse stateReq = new AbilityCodes.AbilityStateRequest(bundle);
            if (stateReq.checkArgs()) {
                callback.onResponse(stateReq);
                return true;
            }
            return false;
        }
        // Any type other than 9 or 10 is left for other handlers.
        return false;
    }
}
