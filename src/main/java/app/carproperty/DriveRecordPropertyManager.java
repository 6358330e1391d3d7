/*
 * Passes two drive-recorder commands to DriveRecordSettings. A return value of 0 becomes success,
 * any other value becomes the failure code, and an exception is logged and turned into a fixed
 * failure code.
 */
package app.carproperty;

import android.content.Context;

import app.vehicle.CarLog;
import app.vehicle.Singleton;

import com.fenvevia.car.Status;
import com.fenvevia.car.property.IDriveRecordCarPropertyManager;

import recorder.DriveRecordSettings;

/**
 * 行车记录属性
 *
 */
@Singleton(singleton = true)
public class DriveRecordPropertyManager implements IDriveRecordCarPropertyManager {
    private final Context context;
    /**
     * Fetched once in the constructor through DriveRecordSettings.getInstance.
     */
    private DriveRecordSettings settings;

    public DriveRecordPropertyManager(Context context) {
        this.context = context;
        this.settings = DriveRecordSettings.getInstance(context);
    }

    @Override
    public Status setLockReplayVideo(int value) {
        // 只接受 0 或 1
        if (value != 0 && value != 1) {
            // A value such as 2 is rejected without reaching the settings.
            return Status.failure(-2147482645, "Invalid parameter value");
        }
        try {
            int res = settings.setLockReplayVideo(value);
            // Any nonzero result is passed back unchanged as the failure code.
            if (res == 0) {
                return Status.success();
            }
            return Status.failure(res, "SETTING_COMMAND_FAILED");
        } catch (Exception e) {
            CarLog.error("CAR.L.CAR_CAR_PROPERTY", "setLockReplayVideo failed: ", e);
            return Status.failure(-2147482648, "SETTING_COMMAND_FAILED");
        }
    }

    @Override
    public Status takeDrivingRecorderPicture() {
        try {
            int res = settings.takePicture();
            if (res == 0) {
                return Status.success();
            }
            return Status.failure(res, "SETTING_COMMAND_FAILED");
        } catch (Exception e) {
            CarLog.error("CAR.L.CAR_CAR_PROPERTY", "takeDrivingRecorderPicture failed: ", e);
            return Status.failure(-2147482648, "SETTING_COMMAND_FAILED");
        }
    }
}
