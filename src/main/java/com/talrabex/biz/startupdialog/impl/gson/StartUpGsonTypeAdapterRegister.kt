/*
 * Hooks into IGsonTypeAdapterRegister to add custom adapters for two startup dialog network types
 * to JSONUtil.
 */
package com.talrabex.biz.startupdialog.impl.gson

import com.talrabex.biz.startupdialog.impl.net.data.NetCloseStrategy
import com.talrabex.biz.startupdialog.impl.net.data.NetCloseStrategyTypeAdapter
import com.talrabex.biz.startupdialog.net.NetUpsellItemType
import com.talrabex.music.common.arch.util.json.IGsonTypeAdapterRegister
import com.talrabex.music.common.arch.util.json.JSONUtil

class StartUpGsonTypeAdapterRegister : IGsonTypeAdapterRegister {

  override fun registerGsonTypeAdapters() {
    // These registrations must run before JSONUtil parses data with these types, or Gson's default
    // handling applies instead.
    JSONUtil.registerTypeAdapter(NetUpsellItemType::class.java, NetUpsellItemTypeAdapter())
    JSONUtil.registerTypeAdapter(NetCloseStrategy::class.java, NetCloseStrategyTypeAdapter())
  }
}
