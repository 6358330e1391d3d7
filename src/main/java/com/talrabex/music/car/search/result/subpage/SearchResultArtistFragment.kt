/*
 * Supplies the artist repository from the shared search view model to the common vertical search
 * result page.
 */
package com.talrabex.music.car.search.result.subpage

import com.talrabex.music.car.search.result.repo.VerticalSearchRepo

/**
 * 搜索结果-分页-艺人
 */
class SearchResultArtistFragment : BaseVerticalSearchResultFragment() {

    override val verticalSearchRepo: VerticalSearchRepo
        get() = vmSearch.verticalSearchRepoArtist

}
