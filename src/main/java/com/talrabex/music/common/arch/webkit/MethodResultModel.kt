/*
 * Empty open base class, left for result models to extend.
 */
package com.talrabex.music.common.arch.webkit

open class MethodResultModel {}
