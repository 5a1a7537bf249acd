/*
 * Shows a looping slideshow of drawables from a styled attribute, cross-fading each image into the
 * next. loadAttributes fills images and transitionDuration, then startTransitions builds one
 * two-layer TransitionDrawable per image and runs an endless Rx stream that swaps them in on the
 * main thread. The stream is disposed on detach and rebuilt on attach, and every restart disposes
 * the previous one first.
 */
package com.pelrano.sensorsafe.ui.common.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelrano.sensorsafe.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Image view that cycles through a set of drawables, cross-fading
 * from each image to the next one.
 */
class TransitionImageView @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : AppCompatImageView(context, attributeSet, defStyleAttr) {

    private val images: MutableList<Drawable> = mutableListOf()
    private var transitionDuration: Int = DEFAULT_TRANSITION_DURATION
    private var imageSubscription: Disposable? = null

    init {
        loadAttributes()
        startTransitions()
    }

    private fun loadAttributes() {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.TransitionImageView,
            defStyleAttr,
            0
        )
        // Attribute indices within R.styleable.TransitionImageView
        transitionDuration = typedArray.getInteger(
            1,
            DEFAULT_TRANSITION_DURATION
        )

        val imagesResourceId = typedArray.getResourceId(
            0,
            0
        )
        // A resource id of 0 means no image array was given, so images stays empty and
        // startTransitions only logs.
        if (imagesResourceId != 0) {
            // The !! throws if any array entry does not resolve to a drawable.
            val obtainedImages = resources.obtainTypedArray(imagesResourceId)
            (0 until obtainedImages.length())
                .map { obtainedImages.getDrawable(it) }
                .forEach { images.add(it!!) }
            obtainedImages.recycle()
        }
        typedArray.recycle()
    }

    private fun startTransitions() {
        disposeSubscription()
        if (images.isEmpty()) {
            Timber.d(IllegalStateException("View has no images to show"))
        } else if (images.size == 1) {
            setImageDrawable(images[0])
        } else {
            // With three images A, B, C the pairs are A→B, B→C and C→A, so the last pair wraps
            // back to the first image.
            val transitionDrawables = images
                .mapIndexed { index, drawable ->
                    TransitionDrawable(
                        arrayOf(
                            drawable,
                            images[(index + 1) % images.size]
                        )
                    )
                }

            setImageDrawable(images[0])

            // Each drawable is emitted transitionDuration after the previous one. With the default
            // 3000 ms, the first fade starts 3 s after images[0] appears, and repeat() restarts
            // the list forever.
            imageSubscription = Observable.fromIterable(transitionDrawables)
                .concatMap { Observable.just(it).delay(transitionDuration.toLong(), TimeUnit.MILLISECONDS) }
                .repeat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { drawable ->
                    setImageDrawable(drawable)
                    drawable.isCrossFadeEnabled = true
                    // The fade takes a quarter of the interval, e.g. 750 of 3000 ms, and the new
                    // image then stays fully shown for the remainder.
                    drawable.startTransition(transitionDuration / 4)
                }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching disposed the cycle that init started, so reattaching starts it again from
        // images[0].
        if (images.isNotEmpty()) {
            startTransitions()
        }
    }

    override fun onDetachedFromWindow() {
        disposeSubscription()
        super.onDetachedFromWindow()
    }

    private fun disposeSubscription() {
        imageSubscription?.dispose()
    }

    companion object {

        private const val DEFAULT_TRANSITION_DURATION = 3000
    }
}
