package com.ralnetra.sensorsafe;

/**
 * Build constants the Android build tools would generate for the app; this Maven build has a single
 * flavor, the production one.
 */
public final class BuildConfig {
  public static final String FLAVOR = "prod";

  private BuildConfig() {
  }
}
