/*
 * Wraps a native sharpening instance, addressed by a long handle, behind the OesTextureProcessor
 * interface. Init releases any earlier instance, creates a new one, records the algorithm type and
 * maximum input size, and then passes the settings to native init; Free releases the instance and
 * zeroes the handle. Every processing and query method first checks that the native library is
 * loaded and a handle exists, and returns -1 otherwise (ProcessBitmap throws instead). Calls that
 * override the sharpening parameters for a single call are refused with -100020 when the recorded
 * algType is 2 or lower.
 */
package com.bytedance.bmf_mods_lite;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bytedance.bmf_mods_lite_api.bean.OesParams;

import exceptions.ProcessException;
import hydra.HydraNativeLoader;
import hydra.Logger;
import media.texture.OesTextureProcessor;

public class Sharpen implements OesTextureProcessor {

    /**
     * Zero means there is no native instance; Init sets it, Free clears it, and every method that
     * reaches native code checks it first.
     */
    private long nativeHandle = 0;
    /**
     * Maximum input size recorded by Init; ProcessBitmap uses the larger of this and maxHeight as
     * the limit for both bitmap sides.
     */
    private int maxWidth = 0;
    private int maxHeight = 0;
    /**
     * Algorithm type recorded by Init; a value of 2 or lower blocks the dynamic-parameter texture
     * calls and ProcessBitmap.
     */
    private int algType = 0;

    public Sharpen() {
        Logger.e("bmf_mods_lite", "New Sharpen");
    }

    /**
     * Interface overload without a scene option: it delegates with option 0, and the callee
     * repeats the same library check.
     */
    @Override
    public int Init(int algType, int maxInputWidth, int maxInputHeight, int mimicrySettings, String modelFilePath, float sharpenStrength, float chromaThreshold,
                    float contrastRatio, boolean ifEdgeProtect, float edgeWeight, float adjustEdgeThld) {
        if (!HydraNativeLoader.getInstance().isLoaded()) {
            return -1;
        }
        return this.Init(algType, maxInputWidth, maxInputHeight, mimicrySettings, modelFilePath, 0, sharpenStrength,
                        chromaThreshold, contrastRatio, ifEdgeProtect, edgeWeight, adjustEdgeThld);
    }

    /**
     * Creates the native sharpener and initialises it with the given settings.
     * Returns -1 if the native library is not loaded or the native instance could not be created.
     */
    public int Init(int algType, int maxInputWidth, int maxInputHeight, int mimicrySettings, String modelFilePath, int option, float sharpenStrength, float chromaThreshold,
                    float contrastRatio, boolean ifEdgeProtect, float edgeWeight, float adjustEdgeThld) {
        if (!HydraNativeLoader.getInstance().isLoaded()) {
            return -1;
        }
        Logger.e("bmf_mods_lite", "Sharpen init, alg_type " + algType + " max " + maxInputWidth + "x" + maxInputHeight + " pool_size " + mimicrySettings + " program_cache " + modelFilePath + " scene " + option + " wt " + sharpenStrength + " thr " + chromaThreshold + " ovrt " + contrastRatio + " adaptive " + ifEdgeProtect + " g0 " + edgeWeight + " lc_wt_thr " + adjustEdgeThld);
        // Releasing first means a second Init replaces the previous native instance instead of
        // dropping its handle.
        Free();
        nativeHandle = nativeCreateHydraSharp();
        // If creation fails the handle stays 0, so later processing calls return -1, while algType
        // and the max size keep their earlier values.
        if (nativeHandle == 0) {
            return -1;
        }
        // These fields are written before native init runs, so they and the handle stay set even
        // when nativeInitHydraSharp returns a nonzero code.
        this.algType = algType;
        this.maxWidth = maxInputWidth;
        this.maxHeight = maxInputHeight;
        // A null model path reaches native code as an empty string.
        return nativeInitHydraSharp(nativeHandle, algType, maxInputWidth, maxInputHeight, mimicrySettings, modelFilePath != null ? modelFilePath : "",
                                    option, sharpenStrength, chromaThreshold, contrastRatio, ifEdgeProtect, edgeWeight, adjustEdgeThld);
    }

    @Override
    public void Free() {
        // Calling Free when there is no instance, or calling it twice, does nothing.
        if (nativeHandle == 0) {
            return;
        }

        nativeReleaseHydraSharp(nativeHandle);
        // Zeroing the handle makes later calls return -1 rather than pass a released handle to
        // native code.
        nativeHandle = 0;
    }

    /**
     * Uses the parameters given at Init and returns the native code, or -1 when the library or the
     * instance is missing.
     */
    @Override
    public int ProcessTexture(int textureId, int textureWidth, int textureHeight) {
        if (!HydraNativeLoader.getInstance().isLoaded()) {
            return -1;
        }

        if (nativeHandle == 0) {
            return -1;
        }
        
        return nativeHydraSharpProcess(nativeHandle, textureId, textureWidth, textureHeight);
    }

    @Override
    public int ProcessTexture(int textureId, int textureWidth, int textureHeight, float sharpenStrength, float chromaThreshold,
                    float contrastRatio, boolean ifEdgeProtect, float edgeWeight, float adjustEdgeThld) {
        if (!HydraNativeLoader.getInstance().isLoaded()) {
            return -1;
        }

        if (nativeHandle == 0) {
            return -1;
        }
        
        // For example, algType 2 returns -100020 here without touching native code, while algType
        // 3 reaches nativeHydraSharpProcessDynamic.
        if (this.algType <= 2) {
            return -100020; // 当前algType不支持的api
        }

        return nativeHydraSharpProcessDynamic(nativeHandle, textureId, textureWidth, textureHeight, sharpenStrength, chromaThreshold, contrastRatio, ifEdgeProtect, edgeWeight, adjustEdgeThld);
    }

    /**
     * Processes an OES texture with the caller's transform matrix; the parameter bundle is
     * optional.
     */
    @Override
    public int ProcessOesTexture(int textureId, int textureWidth, int textureHeight, float[] transformMatrix,
                    @Nullable OesParams oesParams) {
        if (!HydraNativeLoader.getInstance().isLoaded()) {
            return -1;
        }

        if (nativeHandle == 0) {
            return -1;
        }

        // The bundle's a, b and c go to the native crop matrix, shape matrix and vertical-revert
        // flag; without a bundle those are null, null and false.
        if (null != oesParams) {
            return nativeHydraSharpProcessOes(nativeHandle, textureId, textureWidth, textureHeight, oesParams.a,
                            oesParams.b, transformMatrix, oesParams.c);
        }

        return nativeHydraSharpProcessOes(nativeHandle, textureId, textureWidth, textureHeight, null, null, transformMatrix, false);
    }

    /**
     * Combines the OES path with per-call sharpening parameters and applies the same algType gate
     * as the dynamic texture call.
     */
    @Override
    public int ProcessOesTexture(int textureId, int textureWidth, int textureHeight, float[] transformMatrix, float sharpenStrength, float chromaThreshold,
                    float contrastRatio, boolean ifEdgeProtect, float edgeWeight, float adjustEdgeThld, @Nullable OesParams oesParams) {
        if (!HydraNativeLoader.getInstance().isLoaded()) {
            return -1;
        }

        if (nativeHandle == 0) {
            return -1;
        }

        if (this.algType <= 2) {
            return -100020; // 当前algType不支持的api
        }

        if (null != oesParams) {
            return nativeHydraSharpProcessOesDynamic(nativeHandle, textureId, textureWidth, textureHeight, oesParams.a, oesParams.b, transformMatrix, oesParams.c, sharpenStrength, chromaThreshold, contrastRatio, ifEdgeProtect, edgeWeight, adjustEdgeThld);
        }

        return nativeHydraSharpProcessOesDynamic(nativeHandle, textureId, textureWidth, textureHeight, null, null, transformMatrix, false, sharpenStrength, chromaThreshold, contrastRatio, ifEdgeProtect, edgeWeight, adjustEdgeThld);
    }

    /**
     * Sharpens a bitmap into a new bitmap and reports every failure as a ProcessException that
     * carries an error code, not as a return value.
     */
    public Bitmap ProcessBitmap(Bitmap bitmap, float sharpenStrength, float chromaThreshold, float contrastRatio, boolean ifEdgeProtect, float edgeWeight, float adjustEdgeThld) throws ProcessException {
        // Unlike the texture methods, a missing library or instance throws code -100010 instead of
        // returning -1.
        if (!HydraNativeLoader.getInstance().isLoaded() || nativeHandle == 0) {
            throw new ProcessException(-100010, "Not initialized"); // 未初始化
        }

        if (this.algType <= 2) {
            throw new ProcessException(-100020, "Api not supported by current algType"); // 当前algType不支持的api
        }

        int outputWidth = bitmap.getWidth();
        int outputHeight = bitmap.getHeight();
        // Both sides are checked against the larger max dimension, so portrait and landscape
        // inputs both fit. After Init with 1280x720 the bound is 1280, so 720x1280 passes, while
        // 1300x100 and 0x100 throw -100020.
        if (outputWidth > Math.max(maxWidth, maxHeight) || outputHeight > Math.max(maxWidth, maxHeight) || outputWidth <= 0 || outputHeight <= 0) {
            throw new ProcessException(-100020, "Bitmap size invalid"); // 图像尺寸非法
        }

        // The output keeps the input size, and native code writes the sharpened pixels into it.
        Bitmap outputBitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888);
        int errorCode = nativeHydraSharpProcessRgbaDynamic(nativeHandle, bitmap, outputBitmap, sharpenStrength, chromaThreshold, contrastRatio, ifEdgeProtect, edgeWeight, adjustEdgeThld);
        
        if (0 != errorCode) {
            // The output bitmap is recycled on failure because the caller never receives it.
            outputBitmap.recycle();
            throw new ProcessException(errorCode, "Process Bitmap failed, error code: " + errorCode);
        }

        return outputBitmap;
    }

    /**
     * Returns the native queue count, or -1 when the library or the instance is missing.
     */
    public int getQueuingTaskNum() {
        if (!HydraNativeLoader.getInstance().isLoaded()) {
            return -1;
        }

        if (nativeHandle == 0) {
            return -1;
        }
        
        return nativeHydraSharpGetQueuingTaskNum(nativeHandle);
    }

    /**
     * Returns the int from nativeHydraSharpGetResultTexture for the current instance, or -1 under
     * the same guards.
     */
    @Override
    public int GetResult() {
        if (!HydraNativeLoader.getInstance().isLoaded()) {
            return -1;
        }

        if (nativeHandle == 0) {
            return -1;
        }
        
        return nativeHydraSharpGetResultTexture(nativeHandle);
    }

    /**
     * JNI entry points; every one except creation takes the handle that nativeCreateHydraSharp
     * returned.
     */
    private native long nativeCreateHydraSharp();
    private native int nativeInitHydraSharp(
                    long handle,
                    int algType,
                    int maxInputWidth,
                    int maxInputHeight,
                    int mimicrySettings,
                    String modelFilePath,
                    int option,
                    float sharpenStrength,
                    float chromaThreshold,
                    float contrastRatio,
                    boolean ifEdgeProtect,
                    float edgeWeight,
                    float adjustEdgeThld);
    private native void nativeReleaseHydraSharp(long handle);
    private native int nativeHydraSharpProcess(
                    long handle,
                    int textureId,
                    int textureWidth,
                    int textureHeight);
    private native int nativeHydraSharpProcessDynamic(
                    long handle,
                    int textureId,
                    int textureWidth,
                    int textureHeight,
                    float sharpenStrength,
                    float chromaThreshold,
                    float contrastRatio,
                    boolean ifEdgeProtect,
                    float edgeWeight,
                    float adjustEdgeThld);
    /**
     * cropMatrix and shapeMatrix arrive as null when ProcessOesTexture gets no OesParams.
     */
    private native int nativeHydraSharpProcessOes(
                    long handle,
                    int textureId,
                    int textureWidth,
                    int textureHeight,
                    float[] cropMatrix,
                    float[] shapeMatrix,
                    float[] transformMatrix,
                    boolean revertVerticalCoordinate);
    private native int nativeHydraSharpProcessOesDynamic(
                    long handle,
                    int textureId,
                    int textureWidth,
                    int textureHeight,
                    float[] cropMatrix,
                    float[] shapeMatrix,
                    float[] transformMatrix,
                    boolean revertVerticalCoordinate,
                    float sharpenStrength,
                    float chromaThreshold,
                    float contrastRatio,
                    boolean ifEdgeProtect,
                    float edgeWeight,
                    float adjustEdgeThld);

    /**
     * Reads inputBitmap and fills outputBitmap; ProcessBitmap treats any nonzero return as
     * failure.
     */
    private native int nativeHydraSharpProcessRgbaDynamic(
                    long handle,
                    Bitmap inputBitmap,
                    Bitmap outputBitmap,
                    float sharpenStrength,
                    float chromaThreshold,
                    float contrastRatio,
                    boolean ifEdgeProtect,
                    float edgeWeight,
                    float adjustEdgeThld);

    private native int nativeHydraSharpGetResultTexture(long handle);

    private native int nativeHydraSharpGetQueuingTaskNum(long handle);
}
