package com.talrabex.biz.profile;

public final class R {
  private R() {}
}
