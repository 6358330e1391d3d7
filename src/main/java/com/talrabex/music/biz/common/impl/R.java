package com.talrabex.music.biz.common.impl;

public final class R {
  private R() {
  }
}
