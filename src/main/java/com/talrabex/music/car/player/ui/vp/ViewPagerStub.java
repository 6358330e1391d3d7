/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.talrabex.music.car.player.ui.vp;

final public class ViewPagerStub {
}
