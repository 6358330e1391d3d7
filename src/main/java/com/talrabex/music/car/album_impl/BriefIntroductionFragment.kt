/*
 * Shows a block of text in a centered dialog. The text arrives in the fragment arguments under
 * KEY_TEXT. A view binding is inflated in onCreateView, the text view is filled in onViewCreated,
 * and the binding is released in onDestroyView. A drive-limit delegate is given the intro
 * container and the BRIEF_INTRODUCTION type.
 */
package com.talrabex.music.car.album_impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrabex.music.car.album_impl.databinding.FragmentAlbumBriefIntroductionBinding
import com.talrabex.music.car.common.drivelimit.DriveLimitDialogFragmentDelegate
import com.talrabex.music.car.common.report.DriveLimitType
import com.talrabex.music.car.common.ui.dialog.BaseCenterDialogFragment

class BriefIntroductionFragment: BaseCenterDialogFragment() {
  companion object {
    private const val TAG = "BriefIntroductionFragment"
    const val KEY_TEXT = "text"
  }

  private var _binding: FragmentAlbumBriefIntroductionBinding? = null

  // Only valid between onCreateView and onDestroyView
  private val binding get() = _binding!!

  /**
   * Re-read on each access; a missing arguments bundle or key falls back to an empty string
   * instead of failing.
   */
  private val text: String get() = arguments?.getString(KEY_TEXT) ?: ""

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    return FragmentAlbumBriefIntroductionBinding.inflate(
      inflater, container, false
    ).also {
      _binding = it
    }.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // After this, any use of binding throws until the next onCreateView.
    _binding = null
  }

  override fun onInitDelegates() {
    super.onInitDelegates()
    addDelegate(DriveLimitDialogFragmentDelegate(this,R.id.intro_container_view, DriveLimitType.BRIEF_INTRODUCTION))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.tv.text = text
  }
}
