/*
 * Builds the integer event ids for the driving system by passing SystemIds.DRIVING, a per-service
 * number and a per-event index to the inherited createEventId. Four nested holder classes group
 * the ids by service, and each calls one private builder that fixes the service number, so every
 * group numbers its events from 1. The ids are computed by a method call when a holder class is
 * initialized, so they are not compile-time constants and cannot be used as switch case labels.
 */
package com.fenvevia.car.feature.driving.event;

import com.fenvevia.car.feature.BaseEventIds;
import com.fenvevia.car.feature.SystemIds;

public class DrivingEventIds extends BaseEventIds {

  /**
   * Service numbers handed to createEventId as its second argument. Each builder below is tied to
   * exactly one of them, so changing a value here changes every id in that group.
   */
  public static final int DRIVING_MODE_SERVICE = 1;
  public static final int DRIVING_CONTROL_SERVICE = 2;

  public static final int DRIVING_STATE_SERVICE = 3;

  public static final int NIGHT_VISION_SERVICE = 4;

  /**
   * Event ids for the driving-mode service, using indexes 1 to 4.
   */
  public static class DrivingModeEventIds {

    public static final int DRIVING_MODE_CONFIG_CHANGED = buildDrivingModeEventId(1);

    public static final int CURRENT_BASIC_DRIVING_MODE_CHANGED = buildDrivingModeEventId(2);

    public static final int SUPPORTED_DRIVING_MODE_CHANGED = buildDrivingModeEventId(3);

    public static final int SUPPORTED_RACING_MODE_CHANGED = buildDrivingModeEventId(4);

  }

  /**
   * Event ids for the driving-control service, using indexes 1 to 21. An index must not be reused
   * inside this group, or two events would be built from the same arguments.
   */
  public static class DrivingControlEventIds {

    public static final int DRIVING_CONTROL_CONFIG_CHANGED = buildDrivingControlEventId(1);

    public static final int DRIVING_SOLUTION_CHANGED = buildDrivingControlEventId(2);

    public static final int ESP_ENABLE_CHANGED = buildDrivingControlEventId(3);

    public static final int AUTO_HOLD_ENABLE_CHANGED = buildDrivingControlEventId(4);

    public static final int COMFORT_PARKING_ENABLE_CHANGED = buildDrivingControlEventId(5);

    public static final int TRAPPED_ASSIST_ENABLE_CHANGED = buildDrivingControlEventId(6);

    public static final int HDC_ENABLE_CHANGED = buildDrivingControlEventId(7);

    public static final int PRETENSION_BELT_ENABLE_CHANGED = buildDrivingControlEventId(8);

    public static final int SIDE_COLLISION_PROTECTION_ENABLE_CHANGED = buildDrivingControlEventId(9);

    /**
     * Uses its own index, separate from TRAPPED_ASSIST_ENABLE_CHANGED at 6, so the enable and
     * disable changes arrive as different events.
     */
    public static final int TRAPPED_ASSIST_DISABLE_CHANGED = buildDrivingControlEventId(10);

    public static final int TRAPPED_ASSIST_OPEN_FAILURE_OCCURRED = buildDrivingControlEventId(11);

    public static final int SUPPORTED_DIFF_LOCK_LOCATION_CHANGED = buildDrivingControlEventId(12);

    public static final int DIFF_LOCK_STATE_CHANGED = buildDrivingControlEventId(13);

    public static final int EPB_ENABLE_CHANGED = buildDrivingControlEventId(14);

    public static final int ASR_OFF_ENABLE_CHANGED = buildDrivingControlEventId(15);

    public static final int CHAIN_ENABLE_CHANGED = buildDrivingControlEventId(16);

    public static final int LOW_SPEED_FOUR_DRIVE_ENABLE_CHANGED = buildDrivingControlEventId(17);

    public static final int CRAW_ENABLE_CHANGED = buildDrivingControlEventId(18);

    public static final int AGILE_STEERING_ENABLE_CHANGED = buildDrivingControlEventId(19);

    public static final int DEEP_SNOW_ENABLE_CHANGED = buildDrivingControlEventId(20);

    public static final int GAME_CAR_SOLUTION_CHANGED = buildDrivingControlEventId(21);
  }

  /**
   * Event ids for the driving-state service, using indexes 1 to 19, plus one alias taken from the
   * control group.
   */
  public static class DrivingStateEventIds {

    /**
     * Reuses the control-service id instead of building a new one, so this constant equals
     * DrivingControlEventIds.DRIVING_SOLUTION_CHANGED and a listener matching either name sees the
     * same event.
     */
    public static final int DRIVING_SOLUTION_CHANGED = DrivingControlEventIds.DRIVING_SOLUTION_CHANGED;

    public static final int PITCH_ANGLE_CHANGED = buildDrivingStateEventId(1);

    public static final int ROLL_ANGLE_CHANGED = buildDrivingStateEventId(2);

    public static final int FRONT_WHEEL_STEERING_ANGLE_CHANGED = buildDrivingStateEventId(3);

    public static final int HEADING_ANGLE_CHANGED = buildDrivingStateEventId(4);

    public static final int DRIVE_CONFIG_CHANGED = buildDrivingStateEventId(5);

    public static final int HEADING_DIRECTION_CHANGED = buildDrivingStateEventId(6);

    public static final int BATTERY_LEVEL_CHANGED = buildDrivingStateEventId(7);

    public static final int BRAKE_POSITION_CHANGED = buildDrivingStateEventId(8);

    public static final int ACCELERATOR_POSITION_CHANGED = buildDrivingStateEventId(9);

    public static final int LEFT_FRONT_WHEEL_SKIDDING_STATE_CHANGED = buildDrivingStateEventId(10);

    public static final int RIGHT_FRONT_WHEEL_SKIDDING_STATE_CHANGED = buildDrivingStateEventId(11);

    public static final int LEFT_REAR_WHEEL_SKIDDING_STATE_CHANGED = buildDrivingStateEventId(12);

    public static final int RIGHT_REAR_WHEEL_SKIDDING_STATE_CHANGED = buildDrivingStateEventId(13);

    public static final int LEFT_FRONT_MOTOR_TORQUE_LEVEL_CHANGED = buildDrivingStateEventId(14);

    public static final int RIGHT_FRONT_MOTOR_TORQUE_LEVEL_CHANGED = buildDrivingStateEventId(15);

    public static final int LEFT_REAR_MOTOR_TORQUE_LEVEL_CHANGED = buildDrivingStateEventId(16);

    public static final int RIGHT_REAR_MOTOR_TORQUE_LEVEL_CHANGED = buildDrivingStateEventId(17);

    public static final int BRAKE_PEDAL_PRESSED_STATE_CHANGED = buildDrivingStateEventId(18);

    public static final int GEAR_TYPE_CHANGED = buildDrivingStateEventId(19);

  }

  /**
   * Event ids for the night-vision service, using indexes 1 to 7.
   */
  public static class NightVisionEventIds {

    public static final int NIGHT_VISION_CONFIG_CHANGED = buildNightVisionEventId(1);

    public static final int CURRENT_NIGHT_VISION_MODE_CHANGED = buildNightVisionEventId(2);

    public static final int COLLISION_WARNING_ENABLE_CHANGED = buildNightVisionEventId(3);

    public static final int TARGET_REMIND_ENABLE_CHANGED = buildNightVisionEventId(4);

    public static final int SUPPORTED_NIGHT_VISION_MODE_CHANGED = buildNightVisionEventId(5);

    public static final int ADAS_MUTEX_CHANGED = buildNightVisionEventId(6);

    public static final int AUTO_ACTIVATION_ENABLE_CHANGED = buildNightVisionEventId(7);

  }

  /**
   * Fixes the system and service and forwards the index. For example, index 2 yields
   * createEventId(SystemIds.DRIVING, 1, 2), which is CURRENT_BASIC_DRIVING_MODE_CHANGED.
   */
  private static int buildDrivingModeEventId(int eventIndex) {
    return createEventId(SystemIds.DRIVING, DRIVING_MODE_SERVICE, eventIndex);
  }

  /**
   * Same pattern with service 2. For example, HDC_ENABLE_CHANGED comes from
   * createEventId(SystemIds.DRIVING, 2, 7).
   */
  private static int buildDrivingControlEventId(int eventIndex) {
    return createEventId(SystemIds.DRIVING, DRIVING_CONTROL_SERVICE, eventIndex);
  }

  /**
   * Same pattern with service 3, used by every state id except the aliased
   * DRIVING_SOLUTION_CHANGED.
   */
  private static int buildDrivingStateEventId(int eventIndex) {
    return createEventId(SystemIds.DRIVING, DRIVING_STATE_SERVICE, eventIndex);
  }

  /**
   * Same pattern with service 4, used by the night-vision ids.
   */
  private static int buildNightVisionEventId(int eventIndex) {
    return createEventId(SystemIds.DRIVING, NIGHT_VISION_SERVICE, eventIndex);
  }

}
