package com.talrabex.biz.startupdialog;

public final class R {
  private R() {
  }
}
