/*
 * Wraps a super-resolution texture processor that is created by reflection through the plugin
 * loader, and exposes its lifecycle to the renderer. Callers run init first, which builds the
 * processor and its package. enableAlg then fills a reusable SuperAlgParam, and processTexture
 * passes that object to the processor on every frame. giveBackBuffer returns textures to the
 * processor, and free releases it. The parameter objects are cached in fields and changed in place
 * on each call, and enableAlg, processTexture and giveBackBuffer log an error and stop when no
 * instance exists.
 */
package com.ss.texturerender;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.bmf_mods_lite_api.bean.MultiScaleParams;
import com.bytedance.bmf_mods_lite_api.bean.OesParams;
import com.bytedance.bmf_mods_lite_api.bean.PackageParams;
import com.bytedance.bmf_mods_lite_api.bean.RoiParams;
import com.bytedance.bmf_mods_lite_api.bean.SharpLevelParams;
import com.bytedance.bmf_mods_lite_api.bean.SuperAlgParam;

import media.texture.SharpTextureProcessor;

public class VideoOCLSRBmfPackageWrapper {
    /**
     * Class that init looks up through the plugin loader; it must have a public constructor taking
     * a Context.
     */
    private static final String VIDEO_OCLSR_COMPONENT_CLASS_NAME = "com.bytedance.bmf_mods_lite"
            + ".VideoSuperResolution";

    /**
     * Null until init succeeds, and null again after free or a failed init; the public methods
     * check it before use.
     */
    private SharpTextureProcessor mSRObject;
    private final int mTexType;

    private RoiParams mRoiParams;
    private MultiScaleParams mMultiScaleParams;
    private SharpLevelParams mSharpLevelParams;
    private OesParams mOesParams;
    private SuperAlgParam mSuperAlgParam;

    /**
     * mProcessCount and mProcessRet only throttle the processTexture log; mProcessRet also holds
     * the last result so a change can be detected.
     */
    private int mProcessCount = 0;
    private int mProcessRet = -1;

    private final String LOG_TAG = TextureRenderLog.getLogTag(this);


    public VideoOCLSRBmfPackageWrapper(int texType) {
        mTexType = texType;
    }

    /**
     * Returns the processor's EnableAlg result, or -1 when init has not produced an instance. The
     * same SuperAlgParam object is reused across calls and is later passed to every processTexture
     * call.
     */
    public int enableAlg(int syncInitFlag,
                            int algType,
                            int maxWidth,
                            int maxHeight,
                            int backend,
                            int scaleType,
                            int algPoolSize,
                            String libPath,
                            String licenseModuleName,
                            String programCacheDir,
                            Bundle bundle) {
        if (mSRObject == null) {
            TextureRenderLog.e(mTexType, LOG_TAG, "enable alg failed, no instance");
            return -1;
        }

        // Resetting the counters makes the first processTexture after enabling log, because a
        // count of 0 passes the modulo check.
        mProcessCount = 0;
        mProcessRet = -1;
        if (mSuperAlgParam == null) {
            mSuperAlgParam = new SuperAlgParam();
        }
        mSuperAlgParam.changeFlag = 0;
        mSuperAlgParam.syncInitFlag = syncInitFlag;
        mSuperAlgParam.algType = algType;
        mSuperAlgParam.maxWidth = maxWidth;
        mSuperAlgParam.maxHeight = maxHeight;
        mSuperAlgParam.backend = backend;
        mSuperAlgParam.scaleType = scaleType;
        mSuperAlgParam.poolSize = algPoolSize;
        mSuperAlgParam.libPath = libPath;
        mSuperAlgParam.licenseModuleName = licenseModuleName;
        mSuperAlgParam.programCacheDir = programCacheDir;

        // Without a bundle the config stays null and is still assigned below, so a config from an
        // earlier call is cleared.
        com.bytedance.bmf_mods_lite_api.bean.AlgInitConfig config = null;
        if (bundle != null) {
            // Missing keys give false and 0 here, and the string getters below fall back to empty
            // strings.
            boolean initAllowFallback = bundle.getBoolean("bmf_init_allow_fallback");
            int initSharpLevels = bundle.getInt("bmf_sr_init_sharp_levels");
            com.bytedance.bmf_mods_lite_api.bean.AlgInitConfig.Builder builder
                    = new com.bytedance.bmf_mods_lite_api.bean.AlgInitConfig.Builder();
            config = builder.setHostAndAccessKey(bundle.getString("dm_init_host", ""), bundle.getString("dm_init_accesskey", ""))
                    .setDeviceId(bundle.getString("dm_init_deviceid", "")).setAppId(bundle.getString("dm_init_app_id", ""))
                    .setAppVersion(bundle.getString("dm_init_app_ver", ""))
                    .setSharpLevelsAndFallback(initSharpLevels, initAllowFallback)
                    .setModelSource(bundle.getInt("bmf_sr_init_model_source", 0))
                    .setModelName(bundle.getString("bmf_sr_init_model_name", ""))
                    .build();
        }
        mSuperAlgParam.config = config;

        return mSRObject.EnableAlg(mSuperAlgParam);
    }

    /**
     * Can be called more than once; clearing the reference sends later calls into their
     * no-instance branches.
     */
    public void free() {
        if (mSRObject != null) {
            mSRObject.Free();
            mSRObject = null;
        }
    }

    public void giveBackBuffer(int textureId) {
        if (mSRObject == null) {
            TextureRenderLog.e(mTexType, LOG_TAG, "give back buffer failed, no instance");
            return;
        }
        mSRObject.GiveBackBuffer(textureId);
    }

    /**
     * Returns 10 when the class cannot be loaded, has no Context constructor, fails to construct
     * or fails the cast; otherwise returns the InitPackage result.
     */
    public int init(int packageIndex, String handlerName, int poolSize, int maxInstanceSize) {
        try {
            Class<?> clz = TextureRenderHelper.getClzUsingPluginLoader(
                    1, VIDEO_OCLSR_COMPONENT_CLASS_NAME);
            java.lang.reflect.Constructor<?> cons = clz.getConstructor(Context.class);
            mSRObject = (SharpTextureProcessor) cons.newInstance(
                    TextureRenderManager.getManager().getContext());
        } catch (Exception e) {
            TextureRenderLog.e(mTexType, LOG_TAG, "init super class failed, exp:"
                    + e);
            mSRObject = null;
            return 10;
        }

        PackageParams packageParams = new PackageParams();
        packageParams.packageIndex = packageIndex;
        packageParams.handlerName = handlerName;
        packageParams.poolSize = poolSize;
        packageParams.maxInstanceSize = maxInstanceSize;

        return mSRObject.InitPackage(packageParams);
    }

    /**
     * ROI and scale parameters are sent on every frame. Sharp-level parameters are sent only when
     * the bundle carries their keys, and OES parameters only for external textures.
     */
    public int processTexture(int textureId, int textureTarget, int width, int height,
                    float[] matrix, int roiX, int roiY, int roiWidth, int roiHeight,
                    int roiFlag, long timestamp, int scaleHint, Bundle bundle,
                    float[] baseTexMatrix, float[] texCrdMatrix, boolean needReRender) {
        if (mSRObject == null) {
            TextureRenderLog.e(mTexType, LOG_TAG, "process texture failed, no instance");
            return -1;
        }
        // The cached objects are updated in place, so steady-state frames allocate no new
        // parameter objects.
        if (mRoiParams == null) {
            mRoiParams = new RoiParams(roiX, roiY, roiWidth, roiHeight, roiFlag, timestamp);
        } else {
            mRoiParams.x = roiX;
            mRoiParams.y = roiY;
            mRoiParams.width = roiWidth;
            mRoiParams.height = roiHeight;
            mRoiParams.flag = roiFlag;
            mRoiParams.timestamp = timestamp;
        }
        if (mMultiScaleParams == null) {
            mMultiScaleParams = new MultiScaleParams(scaleHint);
        } else {
            mMultiScaleParams.scale = scaleHint;
        }
        // Stays null when the bundle sets no sharp keys, so on that frame the processor gets no
        // sharp-level parameters even though the cached object keeps its earlier values.
        SharpLevelParams sharpLevelParams = null;
        if (bundle != null && bundle.containsKey("sharp_level")) {
            int sharpLevel = bundle.getInt("sharp_level");
            if (mSharpLevelParams == null) {
                mSharpLevelParams = new SharpLevelParams(sharpLevel);
            } else {
                mSharpLevelParams.level = sharpLevel;
            }
            sharpLevelParams = mSharpLevelParams;
        }

        // Both blocks can write to the same cached object, so a frame carrying both keys sends the
        // new level together with the new overshoot settings.
        if (bundle != null && bundle.containsKey("sharp_level_enable_overshoot_reduction")) {
            // Only an int of 1 enables the setting; a missing key or any other value disables it.
            boolean enable = (bundle.getInt("sharp_level_enable_overshoot_reduction", 0) == 1);
            float threshold = bundle.getFloat("sharp_level_overshoot_threshold", 0.0f);
            float coeff = bundle.getFloat("sharp_level_overshoot_coeff", 0.0f);
            boolean disableNonIdentityMatrixCvt = bundle.getInt("sharp_level_disable_mvp_cvt", 0) == 1;
            if (mSharpLevelParams == null) {
                mSharpLevelParams = new SharpLevelParams(enable, threshold, coeff, disableNonIdentityMatrixCvt);
            } else {
                mSharpLevelParams.enableOvershootReduction = enable;
                mSharpLevelParams.overshootThreshold = threshold;
                mSharpLevelParams.overshootCoefficiency = coeff;
                mSharpLevelParams.disableNonIdentityMatrixCvt = disableNonIdentityMatrixCvt;
            }
            sharpLevelParams = mSharpLevelParams;
        }

        // Stays null for any other texture target.
        OesParams oesParams = null;
        // GL_TEXTURE_EXTERNAL_OES
        if (textureTarget == 0x8d65) {
            if (mOesParams == null) {
                mOesParams = new OesParams(baseTexMatrix, texCrdMatrix, needReRender);
            } else {
                mOesParams.baseTexMatrix = baseTexMatrix;
                mOesParams.texCrdMatrix = texCrdMatrix;
                mOesParams.needReRender = needReRender;
            }
            oesParams = mOesParams;
        }
        int ret = mSRObject.ProcessTextureWithAlgParam(textureId, textureTarget, width, height,
                matrix, mRoiParams, mMultiScaleParams, sharpLevelParams, oesParams, mSuperAlgParam);
        // For example, steady zero results log on calls 1, 101, 201 and so on; if the result
        // changes on call 37, the count resets to 0, that call logs, and the next log comes 100
        // calls later.
        if (mProcessRet != ret) {
            mProcessCount = 0;
        }
        mProcessRet = ret;
        // log once every 100 calls, or immediately when the result changes
        if (mProcessCount % 100 == 0) {
            TextureRenderLog.i(mTexType, LOG_TAG, "process texture id:" + textureId
                    + " target:" + textureTarget + " width:" + width + " height:" + height
                    + " scale:" + scaleHint + " ret:" + ret + " algType:"
                    + mSuperAlgParam.algType);
            // Keeps the counter between 0 and 100 so it cannot overflow on long playback; the
            // increment below makes it 1.
            mProcessCount = 0;
        }
        mProcessCount++;
        // Same value as ret, since mProcessRet was just set to it.
        return mProcessRet;
    }
}
