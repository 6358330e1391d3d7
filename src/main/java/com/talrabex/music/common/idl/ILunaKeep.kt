package com.talrabex.music.common.idl

/**
 * Marker interface.
 */
interface ILunaKeep
