/*
 * Adapts HUD reads and writes to a service looked up through Spi on every call, so no service
 * handle is cached and each call does its own lookup. Every HUD method wraps its call in a try
 * that turns any Throwable into a failure Result or Status instead of letting it escape. That
 * includes a failed lookup and a bad cast of returned data. Getters for angle, mode, theme and
 * supported modes convert raw numbers from the service into HUD types on success and pass failures
 * through untouched. Setters send each type's value field back. Listener registration bypasses the
 * service and goes to the shared VehicleEventWrapper with the stored context.
 */
package app.vehicle;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;
import com.fenvevia.car.VehicleEvent;
import com.fenvevia.car.feature.VehicleEventListener;
import com.fenvevia.car.feature.VehicleEventWrapper;
import com.fenvevia.car.feature.vision.HudAngle;
import com.fenvevia.car.feature.vision.HudMode;
import com.fenvevia.car.feature.vision.HudTheme;
import com.fenvevia.car.feature.vision.ICarHudManager;
import com.fenvevia.car.feature.vision.ICarHudService;
import com.fenvevia.spi.Spi;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton implementation of the {@link ICarHudManager} interface.
 * This class forwards HUD calls to the {@link ICarHudService} obtained
 * through {@link Spi}, converting raw values into HUD types where needed,
 * and forwards listener calls to {@link VehicleEventWrapper}.
 */
@Singleton(singleton = true)
public class HudManagerImpl implements ICarHudManager{
    /**
     * Context handed to every Spi lookup and to the listener wrapper; it is the only field, so an
     * instance holds no HUD data between calls.
     */
    private final Context context;

    /**
     * Stores the context without checks; it is used unchanged by every later call.
     */
    public HudManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Returns the service's Status object directly; catching Throwable covers Errors as well as
     * Exceptions, so this method answers with a Status rather than throwing.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status enableHudAdaptive() {
        try{
            return Spi.getService(context, ICarHudService.class).enableHudAdaptive();
        }catch (Throwable t){
            return Status.failure(t);
        }
    }

    /**
     * The service reports the angle as a raw Double, which is turned into HudAngle through
     * fromValue on success; for example a raw 12.5 becomes HudAngle.fromValue(12.5).
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<HudAngle> getHudAngle() {
        try{
            // A raw Result is used because the service's data type differs from the HudAngle this
            // method promises.
            final Result result = Spi.getService(context, ICarHudService.class).getHudAngle();
            // A failed result is returned as the same object, keeping the service's error; if data
            // is not a Double, the ClassCastException lands in the catch below and becomes
            // Result.failure.
            return result.isSuccess() ? Result.success(HudAngle.fromValue((Double) result.data)) :
                    result;
        }catch (Throwable t){
            return Result.failure(t);
        }
    }

    /**
     * Brightness is passed through unchanged as an Integer level; no range is checked here, so
     * whatever scale the service uses reaches the caller.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Integer> getHudBrightnessLevel() {
        try{
            return Spi.getService(context, ICarHudService.class).getHudBrightnessLevel();
        }catch (Throwable t){
            return Result.failure(t);
        }
    }

    /**
     * Needs both the setting and the instrument read permissions, unlike the other getters; the
     * key is forwarded unchecked and the service's Integer answer is returned as is.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_COMMON", "android.permission.BYDAUTO_SETTING_GET",
            "android.permission.BYDAUTO_INSTRUMENT_GET"})
    public Result<Integer> getHudConfig(int key) {
        try{
            return Spi.getService(context, ICarHudService.class).getHudConfig(key);
        }catch (Throwable t){
            return Result.failure(t);
        }
    }

    /**
     * Height level is forwarded like brightness, with no conversion or bounds.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Integer> getHudHeightLevel() {
        try{
            return Spi.getService(context, ICarHudService.class).getHudHeightLevel();
        }catch (Throwable t){
            return Result.failure(t);
        }
    }

    /**
     * Same convert-on-success pattern as getHudAngle, but the raw value is an Integer mapped
     * through HudMode.fromValue.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<HudMode> getHudMode() {
        try{
            final Result result = Spi.getService(context, ICarHudService.class).getHudMode();
            return result.isSuccess() ? Result.success(HudMode.fromValue((Integer) result.data)) :
                    result;
        }catch (Throwable t){
            return Result.failure(t);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<List<HudMode>> getHudSupportedModes() {
        try{
            // A failure short-circuits on the next line before any cast, returning the service's
            // own Result.
            final Result result = Spi.getService(context, ICarHudService.class).getHudSupportedModes();
            if(!result.isSuccess())return result;
            // A fresh list is built so the caller gets HudMode values rather than the service's
            // raw Integers; order is kept, and an empty raw list yields a successful empty list.
            final List<HudMode> hudModes = new ArrayList<>();
            // Unchecked cast: a null data field throws NullPointerException here and a non-List
            // throws ClassCastException, both caught below as failures.
            for(Integer i : (List<Integer>) result.data){
                hudModes.add(HudMode.fromValue(i));
            }
            return Result.success(hudModes);
        }catch (Throwable t){
            return Result.failure(t);
        }
    }

    /**
     * Theme follows the mode pattern: an Integer from the service mapped through
     * HudTheme.fromValue on success.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<HudTheme> getHudTheme() {
        try{
            final Result result = Spi.getService(context, ICarHudService.class).getHudTheme();
            return result.isSuccess() ? Result.success(HudTheme.fromValue((Integer) result.data)) :
                    result;
        }catch (Throwable t){
            return Result.failure(t);
        }
    }

    /**
     * Boolean flags such as this one are passed straight through; the service's Result, success or
     * failure, is returned as the same object.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Boolean> isDriverSeatLinkageAdjustmentEnabled() {
        try{
            return Spi.getService(context, ICarHudService.class).isDriverSeatLinkageAdjustmentEnabled();
        }catch (Throwable t){
            return Result.failure(t);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Boolean> isDrivingFusionEnabled() {
        try{
            return Spi.getService(context, ICarHudService.class).isDrivingFusionEnabled();
        }catch (Throwable t){
            return Result.failure(t);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Boolean> isDynamicNavigationEnabled() {
        try{
            return Spi.getService(context, ICarHudService.class).isDynamicNavigationEnabled();
        }catch (Throwable t){
            return Result.failure(t);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Boolean> isHudSwitchEnabled() {
        try{
            return Spi.getService(context, ICarHudService.class).isHudSwitchEnabled();
        }catch (Throwable t){
            return Result.failure(t);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Boolean> isNavigationFusionEnabled() {
        try{
            return Spi.getService(context, ICarHudService.class).isNavigationFusionEnabled();
        }catch (Throwable t){
            return Result.failure(t);
        }
    }

    /**
     * Requires only the instrument read permissions, not the setting ones used by most other
     * getters.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_GET"})
    public Result<Boolean> isNavigationMapEnabled() {
        try{
            return Spi.getService(context, ICarHudService.class).isNavigationMapEnabled();
        }catch (Throwable t){
            return Result.failure(t);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Boolean> isSafeDrivingEnabled() {
        try{
            return Spi.getService(context, ICarHudService.class).isSafeDrivingEnabled();
        }catch (Throwable t){
            return Result.failure(t);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_GET"})
    public Result<Boolean> isSteeringWheelControlAdjustmentEnabled() {
        try{
            return Spi.getService(context, ICarHudService.class).isSteeringWheelControlAdjustmentEnabled();
        }catch (Throwable t){
            return Result.failure(t);
        }
    }

    /**
     * Unlike the HUD calls, this has no try/catch and no permission annotation; it hands the
     * listener and event ids to the VehicleEventWrapper singleton with the stored context, so any
     * exception it throws reaches the caller.
     */
    @Override
    public <T> Status registerVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... events) {
        return VehicleEventWrapper.get().registerVehicleEventListener(context, listener, events);
    }

    /**
     * Setters return the service's Status unchanged and convert any Throwable into Status.failure;
     * the boolean is sent as given.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setDriverSeatLinkageAdjustmentEnabled(boolean enabled) {
        try{
            return Spi.getService(context, ICarHudService.class).setDriverSeatLinkageAdjustmentEnabled(enabled);
        }catch (Throwable t){
            return Status.failure(t);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setDrivingFusionEnabled(boolean enabled) {
        try{
            return Spi.getService(context, ICarHudService.class).setDrivingFusionEnabled(enabled);
        }catch (Throwable t){
            return Status.failure(t);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setDynamicNavigationEnabled(boolean enabled) {
        try{
            return Spi.getService(context, ICarHudService.class).setDynamicNavigationEnabled(enabled);
        }catch (Throwable t){
            return Status.failure(t);
        }
    }

    /**
     * Sends the angle's raw value field, the reverse of the fromValue conversion in getHudAngle; a
     * null angle throws NullPointerException on the field read, which the catch turns into
     * Status.failure.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setHudAngle(HudAngle angle) {
        try{
            return Spi.getService(context, ICarHudService.class).setHudAngle(angle.value);
        }catch (Throwable t){
            return Status.failure(t);
        }
    }

    /**
     * The level is forwarded without range checks, so any rejection of a level comes back only in
     * the service's Status.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setHudBrightnessLevel(int level) {
        try{
            return Spi.getService(context, ICarHudService.class).setHudBrightnessLevel(level);
        }catch (Throwable t){
            return Status.failure(t);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setHudHeightLevel(int level) {
        try{
            return Spi.getService(context, ICarHudService.class).setHudHeightLevel(level);
        }catch (Throwable t){
            return Status.failure(t);
        }
    }

    /**
     * Sends mode.value, mirroring getHudMode; a null mode becomes Status.failure through the
     * catch.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setHudMode(HudMode mode) {
        try{
            return Spi.getService(context, ICarHudService.class).setHudMode(mode.value);
        }catch (Throwable t){
            return Status.failure(t);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setHudSwitchEnabled(boolean enabled) {
        try{
            return Spi.getService(context, ICarHudService.class).setHudSwitchEnabled(enabled);
        }catch (Throwable t){
            return Status.failure(t);
        }
    }

    /**
     * Sends theme.value, mirroring getHudTheme, with a null theme likewise ending as
     * Status.failure.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setHudTheme(HudTheme theme) {
        try{
            return Spi.getService(context, ICarHudService.class).setHudTheme(theme.value);
        }catch (Throwable t){
            return Status.failure(t);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setNavigationFusionEnabled(boolean enabled) {
        try{
            return Spi.getService(context, ICarHudService.class).setNavigationFusionEnabled(enabled);
        }catch (Throwable t){
            return Status.failure(t);
        }
    }

    /**
     * Uses the instrument write permissions rather than the setting ones, matching the read side
     * in isNavigationMapEnabled.
     */
    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_INSTRUMENT_COMMON",
            "android.permission.BYDAUTO_INSTRUMENT_SET"})
    public Status setNavigationMapEnabled(boolean enabled) {
        try{
            return Spi.getService(context, ICarHudService.class).setNavigationMapEnabled(enabled);
        }catch (Throwable t){
            return Status.failure(t);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setSafeDrivingEnabled(boolean enabled) {
        try{
            return Spi.getService(context, ICarHudService.class).setSafeDrivingEnabled(enabled);
        }catch (Throwable t){
            return Status.failure(t);
        }
    }

    @Override
    @RequiresPermission(allOf = {"android.permission.BYDAUTO_SETTING_COMMON", "android.permission.BYDAUTO_SETTING_SET"})
    public Status setSteeringWheelControlAdjustmentEnabled(boolean enabled) {
        try{
            return Spi.getService(context, ICarHudService.class).setSteeringWheelControlAdjustmentEnabled(enabled);
        }catch (Throwable t){
            return Status.failure(t);
        }
    }

    /**
     * Forwards to the same wrapper and context as registration and, like it, lets exceptions
     * propagate.
     */
    @Override
    public <T> Status unregisterVehicleEventListener(@NonNull VehicleEventListener<VehicleEvent<T>> listener, int... events) {
        return VehicleEventWrapper.get().unregisterVehicleEventListener(context, listener, events);
    }
}
