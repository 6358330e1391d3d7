/*
 * Declares a final class that has no members at all.
 */
package com.talrabex.music.car.common.utils;

public final class EmptyUtils
{
}
