/*
 * Converts resolutions between the app-facing IResolution and the engine's Resolution, mapping
 * each name to the same name. Both functions list the same 19 values, so any of them round-trips
 * unchanged. For example, toIResolution(getResolution(IResolution.TwoK_60F)) gives back
 * IResolution.TwoK_60F. Null, Undefine or any value not listed falls to the else branch and
 * becomes Undefine on the other side. A value added to either type therefore converts to Undefine
 * until a matching branch is added to both functions.
 */
package com.talrabex.player.impl.ttmediaplayer

import com.talrabex.player.api.ttmediaplayer.IResolution
import com.ss.ttvideoengine.Resolution

object ResolutionUtil {
  /**
   * The result is never null, because a null argument matches no branch and yields
   * Resolution.Undefine.
   */
  fun getResolution(res: IResolution?): Resolution {
    return when(res) {
      IResolution.Auto -> Resolution.Auto
      IResolution.Standard -> Resolution.Standard
      IResolution.High -> Resolution.High
      IResolution.SuperHigh -> Resolution.SuperHigh
      IResolution.ExtremelyHigh -> Resolution.ExtremelyHigh
      IResolution.FourK -> Resolution.FourK
      IResolution.HDR -> Resolution.HDR
      IResolution.L_Standard -> Resolution.L_Standard
      IResolution.H_High -> Resolution.H_High
      IResolution.TwoK -> Resolution.TwoK
      IResolution.ExtremelyHigh_50F -> Resolution.ExtremelyHigh_50F
      IResolution.TwoK_50F -> Resolution.TwoK_50F
      IResolution.FourK_50F -> Resolution.FourK_50F
      IResolution.ExtremelyHigh_60F -> Resolution.ExtremelyHigh_60F
      IResolution.TwoK_60F -> Resolution.TwoK_60F
      IResolution.FourK_60F -> Resolution.FourK_60F
      IResolution.ExtremelyHigh_120F -> Resolution.ExtremelyHigh_120F
      IResolution.TwoK_120F -> Resolution.TwoK_120F
      IResolution.FourK_120F -> Resolution.FourK_120F
      else -> Resolution.Undefine
    }
  }

  /**
   * This mirrors getResolution branch for branch, so a null engine value gives
   * IResolution.Undefine.
   */
  fun toIResolution(res: Resolution?): IResolution {
    return when(res) {
      Resolution.Auto -> IResolution.Auto
      Resolution.Standard -> IResolution.Standard
      Resolution.High -> IResolution.High
      Resolution.SuperHigh -> IResolution.SuperHigh
      Resolution.ExtremelyHigh -> IResolution.ExtremelyHigh
      Resolution.FourK -> IResolution.FourK
      Resolution.HDR -> IResolution.HDR
      Resolution.L_Standard -> IResolution.L_Standard
      Resolution.H_High -> IResolution.H_High
      Resolution.TwoK -> IResolution.TwoK
      Resolution.ExtremelyHigh_50F -> IResolution.ExtremelyHigh_50F
      Resolution.TwoK_50F -> IResolution.TwoK_50F
      Resolution.FourK_50F -> IResolution.FourK_50F
      Resolution.ExtremelyHigh_60F -> IResolution.ExtremelyHigh_60F
      Resolution.TwoK_60F -> IResolution.TwoK_60F
      Resolution.FourK_60F -> IResolution.FourK_60F
      Resolution.ExtremelyHigh_120F -> IResolution.ExtremelyHigh_120F
      Resolution.TwoK_120F -> IResolution.TwoK_120F
      Resolution.FourK_120F -> IResolution.FourK_120F
      else -> IResolution.Undefine
    }
  }
}
