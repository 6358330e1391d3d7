/*
 * Declares no properties, so Gson skips every key inside the data object.
 */
package com.talrabex.biz.membership.net

class NetPurchaseOffersByTokensResponseData
