/*
 * Provides the unqualified Integer binding for the video fragment from the module's
 * provideVideoId(), boxing the int result in get(). Each call reaches the module again, since
 * nothing is scoped.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.video;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VideoFragmentIntFactory implements Factory<Integer> {
  private final VideoFragmentComponent.VideoFragmentModule module;

  public VideoFragmentIntFactory(VideoFragmentComponent.VideoFragmentModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideVideoFragmentInt(module);
  }

  public static VideoFragmentIntFactory create(
      VideoFragmentComponent.VideoFragmentModule module) {
    return new VideoFragmentIntFactory(module);
  }

  public static int provideVideoFragmentInt(
      VideoFragmentComponent.VideoFragmentModule instance) {
    // An int return type means no null check is needed here.
    return instance.provideVideoId();
  }
}
