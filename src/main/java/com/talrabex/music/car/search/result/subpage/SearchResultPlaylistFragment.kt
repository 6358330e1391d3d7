/*
 * Supplies the playlist repository from the shared search view model to the common vertical search
 * result page.
 */
package com.talrabex.music.car.search.result.subpage

import com.talrabex.music.car.search.result.repo.VerticalSearchRepo

/**
 * 搜索结果-分页-歌单
 */
class SearchResultPlaylistFragment : BaseVerticalSearchResultFragment() {

    override val verticalSearchRepo: VerticalSearchRepo
        get() = vmSearch.verticalSearchRepoPlaylist

}
