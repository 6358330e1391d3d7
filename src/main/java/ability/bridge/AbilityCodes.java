/*
 * Defines the two Bundle-backed messages of the ability channel and a table that maps incoming
 * error codes. AbilityDataRequest (type 9) carries state, ability type and data.
 * AbilityStateRequest (type 10) carries state and ability type. Each one fills itself from a
 * Bundle in its constructor and writes the same fields back in toBundle. The key strings must stay
 * identical in both directions for a round trip to work.
 */
package ability.bridge;

import android.annotation.SuppressLint;
import android.os.Bundle;

import model.BaseRequest;
import model.BaseResponse;

public class AbilityCodes {

    /**
     * 请求 额外数据
     */
    public static class AbilityDataRequest extends BaseRequest {

        /**
         * fromBundle runs after the field initializers, so protocolVersion is already 1 when the
         * Bundle values are read.
         */
        public AbilityDataRequest(Bundle bundle){
            fromBundle(bundle);
        }

        public AbilityDataRequest() {}

        public int protocolVersion = 1;
        public String state;
        public int type;
        public String data;

        @Override
        public boolean checkArgs() {
            // Bundle.getInt returns 0 for a missing key, so a Bundle without an ability type fails
            // this check.
            if (type <= 0) return false;
            return super.checkArgs();
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            this.state = bundle.getString("_aweme_open_sdk_params_ability_state");
            this.type = bundle.getInt("__aweme_open_sdk_params_ability_type");
            this.data = bundle.getString("__aweme_open_sdk_params_ability_data");
        }

        @Override
        public int getType() {
            // The handler dispatches on this value, so it must match the check there for 9.
            return 9;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            // callerPackage is inherited from BaseRequest and is written here in addition to
            // whatever super.toBundle stores.
            bundle.putString("_bytedance_params_type_caller_package", callerPackage);
            bundle.putString("_aweme_open_sdk_params_ability_state", state);
            bundle.putInt("__aweme_open_sdk_params_ability_type", type);
            bundle.putString("__aweme_open_sdk_params_ability_data", data);
        }
    }

    /**
     * 能力状态信息
     */
    public static class AbilityStateRequest extends BaseResponse {
        /**
         * 状态
         */
        public String state;
        /**
         * 能力类型
         */
        public int type;

        public AbilityStateRequest(Bundle bundle){
            fromBundle(bundle);
        }

        public AbilityStateRequest() {}

        @SuppressLint("MissingSuperCall")
        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            this.state = bundle.getString("_aweme_open_sdk_params_ability_state");
            this.type = bundle.getInt("__aweme_open_sdk_params_ability_type");
        }

        @Override
        public int getType() {
            // This matches the handler's check for 10, which sends this message to onResponse
            // rather than onRequest.
            return 10;
        }

        @SuppressLint("MissingSuperCall")
        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("_aweme_open_sdk_params_ability_state", state);
            bundle.putInt("__aweme_open_sdk_params_ability_type", type);
        }
    }

    /**
     * 错误码映射表
     */
    public static int mapErrorCode(int codeFrom){
        // Codes 1 and 2 both map to 1, 3 maps to 2 and 4 stays 4; for example, mapErrorCode(2)
        // returns 1.
        switch (codeFrom){
            case 1:
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 4;
            default:
                break;
        }
        // Any code not listed, such as 0 or 5, yields Integer.MAX_VALUE as a sentinel for no
        // mapping.
        return Integer.MAX_VALUE;
    }
}
