/*
 * Declares an empty class with no members or state.
 */
package com.talrabex.music.car.home.scene.adapter

class UiSceneModeParent
