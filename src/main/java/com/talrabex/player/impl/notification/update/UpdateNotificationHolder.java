/*
 * Final class with no fields or methods, holding no state.
 */
package com.talrabex.player.impl.notification.update;

public final class UpdateNotificationHolder {
}
