package com.gallatia.assistente_virtual;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
