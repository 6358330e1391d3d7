/*
 * Analytics event "login_scan" with no extra fields, logged on a scan-login notice.
 */
package com.talrabex.biz.profile.tea

import com.talrabex.music.common.idl.tea.BaseEvent

class LoginScanEvent : BaseEvent("login_scan")
