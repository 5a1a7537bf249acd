package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/**
 * Deprecated Glide module contract: applies options to the Glide builder and registers components.
 */
@Deprecated
public interface LegacyGlideModule {
  /**
   * Update the builder to add configuration options.
   *
   * @param context The application context.
   * @param builder The Glide builder.
   */
  void applyOptions(Context context, GlideBuilder builder);

  /**
   * Add or replace any desired components in Glide.
   *
   * @param context  The application context.
   * @param glide    The Glide singleton.
   * @param registry The registry to modify.
   */
  void registerComponents(Context context, Glide glide, Registry registry);
}
