/*
 * Holds the string names of the startup tasks, for use as ILunaInitTask.taskName and in the lists
 * that getDependence returns.
 */
package com.talrabex.music.common.api.init

object InitTaskName {
  /**
   * The values are plain strings and are not all capitalised the same way, so dependency lists
   * should reuse these constants rather than retype the text.
   */
  const val PLAYER_INIT_TASK="playerInitTask"
  const val APPLOG_INIT_TASK = "ApplogInitTask"
  const val SLARDAR_INIT_TASK = "SlardarInitTask"
  const val CONFIG_INIT_TASK = "ConfigInitTask"
  const val PROFILE_INIT_TASK = "ProfileInitTask"
  const val MEMBERSHIP_INIT_TASK = "MembershipInitTask"
  const val DEVICE_CONFIG_INIT_TASK = "DeviceConfigInitTask"
  const val REFRESH_CONFIG_INIT_TASK = "RefreshConfigInitTask"
  const val STARTUP_DIALOG_INIT_TASK = "StartupDialogInitTask"
  const val COMMAND_SERVICE_INIT_TASK = "CommandServiceInitTask"
  const val DATA_MANAGER_INIT_TASK = "DataManagerInitTask"
  const val VOLUME_INIT_TASK = "VolumeInitTask"
  const val NET_INIT_TASK = "NetInitTask"
  const val LOGGER_INIT_TASK = "LoggerInitTask"
  const val RXJAVA_INIT_TASK = "RxjavaInitTask"
  const val ACTIVITY_MONITOR_INIT_TASK = "ActivityMonitorInitTask"

  /**
   * Each value must stay distinct from all the others, or two tasks would share one name.
   */
  const val SYNC_INIT_TASK="SyncInitTask"
  const val USER_LIFECYCLE_INIT_TASK="userLifecycleInitTask"
  const val KEVA_INIT_TASK="KevaInitTask"
  const val PROFILE_FETCH_INIT_TASK="ProfileFetchInitTask"
  const val DEVICE_INFO_INIT_TASK="DeviceInfoInitTask"
  const val WEB_VIEW_INIT_TASK="WebViewInitTask"
  const val DEVICE_INIT_TASK="DeviceInitTask"
  const val METASEC_INIT_TASK="MetasecInitTask"
  const val TEA_INIT_TASK="TeaInitTask"
  const val DY_OPEN_SDK_INIT_TASK="DyOpenSdkInitTasK"
  const val GSON_INIT_TASK="GsonInitTask"

}
