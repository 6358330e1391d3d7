package com.talrabex.music.biz.common.api;

public final class R {
  private R() {
  }
}
