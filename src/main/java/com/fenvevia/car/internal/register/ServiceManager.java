package com.fenvevia.car.internal.register;

import app.vehicle.AcClimateManager;
import app.vehicle.AcFragranceManagerImpl;
import app.vehicle.AcPurifierManagerImpl;
import app.vehicle.AcScreenManagerImpl;
import app.vehicle.AcTmsManagerImpl;
import app.vehicle.AcVentilationManagerImpl;
import app.vehicle.AdasManagerImpl;
import vehicle.ProfileAdasManagerImpl;
import app.vehicle.AmbientLightManagerImpl;
import app.vehicle.AmplifierManagerImpl;
import app.vehicle.AuxManagerImpl;
import app.vehicle.CabinManager;
import app.vehicle.CarCabinManagerImpl;
import app.vehicle.CarDiffuserManagerImpl;
import app.vehicle.CarDischargeManagerImpl;
import app.vehicle.CarEnergyManagerImpl;
import app.vehicle.CarInfoManager;
import app.vehicle.CarInfoManagerImpl;
import app.vehicle.CarOhsManagerImpl;
import app.vehicle.CarSeatPositionManagerImpl;
import app.vehicle.ChargeManagerImpl;
import app.vehicle.CmsManagerImpl;
import app.vehicle.ConvertibleManagerImpl;
import app.vehicle.CourtesyLampManagerImpl;
import app.vehicle.DiSusManagerImpl;
import app.vehicle.DrivingAssistManagerImpl;
import app.vehicle.DrivingControlManagerImpl;
import app.vehicle.DrivingModeManagerImpl;
import app.vehicle.DrivingStateManagerImpl;
import app.vehicle.ElecVentManager;
import app.vehicle.ElectricPedalManagerImpl;
import app.vehicle.EnergyConsumptionManagerImpl;
import app.vehicle.EtcManagerImpl;
import app.vehicle.ExternalLightManagerImpl;
import app.vehicle.FridgeManagerImpl;
import app.vehicle.HudManagerImpl;
import app.vehicle.InstrumentManager;
import app.vehicle.ItacManagerImpl;
import app.vehicle.IviManagerImpl;
import app.vehicle.LightManager;
import app.vehicle.LocaleManagerImpl;
import vehicle.CarLocaleManagerImpl;
import app.vehicle.LockManagerImpl;
import app.vehicle.MediaManagerImpl;
import app.vehicle.MirrorManagerImpl;
import app.vehicle.NightVisionManagerImpl;
import app.vehicle.OmsManagerImpl;
import app.vehicle.ParkAssistManagerImpl;
import app.vehicle.PixelLightsManagerImpl;
import app.vehicle.PowerManagerImpl;
import app.vehicle.RadioManagerImpl;
import app.vehicle.ReadingLightManagerImpl;
import app.vehicle.RearTvManagerImpl;
import app.vehicle.RoofLightManagerImpl;
import app.vehicle.RseManagerImpl;
import app.vehicle.SafetyAirbagManagerImpl;
import app.vehicle.SafetyAssistManagerImpl;
import app.vehicle.SafetyBeltManagerImpl;
import app.vehicle.ScreenManagerImpl;
import app.vehicle.SeatAdjustmentManagerImpl;
import app.vehicle.SeatExtendedManagerImpl;
import app.vehicle.SeatMassageManagerImpl;
import app.vehicle.SeatModeManager;
import app.vehicle.SeatTempManager;
import app.vehicle.SeatVentHeatManagerImpl;
import app.vehicle.SmartChargeManager;
import app.vehicle.SpoilerManagerImpl;
import app.vehicle.SteerWheelManagerImpl;
import app.vehicle.SunroofManagerImpl;
import app.vehicle.SuperChildLockManager;
import app.vehicle.TireManagerImpl;
import app.vehicle.TrailerManagerImpl;
import app.vehicle.UiFlagManagerImpl;
import app.vehicle.WindowManagerImpl;
import app.vehicle.WirelessChargingManagerImpl;

import com.fenvevia.car.IAppFocusManager;
import com.fenvevia.car.feature.accessories.ICarDiffuserManager;
import com.fenvevia.car.feature.accessories.ICarElectricPedalManager;
import com.fenvevia.car.feature.accessories.ICarTrailerManager;
import com.fenvevia.car.feature.accessories.ICarWirelessChargingManager;
import com.fenvevia.car.feature.adas.driving.IDrivingAssistManager;
import com.fenvevia.car.feature.adas.parking.IParkAssistManager;
import com.fenvevia.car.feature.adas.safety.ISafetyAssistManager;
import com.fenvevia.car.feature.amplifier.ICarAmplifierManager;
import com.fenvevia.car.feature.convertible.ICarConvertibleManager;
import com.fenvevia.car.feature.disus.ICarDiSusManager;
import com.fenvevia.car.feature.driving.ICarDrivingControlManager;
import com.fenvevia.car.feature.driving.ICarDrivingModeManager;
import com.fenvevia.car.feature.driving.ICarDrivingStateManager;
import com.fenvevia.car.feature.driving.ICarNightVisionManager;
import com.fenvevia.car.feature.energy.ICarEnergyConsumptionManager;
import com.fenvevia.car.feature.energy.ICarEnergyManager;
import com.fenvevia.car.feature.etc.ICarETCManager;
import com.fenvevia.car.feature.fridge.ICarFridgeManager;
import com.fenvevia.car.feature.hvac.ICarAcClimateManager;
import com.fenvevia.car.feature.hvac.ICarAcElecVentManager;
import com.fenvevia.car.feature.hvac.ICarAcFragranceManager;
import com.fenvevia.car.feature.hvac.ICarAcPurifierManager;
import com.fenvevia.car.feature.hvac.ICarAcScreenManager;
import com.fenvevia.car.feature.hvac.ICarAcTmsManager;
import com.fenvevia.car.feature.hvac.ICarAcVentilationManager;
import com.fenvevia.car.feature.instrument.ICarInstrumentManager;
import com.fenvevia.car.feature.itac.ICarITACManager;
import com.fenvevia.car.feature.light.ICarAmbientLightManager;
import com.fenvevia.car.feature.light.ICarCourtesyLampManager;
import com.fenvevia.car.feature.light.ICarExternalLightManager;
import com.fenvevia.car.feature.light.ICarLightManager;
import com.fenvevia.car.feature.light.ICarPixelLightsManager;
import com.fenvevia.car.feature.light.ICarReadingLightManager;
import com.fenvevia.car.feature.light.ICarStarRoofLightManager;
import com.fenvevia.car.feature.lock.ICarLockManager;
import com.fenvevia.car.feature.lock.ICarSuperChildLockManager;
import com.fenvevia.car.feature.maintenance.ICarFluidMaintenanceManager;
import com.fenvevia.car.feature.maintenance.ICarMaintenanceManager;
import com.fenvevia.car.feature.maintenance.ICarTireMaintenanceManager;
import com.fenvevia.car.feature.maintenance.intenal.CarFluidMaintenanceManager;
import com.fenvevia.car.feature.maintenance.intenal.CarMaintenanceManager;
import com.fenvevia.car.feature.maintenance.intenal.CarTireMaintenanceManager;
import com.fenvevia.car.feature.media.ICarMediaManager;
import com.fenvevia.car.feature.media.ICarRadioManager;
import com.fenvevia.car.feature.mirror.ICarMirrorManager;
import com.fenvevia.car.feature.power.ICarAUXManager;
import com.fenvevia.car.feature.power.ICarChargeManager;
import com.fenvevia.car.feature.power.ICarDischargeManager;
import com.fenvevia.car.feature.power.ICarPowerManager;
import com.fenvevia.car.feature.power.ICarSmartChargeManager;
import com.fenvevia.car.feature.profile.adas.ICarAdasManager;
import com.fenvevia.car.feature.profile.cabin.ICarCabinManager;
import com.fenvevia.car.feature.profile.info.ICarInfoManager;
import com.fenvevia.car.feature.profile.locale.ICarLocaleManager;
import com.fenvevia.car.feature.roof.ICarSunShadeManager;
import com.fenvevia.car.feature.safety.ICarSafetyAirbagManager;
import com.fenvevia.car.feature.safety.ICarSafetyBeltManager;
import com.fenvevia.car.feature.screen.ICarIviManager;
import com.fenvevia.car.feature.screen.ICarOhsManager;
import com.fenvevia.car.feature.screen.ICarRearTvManager;
import com.fenvevia.car.feature.screen.ICarRseManager;
import com.fenvevia.car.feature.screen.ICarScreenManager;
import com.fenvevia.car.feature.screen.IUiFlagManager;
import com.fenvevia.car.feature.seat.ICarSeatAdjustmentManager;
import com.fenvevia.car.feature.seat.ICarSeatExtendedManager;
import com.fenvevia.car.feature.seat.ICarSeatMassageManager;
import com.fenvevia.car.feature.seat.ICarSeatModeManager;
import com.fenvevia.car.feature.seat.ICarSeatPositionManager;
import com.fenvevia.car.feature.seat.ICarSeatTempManager;
import com.fenvevia.car.feature.seat.ICarSeatVentHeatManager;
import com.fenvevia.car.feature.spoiler.ICarSpoilerManager;
import com.fenvevia.car.feature.steerwheel.ICarSteerWheelManager;
import com.fenvevia.car.feature.tire.ICarTireManager;
import com.fenvevia.car.feature.vision.ICarCmsManager;
import com.fenvevia.car.feature.vision.ICarHudManager;
import com.fenvevia.car.feature.vision.ICarOmsManager;
import com.fenvevia.car.feature.window.ICarWindowManager;
import com.fenvevia.car.property.ICarPropertyManager;
import com.fenvevia.car.property.IDriveRecordCarPropertyManager;
import com.fenvevia.car.property.IHighSpeedCarPropertyManager;
import com.fenvevia.spi.Spi;

import app.carproperty.CarPropertyManager;
import app.carproperty.DriveRecordPropertyManager;
import app.carproperty.HighSpeedPropertyManager;
import app.focus.AppFocusManager;

/**
 * Central table that binds each car feature interface to its implementation class in Spi. Each
 * interface appears exactly once.
 */
public class ServiceManager {
    /**
     * Entries are grouped by the interface's package: accessories, adas, amplifier, driving,
     * energy, hvac, light, lock, maintenance, media, power, screen, seat, vision, window, then
     * profile, property and focus. Keep new entries in their group.
     */
    public static void init() {
        Spi.addService(ICarDiffuserManager.class, CarDiffuserManagerImpl.class);
        Spi.addService(ICarElectricPedalManager.class, ElectricPedalManagerImpl.class);
        Spi.addService(ICarTrailerManager.class, TrailerManagerImpl.class);
        Spi.addService(ICarWirelessChargingManager.class, WirelessChargingManagerImpl.class);
        Spi.addService(IDrivingAssistManager.class, DrivingAssistManagerImpl.class);
        Spi.addService(IParkAssistManager.class, ParkAssistManagerImpl.class);
        Spi.addService(ISafetyAssistManager.class, SafetyAssistManagerImpl.class);
        Spi.addService(ICarAmplifierManager.class, AmplifierManagerImpl.class);
        Spi.addService(ICarConvertibleManager.class, ConvertibleManagerImpl.class);
        Spi.addService(ICarDiSusManager.class, DiSusManagerImpl.class);
        Spi.addService(ICarDrivingControlManager.class, DrivingControlManagerImpl.class);
        Spi.addService(ICarDrivingModeManager.class, DrivingModeManagerImpl.class);
        Spi.addService(ICarDrivingStateManager.class, DrivingStateManagerImpl.class);
        Spi.addService(ICarNightVisionManager.class, NightVisionManagerImpl.class);
        Spi.addService(ICarEnergyConsumptionManager.class, EnergyConsumptionManagerImpl.class);
        Spi.addService(ICarEnergyManager.class, CarEnergyManagerImpl.class);
        Spi.addService(ICarETCManager.class, EtcManagerImpl.class);
        Spi.addService(ICarFridgeManager.class, FridgeManagerImpl.class);
        // The hvac group mixes implementation names with and without the Impl suffix, so pick the
        // class by its import and not by naming pattern.
        Spi.addService(ICarAcClimateManager.class, AcClimateManager.class);
        Spi.addService(ICarAcElecVentManager.class, ElecVentManager.class);
        Spi.addService(ICarAcFragranceManager.class, AcFragranceManagerImpl.class);
        Spi.addService(ICarAcPurifierManager.class, AcPurifierManagerImpl.class);
        Spi.addService(ICarAcScreenManager.class, AcScreenManagerImpl.class);
        Spi.addService(ICarAcTmsManager.class, AcTmsManagerImpl.class);
        Spi.addService(ICarAcVentilationManager.class, AcVentilationManagerImpl.class);
        Spi.addService(ICarInstrumentManager.class, InstrumentManager.class);
        Spi.addService(ICarITACManager.class, ItacManagerImpl.class);
        Spi.addService(ICarAmbientLightManager.class, AmbientLightManagerImpl.class);
        Spi.addService(ICarCourtesyLampManager.class, CourtesyLampManagerImpl.class);
        Spi.addService(ICarExternalLightManager.class, ExternalLightManagerImpl.class);
        Spi.addService(ICarLightManager.class, LightManager.class);
        Spi.addService(ICarPixelLightsManager.class, PixelLightsManagerImpl.class);
        Spi.addService(ICarReadingLightManager.class, ReadingLightManagerImpl.class);
        // Bindings go by class literal, not by name. ICarStarRoofLightManager maps to
        // RoofLightManagerImpl.
        Spi.addService(ICarStarRoofLightManager.class, RoofLightManagerImpl.class);
        Spi.addService(ICarLockManager.class, LockManagerImpl.class);
        Spi.addService(ICarSuperChildLockManager.class, SuperChildLockManager.class);
        // These three implementations come from com.fenvevia.car.feature.maintenance.intenal, not from
        // app.vehicle like the rest.
        Spi.addService(ICarFluidMaintenanceManager.class, CarFluidMaintenanceManager.class);
        Spi.addService(ICarMaintenanceManager.class, CarMaintenanceManager.class);
        Spi.addService(ICarTireMaintenanceManager.class, CarTireMaintenanceManager.class);
        Spi.addService(ICarMediaManager.class, MediaManagerImpl.class);
        Spi.addService(ICarRadioManager.class, RadioManagerImpl.class);
        Spi.addService(ICarMirrorManager.class, MirrorManagerImpl.class);
        Spi.addService(ICarAUXManager.class, AuxManagerImpl.class);
        Spi.addService(ICarChargeManager.class, ChargeManagerImpl.class);
        Spi.addService(ICarDischargeManager.class, CarDischargeManagerImpl.class);
        Spi.addService(ICarPowerManager.class, PowerManagerImpl.class);
        Spi.addService(ICarSmartChargeManager.class, SmartChargeManager.class);
        // ICarSunShadeManager maps to SunroofManagerImpl. The two names differ, so search by
        // interface when looking for its binding.
        Spi.addService(ICarSunShadeManager.class, SunroofManagerImpl.class);
        Spi.addService(ICarSafetyAirbagManager.class, SafetyAirbagManagerImpl.class);
        Spi.addService(ICarSafetyBeltManager.class, SafetyBeltManagerImpl.class);
        Spi.addService(ICarIviManager.class, IviManagerImpl.class);
        Spi.addService(ICarOhsManager.class, CarOhsManagerImpl.class);
        Spi.addService(ICarRearTvManager.class, RearTvManagerImpl.class);
        Spi.addService(ICarRseManager.class, RseManagerImpl.class);
        Spi.addService(ICarScreenManager.class, ScreenManagerImpl.class);
        Spi.addService(IUiFlagManager.class, UiFlagManagerImpl.class);
        Spi.addService(ICarSeatAdjustmentManager.class, SeatAdjustmentManagerImpl.class);
        Spi.addService(ICarSeatExtendedManager.class, SeatExtendedManagerImpl.class);
        Spi.addService(ICarSeatMassageManager.class, SeatMassageManagerImpl.class);
        Spi.addService(ICarSeatModeManager.class, SeatModeManager.class);
        // ICarSeatPositionManager maps to CarSeatPositionManagerImpl, which carries a Car prefix
        // unlike its neighbours.
        Spi.addService(ICarSeatPositionManager.class, CarSeatPositionManagerImpl.class);
        Spi.addService(ICarSeatTempManager.class, SeatTempManager.class);
        Spi.addService(ICarSeatVentHeatManager.class, SeatVentHeatManagerImpl.class);
        Spi.addService(ICarSpoilerManager.class, SpoilerManagerImpl.class);
        Spi.addService(ICarSteerWheelManager.class, SteerWheelManagerImpl.class);
        Spi.addService(ICarTireManager.class, TireManagerImpl.class);
        Spi.addService(ICarCmsManager.class, CmsManagerImpl.class);
        Spi.addService(ICarHudManager.class, HudManagerImpl.class);
        Spi.addService(ICarOmsManager.class, OmsManagerImpl.class);
        Spi.addService(ICarWindowManager.class, WindowManagerImpl.class);
        // The imported simple name ICarAdasManager is the profile.adas interface. Its
        // implementation ProfileAdasManagerImpl comes from the vehicle package, not app.vehicle.
        Spi.addService(ICarAdasManager.class, ProfileAdasManagerImpl.class);
        // A different interface with the same simple name. It must stay fully qualified, or it
        // would resolve to the imported profile type and register a second binding for that
        // interface.
        Spi.addService(com.fenvevia.car.ICarAdasManager.class, AdasManagerImpl.class);
        // Fully qualified here but the same type as the imported ICarCabinManager. The next line
        // binds the unrelated com.fenvevia.car.ICarCabinManager.
        Spi.addService(com.fenvevia.car.feature.profile.cabin.ICarCabinManager.class, CabinManager.class);
        Spi.addService(com.fenvevia.car.ICarCabinManager.class, CarCabinManagerImpl.class);
        // profile.info.ICarInfoManager goes to CarInfoManager, and com.fenvevia.car.ICarInfoManager
        // goes to CarInfoManagerImpl. Swapping the two lines swaps the bindings.
        Spi.addService(com.fenvevia.car.feature.profile.info.ICarInfoManager.class, CarInfoManager.class);
        Spi.addService(com.fenvevia.car.ICarInfoManager.class, CarInfoManagerImpl.class);
        // LocaleManagerImpl is from app.vehicle, while CarLocaleManagerImpl on the next line is
        // from the vehicle package. Changing either import changes which class serves each locale
        // interface.
        Spi.addService(com.fenvevia.car.feature.profile.locale.ICarLocaleManager.class, LocaleManagerImpl.class);
        Spi.addService(com.fenvevia.car.ICarLocaleManager.class, CarLocaleManagerImpl.class);
        // Property and focus managers come from app.carproperty and app.focus rather than
        // app.vehicle.
        Spi.addService(ICarPropertyManager.class, CarPropertyManager.class);
        Spi.addService(IDriveRecordCarPropertyManager.class, DriveRecordPropertyManager.class);
        Spi.addService(IHighSpeedCarPropertyManager.class, HighSpeedPropertyManager.class);
        Spi.addService(IAppFocusManager.class, AppFocusManager.class);
    }
}
