/*
 * Declares texture-mixing calls with do-nothing defaults, so each int method answers -1 and Free
 * does nothing until overridden.
 */
package media.texture;

import app.callback.InitListener;

import com.bytedance.bmf_mods_lite_api.bean.AesBoostConfig;

public interface TextureMixProcessor {
    /**
     * The default ignores initListener, so it is never notified.
     */
    default int Init(int backend, int mode, int maxWidth, int maxHeight, String fgmodelPath, String bgmodelPath, AesBoostConfig aesBoostConfig, InitListener initListener) {
        return -1;
    }

    default int ProcessTextureMix(int textureId, int width, int height, boolean enabled, int outputWidth, int outputHeight) {
        return -1;
    }

    default int ProcessOesTextureMix(int textureId, int width, int height, float[] transformMatrix, boolean enabled, int outputWidth, int outputHeight) {
        return -1;
    }

    default int GetResultTextureMix() {
        return -1;
    }

    default void Free() {
    }
}
