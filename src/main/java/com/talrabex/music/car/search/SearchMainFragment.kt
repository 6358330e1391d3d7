/*
 * Hosts the search landing page: it passes page and scene values named "search" to its base page
 * fragment and inflates the main search layout as its view.
 */
package com.talrabex.music.car.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talrabex.music.car.common.ui.BasePageFragment
import com.talrabex.music.car.search.databinding.SearchFragmentMainBinding
import com.talrabex.music.common.idl.tea.Page
import com.talrabex.music.common.idl.tea.Scene

/**
 * 搜索首页
 */
class SearchMainFragment : BasePageFragment(
  page = Page("search"),
  scene = Scene("search")
) {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    return SearchFragmentMainBinding.inflate(inflater, container, false).root
  }
}
