package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps an instance of {@link Drawable}.
 */
final class SimpleDrawableResource extends DrawableResource<Drawable> {
  /**
   * Returns {@code null} if the given {@code drawable} is {@code null}.
   *
   * @param drawable A {@link Drawable} to wrap.
   */
  @Nullable
  static Resource<Drawable> create(Drawable drawable) {
    return drawable != null ? new SimpleDrawableResource(drawable) : null;
  }

  private SimpleDrawableResource(Drawable drawable){
    super(drawable);
  }

  @Override
  public void recycle() { }

  @Override
  public int getSize() {
    // Estimated at four bytes per pixel and floored at 1. For example, 100×50 gives 20000. An
    // intrinsic size of -1 on one side makes the product negative, so 1 is used.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public Class<Drawable> getResourceClass() {
    // Reports the runtime subclass rather than Drawable itself.
    @SuppressWarnings("unchecked") Class<Drawable> result = (Class<Drawable>) drawable.getClass();
    return result;
  }
}
