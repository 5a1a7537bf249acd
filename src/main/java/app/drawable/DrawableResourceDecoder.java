/*
 * Glide decoder that passes a Drawable through unchanged, wrapping it in a SimpleDrawableResource.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * A simple Drawable decoder that wraps the drawable instance as is.
 */
public class DrawableResourceDecoder implements ResourceDecoder<Drawable, Drawable> {
  @Override
  public boolean handles(@NonNull Drawable source, @NonNull Options options) {
    // Accepts every source whatever the options.
    return true;
  }

  @Nullable
  @Override
  public Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull Options options) {
    // Width, height and options are ignored; create would return null for a null source.
    return SimpleDrawableResource.create(source);
  }
}
