package com.fenvevia.car.feature;

/**
 * system ids
 */
public enum SystemIds {
    /**
     * car body amplifier
     */
    AMPLIFIER(0X01),
    /**
     * car body fridge
     */
    FRIDGE(0X02),
    /**
     * car body hvac
     */
    HVAC(0X03),
    /**
     * car body light
     */
    LIGHT(0X04),
    /**
     * car body lock
     */
    LOCK(0X05),
    /**
     * car body roof
     */
    ROOF(0X06),
    /**
     * car body screen
     */
    SCREEN(0X07),
    /**
     * car body seat
     */
    SEAT(0X08),
    /**
     * car body spoiler
     */
    SPOILER(0X09),
    /**
     * car body steer wheel
     */
    STEER_WHEEL(0X0A),
    /**
     * car body window
     */
    WINDOW(0X0B),
    /**
     * ivi vision
     */
    VISION(0x0C),
    /**
     * disus
     */
    DISUS(0x0D),
    /**
     * Driving
     */
    DRIVING(0x0E),
    /**
     * Energy
     */
    ENERGY(0x0F),
    /**
     * Etc
     */
    ETC(0x10),
    /**
     * Media
     */
    MEDIA(0x11),
    /**
     * Power
     */
    POWER(0x12),
    /**
     * I-TAC
     */
    I_TAC(0x13),
    /**
     * Mirror
     */
    MIRROR(0x14),
    /**
     * Safety
     */
    SAFETY(0x15),
    /**
     * ADAS
     */
    ADAS(0x16),
    /**
     * Accessory
     */
    ACCESSORY(0x17),
    /**
     * Instrument
     */
    INSTRUMENT(0x18),
    /**
     * Maintenance
     */
    MAINTENANCE(0x19),
    /**
     * Tire
     */
    TIRE(0x20),
    /**
     * Airbag
     */
    AIRBAG(0x21),
    /**
     * Convertible
     */
    CONVERTIBLE(0x22);

    /**
     * Use mId rather than ordinal(). The ids skip from MAINTENANCE 0x19 to TIRE 0x20, so from TIRE
     * on mId no longer equals ordinal() + 1. For example, TIRE has ordinal 25 but mId 32.
     */
    public final int mId;

    SystemIds(int id) {
        mId = id;
    }
}
