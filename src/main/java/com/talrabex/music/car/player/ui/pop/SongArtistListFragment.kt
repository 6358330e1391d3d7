/*
 * Shows a centered dialog listing the artists passed in its arguments under ARTIST_LIST_KEY and
 * routes a tap on any artist to the album service's artist page. onCreateView inflates the
 * binding, then onViewCreated calls initViews, which sets up the RecyclerView, its adapter and its
 * spacing. A tap on the root view closes the dialog by popping the navigation back stack.
 */
package com.talrabex.music.car.player.ui.pop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrabex.music.car.album_api.CubeAlbumService
import com.talrabex.music.car.common.ui.dialog.BaseCenterDialogFragment
import com.talrabex.music.car.player.adapter.SongArtistAdapter
import com.talrabex.music.car.player.ui.R
import com.talrabex.music.car.player.ui.databinding.PlayerUiSongArtistListFragmentBinding
import com.talrabex.music.car.player.ui.sound.LinearItemDecoration
import com.talrabex.music.common.idl.entity.artist.NetArtistLink
import com.talrabex.music.common.idl.tea.EventContext
import com.talrabex.music.car.service.api.CubeServiceManager
import com.talrabex.music.service.core.log.CubeLogger

class SongArtistListFragment : BaseCenterDialogFragment() {

    companion object {
        const val TAG = "SongArtistListFragment"
        const val ARTIST_LIST_KEY = "artists"
    }

    private var _binding : PlayerUiSongArtistListFragmentBinding? = null

    /**
     * Throws a NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private val albumService: CubeAlbumService by lazy {
        CubeServiceManager.getService(CubeAlbumService::class.java)
    }

    /**
     * Recomputed on every read; it falls back to a newly created EventContext when there are no
     * arguments or no "parent_event_context" entry.
     */
    private val parentEventContext: EventContext
        get() = arguments?.getParcelable<EventContext>("parent_event_context")
            ?: EventContext.CREATOR.create()

    private fun jumpArtistFragment(song: NetArtistLink) {
        // A null artist id is passed on as an empty string.
        albumService.jumpArtistFragment(this, song.id ?: "", parentEventContext)
    }

    private val adapterArtist by lazy {
        // The callback receives the clicked position, an ignored second value and the clicked
        // NetArtistLink.
        SongArtistAdapter { position, _, data ->
            CubeLogger.d(
                TAG,
                "OnItemClick, position: $position, data: $data"
            )
            jumpArtistFragment(data)
        }
    }

    private fun initViews() {
        binding.playingArtists.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
        }
        // If the arguments or the list are missing, null is passed to submitList unchanged.
        adapterArtist.submitList(arguments?.getParcelableArrayList<NetArtistLink>(ARTIST_LIST_KEY))
        binding.playingArtists.adapter = adapterArtist
        binding.playingArtists.apply {
            // replace any decoration left from a previous view creation
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(
                LinearItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.player_ui_song_artist_list_decoration),
                    false
                )
            )
        }
        // Only taps that no child view consumes reach this listener, so tapping outside the list
        // closes the dialog.
        binding.root.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false lets the dialog attach the inflated view itself instead of adding it to
        // container here.
        _binding = PlayerUiSongArtistListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
