/*
 * Defines the driving-assist service contract and carries its calls across processes with Android
 * Binder. A client passes the service's IBinder to Stub.asInterface and gets either the service
 * object itself, when it lives in the same process, or a Proxy that writes the interface token, a
 * transaction code and the arguments into a Parcel. On the service side Stub.onTransact checks the
 * token, reads the arguments in the same order, calls the method a concrete subclass implements,
 * and writes a no-exception header, a presence flag and the Result or Status. Both sides must
 * agree on the descriptor, every code and every argument order. A static fallback shared by all
 * proxies can answer codes the remote side leaves unhandled, and Default returns null from
 * everything.
 */
package com.fenvevia.car.feature.adas.driving;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.fenvevia.car.Result;
import com.fenvevia.car.Status;

/**
 * 功能: 辅助驾驶模块Service接口
 *
 **/
public interface  IDrivingAssistService extends IInterface{

    /**
     * 查询驾驶辅助功能配置
     * @param  featureCode 功能编号
     * @return 结果
     */
    Result getDrivingAssistConfig(int featureCode) throws RemoteException;

    /**
     * 查询驾驶辅助功能是否故障置灰
     * @param  feature 功能编号
     * @return 结果
     */
    Result isDrivingAssistFaultGray(int feature) throws RemoteException;

    /**
     * 查询驾驶辅助功能是否被抑制
     * @param  feature 功能编号
     * @return 结果
     */
    Result isDrivingAssistSuppressed(int feature) throws RemoteException;

    /**
     * 查询驾驶辅助设置项是否故障置灰
     * @param  feature 功能编号
     * @return 结果
     */
    Result isDrivingAssistSettingFaultGray(int feature) throws RemoteException;

    /**
     * 查询驾驶辅助设置项是否被抑制
     * @param  feature 功能编号
     * @return 结果
     */
    Result isDrivingAssistSettingSuppressed(int feature) throws RemoteException;

    /**
     * 查询驾驶辅助模式
     * @return 结果
     */
    Result getDrivingAssistMode() throws RemoteException;

    /**
     * 设置驾驶辅助模式
     * @param  mode 模式
     * @return 结果
     */
    Status setDrivingAssistMode(int mode) throws RemoteException;

    /**
     * 查询是否支持驾驶辅助信息
     * @return 结果
     */
    Result isSupportedDrivingAssistInfo() throws RemoteException;

    /**
     * 查询超车变道模式
     *
     * @return 结果
     */
    Result getOvertakingLaneChangeState() throws RemoteException;

    /**
     * 设置超车变道模式
     * @param  state 模式
     * @return 结果
     */
    Status setOvertakingLaneChangeState(int state) throws RemoteException;

    /**
     * 查询驾驶员辅助提示音
     * @return 结果
     */
    Result isDriverAssistancePromptToneEnabled() throws RemoteException;

    /**
     * 设置驾驶员辅助提示音
     * @param  enabled 是否使用
     * @return 结果
     */
    Status setDriverAssistancePromptToneEnabled(boolean enabled) throws RemoteException;

    /**
     * 查询驾驶员辅助报警音
     * @return 结果
     */
    Result isDriverAssistanceAlertVoiceEnabled() throws RemoteException;

    /**
     * 设置驾驶员辅助报警音
     * @param  enabled 是否使用
     * @return 结果
     */
    Status setDriverAssistanceAlertVoiceEnabled(boolean enabled) throws RemoteException;

    /**
     * 恢复驾驶辅助默认状态
     * @return 结果
     */
    Status restoreDriverAssistanceDefaultState() throws RemoteException;

    /**
     * 查询速控模式
     * @return 结果
     */
    Result getSpeedControlMode() throws RemoteException;

    /**
     * 设置速控模式
     * @param  state 模式
     * @return 结果
     */
    Status setSpeedControlMode(int state) throws RemoteException;

    /**
     * 查询智能速控中的偏移设置
     * @return 结果
     */
    Result getSpeedOffsetMode() throws RemoteException;

    /**
     * 设置智能速控偏移方式
     * @param  offsetMode 偏移方式
     * @return 结果
     */
    Status setSpeedOffsetMode(int offsetMode) throws RemoteException;

    /**
     * 获取智能速控的偏移值
     * @param  speedUnit 速度单位
     * @return 结果
     */
    Result getSpeedOffsetValue(int speedUnit) throws RemoteException;

    /**
     * 设置智能速控的偏移值
     * @param  speedUnit 速度单位
     * @param  speedOffsetValue 速度值
     * @return 结果
     */
    Status setSpeedOffsetValue(int speedUnit, int speedOffsetValue) throws RemoteException;

    /**
     * 获取智能速控的速度单位设置
     * @return 结果
     */
    Result getSpeedUnit() throws RemoteException;

    /**
     * 查询自适应跟车距离设置
     * @return 结果
     */
    Result getAdaptiveFollowingDistanceState() throws RemoteException;

    /**
     * 设置自适应跟车距离
     * @param state 设置值
     * @return 结果
     */
    Status setAdaptiveFollowingDistanceState(int state) throws RemoteException;

    /**
     * 查询高效模式
     * @return 结果
     */
    Result isTrafficEfficiencyPriorityEnabled() throws RemoteException;

    /**
     * 设置高效模式
     * @param  enabled 是否使用
     * @return 结果
     */
    Status setTrafficEfficiencyPriorityEnabled(boolean enabled) throws RemoteException;

    /**
     * 查询ADAS指示灯
     * @return 结果
     */
    Result isAdasIndicatorLightEnabled() throws RemoteException;

    /**
     * 设置ADAS指示灯
     * @param  enabled 是否使用
     * @return 结果
     */
    Status setAdasIndicatorLightEnabled(boolean enabled) throws RemoteException;

    /**
     * 查询窄道辅助
     * @return 结果
     */
    Result isNarrowPassageAssistEnabled() throws RemoteException;

    /**
     * 设置窄道辅助
     * @param  enabled 是否使用
     * @return 结果
     */
    Status setNarrowPassageAssistEnabled(boolean enabled) throws RemoteException;

    /**
     * 查询限高预警
     * @return 结果
     */
    Result isHeightLimitWarningEnabled() throws RemoteException;

    /**
     * 设置限高预警
     * @param  enabled 是否使用
     * @return 结果
     */
    Status setHeightLimitWarningEnabled(boolean enabled) throws RemoteException;

    /**
     * 查询经济驾驶辅助
     * @return 结果
     */
    Result isEcoDrivingAssistEnabled() throws RemoteException;

    /**
     * 设置经济驾驶辅助
     * @param  enabled 是否使用
     * @return 结果
     */
    Status setEcoDrivingAssistEnabled(boolean enabled) throws RemoteException;

    /**
     * 查询油门误踩防止功能
     * @return 结果
     */
    Result isAcceleratorMisoperationPreventionEnabled() throws RemoteException;

    /**
     * 设置油门误踩防止功能
     * @param  enabled 是否使用
     * @return 结果
     */
    Status setAcceleratorMisoperationPreventionEnabled(boolean enabled) throws RemoteException;

    /**
     * 查询收费站通过模式
     * @return 结果
     */
    Result getTollStationPassageMode() throws RemoteException;

    /**
     * 设置收费站通过模式
     * @param  entranceTollMode 通过模式
     * @return 结果
     */
    Status setTollStationPassageMode(int entranceTollMode) throws RemoteException;

    /**
     * 查询自动紧急转向
     * @return 结果
     */
    Result isAutomaticEmergencySteeringEnabled() throws RemoteException;

    /**
     * 设置自动紧急转向
     * @param  enabled 是否使用
     * @return 结果
     */
    Status setAutomaticEmergencySteeringEnabled(boolean enabled) throws RemoteException;

    /**
     * 查询节能领航
     * @return 结果
     */
    Result isEnergyEfficiencyPilotEnabled() throws RemoteException;

    /**
     * 设置节能领航
     * @param  enabled 是否使用
     * @return 结果
     */
    Status setEnergyEfficiencyPilotEnabled(boolean enabled) throws RemoteException;

    /**
     * 查询驾驶员主动变道
     * @return 结果
     */
    Result isDriverInitiatedLaneChangeEnabled() throws RemoteException;

    /**
     * 设置驾驶员主动变道
     * @param  enabled 是否使用
     * @return 结果
     */
    Status setDriverInitiatedLaneChangeEnabled(boolean enabled) throws RemoteException;

    /**
     * 查询智能速控-车速快捷设置
     * @return 结果
     */
    Result isQuickSpeedSettingEnabled() throws RemoteException;

    /**
     * 设置智能速控-车速快捷设置
     * @param  enabled 是否使用
     * @return 结果
     */
    Status setQuickSpeedSettingEnabled(boolean enabled) throws RemoteException;

    /**
     * 查询慢车道超车功能开关
     * @return 结果
     */
    Result isSlowLaneOvertakingFunctionEnabled() throws RemoteException;

    /**
     * 设置慢车道超车功能开关
     * @param  enabled 是否使用
     * @return 结果
     */
    Status setSlowLaneOvertakingFunctionEnabled(boolean enabled) throws RemoteException;

    /**
     * 查询超慢车回避设置状态
     * @return 结果
     */
    Result getAvoidSlowLaneOvertakingState() throws RemoteException;

    /**
     * 查询惩罚机制状态
     * @return 结果
     */
    Result getPunishmentMechanismState() throws RemoteException;

    /**
     * 查询智能限速控制
     * @return 结果
     */
    Result getSpeedLimitControlMode() throws RemoteException;

    /**
     * 设置智能限速控制
     * @param  lmaStd 设置值
     * @return 结果
     */
    Status setSpeedLimitControlMode(int lmaStd) throws RemoteException;

    /**
     * 查询方向盘调速
     * @return 结果
     */
    Result getSteeringWheelSpeedAdjustmentMode() throws RemoteException;

    /**
     * 设置方向盘调速
     * @param  state 设置值
     * @return 结果
     */
    Status setSteeringWheelSpeedAdjustmentMode(int state) throws RemoteException;

    /**
     * 查询安装国别设定值
     * @return 结果
     */
    Result getDmsInstallationCountryMode() throws RemoteException;

    /**
     * 设置安装国别
     * @param  mode 设置值
     * @return 结果
     */
    Status setDmsInstallationCountryMode(int mode) throws RemoteException;

    /**
     * 查询前车启动提醒
     * @return 结果
     */
    Result isFrontCarStartReminderEnabled() throws RemoteException;

    /**
     * 查询前车启动提醒状态
     * @return 结果
     */
    Result getFrontCarStartReminderState() throws RemoteException;

    /**
     * 查询自适应跟车距离模式
     * @return 结果
     */
    Result getAdaptiveFollowingDistanceMode() throws RemoteException;

    /**
     * 查询限速信息是否提醒
     * @return 结果
     */
    Result isSpeedLimitMsgNoticeEnabled() throws RemoteException;

    /**
     * 查询限速信息通知状态
     * @return 结果
     */
    Result getSpeedLimitMsgNoticeState() throws RemoteException;

    /**
     * 设置限速信息通知状态
     * @param  state 状态
     * @return 结果
     */
    Status setSpeedLimitMsgNoticeState(int state) throws RemoteException;

    /**
     * 设置限速信息提醒
     * @param  enabled 是否使用
     * @return 结果
     */
    Status setSpeedLimitMsgNoticeEnabled(boolean enabled) throws RemoteException;

    /**
     * 设置前车启动提醒
     * @param  enabled 是否使用
     * @return 结果
     */
    Status setFrontCarStartReminderEnabled(boolean enabled) throws RemoteException;

    /**
     * 获取限速信息通知功能配置
     * @return 结果
     */
    Result getSpeedLimitMsgNoticeConfig() throws RemoteException;

    /**
     * 查询是否支持DiPilot配置
     * @return 结果
     */
    Result getSupportDiPilotConfig() throws RemoteException;

    /**
     * 查询驾驶辅助设置项显示配置
     * @param  feature 功能编号
     * @return 结果
     */
    Result getDrivingAssistSettingConfig(int feature) throws RemoteException;

    /**
     * 查询绿灯起步提醒
     * @return 结果
     */
    Result isGreenLightGoAttentionEnabled() throws RemoteException;

    /**
     * 设置绿灯起步提醒
     * @param  enabled 是否使用
     * @return 结果
     */
    Status setGreenLightGoAttentionEnabled(boolean enabled) throws RemoteException;

    /**
     * Server-side base class. A concrete service extends Stub and implements every interface
     * method, and Binder delivers incoming requests to its onTransact. Stub also holds the static
     * helpers clients use to turn an IBinder into an IDrivingAssistService, plus the accessors for
     * the fallback implementation that every Proxy consults.
     */
    abstract class Stub extends Binder implements IDrivingAssistService {

        /**
         * Interface token. Proxy writes it first into every request, and each case in onTransact
         * checks it with enforceInterface before reading any argument. It is also the key for
         * attachInterface and queryLocalInterface, so client and service must be built with the
         * identical string or every call is rejected.
         */
        private static final String DESCRIPTOR = "com.fenvevia.car.feature.adas.driving.IDrivingAssistService";

        /**
         * Transaction codes select the target method. Proxy sends them and onTransact switches on
         * them. They run from 1 to 69 with no gaps or duplicates, all inside the user range that
         * starts at IBinder.FIRST_CALL_TRANSACTION (1). Their order differs from the order in
         * which the interface declares its methods, so a code must always be changed on the client
         * and service side together.
         */
        public static final int TRANSACTION_getDrivingAssistConfig = 1;
        public static final int TRANSACTION_isDrivingAssistFaultGray = 2;
        public static final int TRANSACTION_isDrivingAssistSuppressed = 3;
        /**
         * A worked case of the numbering: the mode query is code 4 even though it is the sixth
         * method declared in the interface. Numbers are only labels that both sides agree on, not
         * positions.
         */
        public static final int TRANSACTION_getDrivingAssistMode = 4;
        public static final int TRANSACTION_setDrivingAssistMode = 5;
        public static final int TRANSACTION_isSupportedDrivingAssistInfo = 6;
        public static final int TRANSACTION_getOvertakingLaneChangeState = 7;
        public static final int TRANSACTION_setOvertakingLaneChangeState = 8;
        public static final int TRANSACTION_isDriverInitiatedLaneChangeEnabled = 9;
        public static final int TRANSACTION_setDriverInitiatedLaneChangeEnabled = 10;
        public static final int TRANSACTION_getSpeedControlMode = 11;
        public static final int TRANSACTION_setSpeedControlMode = 12;
        public static final int TRANSACTION_getSpeedOffsetMode = 13;
        public static final int TRANSACTION_setSpeedOffsetMode = 14;
        public static final int TRANSACTION_getSpeedOffsetValue = 15;
        public static final int TRANSACTION_setSpeedOffsetValue = 16;
        public static final int TRANSACTION_getSpeedUnit = 17;
        public static final int TRANSACTION_getAdaptiveFollowingDistanceState = 18;
        public static final int TRANSACTION_setAdaptiveFollowingDistanceState = 19;
        public static final int TRANSACTION_isTrafficEfficiencyPriorityEnabled = 20;
        public static final int TRANSACTION_setTrafficEfficiencyPriorityEnabled = 21;
        public static final int TRANSACTION_isAdasIndicatorLightEnabled = 22;
        public static final int TRANSACTION_setAdasIndicatorLightEnabled = 23;
        public static final int TRANSACTION_isNarrowPassageAssistEnabled = 24;
        public static final int TRANSACTION_setNarrowPassageAssistEnabled = 25;
        public static final int TRANSACTION_isHeightLimitWarningEnabled = 26;
        public static final int TRANSACTION_setHeightLimitWarningEnabled = 27;
        public static final int TRANSACTION_isEcoDrivingAssistEnabled = 28;
        public static final int TRANSACTION_setEcoDrivingAssistEnabled = 29;
        public static final int TRANSACTION_isAcceleratorMisoperationPreventionEnabled = 30;
        public static final int TRANSACTION_setAcceleratorMisoperationPreventionEnabled = 31;
        public static final int TRANSACTION_getTollStationPassageMode = 32;
        public static final int TRANSACTION_setTollStationPassageMode = 33;
        public static final int TRANSACTION_isDriverAssistanceAlertVoiceEnabled = 34;
        public static final int TRANSACTION_setDriverAssistanceAlertVoiceEnabled = 35;
        public static final int TRANSACTION_restoreDriverAssistanceDefaultState = 36;
        public static final int TRANSACTION_isEnergyEfficiencyPilotEnabled = 37;
        public static final int TRANSACTION_setEnergyEfficiencyPilotEnabled = 38;
        public static final int TRANSACTION_isAutomaticEmergencySteeringEnabled = 39;
        public static final int TRANSACTION_setAutomaticEmergencySteeringEnabled = 40;
        public static final int TRANSACTION_isQuickSpeedSettingEnabled = 41;
        public static final int TRANSACTION_setQuickSpeedSettingEnabled = 42;
        public static final int TRANSACTION_isSlowLaneOvertakingFunctionEnabled = 43;
        public static final int TRANSACTION_setSlowLaneOvertakingFunctionEnabled = 44;
        public static final int TRANSACTION_getAvoidSlowLaneOvertakingState = 45;
        public static final int TRANSACTION_getPunishmentMechanismState = 46;
        public static final int TRANSACTION_getSpeedLimitControlMode = 47;
        public static final int TRANSACTION_setSpeedLimitControlMode = 48;
        public static final int TRANSACTION_isDriverAssistancePromptToneEnabled = 49;
        public static final int TRANSACTION_setDriverAssistancePromptToneEnabled = 50;
        public static final int TRANSACTION_getSteeringWheelSpeedAdjustmentMode = 51;
        public static final int TRANSACTION_setSteeringWheelSpeedAdjustmentMode = 52;
        public static final int TRANSACTION_getDmsInstallationCountryMode = 53;
        public static final int TRANSACTION_setDmsInstallationCountryMode = 54;
        public static final int TRANSACTION_isFrontCarStartReminderEnabled = 55;
        public static final int TRANSACTION_getFrontCarStartReminderState = 56;
        public static final int TRANSACTION_getAdaptiveFollowingDistanceMode = 57;
        public static final int TRANSACTION_isSpeedLimitMsgNoticeEnabled = 58;
        public static final int TRANSACTION_getSpeedLimitMsgNoticeState = 59;
        public static final int TRANSACTION_setSpeedLimitMsgNoticeState = 60;
        public static final int TRANSACTION_setFrontCarStartReminderEnabled = 61;
        public static final int TRANSACTION_getSpeedLimitMsgNoticeConfig = 62;
        public static final int TRANSACTION_setSpeedLimitMsgNoticeEnabled = 63;
        public static final int TRANSACTION_getSupportDiPilotConfig = 64;
        public static final int TRANSACTION_getDrivingAssistSettingConfig = 65;
        /**
         * The per-feature setting queries take 66 and 67 although they are declared beside codes 2
         * and 3. A new method needs the next free value, 70; renumbering would make a peer built
         * with the old numbers send requests to the wrong method.
         */
        public static final int TRANSACTION_isDrivingAssistSettingFaultGray = 66;
        public static final int TRANSACTION_isDrivingAssistSettingSuppressed = 67;
        public static final int TRANSACTION_isGreenLightGoAttentionEnabled = 68;
        /**
         * 69 is the highest code in use, and onTransact has exactly one case for each value from 1
         * to 69.
         */
        public static final int TRANSACTION_setGreenLightGoAttentionEnabled = 69;

        public Stub() {
            // Registers this object as the local owner of DESCRIPTOR. queryLocalInterface on this
            // binder then returns the Stub itself, which lets asInterface skip parceling for
            // callers in the service's own process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * 服务接口查询接口实例
         *
         * @param obj 服务端Binder对象
         * @return 接口实例对象
         */
        public static IDrivingAssistService asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must null-check the result
            // before calling any method on it.
            if (obj == null) {
                return null;
            } else {
                // queryLocalInterface returns the object that attachInterface registered when the
                // binder belongs to this process. For a binder from another process it returns
                // null.
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                // In the local case the Stub is returned and calls run directly, without packing
                // any parcels. In the remote case a new Proxy wraps the binder. Each call makes a
                // fresh Proxy, but all proxies share the same sDefaultImpl.
                return iin != null && iin instanceof IDrivingAssistService ? (IDrivingAssistService) iin : new IDrivingAssistService.Stub.Proxy(obj);
            }
        }

        /**
         * Returns the fallback held in Proxy.sDefaultImpl, or null if none was installed. Every
         * Proxy method reads it again each time transact returns false, so a fallback installed
         * later applies to proxies that already exist.
         */
        public static IDrivingAssistService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * Installs the process-wide fallback at most once. A first call with an implementation
         * stores it and returns true. A first call with null stores nothing and returns false,
         * leaving the slot open. Any call made after a successful one throws
         * IllegalStateException, even when its argument is null, because the check runs before the
         * null test.
         */
        public static boolean setDefaultImpl(IDrivingAssistService impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own IBinder; a service hands this binder to clients, who wrap it
            // with asInterface.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // INTERFACE_TRANSACTION is Binder's own descriptor query. The reply is just
                    // the descriptor string, with no token check and no exception header, which is
                    // what a remote getInterfaceDescriptor call reads back.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // Code 1 is one of six requests whose only argument is a feature number: 1, 2, 3,
                // 65, 66 and 67. The int goes to the implementation unchanged and unchecked, so
                // the implementation has to handle unknown feature numbers.
                case TRANSACTION_getDrivingAssistConfig: {
                    // enforceInterface reads the token Proxy wrote with writeInterfaceToken and
                    // throws SecurityException if it differs from DESCRIPTOR. In that case no
                    // argument is read and the implementation is never called.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    // For a remote caller this runs on one of the service's Binder pool threads,
                    // so several requests, for the same or different codes, can reach the
                    // implementation at the same time.
                    Result _result = this.getDrivingAssistConfig(_arg0);
                    // The header must come before the payload. Proxy calls readException first and
                    // then reads the flag, so without the header it would take the flag as the
                    // exception code and misread the reply.
                    reply.writeNoException();
                    // A null result is allowed. The flag 0 goes out alone and the Proxy returns
                    // null. Otherwise the flag 1 is followed by the object's own fields.
                    if (_result != null) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value. A
                        // Parcelable that honors the flag may release resources once it is
                        // written; what Result does with it depends on its own writeToParcel.
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    // true means handled, so the caller's transact returns true and the Proxy
                    // reads this reply instead of turning to the fallback.
                    return true;
                }
                // Code 2 reads its arguments and builds its reply exactly like code 1; only the
                // implementation method that is called differs.
                case TRANSACTION_isDrivingAssistFaultGray: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Result _result = this.isDrivingAssistFaultGray(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 3: the feature int is read right after the token. If a caller left out the
                // token, enforceInterface would throw before this read happened.
                case TRANSACTION_isDrivingAssistSuppressed: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Result _result = this.isDrivingAssistSuppressed(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 66 sits next to the other per-feature queries. The order of cases in the
                // switch does not matter, because dispatch goes by value, not by position.
                case TRANSACTION_isDrivingAssistSettingFaultGray: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Result _result = this.isDrivingAssistSettingFaultGray(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 67. Parcel data carries no field names, so the service relies on position
                // alone: the first int after the token is taken as the feature number.
                case TRANSACTION_isDrivingAssistSettingSuppressed: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Result _result = this.isDrivingAssistSettingSuppressed(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 4 reads nothing after the token. Any extra data a caller appended stays
                // unread and is discarded along with the parcel.
                case TRANSACTION_getDrivingAssistMode:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getDrivingAssistMode();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 5 is the first setter. Its reply holds a Status rather than a Result, and
                // the Proxy decodes it with Status.CREATOR, so both sides must agree on the type
                // as well as the code.
                case TRANSACTION_setDrivingAssistMode:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Status _result = this.setDrivingAssistMode(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 6 takes no argument and has no setter counterpart in this interface; it
                // only reports information.
                case TRANSACTION_isSupportedDrivingAssistInfo:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isSupportedDrivingAssistInfo();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 7 reads the value that code 8 writes. Both use a plain int whose meaning
                // this file leaves entirely to the implementation.
                case TRANSACTION_getOvertakingLaneChangeState:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getOvertakingLaneChangeState();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 8: the int state arrives exactly as the caller sent it, so -1 stays -1 and
                // out-of-range values are not filtered here; any range check has to live in the
                // implementation.
                case TRANSACTION_setOvertakingLaneChangeState:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Status _result = this.setOvertakingLaneChangeState(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 9, the query that pairs with code 10. Even this yes/no query answers with a
                // Result object rather than a bare boolean in the reply.
                case TRANSACTION_isDriverInitiatedLaneChangeEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isDriverInitiatedLaneChangeEnabled();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 10 rebuilds the boolean from an int using != 0, so 0 is the only false. The
                // Proxy always sends 1 or 0, but a parcel built by hand that sent 7 would also
                // mean true.
                case TRANSACTION_setDriverInitiatedLaneChangeEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    Status _result = this.setDriverInitiatedLaneChangeEnabled(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 11 reads the speed control mode that code 12 sets; nothing follows the
                // token.
                case TRANSACTION_getSpeedControlMode:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getSpeedControlMode();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 12: one int in, a Status out. The Proxy method writes the parameter it
                // names state into this single slot.
                case TRANSACTION_setSpeedControlMode:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Status _result = this.setSpeedControlMode(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 13 reads the offset mode that code 14 sets. Its reply uses the same
                // flag-then-body layout as every other case.
                case TRANSACTION_getSpeedOffsetMode:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getSpeedOffsetMode();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 14: one int offset mode. As with every setter here, the Status written back
                // is whatever the implementation returns, null included.
                case TRANSACTION_setSpeedOffsetMode:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Status _result = this.setSpeedOffsetMode(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 15's int is a speed unit, not a feature number. It is the same kind of
                // value that code 16 sends as its first argument.
                case TRANSACTION_getSpeedOffsetValue:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Result _result = this.getSpeedOffsetValue(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 16 is the only request with two arguments. The first int read is the speed
                // unit and the second the offset value, matching the Proxy's write order. A call
                // with unit 1 and value 5 arrives as _arg0 = 1 and _arg1 = 5; swapping the two
                // reads would swap them without any error.
                case TRANSACTION_setSpeedOffsetValue:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    int _arg1 = data.readInt();
                    Status _result = this.setSpeedOffsetValue(_arg0,_arg1);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 17 returns the speed unit setting. This interface has no setter for it, so
                // clients can only read it.
                case TRANSACTION_getSpeedUnit:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getSpeedUnit();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 18 is the read side of code 19. Code 57 separately reads a
                // following-distance mode that has no setter.
                case TRANSACTION_getAdaptiveFollowingDistanceState:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getAdaptiveFollowingDistanceState();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 19 takes one int. The Proxy calls it followingState and the interface calls
                // it state, but only its position in the parcel matters.
                case TRANSACTION_setAdaptiveFollowingDistanceState:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Status _result = this.setAdaptiveFollowingDistanceState(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 20 is the read side of code 21 and takes no argument.
                case TRANSACTION_isTrafficEfficiencyPriorityEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isTrafficEfficiencyPriorityEnabled();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 21: the boolean is rebuilt with != 0 before the implementation sees it, so
                // the implementation never gets a raw int.
                case TRANSACTION_setTrafficEfficiencyPriorityEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    Status _result = this.setTrafficEfficiencyPriorityEnabled(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 22 is the read side of code 23. If the implementation throws here, the
                // exception leaves onTransact before writeNoException runs, and the Binder
                // framework decides what the caller receives.
                case TRANSACTION_isAdasIndicatorLightEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isAdasIndicatorLightEnabled();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 23: boolean argument, Status reply. A null Status is written as flag 0 and
                // reaches the caller as null.
                case TRANSACTION_setAdasIndicatorLightEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    Status _result = this.setAdasIndicatorLightEnabled(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 24, the query paired with code 25; it takes no argument.
                case TRANSACTION_isNarrowPassageAssistEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isNarrowPassageAssistEnabled();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 25 decodes its boolean the same way as the other switch setters: an int,
                // where nonzero means true.
                case TRANSACTION_setNarrowPassageAssistEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    Status _result = this.setNarrowPassageAssistEnabled(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 26 pairs with code 27 and reads nothing beyond the token.
                case TRANSACTION_isHeightLimitWarningEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isHeightLimitWarningEnabled();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 27: flag argument in, Status out. The token check above runs before the
                // boolean is read, so a request with a bad token never changes this setting.
                case TRANSACTION_setHeightLimitWarningEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    Status _result = this.setHeightLimitWarningEnabled(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 28 is the read side of code 29.
                case TRANSACTION_isEcoDrivingAssistEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isEcoDrivingAssistEnabled();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }


                // Code 29: boolean decoded from an int. Its Proxy counterpart sends 1 for true and
                // 0 for false.
                case TRANSACTION_setEcoDrivingAssistEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    Status _result = this.setEcoDrivingAssistEnabled(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 30 is the query paired with code 31 and takes no argument.
                case TRANSACTION_isAcceleratorMisoperationPreventionEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isAcceleratorMisoperationPreventionEnabled();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 31: boolean argument, Status reply. The implementation runs on a Binder
                // thread, so it may race with a concurrent code 30 query.
                case TRANSACTION_setAcceleratorMisoperationPreventionEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    Status _result = this.setAcceleratorMisoperationPreventionEnabled(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 32 reads the toll passage mode that code 33 sets. The value is an int mode,
                // not an on/off flag.
                case TRANSACTION_getTollStationPassageMode:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getTollStationPassageMode();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 33 reads a plain int with no boolean conversion. The Proxy writes the value
                // unchanged even though its parameter is named enabled, so 2 arrives as 2.
                case TRANSACTION_setTollStationPassageMode:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Status _result = this.setTollStationPassageMode(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 34 is the read side of code 35.
                case TRANSACTION_isDriverAssistanceAlertVoiceEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isDriverAssistanceAlertVoiceEnabled();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 35: the int is turned into a boolean with != 0 before the call.
                case TRANSACTION_setDriverAssistanceAlertVoiceEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    Status _result = this.setDriverAssistanceAlertVoiceEnabled(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 36 is the only setter-style request that sends nothing after the token. It
                // still answers with a Status, decoded by the Proxy with Status.CREATOR.
                case TRANSACTION_restoreDriverAssistanceDefaultState:{
                    data.enforceInterface(DESCRIPTOR);
                    Status _result = this.restoreDriverAssistanceDefaultState();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 37 is the query paired with code 38.
                case TRANSACTION_isEnergyEfficiencyPilotEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isEnergyEfficiencyPilotEnabled();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 38: boolean argument decoded from an int, Status reply.
                case TRANSACTION_setEnergyEfficiencyPilotEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    Status _result = this.setEnergyEfficiencyPilotEnabled(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 39, the read side of code 40; it has no argument.
                case TRANSACTION_isAutomaticEmergencySteeringEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isAutomaticEmergencySteeringEnabled();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 40: nonzero means enable and zero means disable; the result goes back as an
                // optional Status.
                case TRANSACTION_setAutomaticEmergencySteeringEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    Status _result = this.setAutomaticEmergencySteeringEnabled(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 41 is the read side of code 42.
                case TRANSACTION_isQuickSpeedSettingEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isQuickSpeedSettingEnabled();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 42: boolean in, Status out, with the same presence-flag rule as every other
                // reply.
                case TRANSACTION_setQuickSpeedSettingEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    Status _result = this.setQuickSpeedSettingEnabled(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 43 is the query paired with code 44.
                case TRANSACTION_isSlowLaneOvertakingFunctionEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isSlowLaneOvertakingFunctionEnabled();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 44: the int is decoded as a boolean with != 0.
                case TRANSACTION_setSlowLaneOvertakingFunctionEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    Status _result = this.setSlowLaneOvertakingFunctionEnabled(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 45 is read-only through this interface; no code sets the state it returns.
                case TRANSACTION_getAvoidSlowLaneOvertakingState:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getAvoidSlowLaneOvertakingState();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 46 is read-only as well. Its Result comes purely from the implementation,
                // and a null still reaches the caller as flag 0.
                case TRANSACTION_getPunishmentMechanismState:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getPunishmentMechanismState();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 47 reads the speed-limit control mode that code 48 sets.
                case TRANSACTION_getSpeedLimitControlMode:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getSpeedLimitControlMode();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 48: one int. The Proxy names it lmaStd, but the service sees only the
                // value, passed on unchanged.
                case TRANSACTION_setSpeedLimitControlMode:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Status _result = this.setSpeedLimitControlMode(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 49 is the read side of code 50. Its number is far from code 34, which
                // covers a related voice setting, because codes follow no grouping.
                case TRANSACTION_isDriverAssistancePromptToneEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isDriverAssistancePromptToneEnabled();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 50: boolean decoded from an int, Status reply.
                case TRANSACTION_setDriverAssistancePromptToneEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    Status _result = this.setDriverAssistancePromptToneEnabled(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 51 reads the steering-wheel mode that code 52 sets.
                case TRANSACTION_getSteeringWheelSpeedAdjustmentMode:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getSteeringWheelSpeedAdjustmentMode();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 52: one int mode, forwarded without any range check.
                case TRANSACTION_setSteeringWheelSpeedAdjustmentMode:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Status _result = this.setSteeringWheelSpeedAdjustmentMode(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 53 reads the installation-country mode that code 54 sets.
                case TRANSACTION_getDmsInstallationCountryMode:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getDmsInstallationCountryMode();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 54: one int mode in, Status out.
                case TRANSACTION_setDmsInstallationCountryMode:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Status _result = this.setDmsInstallationCountryMode(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 55 reads the on/off flag that code 61 sets. Code 56 is a separate,
                // read-only state for the same reminder.
                case TRANSACTION_isFrontCarStartReminderEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isFrontCarStartReminderEnabled();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 56 has no setter in this interface. Clients toggle the reminder with code
                // 61 and read this state back.
                case TRANSACTION_getFrontCarStartReminderState:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getFrontCarStartReminderState();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 57 is read-only. The writable following-distance value is the one behind
                // codes 18 and 19.
                case TRANSACTION_getAdaptiveFollowingDistanceMode:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getAdaptiveFollowingDistanceMode();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 58 reads the on/off flag that code 63 sets; code 59 reads a separate int
                // state.
                case TRANSACTION_isSpeedLimitMsgNoticeEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isSpeedLimitMsgNoticeEnabled();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 59 reads the int state that code 60 writes, which is distinct from the
                // boolean pair 58 and 63.
                case TRANSACTION_getSpeedLimitMsgNoticeState:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getSpeedLimitMsgNoticeState();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 60: one int state, unrelated to the boolean sent by code 63.
                case TRANSACTION_setSpeedLimitMsgNoticeState:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Status _result = this.setSpeedLimitMsgNoticeState(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 61 is the setter for code 55's flag. Its number comes after code 60 rather
                // than next to 55.
                case TRANSACTION_setFrontCarStartReminderEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    Status _result = this.setFrontCarStartReminderEnabled(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 62 is read-only. It returns configuration, not a setting the client can
                // change.
                case TRANSACTION_getSpeedLimitMsgNoticeConfig:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getSpeedLimitMsgNoticeConfig();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 63 is the boolean setter read back by code 58; only 0 decodes as false.
                case TRANSACTION_setSpeedLimitMsgNoticeEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    Status _result = this.setSpeedLimitMsgNoticeEnabled(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 64 takes no argument and has no setter; it reports configuration only.
                case TRANSACTION_getSupportDiPilotConfig:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.getSupportDiPilotConfig();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 65 is the per-feature display configuration query. Its single int is a
                // feature number, the same kind of value that codes 1, 2, 3, 66 and 67 take.
                case TRANSACTION_getDrivingAssistSettingConfig:{
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0 = data.readInt();
                    Result _result = this.getDrivingAssistSettingConfig(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 68 is the read side of code 69.
                case TRANSACTION_isGreenLightGoAttentionEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    Result _result = this.isGreenLightGoAttentionEnabled();
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }

                // Code 69 is the highest code. It decodes a boolean with != 0 and answers with a
                // Status.
                case TRANSACTION_setGreenLightGoAttentionEnabled:{
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0 = data.readInt() != 0;
                    Status _result = this.setGreenLightGoAttentionEnabled(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
            }
            // Reached only for codes with no case above. Binder.onTransact handles Binder's own
            // system transactions and returns false for anything else. The caller sees that false
            // from transact and may answer through the fallback.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IDrivingAssistService {
            /**
             * Process-wide fallback shared by all Proxy instances. Stub.setDefaultImpl assigns it
             * at most once with a non-null value, and every method reads it only after transact
             * returns false.
             */
            public static IDrivingAssistService sDefaultImpl;
            /**
             * The remote binder every transaction goes through. It is assigned only in the
             * constructor and never replaced.
             */
            private IBinder mRemote;
            public Proxy(IBinder remote) {
                // Stores the binder without checking it; asInterface constructs a Proxy only after
                // ruling out a null binder.
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                // Returns the wrapped remote binder, not the Proxy, so giving the result back to
                // asInterface produces another Proxy over the same binder.
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                // Answers from the local constant without a transaction, whereas
                // getInterfaceDescriptor on mRemote would ask the service through
                // INTERFACE_TRANSACTION.
                return DESCRIPTOR;
            }

            @Override
            public Result getDrivingAssistConfig(int featureCode) throws RemoteException {
                // Parcel.obtain takes parcels from a pool, and both must go back through recycle.
                // The finally block does that on every path, including the fallback return and
                // thrown exceptions.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // Stays null when the reply's presence flag is 0, which is how a null from the
                // implementation reaches the caller.
                Result result = null;
                try {
                    // The token must be written before any argument, because enforceInterface in
                    // onTransact reads it first.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Write order must match onTransact's read order; here it is one int, the
                    // feature code.
                    _data.writeInt(featureCode);
                    // Flags 0 make this a blocking two-way call, so the calling thread waits until
                    // the service replies. If the service process has died, transact throws a
                    // RemoteException such as DeadObjectException, and the fallback is not
                    // consulted.
                    boolean _status = this.mRemote.transact(TRANSACTION_getDrivingAssistConfig, _data, _reply, 0);
                    // false means the remote side did not handle code 1. Only then, and only if a
                    // fallback is installed, is the call answered locally. With no fallback the
                    // method continues and reads a reply that onTransact never wrote.
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        // The fallback gets the original argument. A return from inside try still
                        // runs finally, so both parcels are recycled.
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getDrivingAssistConfig(featureCode);
                    }

                    // Rethrows in the caller any exception the service side recorded in the reply.
                    // A reply that begins with writeNoException passes through.
                    _reply.readException();
                    // Presence flag from onTransact: nonzero means a Result body follows, and 0
                    // means the service returned null.
                    if (_reply.readInt() != 0) {
                        // Result.CREATOR must read the fields in the order Result.writeToParcel
                        // wrote them on the service side.
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    // The order of the two recycles does not matter. Neither parcel may be touched
                    // afterwards, because the pool hands them out to later calls.
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 2. The feature int goes after the token and an optional Result
             * comes back, falling back to sDefaultImpl only when transact returns false.
             */
            @Override
            public Result isDrivingAssistFaultGray(int feature) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(feature);
                    boolean _status = this.mRemote.transact(TRANSACTION_isDrivingAssistFaultGray, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isDrivingAssistFaultGray(feature);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }


            /**
             * Client side of code 3. It is laid out exactly like code 1 and 2, so a change to one
             * of these three should be made to all of them.
             */
            @Override
            public Result isDrivingAssistSuppressed(int feature) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(feature);
                    boolean _status = this.mRemote.transact(TRANSACTION_isDrivingAssistSuppressed, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isDrivingAssistSuppressed(feature);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }


            /**
             * Client side of code 66. The feature number is sent as a plain int, whatever its
             * value, including 0 or negatives.
             */
            @Override
            public Result isDrivingAssistSettingFaultGray(int feature) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(feature);
                    boolean _status = this.mRemote.transact(TRANSACTION_isDrivingAssistSettingFaultGray, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isDrivingAssistSettingFaultGray(feature);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 67, with one int feature argument and a Result reply.
             */
            @Override
            public Result isDrivingAssistSettingSuppressed(int feature) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(feature);
                    boolean _status = this.mRemote.transact(TRANSACTION_isDrivingAssistSettingSuppressed, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isDrivingAssistSettingSuppressed(feature);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 4, which sends only the token. An exception thrown by transact,
             * such as a dead service, propagates at once instead of reaching the fallback.
             */
            @Override
            public Result getDrivingAssistMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getDrivingAssistMode, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getDrivingAssistMode();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 5. The mode goes out as one int and the reply is decoded with
             * Status.CREATOR, so a null Status means the service returned null or sent flag 0.
             */
            @Override
            public Status setDrivingAssistMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    boolean _status = this.mRemote.transact(TRANSACTION_setDrivingAssistMode, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setDrivingAssistMode(mode);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 6, which has no argument. If a fallback answers, its Result is
             * returned as is, possibly null.
             */
            @Override
            public Result isSupportedDrivingAssistInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isSupportedDrivingAssistInfo, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isSupportedDrivingAssistInfo();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 7, the read side of the setter below.
             */
            @Override
            public Result getOvertakingLaneChangeState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getOvertakingLaneChangeState, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getOvertakingLaneChangeState();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 8. The int state is sent unchanged and unchecked.
             */
            @Override
            public Status setOvertakingLaneChangeState(int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    boolean _status = this.mRemote.transact(TRANSACTION_setOvertakingLaneChangeState, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setOvertakingLaneChangeState(state);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 9. A yes/no answer still arrives wrapped in a Result.
             */
            @Override
            public Result isDriverInitiatedLaneChangeEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isDriverInitiatedLaneChangeEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isDriverInitiatedLaneChangeEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public Status setDriverInitiatedLaneChangeEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // true becomes 1 and false becomes 0. onTransact turns any nonzero value back
                    // into true, so the round trip keeps the value.
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setDriverInitiatedLaneChangeEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setDriverInitiatedLaneChangeEnabled(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 11, token only.
             */
            @Override
            public Result getSpeedControlMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getSpeedControlMode, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getSpeedControlMode();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 12. The parameter is named state here but is the mode that code
             * 11 reads back.
             */
            @Override
            public Status setSpeedControlMode(int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    boolean _status = this.mRemote.transact(TRANSACTION_setSpeedControlMode, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setSpeedControlMode(state);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 13, with no argument and a Result reply.
             */
            @Override
            public Result getSpeedOffsetMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getSpeedOffsetMode, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getSpeedOffsetMode();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 14. The offset mode is sent as one int.
             */
            @Override
            public Status setSpeedOffsetMode(int offsetMode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(offsetMode);
                    boolean _status = this.mRemote.transact(TRANSACTION_setSpeedOffsetMode, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setSpeedOffsetMode(offsetMode);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 15. The speed unit is sent so the service knows which offset
             * value to report.
             */
            @Override
            public Result getSpeedOffsetValue(int speedUnit) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(speedUnit);
                    boolean _status = this.mRemote.transact(TRANSACTION_getSpeedOffsetValue, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getSpeedOffsetValue(speedUnit);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 16, the only call with two arguments.
             */
            @Override
            public Status setSpeedOffsetValue(int speedUnit, int speedOffsetValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Unit first, then value, because onTransact reads _arg0 and then _arg1. A
                    // call with (1, 5) arrives as unit 1 and value 5.
                    _data.writeInt(speedUnit);
                    _data.writeInt(speedOffsetValue);
                    boolean _status = this.mRemote.transact(TRANSACTION_setSpeedOffsetValue, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setSpeedOffsetValue(speedUnit, speedOffsetValue);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 17, which has no matching setter.
             */
            @Override
            public Result getSpeedUnit() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getSpeedUnit, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getSpeedUnit();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 18, token only.
             */
            @Override
            public Result getAdaptiveFollowingDistanceState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getAdaptiveFollowingDistanceState, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getAdaptiveFollowingDistanceState();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public Status setAdaptiveFollowingDistanceState(int followingState) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(followingState);
                    boolean _status = this.mRemote.transact(TRANSACTION_setAdaptiveFollowingDistanceState, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setAdaptiveFollowingDistanceState(followingState);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 20, which reads what code 21 sets.
             */
            @Override
            public Result isTrafficEfficiencyPriorityEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isTrafficEfficiencyPriorityEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isTrafficEfficiencyPriorityEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public Status setTrafficEfficiencyPriorityEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setTrafficEfficiencyPriorityEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setTrafficEfficiencyPriorityEnabled(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 22, with no argument.
             */
            @Override
            public Result isAdasIndicatorLightEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isAdasIndicatorLightEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isAdasIndicatorLightEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 23. The boolean is written as 1 or 0 right after the token.
             */
            @Override
            public Status setAdasIndicatorLightEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setAdasIndicatorLightEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setAdasIndicatorLightEnabled(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 24, the read side of code 25.
             */
            @Override
            public Result isNarrowPassageAssistEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isNarrowPassageAssistEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isNarrowPassageAssistEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 25. If the remote side leaves code 25 unhandled, a configured
             * fallback decides the Status.
             */
            @Override
            public Status setNarrowPassageAssistEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setNarrowPassageAssistEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setNarrowPassageAssistEnabled(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 26, token only.
             */
            @Override
            public Result isHeightLimitWarningEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isHeightLimitWarningEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isHeightLimitWarningEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 27, with a boolean argument and a Status reply.
             */
            @Override
            public Status setHeightLimitWarningEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setHeightLimitWarningEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setHeightLimitWarningEnabled(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 28.
             */
            @Override
            public Result isEcoDrivingAssistEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isEcoDrivingAssistEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isEcoDrivingAssistEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 29. The boolean becomes 1 or 0 before transact.
             */
            @Override
            public Status setEcoDrivingAssistEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setEcoDrivingAssistEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setEcoDrivingAssistEnabled(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 30, with no argument.
             */
            @Override
            public Result isAcceleratorMisoperationPreventionEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isAcceleratorMisoperationPreventionEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isAcceleratorMisoperationPreventionEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 31, with a boolean argument and a Status reply.
             */
            @Override
            public Status setAcceleratorMisoperationPreventionEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setAcceleratorMisoperationPreventionEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setAcceleratorMisoperationPreventionEnabled(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }


            /**
             * Client side of code 32. The reply holds an int mode rather than an on/off flag.
             */
            @Override
            public Result getTollStationPassageMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getTollStationPassageMode, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getTollStationPassageMode();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public Status setTollStationPassageMode(int enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled);
                    boolean _status = this.mRemote.transact(TRANSACTION_setTollStationPassageMode, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setTollStationPassageMode(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 34, token only.
             */
            @Override
            public Result isDriverAssistanceAlertVoiceEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isDriverAssistanceAlertVoiceEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isDriverAssistanceAlertVoiceEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 35. The boolean is sent as 1 or 0.
             */
            @Override
            public Status setDriverAssistanceAlertVoiceEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setDriverAssistanceAlertVoiceEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setDriverAssistanceAlertVoiceEnabled(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 36, the only setter-style call that sends nothing but the token;
             * it still decodes a Status.
             */
            @Override
            public Status restoreDriverAssistanceDefaultState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_restoreDriverAssistanceDefaultState, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                restoreDriverAssistanceDefaultState();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 37.
             */
            @Override
            public Result isEnergyEfficiencyPilotEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isEnergyEfficiencyPilotEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isEnergyEfficiencyPilotEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 38, with a boolean argument and a Status reply.
             */
            @Override
            public Status setEnergyEfficiencyPilotEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setEnergyEfficiencyPilotEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setEnergyEfficiencyPilotEnabled(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 39, with no argument.
             */
            @Override
            public Result isAutomaticEmergencySteeringEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isAutomaticEmergencySteeringEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isAutomaticEmergencySteeringEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 40. The boolean is written as 1 or 0.
             */
            @Override
            public Status setAutomaticEmergencySteeringEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setAutomaticEmergencySteeringEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setAutomaticEmergencySteeringEnabled(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 41.
             */
            @Override
            public Result isQuickSpeedSettingEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isQuickSpeedSettingEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isQuickSpeedSettingEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 42, with a boolean argument and a Status reply.
             */
            @Override
            public Status setQuickSpeedSettingEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setQuickSpeedSettingEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setQuickSpeedSettingEnabled(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }


            /**
             * Client side of code 43, token only.
             */
            @Override
            public Result isSlowLaneOvertakingFunctionEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isSlowLaneOvertakingFunctionEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isSlowLaneOvertakingFunctionEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 44. The boolean becomes 1 or 0 before transact.
             */
            @Override
            public Status setSlowLaneOvertakingFunctionEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setSlowLaneOvertakingFunctionEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setSlowLaneOvertakingFunctionEnabled(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 45, a read-only state.
             */
            @Override
            public Result getAvoidSlowLaneOvertakingState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getAvoidSlowLaneOvertakingState, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getAvoidSlowLaneOvertakingState();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 46, also read-only.
             */
            @Override
            public Result getPunishmentMechanismState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getPunishmentMechanismState, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getPunishmentMechanismState();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 47, token only.
             */
            @Override
            public Result getSpeedLimitControlMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getSpeedLimitControlMode, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getSpeedLimitControlMode();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 48. lmaStd is sent as a plain int.
             */
            @Override
            public Status setSpeedLimitControlMode(int lmaStd) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(lmaStd);
                    boolean _status = this.mRemote.transact(TRANSACTION_setSpeedLimitControlMode, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setSpeedLimitControlMode(lmaStd);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 49.
             */
            @Override
            public Result isDriverAssistancePromptToneEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isDriverAssistancePromptToneEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isDriverAssistancePromptToneEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 50. The boolean is sent as 1 or 0.
             */
            @Override
            public Status setDriverAssistancePromptToneEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setDriverAssistancePromptToneEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setDriverAssistancePromptToneEnabled(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 51, with no argument.
             */
            @Override
            public Result getSteeringWheelSpeedAdjustmentMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getSteeringWheelSpeedAdjustmentMode, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getSteeringWheelSpeedAdjustmentMode();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 52. The int mode is sent unchanged.
             */
            @Override
            public Status setSteeringWheelSpeedAdjustmentMode(int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    boolean _status = this.mRemote.transact(TRANSACTION_setSteeringWheelSpeedAdjustmentMode, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setSteeringWheelSpeedAdjustmentMode(state);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 53, token only.
             */
            @Override
            public Result getDmsInstallationCountryMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getDmsInstallationCountryMode, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getDmsInstallationCountryMode();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 54. The int mode is sent unchanged.
             */
            @Override
            public Status setDmsInstallationCountryMode(int mode) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(mode);
                    boolean _status = this.mRemote.transact(TRANSACTION_setDmsInstallationCountryMode, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setDmsInstallationCountryMode(mode);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 55, the flag that code 61 sets.
             */
            @Override
            public Result isFrontCarStartReminderEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isFrontCarStartReminderEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isFrontCarStartReminderEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 56, a read-only state.
             */
            @Override
            public Result getFrontCarStartReminderState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getFrontCarStartReminderState, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getFrontCarStartReminderState();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 57, read-only.
             */
            @Override
            public Result getAdaptiveFollowingDistanceMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getAdaptiveFollowingDistanceMode, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getAdaptiveFollowingDistanceMode();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 58, the flag that code 63 sets.
             */
            @Override
            public Result isSpeedLimitMsgNoticeEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isSpeedLimitMsgNoticeEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isSpeedLimitMsgNoticeEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 59, the int state that code 60 sets.
             */
            @Override
            public Result getSpeedLimitMsgNoticeState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getSpeedLimitMsgNoticeState, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getSpeedLimitMsgNoticeState();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 60. The int state is sent unchanged.
             */
            @Override
            public Status setSpeedLimitMsgNoticeState(int state) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    boolean _status = this.mRemote.transact(TRANSACTION_setSpeedLimitMsgNoticeState, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setSpeedLimitMsgNoticeState(state);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 61. The boolean is sent as 1 or 0.
             */
            @Override
            public Status setFrontCarStartReminderEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setFrontCarStartReminderEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setFrontCarStartReminderEnabled(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 62, read-only configuration.
             */
            @Override
            public Result getSpeedLimitMsgNoticeConfig() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getSpeedLimitMsgNoticeConfig, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getSpeedLimitMsgNoticeConfig();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 63. The boolean is sent as 1 or 0 and read back through code 58.
             */
            @Override
            public Status setSpeedLimitMsgNoticeEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setSpeedLimitMsgNoticeEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setSpeedLimitMsgNoticeEnabled(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 64, token only.
             */
            @Override
            public Result getSupportDiPilotConfig() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_getSupportDiPilotConfig, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getSupportDiPilotConfig();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 65. The feature number goes after the token, as in codes 1, 2,
             * 3, 66 and 67.
             */
            @Override
            public Result getDrivingAssistSettingConfig(int feature) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(feature);
                    boolean _status = this.mRemote.transact(TRANSACTION_getDrivingAssistSettingConfig, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                getDrivingAssistSettingConfig(feature);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 68.
             */
            @Override
            public Result isGreenLightGoAttentionEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Result result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = this.mRemote.transact(TRANSACTION_isGreenLightGoAttentionEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                isGreenLightGoAttentionEnabled();
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Result.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            /**
             * Client side of code 69, the highest code, with a boolean argument and a Status
             * reply.
             */
            @Override
            public Status setGreenLightGoAttentionEnabled(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                Status result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(enabled ? 1 : 0);
                    boolean _status = this.mRemote.transact(TRANSACTION_setGreenLightGoAttentionEnabled, _data, _reply, 0);
                    if (!_status && IDrivingAssistService.Stub.getDefaultImpl() != null) {
                        return IDrivingAssistService.Stub.getDefaultImpl().
                                setGreenLightGoAttentionEnabled(enabled);
                    }

                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        result = Status.CREATOR.createFromParcel(_reply);
                    }

                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }
        }
    }

    /**
     * 默认空实现，所有接口均返回null
     */
    class Default implements IDrivingAssistService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public Result getDrivingAssistConfig(int featureCode) {
            return null;
        }

        @Override
        public Result isDrivingAssistFaultGray(int feature) {
            return null;
        }

        @Override
        public Result isDrivingAssistSuppressed(int feature) {
            return null;
        }

        @Override
        public Result isDrivingAssistSettingFaultGray(int feature) {
            return null;
        }

        @Override
        public Result isDrivingAssistSettingSuppressed(int feature) {
            return null;
        }

        @Override
        public Result getDrivingAssistMode() {
            return null;
        }

        @Override
        public Status setDrivingAssistMode(int mode) {
            return null;
        }

        @Override
        public Result isSupportedDrivingAssistInfo() {
            return null;
        }

        @Override
        public Result getOvertakingLaneChangeState() {
            return null;
        }

        @Override
        public Status setOvertakingLaneChangeState(int state) {
            return null;
        }

        @Override
        public Result isDriverAssistancePromptToneEnabled() {
            return null;
        }

        @Override
        public Status setDriverAssistancePromptToneEnabled(boolean enabled) {
            return null;
        }

        @Override
        public Result isDriverAssistanceAlertVoiceEnabled() {
            return null;
        }

        @Override
        public Status setDriverAssistanceAlertVoiceEnabled(boolean enabled) {
            return null;
        }

        @Override
        public Status restoreDriverAssistanceDefaultState() {
            return null;
        }

        @Override
        public Result getSpeedControlMode() {
            return null;
        }

        @Override
        public Status setSpeedControlMode(int state) {
            return null;
        }

        @Override
        public Result getSpeedOffsetMode() {
            return null;
        }

        @Override
        public Status setSpeedOffsetMode(int offsetMode) {
            return null;
        }

        @Override
        public Result getSpeedOffsetValue(int speedUnit) {
            return null;
        }

        @Override
        public Status setSpeedOffsetValue(int speedUnit, int speedOffsetValue) {
            return null;
        }

        @Override
        public Result getSpeedUnit() {
            return null;
        }

        @Override
        public Result getAdaptiveFollowingDistanceState() {
            return null;
        }

        @Override
        public Status setAdaptiveFollowingDistanceState(int state) {
            return null;
        }

        @Override
        public Result isTrafficEfficiencyPriorityEnabled() {
            return null;
        }

        @Override
        public Status setTrafficEfficiencyPriorityEnabled(boolean enabled) {
            return null;
        }

        @Override
        public Result isAdasIndicatorLightEnabled() {
            return null;
        }

        @Override
        public Status setAdasIndicatorLightEnabled(boolean enabled) {
            return null;
        }

        @Override
        public Result isNarrowPassageAssistEnabled() {
            return null;
        }

        @Override
        public Status setNarrowPassageAssistEnabled(boolean enabled) {
            return null;
        }

        @Override
        public Result isHeightLimitWarningEnabled() {
            return null;
        }

        @Override
        public Status setHeightLimitWarningEnabled(boolean enabled) {
            return null;
        }

        @Override
        public Result isEcoDrivingAssistEnabled() {
            return null;
        }

        @Override
        public Status setEcoDrivingAssistEnabled(boolean enabled) {
            return null;
        }

        @Override
        public Result isAcceleratorMisoperationPreventionEnabled() {
            return null;
        }

        @Override
        public Status setAcceleratorMisoperationPreventionEnabled(boolean enabled) {
            return null;
        }

        @Override
        public Result getTollStationPassageMode() {
            return null;
        }

        @Override
        public Status setTollStationPassageMode(int entranceTollMode) {
            return null;
        }

        @Override
        public Result isAutomaticEmergencySteeringEnabled() {
            return null;
        }

        @Override
        public Status setAutomaticEmergencySteeringEnabled(boolean enabled) {
            return null;
        }

        @Override
        public Result isEnergyEfficiencyPilotEnabled() {
            return null;
        }

        @Override
        public Status setEnergyEfficiencyPilotEnabled(boolean enabled) {
            return null;
        }

        @Override
        public Result isDriverInitiatedLaneChangeEnabled() {
            return null;
        }

        @Override
        public Status setDriverInitiatedLaneChangeEnabled(boolean enabled) {
            return null;
        }

        @Override
        public Result isQuickSpeedSettingEnabled() {
            return null;
        }

        @Override
        public Status setQuickSpeedSettingEnabled(boolean enabled) {
            return null;
        }

        @Override
        public Result isSlowLaneOvertakingFunctionEnabled() {
            return null;
        }

        @Override
        public Status setSlowLaneOvertakingFunctionEnabled(boolean enabled) {
            return null;
        }

        @Override
        public Result getAvoidSlowLaneOvertakingState() {
            return null;
        }

        @Override
        public Result getPunishmentMechanismState() {
            return null;
        }

        @Override
        public Result getSpeedLimitControlMode() {
            return null;
        }

        @Override
        public Status setSpeedLimitControlMode(int lmaStd) {
            return null;
        }

        @Override
        public Result getSteeringWheelSpeedAdjustmentMode() {
            return null;
        }

        @Override
        public Status setSteeringWheelSpeedAdjustmentMode(int state) {
            return null;
        }

        @Override
        public Result getDmsInstallationCountryMode() {
            return null;
        }

        @Override
        public Status setDmsInstallationCountryMode(int mode) {
            return null;
        }

        @Override
        public Result isFrontCarStartReminderEnabled() {
            return null;
        }

        @Override
        public Result getFrontCarStartReminderState() {
            return null;
        }

        @Override
        public Result getAdaptiveFollowingDistanceMode() {
            return null;
        }

        @Override
        public Result isSpeedLimitMsgNoticeEnabled() {
            return null;
        }

        @Override
        public Result getSpeedLimitMsgNoticeState() {
            return null;
        }

        @Override
        public Status setSpeedLimitMsgNoticeState(int state) {
            return null;
        }

        @Override
        public Status setSpeedLimitMsgNoticeEnabled(boolean enabled) {
            return null;
        }

        @Override
        public Status setFrontCarStartReminderEnabled(boolean enabled) {
            return null;
        }

        @Override
        public Result getSpeedLimitMsgNoticeConfig() {
            return null;
        }

        @Override
        public Result getSupportDiPilotConfig() {
            return null;
        }

        @Override
        public Result getDrivingAssistSettingConfig(int feature) {
            return null;
        }

        @Override
        public Result isGreenLightGoAttentionEnabled() {
            return null;
        }

        @Override
        public Status setGreenLightGoAttentionEnabled(boolean enabled) {
            return null;
        }
    }
}
