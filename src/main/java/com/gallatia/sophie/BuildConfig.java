package com.gallatia.sophie;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
