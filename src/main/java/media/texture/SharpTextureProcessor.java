/*
 * Declares sharpening calls for plain and OES textures whose defaults do nothing: each int method
 * returns -1 and Free is a no-op, so an implementation overrides only what it supports.
 */
package media.texture;

import androidx.annotation.Nullable;

import app.callback.InitStatusListener;

import com.bytedance.bmf_mods_lite_api.bean.MultiScaleParams;
import com.bytedance.bmf_mods_lite_api.bean.OesParams;
import com.bytedance.bmf_mods_lite_api.bean.RoiParams;
import com.bytedance.bmf_mods_lite_api.bean.SharpLevelParams;
import com.bytedance.bmf_mods_lite_api.bean.a_2;

public interface SharpTextureProcessor {
    default int Init(int backend, int mode, int maxWidth, int maxHeight, String modelPath, String configPath, String cachePath, int quality, int threadCount) {
        return -1;
    }

    /**
     * The extended Init also takes extraConfig and an InitStatusListener, and the default ignores
     * both, so the listener is never called unless an implementation overrides this overload.
     */
    default int Init(int backend, int mode, int maxWidth, int maxHeight, String modelPath, String configPath, String cachePath, int quality, int threadCount, a_2 extraConfig, InitStatusListener initStatusListener) {
        return -1;
    }

    /**
     * The ROI, multi-scale and sharp-level parameters are each marked nullable.
     */
    default int ProcessTexture(int textureId, int width, int height, @Nullable RoiParams roiParams, @Nullable MultiScaleParams multiScaleParams, @Nullable SharpLevelParams sharpLevelParams) {
        return -1;
    }

    default int ProcessOesTexture(int textureId, int width, int height, float[] transformMatrix, @Nullable RoiParams roiParams, @Nullable MultiScaleParams multiScaleParams, @Nullable SharpLevelParams sharpLevelParams, @Nullable OesParams oesParams) {
        return -1;
    }

    default void Free() {
    }
}
