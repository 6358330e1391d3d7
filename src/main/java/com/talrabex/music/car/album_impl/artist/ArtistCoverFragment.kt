/*
 * Shows the artist's avatar, name and intro in a cover panel and starts playback of the artist's
 * list from a play-all control. onCreateView picks a wide or standard layout through
 * UiManager.isWideScreen and wraps it in an IListCoverLayout, so the rest of the code reads views
 * through one interface. onViewCreated then creates the popup manager, wires the click handler and
 * observes netArtist on the ArtistViewModel shared with the parent fragment, and each emission
 * refreshes the image and texts. The popup manager is bound to the name view in onResume and
 * unbound in onPause, which works because onViewCreated has already set it.
 */
package com.talrabex.music.car.album_impl.artist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.talrabex.music.car.adaption.framework.UiManager
import com.talrabex.music.car.album_impl.ImageUrlParseUtil
import com.talrabex.music.car.album_impl.R
import com.talrabex.music.car.album_impl.abs.ArtistListCoverStd
import com.talrabex.music.car.album_impl.abs.ArtistListCoverWide
import com.talrabex.music.car.album_impl.abs.IListCoverLayout
import com.talrabex.music.car.album_impl.databinding.FragmentArtistLeftCoverLayoutBinding
import com.talrabex.music.car.album_impl.databinding.FragmentArtistLeftCoverLayoutWideBinding
import com.talrabex.music.car.common.ext.setPressBackgroundAlphaEffect
import com.talrabex.music.car.common.ui.BaseFragment
import com.talrabex.music.car.common.utils.setDebounceOnClickListener
import com.talrabex.music.car.navigation.ext.findRootNavController
import com.talrabex.music.car.player.utils.isEllipsize
import com.talrabex.music.car.player.widget.LongTextExpandPopupManager

class ArtistCoverFragment : BaseFragment() {
    /**
     * Set in onCreateView; reading binding before then throws a NullPointerException.
     */
    private var _binding: IListCoverLayout? = null
    private val binding get() = _binding!!

    // Shares the view model owned by the parent fragment.
    private val vm: ArtistViewModel by lazy {
        // requireParentFragment throws if this fragment has no parent, so the first access must
        // happen while it is attached under one.
        return@lazy requireParentFragment().viewModels<ArtistViewModel>().value
    }

    private fun initViews() {
        binding.playAllLayout.setPressBackgroundAlphaEffect()
        // The debounced listener keeps rapid repeat taps from each starting playback.
        binding.playAllLayout.setDebounceOnClickListener {
            vm.playArtistList(null)
        }
    }

    private fun initObservers() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and a new view
        // gets its own observer.
        vm.netArtist.observe(viewLifecycleOwner) { artist ->
            Glide.with(this).load(artist.baseInfo?.urlAvatar?.let { ImageUrlParseUtil.parseUrlOriginal(it) } ?: "")
                .placeholder(com.talrabex.music.car.common.R.drawable.common_default_artist_avatar)
                .error(com.talrabex.music.car.common.R.drawable.common_default_artist_avatar)
                .circleCrop()
                .into(binding.coverImg)
            binding.nameTv.text = artist.baseInfo?.name
            binding.descTv.text = artist.baseInfo?.intro
            // Tapping the intro opens the full-text screen only when the intro is cut off.
            // Clearing the listener in the other branch drops a handler left from an earlier
            // artist.
            if (binding.descTv.isEllipsize) {
                binding.descTv.setOnClickListener {
                    // The root nav controller hosts the intro screen, and the displayed text is
                    // passed under the "text" key.
                    findRootNavController().navigate(
                        R.id.briefIntroductionFragment, bundleOf("text" to binding.descTv.text)
                    )
                }
            } else {
                binding.descTv.setOnClickListener(null)
            }
        }
    }

    /**
     * Created in onViewCreated for each new view, so it holds the current viewLifecycleOwner.
     */
    private lateinit var popupManager: LongTextExpandPopupManager

    override fun onResume() {
        super.onResume()
        // Paired with unbind in onPause, so the name view is bound only while the fragment is
        // resumed.
        popupManager.bind(binding.nameTv)
    }

    override fun onPause() {
        super.onPause()
        popupManager.unbind(binding.nameTv)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The choice is made again each time the view is created.
        _binding = if (UiManager.isWideScreen()) {
            val binding = FragmentArtistLeftCoverLayoutWideBinding.inflate(inflater, container, false)
            ArtistListCoverWide(binding)
        } else {
            ArtistListCoverStd(FragmentArtistLeftCoverLayoutBinding.inflate(inflater, container, false))
        }
        // The wrapper's root view becomes the fragment's view.
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        popupManager = LongTextExpandPopupManager(viewLifecycleOwner)
        initViews()
        initObservers()
    }
}
