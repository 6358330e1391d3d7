/*
 * Applies a user-chosen sound quality to a player controller and reports the outcome through two
 * of the view model's LiveData fields. The selected quality is updated only when the controller
 * reports success, while the change result is posted on every call. Both updates use postValue.
 */
package com.talrabex.music.car.player.vm

import com.talrabex.music.car.player.model.ChangeUserSelectedQualityResult
import com.talrabex.music.service.core.log.CubeLogger
import com.talrabex.player.api.playercontroller.IPlayerController
import com.talrabex.player.api.quality.UserSelectedQuality

internal class PlayerCoreViewModelSetSoundQuality(
    private val quality: UserSelectedQuality,
    private val viewModel: PlayerCoreViewModel
): Function1<IPlayerController, Unit> {
    override fun invoke(controller: IPlayerController) {
        CubeLogger.d("PlayerCoreViewModel", "setSoundQuality :$quality")
        val result = controller.setUserSelectedQuality(quality)
        if (result.isSuccess) {
            viewModel._selectedSoundQuality.postValue(quality)
        }
        CubeLogger.d("PlayerCoreViewModel", "setUserSelectedQuality result :$result")
        // This runs even after a failure, so observers of the change state learn about rejected
        // attempts too.
        viewModel._changeSoundQualityState.postValue(ChangeUserSelectedQualityResult(quality, result))
    }
}
