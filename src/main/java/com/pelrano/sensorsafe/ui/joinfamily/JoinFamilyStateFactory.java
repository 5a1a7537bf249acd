/*
 * Supplies a String qualified with the JoinFamilyState annotation, read from the join-family
 * activity module each time get() runs. The custom qualifier keeps this string apart from any
 * other String binding in the same graph.
 */
package com.pelrano.sensorsafe.ui.joinfamily;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.pelrano.sensorsafe.injection.qualifier.JoinFamilyState")
@ScopeMetadata
public final class JoinFamilyStateFactory implements Factory<String> {
  /**
   * The factory keeps only this module reference and stores no value of its own.
   */
  private final JoinFamilyActivityComponent.JoinFamilyActivityModule module;

  public JoinFamilyStateFactory(
      JoinFamilyActivityComponent.JoinFamilyActivityModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideJoinFamilyState(module);
  }

  public static JoinFamilyStateFactory create(
      JoinFamilyActivityComponent.JoinFamilyActivityModule module) {
    return new JoinFamilyStateFactory(module);
  }

  public static String provideJoinFamilyState(
      JoinFamilyActivityComponent.JoinFamilyActivityModule instance) {
    // A null state from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideJoinFamilyState());
  }
}
