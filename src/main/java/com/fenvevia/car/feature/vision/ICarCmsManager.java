package com.fenvevia.car.feature.vision;

import androidx.annotation.IntRange;
import androidx.annotation.RequiresPermission;
import androidx.annotation.WorkerThread;

import com.fenvevia.car.Brightness;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.ICarBaseManager;

@WorkerThread
public interface ICarCmsManager extends ICarBaseManager {

    /**
     * Get the configuration of the CMS feature.
     *
     * @param cmsId The identifier of the CMS. For example, [CmsId.EXTERIOR].
     * @param feature The feature mask of the CMS.
     * @return A feature value with [Result] wrapper.
     *
     * [Status.SUCCESS]: 成功
     * [Status.ERROR_SERVICE_UNAVAILABLE]: 服务不可用
     * [Status.ERROR_INVALID_ARGUMENT]: 非法参数
     * [Status.ERROR_UNKNOWN]: 不可用
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_REAR_GET")
    Result<Integer> getCmsConfig(
            CmsId cmsId,
            @CmsFeature.FeatureMask int feature
    );

    /**
     * 设置外侧摄像头亮度
     *
     * @param brightness 亮度级别，1-11级
     * @return A {@link Status} indicating the result of the operation.
     */
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_LIGHT_GET", "android.permission.BYDAUTO_REAR_SET"})
    Status setCmsExteriorBrightnessLevel(@IntRange(from = 1, to = 11) int brightness);


    /**
     * 获取外侧摄像头亮度
     *
     * @return 亮度级别，1-11级
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_REAR_GET")
    Result<Brightness> getCmsExteriorBrightnessLevel();

    /**
     * 开启或关闭倒车影像功能
     *
     * @param enabled true 开启，false 关闭
     * @return 返回操作结果
     * <p></>
     * @return [Status.SUCCESS]: 成功
     * @return [Status.ERROR_SERVICE_UNAVAILABLE]: 服务不可用
     * @return [Status.ERROR_INVALID_ARGUMENT]: 非法参数
     * @return [Status.ERROR_UNKNOWN]: 未知错误
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_REAR_SET")
    Status setReverseViewEnabled(boolean enabled);

    /**
     * 获取倒车影像功能是否开启
     *
     * @return True-已开启；False-未开启; NULL-获取失败；
     * <p></>
     * @return [Status.SUCCESS]: 成功
     * @return [Status.ERROR_SERVICE_UNAVAILABLE]: 服务不可用
     * @return [Status.ERROR_INVALID_ARGUMENT]: 非法参数
     * @return [Status.ERROR_UNKNOWN]: 未知错误
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_REAR_GET")
    Result<Boolean> isReverseViewEnabled();

    /**
     * 开启或关闭内后视
     *
     * @param enabled true 开启，false 关闭
     * @return 返回操作结果
     * <p></>
     * @return [Status.SUCCESS]: 成功
     * @return [Status.ERROR_SERVICE_UNAVAILABLE]: 服务不可用
     * @return [Status.ERROR_INVALID_ARGUMENT]: 非法参数
     * @return [Status.ERROR_UNKNOWN]: 未知错误
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_REAR_SET")
    Status setCmsInteriorEnabled(boolean enabled);

    /**
     * 获取内后视CMS是否开启(是否打开摄像头)
     *
     * @return True-已开启；False-未开启; NULL-获取失败；
     * <p></>
     * @return [Status.SUCCESS]: 成功
     * @return [Status.ERROR_SERVICE_UNAVAILABLE]: 服务不可用
     * @return [Status.ERROR_INVALID_ARGUMENT]: 非法参数
     * @return [Status.ERROR_UNKNOWN]: 未知错误
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_REAR_GET")
    Result<Boolean> isCmsInteriorEnabled();

    /**
     * 设置内后视、侧后视自动亮度使能
     *
     * @param cmsId    内后视、侧后视ID
     * @param enabled true 开启，false 关闭
     * @return 返回操作结果
     * <p></>
     * @return [Status.SUCCESS]: 成功
     * @return [Status.ERROR_SERVICE_UNAVAILABLE]: 服务不可用
     * @return [Status.ERROR_INVALID_ARGUMENT]: 非法参数
     * @return [Status.ERROR_UNKNOWN]: 未知错误
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_REAR_SET")
    Status setAutoBrightnessEnabled(CmsId cmsId, boolean enabled);

    /**
     * 获取内后视、侧后视自动亮度使能
     *
     * @param cmsId 内后视、侧后视ID
     * @return True-已开启；False-未开启; NULL-获取失败；
     * <p></>
     * @return [Status.SUCCESS]: 成功
     * @return [Status.ERROR_SERVICE_UNAVAILABLE]: 服务不可用
     * @return [Status.ERROR_INVALID_ARGUMENT]: 非法参数
     * @return [Status.ERROR_UNKNOWN]: 未知错误
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_REAR_GET")
    Result<Boolean> isAutoBrightnessEnabled(CmsId cmsId);

    /**
     * 设置内后视联动方向盘控制调节使能状态
     *
     * @param enabled 使能状态，true-开启，false-关闭
     * @return 返回操作结果
     * <p></>
     * @return [Status.SUCCESS]: 成功
     * @return [Status.ERROR_SERVICE_UNAVAILABLE]: 服务不可用
     * @return [Status.ERROR_INVALID_ARGUMENT]: 非法参数
     * @return [Status.ERROR_UNKNOWN]: 未知错误
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_REAR_SET")
    Status setCmsInteriorSteeringWheelControlAdjustmentEnabled(boolean enabled);

    /**
     * 获取内后视联动方向盘控制调节使能状态
     *
     * @return True-已开启；False-未开启; NULL-获取失败；
     * <p></>
     * @return [Status.SUCCESS]: 成功
     * @return [Status.ERROR_SERVICE_UNAVAILABLE]: 服务不可用
     * @return [Status.ERROR_INVALID_ARGUMENT]: 非法参数
     * @return [Status.ERROR_UNKNOWN]: 未知错误
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_REAR_GET")
    Result<Boolean> isCmsInteriorSteeringWheelControlAdjustmentEnabled();

    /**
     * Initializes the CMS based on the provided CMS ID.
     *
     * <p>
     * This function will initialize one of the following CMS components:
     * 1. Exterior CMS ({@link CmsId#EXTERIOR})
     * 2. Interior CMS ({@link CmsId#INTERIOR})
     * </p>
     *
     * <p>
     * 根据给定的 CMS ID 初始化 CMS 组件：
     * 1. 外后视CMS ({@link CmsId#EXTERIOR})
     * 2. 内后视CMS ({@link CmsId#INTERIOR})
     * </p>
     *
     * @param cmsId The ID of the CMS to initialize.
     * @return The result of the initialization process.
     */
    @RequiresPermission(allOf = "android.permission.BYDAUTO_REAR_SET")
    Status initializeCms(CmsId cmsId);

}
