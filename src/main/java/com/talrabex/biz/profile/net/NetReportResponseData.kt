/*
 * Payload type for the report response's data key; it declares no fields.
 */
package com.talrabex.biz.profile.net

class NetReportResponseData
