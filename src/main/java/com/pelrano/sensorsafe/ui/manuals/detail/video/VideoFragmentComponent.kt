/*
 * Dagger subcomponent for VideoFragment. Its module wraps the fragment through BaseFragmentModule
 * and provides videoId as an unqualified Int, which VideoFragment fills with its manual_id
 * argument or -1.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.video

import com.pelrano.sensorsafe.tools.taste.injection.module.BaseFragmentModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import app.di.base.FragmentAttachable

@Subcomponent(modules = [VideoFragmentComponent.VideoFragmentModule::class])
interface VideoFragmentComponent : FragmentAttachable<VideoFragment> {

    @Module
    class VideoFragmentModule(
        fragment: VideoFragment,
        private var videoId: Int
    ) : BaseFragmentModule<VideoFragment>(fragment) {

        @Provides
        fun provideVideoId() = videoId
    }
}
