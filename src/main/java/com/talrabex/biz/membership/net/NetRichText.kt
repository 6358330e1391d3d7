package com.talrabex.biz.membership.net

/**
 * Read from commerce resources; no field of it is used by the app.
 */
class NetRichText
