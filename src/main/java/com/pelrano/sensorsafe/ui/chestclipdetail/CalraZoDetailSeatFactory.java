/*
 * Supplies the Seat held by CalraZoDetailActivityModule to the detail screen's graph. Each get()
 * asks the module again through provideSeat, and the result is not stored here.
 */
package com.pelrano.sensorsafe.ui.chestclipdetail;

import com.pelrano.sensorsafe.data.model.db.Seat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalraZoDetailSeatFactory implements Factory<Seat> {
  private final CalraZoDetailActivityComponent.CalraZoDetailActivityModule module;

  public CalraZoDetailSeatFactory(
      CalraZoDetailActivityComponent.CalraZoDetailActivityModule module) {
    this.module = module;
  }

  @Override
  public Seat get() {
    return provideSeat(module);
  }

  public static CalraZoDetailSeatFactory create(
      CalraZoDetailActivityComponent.CalraZoDetailActivityModule module) {
    return new CalraZoDetailSeatFactory(module);
  }

  public static Seat provideSeat(
      CalraZoDetailActivityComponent.CalraZoDetailActivityModule instance) {
    // Because of checkNotNullFromProvides, a module that has no seat and returns null triggers a
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideSeat());
  }
}
