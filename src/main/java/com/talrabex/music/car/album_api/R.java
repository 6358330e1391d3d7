package com.talrabex.music.car.album_api;

public final class R {
  private R(){
  }
}
