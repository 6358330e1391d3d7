/*
 * Turns hex feature-id strings such as "0x12200008" into int ids. For an id listed in the static
 * table, resolveId first reads a public static int field with the listed name from
 * StubContainer.ResultStub, then from StubContainer. If neither lookup succeeds, or the id is not
 * listed, it parses the hex digits itself. Integer.MIN_VALUE is returned when parsing fails or the
 * number does not fit. The table is shared by all instances and only read after class
 * initialization.
 */
package app.vehicle;

import android.util.Log;

import app.stub.StubContainer;

import java.util.HashMap;
import java.util.Map;

public final class FeatureIdResolver implements IdResolver {
  /**
   * Keys are the exact id strings, including the "0x" prefix, and values are field names looked up
   * by reflection. Most keys use upper-case hex digits, but a few, such as "0x64ece37b", are lower
   * case.
   */
  private static final Map<String, String> featureNames = new HashMap<String, String>();
  static {
    // Filled once when the class is initialized, and nothing in this class adds entries later.
    featureNames.put("0x0A229010", "SPECIAL_REMOTE_CTL_ENTER_SENTRY_MODE_SET");
    featureNames.put("0x12200008", "SPECIAL_CMD_WHEEL_SPEED_FL");
    featureNames.put("0x12200018", "SPECIAL_CMD_WHEEL_SPEED_FR");
    featureNames.put("0x12200028", "SPECIAL_CMD_WHEEL_SPEED_RL");
    featureNames.put("0x12200038", "SPECIAL_CMD_WHEEL_SPEED_RR");
    featureNames.put("0x22000008", "SPECIAL_CMD_WHEEL_DIECTION_RR");
    featureNames.put("0x2200000A", "SPECIAL_CMD_WHEEL_DIECTION_RL");
    featureNames.put("0x2200000C", "SPECIAL_CMD_WHEEL_DIECTION_FR");
    featureNames.put("0x2200000E", "SPECIAL_CMD_WHEEL_DIECTION_FL");
    featureNames.put("0x2EA0000F", "SPECIAL_LOCAL_CTL_ENTER_SENTRY_MODE_SET");
    featureNames.put("0x2EA00020", "SPECIAL_SENTRY_MODE_SET");
    featureNames.put("0x43400015", "SPECIAL_ENTER_SENTRY_MODE_PERMIT");
    featureNames.put("0x32B0C025", "SPECIAL_BACK_DOOR_CONTROL_SET");
    featureNames.put("0x32B0C028", "SPECIAL_REAR_VIEW_MIRROR_CONTROL_SET");
    featureNames.put("0x32B0C02A", "SPECIAL_ELECTRIC_TAIL_CONTROL_SET");
    featureNames.put("0x32B0C02C", "SPECIAL_GEAR_SHIFT_CONTROL_SET");
    featureNames.put("0x32B0C032", "SPECIAL_CHARGING_COVER_CONTROL_SET");
    featureNames.put("0x32B0C034", "SPECIAL_PARKING_RADAR_CONTROL_SET");
    featureNames.put("0x32B0C036", "SPECIAL_ACTIVE_GRILLE_SHUTTER_CONTROL_SET");
    featureNames.put("0x2200081A", "SPECIAL_VEHICLE_STOP_SIGN");
    featureNames.put("0x4F200810", "SPECIAL_ELECTRICAL_TEST_EQUIPMENT_PRESENCE_DETECTION");
    featureNames.put("0x31C00066", "SPECIAL_RACING_MODE_DISPLAY_STATUS_SET");
    featureNames.put("0x25C00023", "SPECIAL_FLASH_GEAR_MAINTAIN_STATE_SET");
    featureNames.put("0x25C00018", "SPECIAL_SENTRY_MODE_VIDEO_STREAM_SOURCE_SET");
    featureNames.put("0x25C00021", "SPECIAL_SMART_MODE_STATE_SUPPRESSION_SET");
    featureNames.put("0x25C00039", "SPECIAL_TB0X_SENTRY_MODE_FUNCTION_WAKEUP_SIGNAL_SET");
    featureNames.put("0x99000058", "SPECIAL_CMD_WHEEL_DIECTION");
    featureNames.put("0x99000059", "SPECIAL_CMD_WHEEL_SPEED");
    featureNames.put("0x9900005A", "SPECIAL_CMD_WHEEL_PULSE_COUNTER");
    featureNames.put("0x99000306", "SPECIAL_MCU_REBOOT_SOC_REASON");
    featureNames.put("0x99000419", "SPECIAL_CMD_WHEEL_SPEED_CAN_CV");
    featureNames.put("0xAA000296", "SPECIAL_MCU_REBOOT_SOC_REASON_ERASE");
    featureNames.put("0x2ED0000C", "SPECIAL_ALLOW_ENTER_SENTRY_MODE");
    featureNames.put("0x4090103C", "SPECIAL_SENTRY_MODE_WORK_STATE_SET");
    featureNames.put("0x4090103E", "SPECIAL_SENTRY_MODE_NEED_409_SET");
    featureNames.put("0x43400035", "SPECIAL_SENTRY_MODE_WORK_FLAG");
    featureNames.put("0x4EF3901E", "SPECIAL_DRONE_LIFT_TARMAC_REQUEST_COMMAND_SET");
    featureNames.put("0x4EF39030", "SPECIAL_DRONE_POWER_ON_OFF_REQUEST_COMMAND_SET");
    featureNames.put("0x4EF39034", "SPECIAL_DRONE_POWER_SUPPLY_REQUEST_COMMAND_SET");
    featureNames.put("0x4EF39036", "SPECIAL_DRONE_STRUCTURE_REQUEST_COMMAND_SET");
    featureNames.put("0x10C00474", "SPECIAL_LF_WHEEL_DIRECTION_STATUS");
    featureNames.put("0x10C00475", "SPECIAL_RF_WHEEL_DIRECTION_STATUS");
    featureNames.put("0x10C00476", "SPECIAL_LR_WHEEL_DIRECTION_STATUS");
    featureNames.put("0x10C00477", "SPECIAL_RR_WHEEL_DIRECTION_STATUS");
    featureNames.put("0x29300010", "SPECIAL_UAV_SYSTEM_CONFIG_FLAG");
    featureNames.put("0x3360003A", "SPECIAL_SENTRY_MODE_BACKEND_HIGH_VOLTAGE_RECORD_STATE");
    featureNames.put("0x3360003E", "SPECIAL_SENTRY_MODE_BACKEND_HIGH_VOLTAGE_STATE");
    featureNames.put("0x14C00008", "SPECIAL_SENTRY_MODE_WAKEUP_INTELLIGENT_DRIVING_CONTROLER_SET");
    featureNames.put("0x99000267", "SPECIAL_HARDWARE_ABNORMAL_TYPE");
    featureNames.put("0x165031DD", "SPECIAL_CLAMPING_COMPLETED_STATUS");
    featureNames.put("0x165031D8", "SPECIAL_CURRENT_CHARGING_CHANNEL");
    featureNames.put("0x165031B0", "SPECIAL_CURRENT_CHARGING_MODE");
    featureNames.put("0x16501128", "SPECIAL_DRONE_FAN_MUTE_MODE_STATUS");
    featureNames.put("0x165031AC", "SPECIAL_IN_PLACE_DETECT_485_1_STATUS");
    featureNames.put("0x165031AE", "SPECIAL_IN_PLACE_DETECT_485_2_STATUS");
    featureNames.put("0x165031A8", "SPECIAL_IN_PLACE_DETECT_ADC1_STATUS");
    featureNames.put("0x16503190", "SPECIAL_IN_PLACE_DETECT_ADC1_VOLTAGE");
    featureNames.put("0x165031AA", "SPECIAL_IN_PLACE_DETECT_ADC2_STATUS");
    featureNames.put("0x1650319C", "SPECIAL_IN_PLACE_DETECT_ADC2_VOLTAGE");
    featureNames.put("0x165031BE", "SPECIAL_IS_CHARGE_STOP_CHARGE_CMD_RECEIVED");
    featureNames.put("0x29300016", "SPECIAL_UAV_MAIN_CONTROLLER_OPERATION_MODE");
    featureNames.put("0x29300008", "SPECIAL_UAV_MOTOR_STATUS");
    featureNames.put("0x29300025", "SPECIAL_UAV_SYSTEM_FIRMWARE_UPGRADE_STATUS");
    featureNames.put("0x29300018", "SPECIAL_UAV_W2_CURRENT_IN_OUT_VEHICLE_MODE_STATUS");
    featureNames.put("0x2930001A", "SPECIAL_UAV_W2_CURRENT_IN_OUT_VEHICLE_MODE_SWITCHABLE_STATUS");
    featureNames.put("0x29300023", "SPECIAL_UAV_W2_IN_OUT_VEHICLE_MODE_SWITCH_REMINDER");
    featureNames.put("0x2930001E", "SPECIAL_UAV_W2_IN_OUT_VEHICLE_MODE_SWITCH_RESULT");
    featureNames.put("0x29300012", "SPECIAL_UAV_W2_SYSTEM_CONFIG");
    featureNames.put("0x2B60003E", "SPECIAL_SENTRY_REQUEST_VCU_SENTRY_MODE");
    featureNames.put("0x35D04038", "SPECIAL_LEFT_REAR_ONE_BUTTON_CONFIG_FEEDBACK");
    featureNames.put("0x36304038", "SPECIAL_RIGHT_REAR_ONE_BUTTON_CONFIG_FEEDBACK");
    featureNames.put("0x6010003A", "SPECIAL_DRONE_FAN_MUTE_MODE_STATUS_SET");
    featureNames.put("0x31104010", "SPECIAL_DRIVER_SEAT_EXECUTION_RESULT_FEEDBACK_LIVING_SPACE_311");
    featureNames.put("0x16501025", "SPECIAL_HANGAR_FALLBACK_STATUS");
    featureNames.put("0x2E40903E", "SPECIAL_REAR_WIND_SHIELD_STATUS");
    featureNames.put("0x31106068", "SPECIAL_DRIVER_SEAT_BACKBRACE_ADJUST_VOICE_CTRL_FLAG");
    featureNames.put("0x3110606A", "SPECIAL_PASSENGER_SEAT_BACKBRACE_ADJUST_VOICE_CTRL_FLAG");
    featureNames.put("0x3110606C", "SPECIAL_LR_SEAT_BACKBRACE_ADJUST_VOICE_CTRL_FLAG");
    featureNames.put("0x3110606E", "SPECIAL_RR_SEAT_BACKBRACE_ADJUST_VOICE_CTRL_FLAG");
    featureNames.put("0x31106070", "SPECIAL_DRIVER_SEAT_ACTIVE_FLANK_ADJUST_VOICE_CTRL_FLAG");
    featureNames.put("0x31106072", "SPECIAL_PASSENGER_SEAT_ACTIVE_FLANK_ADJUST_VOICE_CTRL_FLAG");
    featureNames.put("0x31106074", "SPECIAL_LR_SEAT_ACTIVE_FLANK_ADJUST_VOICE_CTRL_FLAG");
    featureNames.put("0x31106076", "SPECIAL_RR_SEAT_ACTIVE_FLANK_ADJUST_VOICE_CTRL_FLAG");
    featureNames.put("0x32B1A028", "SPECIAL_DRIVER_SEAT_ACTIVE_FLANK_ADJUST_VOICE_CTRL_SET");
    featureNames.put("0x32B1A040", "SPECIAL_PASSENGER_SEAT_ACTIVE_FLANK_ADJUST_VOICE_CTRL_SET");
    featureNames.put("0x32B1B028", "SPECIAL_LR_SEAT_ACTIVE_FLANK_ADJUST_VOICE_CTRL_SET");
    featureNames.put("0x32B1B040", "SPECIAL_RR_SEAT_ACTIVE_FLANK_ADJUST_VOICE_CTRL_SET");
    featureNames.put("0x4C121042", "SPECIAL_DRIVER_SEAT_ACTIVE_FLANK_ADJUST_SET");
    featureNames.put("0x4C121045", "SPECIAL_PASSENGER_SEAT_ACTIVE_FLANK_ADJUST_SET");
    featureNames.put("0x4C118040", "SPECIAL_LR_SEAT_ACTIVE_FLANK_ADJUST_SET");
    featureNames.put("0x4C118043", "SPECIAL_RR_SEAT_ACTIVE_FLANK_ADJUST_SET");
    featureNames.put("0x165011F0", "SPECIAL_DRONE_CHARGE_PAD_UPGRADE_MODE");
    featureNames.put("0x64ece37b", "SPECIAL_DRONE_HANGAR_PROCESS_STATUS");
    featureNames.put("0x3790101C", "SPECIAL_DRONE_CABIN_DOOR_FAILURE_STATUS");
    featureNames.put("0x3790101E", "SPECIAL_DRONE_CABIN_DOOR_OPEN_CLOSE_STATUS");
    featureNames.put("0x5cfd5b76", "SPECIAL_DRONE_IN_PLACE_SIGNAL");
    featureNames.put("0x3790102A", "SPECIAL_DRONE_LIFT_MECHANISM_FAILURE_STATUS");
    featureNames.put("0x3790102C", "SPECIAL_DRONE_LIFT_MECHANISM_LIFT_STATUS");
    featureNames.put("0x37901038", "SPECIAL_DRONE_STRUCTURE_FAILURE_STATUS");
    featureNames.put("0x3790103A", "SPECIAL_DRONE_STRUCTURE_CLOSURE_STATUS");
    featureNames.put("0x37902014", "SPECIAL_DRONE_BATTERY_INSTALLATION_STATUS");
    featureNames.put("0x3790201A", "SPECIAL_DRONE_BATTERT_STATUS");
    featureNames.put("0xcd2f54a6", "SPECIAL_DRONE_TAKE_OFF_REQUEST_COMMAND_SET");
    featureNames.put("0xf9e5ee97", "SPECIAL_DRONE_LIFT_TARMAC_COM_REQUEST_COMMAND_SET");
    featureNames.put("0x3827ee80", "SPECIAL_DRONE_HANGAR_OPEN_CLOSE_REQUEST_COMMAND_SET");
  }

  // Looks up the feature constant by name via reflection; otherwise parses the hex id itself.
  @Override
  public int resolveId(String id) {
    long parsed;
    // String lookup is case-sensitive, so "0x64ece37b" finds its name but "0x64ECE37B" does not.
    // Both still reach the same number through the hex parse below. An id that is not in the table
    // skips reflection entirely.
    if (featureNames.containsKey(id)) {
      String name = featureNames.get(id);
      try {
        // getInt(null) reads a static field. ResultStub is checked first, so if both classes
        // declare the same name, ResultStub's value wins. An instance field, or one whose type
        // cannot widen to int, throws and is handled by the Throwable branch.
        return StubContainer.ResultStub.class.getField(name).getInt(null);
      } catch (NoSuchFieldException e) {
        // A missing field is only logged under the tag "getFeatureID", and control moves on to the
        // StubContainer lookup.
        Log.d("getFeatureID", "NoSuchFieldException:can not find " + name + " in class android.hardware.bydauto.BYDAutoFeatureIds$Special");
      } catch (Throwable e) {
        // Any other reflective failure also continues to the next lookup after printing its stack
        // trace.
        e.printStackTrace();
      }
      try {
        // This is the second and last reflective attempt. If it fails too, control leaves the if
        // block and the id is parsed as hex, the same as an unlisted id.
        return StubContainer.class.getField(name).getInt(null);
      } catch (NoSuchFieldException e) {
        // After this log, the listed name has been found in neither class, so the numeric parse
        // below decides the result.
        Log.d("getFeatureID", "NoSuchFieldException:can not find " + name + " in class android.hardware.bydauto.BYDAutoFeatureIds");
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    // For example, "0x12200008" becomes "12200008", which is 304087048 in hex. That value fits in
    // an int and is returned unchanged if reflection found nothing.
    try {
      // substring(2) drops the first two characters without checking that they are "0x".
      // Long.valueOf with radix 16 also accepts a leading sign. A null id, an id shorter than two
      // characters, an empty remainder, non-hex characters, or a value beyond the long range all
      // throw here.
      parsed = Long.valueOf(id.substring(2), 16).longValue();
    } catch (Throwable e) {
      e.printStackTrace();
      // This sentinel is the same number that "0x80000000" wraps to, so a caller cannot tell that
      // id apart from a failed parse.
      return Integer.MIN_VALUE;
    }
    // Values up to 0xFFFFFFFF are wrapped into their 32-bit signed ints. For example "0xAA000296"
    // parses to 2852127382, above 2147483647, and yields -1442839914. Values wider than 32 bits
    // yield Integer.MIN_VALUE.
    if(parsed > 0xFFFFFFFFL) return Integer.MIN_VALUE;
    // Only a signed id can get here. "0x-80000001" parses to -2147483649 and returns
    // Integer.MIN_VALUE, while "0x-1" parses to -1 and passes both checks.
    if(parsed < Integer.MIN_VALUE) return Integer.MIN_VALUE;
    // The cast keeps the low 32 bits, which gives the wraparound described above for values
    // between 0x80000000 and 0xFFFFFFFF.
    return (int)parsed;
  }
}
