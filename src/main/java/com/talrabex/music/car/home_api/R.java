package com.talrabex.music.car.home_api;

public final class R {
  private R() {
  }
}
