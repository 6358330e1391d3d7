/*
 * Analytics event "uc_login_notify" with no payload beyond its name.
 */
package com.talrabex.biz.profile.tea

import com.talrabex.music.common.idl.tea.BaseEvent

class UcLoginNotifyEvent : BaseEvent("uc_login_notify")
