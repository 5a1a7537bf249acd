package app.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

/**
 * A resource wrapping an instance of {@link Drawable}.
 *
 * @param <T> the type of {@link Drawable} wrapped by this resource.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
  protected final T drawable;

  public DrawableResource(T drawable) {
    this.drawable = Preconditions.checkNotNull(drawable);
  }

  /**
   * Returns a new drawable from the wrapped drawable's constant state, or the wrapped
   * drawable itself if it has no constant state.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public final T get() {
    // Each call returns a fresh drawable from the shared constant state, so per-instance settings
    // such as bounds made by one holder don't affect another. Without a constant state, the single
    // instance is shared.
    final Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState == null) {
      return drawable;
    }
    final Drawable copy = constantState.newDrawable();
    return (T) copy;
  }

  @Override
  public void initialize() {
    // Prepares the pixels ahead of the first draw. Other drawable types need no preparation.
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof GifDrawable) {
      ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
    }
  }
}
