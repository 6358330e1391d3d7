package com.fenvevia.car.feature.light;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.ICarBaseManager;

/**
 * 氛围灯的功能管理类
 */
public interface ICarAmbientLightManager extends ICarBaseManager {

    /**
     * 获取氛围灯的配置项。
     */
    Result<Integer> getAmbientLightingConfig(@AmbientLightFeature.FeatureMask int feature);

    /**
     * 获取当前氛围灯的颜色。
     * @return Result, value = LightingColor
     */
    Result<LightingColor> getLightColor(@LightingZone.Zone int lightArea);

    /**
     * 设置氛围灯的颜色。
     * @return Status
     */
    Status setLightColor(LightingColor lightColor);

    /**
     * 开始/关闭氛围灯的开启状态。
     * @param lightOnOff false – OFF , true – ON
     * @return Status
     */
    Status setLightEnable(boolean lightOnOff);

    /**
     * 获取氛围灯的开启状态。
     * @return Result.value = lightOnOff
     */
    Result<Boolean> isLightEnabled();

    /**
     * 设置灯控区域
     * @return Status
     */
    Status setLightAreaSelect(@LightingZone.Zone int area);
    /**
     * 获取选择区域
     * @return Result Integer
     */
    Result<Integer> getLightAreaSelected();
    /**
     * 设置氛围灯亮度。
     * @return Status
     */
    Status setLightBrightness(LightBrightness lightBrightness);

    /**
     * 获取氛围灯亮度。
     * @return Result.value = LightBrightness
     */
    Result<LightBrightness> getLightBrightness();

    /**
     * 环境灯同步。
     * @param enabled
     * @return Status
     */
    Status setEnvironmentalModeEnable(boolean enabled);

    /**
     * 获取环境灯同步状态。
     * @return Result.value = environmentalMode
     */
    Result<Boolean> isEnvironmentalModeEnabled();

    /**
     * 音乐律动设置
     *
     * @param RhythmMode {@link MusicRhythm.RhythmMode}
     * @return Status
     */
    Status setMusicRhythmMode(@MusicRhythm.RhythmMode int RhythmMode);

    /**
     * 获取氛围灯音乐律动配置。
     *
     * @return Result Integer {@link MusicRhythm.RhythmMode}
     */
    Result<Integer> getMusicRhythmMode();

    /**
     * 开机仪式感设置
     *
     * @param enable
     * @return Status
     */
    Status setWelcomeCeremonyEnable(boolean enable);

    /**
     * 获取开机仪式感配置。
     *
     * @return Result
     */
    Result<Boolean> isWelcomeCeremonyEnabled();

    /**
     * 环境感知灯效
     *
     * @param theme {@link AmbientLightTheme.LightTheme}
     * @return Status
     */
    Status setAmbientLightTheme(@AmbientLightTheme.LightTheme int theme);

    /**
     * 获取环境感知灯效状态。
     *
     * @return Result Integer {@link AmbientLightTheme.LightTheme}
     */
    Result<Integer> getAmbientLightTheme();

    /**
     * 夜间驾驶调光设置。
     *
     * @param enable
     * @return Status
     */
    Status setNightDrivingDimmingEnable(boolean enable);

    /**
     * 获取夜间驾驶调光配置。
     *
     * @return Result Boolean
     */
    Result<Boolean> isNightDrivingDimmingEnabled();

    /**
     * 灯效联动设置。
     * @param enable
     * @return Status
     */
    Status setLampLinkageEnable(boolean enable);

    /**
     * 灯效联动配置状态
     * @return Result Boolean
     */
    Result<Boolean> isLampLinkageEnabled();

    /**
     * 动感多彩设置
     * @param enable
     * @return Status
     */
    Status setDynamicMultiColorEnable(boolean enable);
    /**
     * 动感多彩配置状态
     * @return Result Boolean
     */
    Result<Boolean> isDynamicMultiColorEnabled();

    /**
     * 预警辅助灯效联动设置
     * @param enable false 联动关，true 联动开
     * @return Status
     */
    Status setWarningAssistEnable(boolean enable);
    /**
     * 获取预警辅助灯效联动状态
     * @return Result Boolean
     */
    Result<Boolean> isWarningAssistEnabled();

    /**
     * 获取云镜模式主题。
     */
    Result<Integer> getAmbientLightCloudMirrorThemeMode();

    /**
     * 设置云镜模式主题。
     */
    Status setAmbientLightCloudMirrorThemeMode(@AmbientLightTheme.CloudMirrorThemeMode int mode);

    /**
     * 获取撞色模式下灯效主题。
     */
    Result<Integer> getAmbientLightClashingColorThemeMode();

    /**
     * 设置撞色模式下灯效主题。
     */
    Status setAmbientLightClashingColorThemeMode(@AmbientLightTheme.ClashingColorThemeMode int mode);

    /**
     * 获取音乐模式主题。
     */
    Result<Integer> getAmbientLightMusicThemeMode();

    /**
     * 设置音乐模式主题。
     */
    Status setAmbientLightMusicThemeMode(@AmbientLightTheme.MusicThemeMode int mode);

    /**
     * 获取动感多彩模式。
     */
    Result<Integer> getDynamicMultiColorMode();

    /**
     * 设置动感多彩模式。
     */
    Status setDynamicMultiColorMode(@DynamicColors.ColorsMode int colorsMode);

    /**
     * 获取音乐律动的车辆颜色。
     */
    Result<Integer> getMusicRhythmVehicleColors();

    /**
     * 获取音乐律动的diy颜色。
     */
    Result<Integer> getMusicRhythmDiyColors();

    /**
     * 设置音乐律动的diy颜色。
     */
    Status setMusicRhythmDiyColors(int musicDiyColors);

    /**
     * 获取氛围灯主题的配置项。
     */
    Result<Integer> getAmbientLightThemeConfig(@AmbientLightFeature.ThemeFeatureMask int themeFeatureMask);

    /**
     * 设置音乐主题颜色。
     */
    Status setMusicThemeColors(int musicThemeColors);

    /**
     * 设置桌面主题颜色。
     */
    Status setDeskTopThemeColors(int deskTopThemeColors);

    /**
     * 获取车辆展示模式
     */
    Result<Integer> getVehicleDisPlayMode();

}
