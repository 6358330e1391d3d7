package com.talrabex.player.api.ttmediaplayer

/**
 * The player's own names for the engine's resolutions (see ResolutionUtil).
 */
enum class IResolution {
    Undefine,
    Auto,
    Standard,
    High,
    SuperHigh,
    ExtremelyHigh,
    FourK,
    HDR,
    L_Standard,
    H_High,
    TwoK,
    ExtremelyHigh_50F,
    TwoK_50F,
    FourK_50F,
    ExtremelyHigh_60F,
    TwoK_60F,
    FourK_60F,
    ExtremelyHigh_120F,
    TwoK_120F,
    FourK_120F
}
