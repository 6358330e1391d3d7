/*
 * Shows a playlist's cover image, title and description, plus a play-all control. The view model
 * comes from the parent fragment's store, so this fragment observes the same playListInfo as the
 * parent, and its play action runs on that shared model with the parent's "type" argument.
 * onCreateView picks a wide or standard layout behind IListCoverLayout. onViewCreated creates the
 * popup manager and then wires the views and observers. onResume and onPause bind and unbind the
 * title text to that manager.
 */
package com.talrabex.music.car.album_impl.playlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.album_impl.R
import com.talrabex.music.car.album_impl.abs.IListCoverLayout
import com.talrabex.music.car.album_impl.abs.PlayListCoverStd
import com.talrabex.music.car.album_impl.abs.PlayListCoverWide
import com.talrabex.music.car.album_impl.databinding.FragmentLeftCoverLayoutBinding
import com.talrabex.music.car.album_impl.databinding.FragmentLeftCoverLayoutWideBinding
import com.talrabex.music.car.common.ext.hide
import com.talrabex.music.car.common.ext.setPressBackgroundAlphaEffect
import com.talrabex.music.car.common.ext.show
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.utils.setDebounceOnClickListener
import com.talrabex.music.car.navigation.ext.findRootNavController
import com.talrabex.music.car.player.utils.isEllipsize
import com.talrabex.music.car.player.widget.LongTextExpandPopupManager
import com.talrabex.music.service.core.log.CubeLogger

class PlayListCoverFragment : BaseFragment() {
    /**
     * Set in onCreateView to the wide or standard wrapper, and read through binding, which throws
     * if it is still null.
     */
    private var _binding: IListCoverLayout? = null

    private val binding get() = _binding!!

    // The view model is shared with the parent fragment.
    private val vm by lazy {
        // Resolved on first access, which needs this fragment to be attached under a parent.
        // Because the parent's viewModelStore is used, this is the same PlayListViewModel instance
        // the parent holds.
        val parent = requireParentFragment()
        parent.createViewModelLazy(
            PlayListViewModel::class,
            { parent.viewModelStore },
            factoryProducer = {
                (parent as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: parent.defaultViewModelProviderFactory
            },
        ).value
    }

    /**
     * Read from the parent's arguments, not this fragment's. A missing bundle or a missing key
     * both yield 0.
     */
    private val playListType by lazy {
        requireParentFragment().arguments?.getInt("type") ?: 0
    }

    /**
     * Created in onViewCreated for each new view, so it holds the current viewLifecycleOwner.
     */
    private lateinit var popupManager: LongTextExpandPopupManager

    private fun initObservers() {
        with(vm) {
            playListInfo.observe(viewLifecycleOwner) {
                // Null emissions are skipped, so the last shown content stays on screen.
                it ?: return@observe
                val coverCorner = resources.getDimensionPixelSize(com.talrabex.music.car.styles.R.dimen.soda_size_radius_3)
                CubeLogger.d("PlayListFragment","it.cover ${it.cover}")
                // The placeholder and the error image are the same default cover, so an empty or
                // failing cover shows that default.
                Glide.with(this@PlayListCoverFragment).load(it.cover )
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(coverCorner)))
                    .placeholder(com.talrabex.music.car.common.R.drawable.common_default_play_list_cover)
                    .error(com.talrabex.music.car.common.R.drawable.common_default_play_list_cover)
                    .into(binding.coverImg)

                if (it.desc.isEmpty()) {
                    binding.descTv.hide()
                    // The text is set even when the view is hidden, so an earlier description
                    // never lingers.
                    binding.descTv.text = it.desc
                } else {
                    binding.descTv.show()
                    binding.descTv.text = it.desc
                }
                binding.nameTv.text = it.title

                // Only an ellipsized description becomes clickable, and it opens the full text in
                // briefIntroductionFragment. Otherwise the listener is cleared, so a later,
                // shorter description is not left clickable.
                if (binding.descTv.isEllipsize) {
                    binding.descTv.setOnClickListener {
                        findRootNavController().navigate(R.id.briefIntroductionFragment,
                            bundleOf("text" to binding.descTv.text))
                    }
                } else {
                    binding.descTv.setOnClickListener(null)
                }
            }
        }
    }

    private fun initViews() {
        with(binding) {
            playAllLayout.setPressBackgroundAlphaEffect()

            // Debounced, so repeated taps do not start playback several times.
            playAllLayout.setDebounceOnClickListener {
                vm.playSongListByType(playListType)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The layout is chosen once per view creation, and both wrappers expose the same members
        // through IListCoverLayout.
        if (UiManager.isWideScreen()) {
            _binding =
                PlayListCoverWide(FragmentLeftCoverLayoutWideBinding.inflate(inflater, container, false))
        } else {
            _binding =
                PlayListCoverStd(FragmentLeftCoverLayoutBinding.inflate(inflater, container, false))
        }

        return binding.rootView
    }

    override fun onPause() {
        super.onPause()

        popupManager.unbind(binding.nameTv)
    }

    override fun onResume() {
        super.onResume()

        // onViewCreated runs before onResume, so popupManager is already initialised here and
        // belongs to the current view lifecycle.
        popupManager.bind(binding.nameTv)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before the first onResume. Otherwise the lateinit access in bind
        // throws.
        popupManager = LongTextExpandPopupManager(viewLifecycleOwner)
        initViews()
        initObservers()
    }
}
