package com.fenvevia.car.feature.vision;

/**
 * The {@code HudMode} enum represents different modes of the HUD system.
 * Each mode has a specific value associated with it, which can be used to differentiate
 * modes when interfacing with the system.
 *
 * <p>The available modes are:</p>
 *
 * <ul>
 *     <li>{@link #SIMPLE} - A simple display mode with minimal information.</li>
 *     <li>{@link #STANDARD} - A default display mode with key information.</li>
 *     <li>{@link #OFF_ROAD} - A mode optimized for off-road driving.</li>
 * </ul>
 */
public enum HudMode {

    /**
     * Represents a simple HUD mode with minimal display of information.
     * Typically used for basic navigation or unobtrusive display.
     */
    SIMPLE(1),

    /**
     * Represents the default HUD mode with standard information display.
     * Suitable for regular driving conditions.
     */
    STANDARD(2),

    /**
     * Represents a HUD mode optimized for off-road driving.
     * Displays additional information useful for rough terrain or adventure-focused scenarios.
     */
    OFF_ROAD(3);

    /**
     * Numeric code for each mode, matched by fromValue; SIMPLE is 1, STANDARD is 2 and OFF_ROAD is
     * 3.
     */
    public final int value;

    /**
     * Constructs a {@code HudMode} with the given value.
     *
     * @param value the integer value associated with the mode
     */
    HudMode(int value) {
        this.value = value;
    }

    /**
     * Scans all modes for an exact match and never returns null. Codes outside 1 to 3, such as 0
     * or 4, throw IllegalArgumentException, so callers decoding external data must handle that
     * exception.
     */
    public static HudMode fromValue(int value) {
        for (HudMode mode : HudMode.values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        throw new IllegalArgumentException("Invalid HudMode value: " + value);
    }
}
