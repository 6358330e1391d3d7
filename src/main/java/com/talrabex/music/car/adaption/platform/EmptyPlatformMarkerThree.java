/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.talrabex.music.car.adaption.platform;

public final class EmptyPlatformMarkerThree {

}
