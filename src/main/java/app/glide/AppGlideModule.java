package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Base Glide module; by default it registers no extra components.
 */
public abstract class AppGlideModule {
    /**
     * Add or replace any desired components in Glide.
     *
     * @param context  The application context.
     * @param glide    The Glide singleton.
     * @param registry The registry to modify.
     */
    public void registerComponents(
            Context context, Glide glide, Registry registry) { }
}
