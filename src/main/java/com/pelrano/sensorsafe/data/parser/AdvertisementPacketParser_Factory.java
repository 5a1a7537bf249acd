/*
 * Dagger-generated factory that builds a new AdvertisementPacketParser on every get(), while
 * create() always hands out one shared factory instance.
 */
package com.pelrano.sensorsafe.data.parser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty here, unlike the Singleton-marked sibling factories, so this binding
 * carries no scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvertisementPacketParser_Factory implements Factory<AdvertisementPacketParser> {
  @Override
  public AdvertisementPacketParser get() {
    return newInstance();
  }

  public static AdvertisementPacketParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvertisementPacketParser newInstance() {
    return new AdvertisementPacketParser();
  }

  private static final class InstanceHolder {
    private static final AdvertisementPacketParser_Factory INSTANCE = new AdvertisementPacketParser_Factory();
  }
}
