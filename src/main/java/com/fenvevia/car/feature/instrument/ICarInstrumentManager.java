package com.fenvevia.car.feature.instrument;

import androidx.annotation.IntRange;
import androidx.annotation.RequiresPermission;
import androidx.annotation.WorkerThread;

import com.fenvevia.car.Brightness;
import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.feature.ICarBaseManager;

import java.util.List;

/**
 * Every method is a blocking call meant for a worker thread. WorkerThread only lets lint flag
 * calls from the main thread; it does not move the work off it.
 */
@WorkerThread
public interface ICarInstrumentManager extends ICarBaseManager {
    /**
     * get instrument configuration
     *
     * @param feature feature bitmask {@link InstrumentFeature#AUTO_BRIGHTNESS}/{@link InstrumentFeature#INSTRUMENT_THEME}/{@link InstrumentFeature#INSTRUMENT_MENU}/{@link InstrumentFeature#INSTRUMENT_SUB_MENU}
     * @return result of the operation, call Result.getStatus() to get status whether the operation is successful, call Result#getData() to get configuration bitmask
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET",
            "android.permission.BYDAUTO_SETTING_GET"
    })
    Result<Integer> getInstrumentConfig(int feature);

    /**
     * get current brightness level info
     *
     * @return result of the operation, call Result.getStatus() to get status whether the operation is successful, call Result#getData() to get brightness level info
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_SETTING_GET"
    })
    Result<Brightness> getBrightnessLevel();

    /**
     * set current brightness level
     *
     * @param brightnessLevel brightness level from 1 to 11
     * @return status of the operation, call Status#getStatus() to get status whether the operation is successful
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_SET",
    })
    Status setBrightnessLevel(@IntRange(from = 1, to = 11) int brightnessLevel);

    /**
     * get current instrument theme
     *
     * @return result of the operation, call Result.getStatus() to get status whether the operation is successful, call Result#getData() to get current theme info
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    Result<InstrumentTheme> getInstrumentTheme();

    /**
     * set current instrument theme
     *
     * @param theme theme to apply
     * @return status of the operation, call Status.getStatus() to get status whether the operation is successful
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_SET"
    })
    Status setInstrumentTheme(InstrumentTheme theme);

    /**
     * get current navigation type
     *
     * @return result of the operation, call Result.getStatus() to get status whether the operation is successful, call Result#getData() to get navigation type
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    Result<NavigationType> getNavigationType();

    /**
     * set current navigation type
     *
     * @param navigationType navigation type to apply
     * @return status of the operation, call Status.getStatus() to get status whether the operation is successful
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_SET"
    })
    Status setNavigationType(NavigationType navigationType);

    /**
     * get current menu UI
     *
     * @return result of the operation, call Result.getStatus() to get status whether the operation is successful, call Result#getData() to get current menu UI
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    Result<MenuType> getMenuType();

    /**
     * get supported themes
     *
     * @return result of the operation, call Result.getStatus() to get status whether the operation is successful, call Result#getData() to get supported theme list
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    Result<List<InstrumentTheme>> getSupportedThemes();

    /**
     * get menu version
     *
     * @return result of the operation, call Result.getStatus() to get status whether the operation is successful, call Result#getData() to get menu version
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    Result<Double> getMenuVersion();

    /**
     * get instrument theme version
     *
     * @return result of the operation, call Result.getStatus() to get status whether the operation is successful, call Result#getData() to get theme version
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    Result<Double> getThemeVersion();

    /**
     * get menu visibility
     *
     * @return result of the operation, call Result.getStatus() to get status whether the operation is successful, call Result#getData() to get menu visibility
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    Result<Boolean> isMenuVisible();

    /**
     * set menu visibility
     *
     * @param isMenuVisible whether the menu is shown
     * @return status of the operation, call Status.getStatus() to get status whether the operation is successful
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_SET"
    })
    Status setMenuVisible(boolean isMenuVisible);

    /**
     * get steering wheel control adjustment enabled
     *
     * @return result of the operation, call Result.getStatus() to get status whether the operation is successful, call Result#getData() to get steering wheel control adjustment enabled
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    Result<Boolean> isSteeringWheelControlAdjustmentEnabled();

    /**
     * get theme mode
     *
     * @return result of the operation, call Result.getStatus() to get status whether the operation is successful, call Result#getData() to get theme mode
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    Result<Integer> getInstrumentThemeMode();

    /**
     * get instrument lyrics display config
     *
     * @return result of the operation, call Result.getStatus() to get status whether the operation is successful, call Result#getData() to get instrument lyrics display config
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    Result<Boolean> getInstrumentLyricsDisplayConfig();

    /**
     * get instrument lyrics display state
     *
     * @return result of the operation, call Result.getStatus() to get status whether the operation is successful, call Result#getData() to get instrument lyrics display state
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    Result<Integer> getInstrumentLyricsDisplayState();

    /**
     * set instrument lyrics display state
     *
     * @param state lyrics display state
     * @return status of the operation, call Status.getStatus() to get status whether the operation is successful
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    Status setInstrumentLyricsDisplayState(@InstrumentState.InstrumentLyricsDisplayState int state);

    /**
     * get instrument lyrics display enabled
     *
     * @return result of the operation, call Result.getStatus() to get status whether the operation is successful, call Result#getData() to get instrument lyrics display enabled
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    Result<Boolean> isInstrumentLyricsDisplayEnabled();

    /**
     * set instrument lyrics display enabled
     *
     * @param enabled true: enabled false: disabled
     * @return status of the operation, call Status.getStatus() to get status whether the operation is successful
     */
    @RequiresPermission(allOf = {
            "android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"
    })
    Status setInstrumentLyricsDisplayEnabled(boolean enabled);
}
