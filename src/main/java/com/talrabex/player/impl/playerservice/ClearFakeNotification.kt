/*
 * Event logged when the placeholder notification is cleared.
 */
package com.talrabex.player.impl.playerservice

import com.talrabex.player.impl.tea.BaseEvent

internal class ClearFakeNotification : BaseEvent("luna_clear_fake_notification")
