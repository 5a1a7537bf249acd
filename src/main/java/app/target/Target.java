package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.manager.LifecycleListener;

import com.bumptech.glide.request.Request;

/**
 * Represents a destination for loaded resources.
 *
 * @param <R> The type of resource this target can receive.
 */
public interface Target<R> extends LifecycleListener {

    /**
     * Called when the resource is ready for the target to receive.
     */
    void onResourceReady(R resource, Transition<? super R> transition);

    /**
     * Called when the load fails.
     */
    void onLoadFailed(Drawable errorDrawable);

    /**
     * Called when the load starts.
     */
    void onLoadStarted(Drawable placeholder);

    /**
     * Called when the load is cleared.
     */
    void onLoadCleared(Drawable placeholder);

    /**
     * Delivers the target's size to the given callback.
     */
    void getSize(SizeCallback cb);

    /**
     * Removes a previously added callback.
     */
    void removeCallback(SizeCallback cb);

    /**
     * Sets the request associated with this target.
     */
    void setRequest(Request request);

    /**
     * Returns the request associated with this target, if any.
     */
    Request getRequest();
}
