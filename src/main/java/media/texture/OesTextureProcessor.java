/*
 * Declares texture-processing calls whose defaults all do nothing: every int method returns -1 and
 * Free is a no-op. An implementation overrides only the calls it supports, and a caller that gets
 * -1 from a method the implementation left out has no other signal that it is unsupported.
 */
package media.texture;

import androidx.annotation.Nullable;

import com.bytedance.bmf_mods_lite_api.bean.OesParams;

public interface OesTextureProcessor {
    default int Init(int backend, int mode, int maxWidth, int maxHeight, String modelPath, float level, float gain, float offset, boolean enabled, float minValue, float maxValue) {
        return -1;
    }

    default int ProcessTexture(int textureId, int width, int height) {
        return -1;
    }

    default int ProcessTexture(int textureId, int width, int height, float level, float gain, float offset, boolean enabled, float minValue, float maxValue) {
        return -1;
    }

    /**
     * The full OES overload takes the per-frame tuning values together with the transform matrix,
     * while the shorter one below takes only the matrix, and oesParams may be null in both.
     */
    default int ProcessOesTexture(int textureId, int width, int height, float[] transformMatrix, float level, float gain, float offset, boolean enabled, float minValue, float maxValue, @Nullable OesParams oesParams) {
        return -1;
    }

    default int ProcessOesTexture(int textureId, int width, int height, float[] transformMatrix, @Nullable OesParams oesParams) {
        return -1;
    }

    default int GetResult() {
        return -1;
    }

    default void Free() {
    }
}
