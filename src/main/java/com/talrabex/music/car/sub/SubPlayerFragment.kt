/*
 * Shows the sub player page, which inflates a view binding, shows the current play source name
 * from a fragment-scoped PlayerCoreViewModel bound to DefaultPlayerType.SUB, and opens the search
 * page from a debounced entrance. Extra page delegates come from IHomeService when that service is
 * found, built with the same delegate register and player type. While the page is started it
 * passes false to the activity-wide AudioBarViewModel toggle, and it passes true again on stop. It
 * also leaves at once when the global play source is an EmptyPlaySource.
 */
package com.talrabex.music.car.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.talrabex.biz.playing.player.DefaultPlayerType
import com.talrabex.biz.playing.player.OpenSdkPlayerType
import com.talrabex.biz.playing.player.queue.empty.EmptyPlaySource
import com.talrabex.music.car.common.report.event.BeginSearchEvent
import com.talrabex.music.car.common.report.reportService
import com.talrabex.music.car.common.service.DelegateServiceRegister
import com.talrabex.music.car.common.service.IServiceRegister
import com.talrabex.music.car.common.service.IServiceRegisterHost
import com.talrabex.music.car.common.service.ServiceRegister
import com.talrabex.music.car.common.ui.BasePageFragment
import com.talrabex.music.car.common.utils.setDebounceOnClickListener
import com.talrabex.music.car.home_api.IHomeService
import com.talrabex.music.car.navigation.navigateSearchPage
import com.talrabex.music.car.player.GlobalPlayerListener
import com.talrabex.music.car.player.bar.AudioBarViewModel
import com.talrabex.music.car.player.vm.PlayerCoreViewModel
import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.car.sub.databinding.SubPlayerFragmentBinding
import com.talrabex.music.common.idl.tea.Page

class SubPlayerFragment(
    private val mDelegateRegister: DelegateServiceRegister
) : BasePageFragment(Page("sub_play_page")), IServiceRegisterHost {
    /**
     * Fragments need a no-argument constructor so the framework can re-create them; this one
     * builds a DelegateServiceRegister tagged with TAG.
     */
    constructor() : this(DelegateServiceRegister(TAG))
    private val mPlayerType: OpenSdkPlayerType = DefaultPlayerType.SUB

    // Fragment-scoped player view model, bound to the sub player on first access
    private val vmPlayer: PlayerCoreViewModel by lazy {
        viewModels<PlayerCoreViewModel>().value.apply { bindPlayer(mPlayerType) }
    }

    private val vmAudioBar: AudioBarViewModel by activityViewModels()

    private var _binding: SubPlayerFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is only set in
     * between.
     */
    private val binding get() = _binding!!

    private fun initObservers() {
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops before the
        // binding is cleared.
        vmPlayer.currentPlaySourceName.observe(viewLifecycleOwner) {
            binding.subPlayerTitle.text = it
        }
    }

    private fun initViews() {
        binding.subPlayerEntranceSearch.setDebounceOnClickListener { view ->
            reportService.reportEvent(
                eventContext,
                BeginSearchEvent()
            )
            // The search event is reported first, and the same eventContext is then passed on to
            // the search page.
            findNavController().navigateSearchPage(eventContext = eventContext)
        }

        binding.subPlayerEntranceSearch.updateUI(true)
    }

    override val serviceRegister: IServiceRegister
        get() = mDelegateRegister

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SubPlayerFragmentBinding.inflate(inflater, container, false)
        // This first access creates the view model and binds it to the player type, and its
        // lifecycleObserver then follows the view lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(vmPlayer.lifecycleObserver)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onInitDelegates(savedInstanceState: Bundle?) {
        super.onInitDelegates(savedInstanceState)
        // If the service lookup returns null, the ?. chain stops and no delegates are added.
        CubeServiceManager.getService(IHomeService::class.java)
            ?.getPlayPageDelegates(this, this.eventContext,mDelegateRegister,mPlayerType)?.forEach(this::addDelegate)
    }

    override fun onRegisterService() {
        // Sets a new root register as the target of mDelegateRegister, which is the object
        // serviceRegister returns.
        mDelegateRegister.setDelegate(ServiceRegister.newRoot("HomeMusicTabFragment"))
    }

    override fun onStart() {
        super.onStart()
        vmAudioBar.toggleAudioBarShowCondition(false)
        // This check runs on every start, so coming back to the page after the global source
        // became empty pops it off the back stack.
        if(GlobalPlayerListener.currentPlaySource is EmptyPlaySource){
            findNavController().popBackStack()
        }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the false passed in onStart, so the two calls stay paired.
        vmAudioBar.toggleAudioBarShowCondition(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    companion object {
        const val TAG = "SubPlayerFragment"
    }

}
