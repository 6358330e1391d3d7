/*
 * Opens the immersive upsell dialog on a host fragment whenever ImmersiveUpsellViewModel says it
 * should. initViewModel hands the view model the current player type, observeLiveData subscribes
 * to its startupDialogInfo pairs, and onResume asks the view model to re-check through
 * maybeShowImmersiveUpsell. A pair opens the dialog only when its Boolean is true. The player type
 * is read again from the service register on every access, so each use reflects the service's
 * current answer.
 */
package com.talrabex.music.car.home.music.immersiveupsell

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.talrabex.biz.startupdialog.model.StartupDialogInfo
import com.talrabex.music.car.common.service.IServiceRegister
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.ui.fragment.BaseFragmentDelegate
import com.talrabex.music.car.home_api.IPlayerTypeProviderService
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.player.api.playercontroller.PlayerType

class ImmersiveUpsellDelegate(
    hostFragment: BaseFragment,
    private val mEventContext: EventContext,
    private val mServiceRegister: IServiceRegister
) : BaseFragmentDelegate<ImmersiveUpsellViewModel>(
    ImmersiveUpsellViewModel::class.java, hostFragment
) {

    /**
     * Null when the register returns nothing or returns an object that is not an
     * IPlayerTypeProviderService.
     */
    private val playerType: PlayerType?
        get() = (mServiceRegister.getService(IPlayerTypeProviderService::class.java) as? IPlayerTypeProviderService)?.getPlayerType()

    private fun showImmersiveUpsellDialog(info: StartupDialogInfo) {
        val hostFragment = mHostFragment
        val fragmentManager = hostFragment.childFragmentManager
        // 避免重复显示
        if (fragmentManager.findFragmentByTag(ImmersiveUpsellDialogFragment.TAG) != null) {
            // A fragment already attached under the dialog's TAG means the dialog is showing, so a
            // repeated emission does not stack a second copy.
            return
        }
        ImmersiveUpsellDialogFragment.show(fragmentManager, info, playerType, mEventContext)
    }

    override fun initViewModel() {
        super.initViewModel()
        mViewModel?.init(playerType)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        val startupDialogInfo = mViewModel?.startupDialogInfo ?: return
        val observer = Observer<Pair<StartupDialogInfo, Boolean>> { (dialogInfo, shouldShow) ->
            if (shouldShow) {
                showImmersiveUpsellDialog(dialogInfo)
            }
        }
        // 没有视图生命周期时改为永久观察
        val viewLifecycleOwner: LifecycleOwner? = mHostFragment.viewLifecycleOwner
        if (viewLifecycleOwner != null) {
            startupDialogInfo.observe(viewLifecycleOwner, observer)
        } else {
            // With no view lifecycle owner, the observer is registered without a lifecycle, so it
            // receives every emission whatever the fragment's state.
            startupDialogInfo.observeForever(observer)
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel?.maybeShowImmersiveUpsell()
    }
}
