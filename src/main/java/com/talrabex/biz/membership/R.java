package com.talrabex.biz.membership;

public final class R {
  private R() {
  }
}
