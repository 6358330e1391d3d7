/*
 * Holds the log tag shared by the search module.
 */
package com.talrabex.biz.search

object SearchConst {

    const val TAG = "Search"

}
