package app.drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Helper class for loading drawable resources.
 */
public final class ResourceDrawables {
  /**
   * Cleared once the compat loader's classes turn out to be missing, so later calls go straight to
   * the framework loader. It is volatile so every thread sees the change.
   */
  private static volatile boolean appCompatAvailable = true;

  /**
   * Load the drawable resource with the given id, optionally using the given theme.
   *
   * <p>If no theme is provided, {@link Context#getTheme()} of the supplied {@code context}
   * is used when falling back to the framework loader.</p>
   *
   * @param context A context from which to retrieve required resources.
   * @param resId The resource id to load.
   * @param theme Optional theme to use when obtaining the resource.
   * @return A drawable object for the requested resource.
   */
  public static Drawable loadDrawable(Context context, @DrawableRes int resId, @Nullable Resources.Theme theme) {
    // The same context is used for the package check and for the resources. An
    // IllegalStateException from the compat loader is therefore always rethrown on this path.
    return loadDrawableInternal(context, context, resId, theme);
  }

  /**
   * Load the drawable resource with the given id via the provided {@code resourceContext}.
   *
   * @param context A local context.
   * @param resourceContext The context the resource is loaded from.
   * @param resId The resource id to load.
   * @return A drawable object for the requested resource.
   */
  public static Drawable loadDrawableFromContext(Context context, Context resourceContext, @DrawableRes int resId) {
    return loadDrawableInternal(context, resourceContext, resId, null);
  }

  /**
   * Load the requested drawable resource with the given context and optional theme.
   */
  static private Drawable loadDrawableInternal(Context context, Context resourceContext, @DrawableRes int resId, @Nullable Resources.Theme theme) {
    // Fallback order: the compat loader goes first. A missing class disables it for good. An
    // IllegalStateException is rethrown unless the resource context belongs to another package. A
    // NotFoundException drops through to the framework loader.
    try {
      if (appCompatAvailable) {
        return loadAppCompatDrawable(resourceContext, resId, theme);
      }
    } catch (NoClassDefFoundError ignored) {
      appCompatAvailable = false;
    } catch (IllegalStateException e) {
      // Only recover when the resource context belongs to another package.
      if (context.getPackageName().equals(resourceContext.getPackageName())) {
        throw e;
      }
      // A drawable from another package is loaded without the supplied theme.
      return ContextCompat.getDrawable(resourceContext, resId);
    } catch (Resources.NotFoundException ignored) {}
    // Fall back to loading through the framework resources.
    return loadFrameworkDrawable(resourceContext, resId, theme != null ? theme : resourceContext.getTheme());
  }

  /**
   * Load the requested drawable resource with the framework drawable loader.
   */
  static private Drawable loadFrameworkDrawable(Context context, @DrawableRes int resId, Resources.Theme theme) {
    @SuppressLint("NewApi")
    final Drawable d = ResourcesCompat.getDrawable(context.getResources(), resId, theme);
    return d;
  }

  /**
   * Load the requested drawable resource with the compat drawable loader, wrapping the
   * context in the given theme if one is supplied.
   */
  static private Drawable loadAppCompatDrawable(Context context, @DrawableRes int resId, @Nullable Resources.Theme theme) {
    // A supplied theme is applied by wrapping the context, because the compat loader takes no
    // theme argument.
    return AppCompatResources.getDrawable(theme == null ? context : new ContextThemeWrapper(context, theme), resId);
  }
}
