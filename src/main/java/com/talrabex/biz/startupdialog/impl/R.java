package com.talrabex.biz.startupdialog.impl;

public final class R {
  private R() {
  }
}
