package com.talrabex.music.car.debug.api;

public final class R {
  private R() {
  }
}
