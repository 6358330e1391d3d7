/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.talrabex.music.car.player.ui.pager;

public final class PagerStub {
}
