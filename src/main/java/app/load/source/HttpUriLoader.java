package app.load.source;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Loads data from {@link Uri}s with http: or https: schemes using
 * {@link ModelLoader} for {@link GlideUrl GlideUrls} to obtain the
 * actual data.
 *
 * @param <Data> The type of data that will be loaded from the loader backing this
 *              Uri loader.
 */
public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Matching is exact and case-sensitive, so only the lowercase schemes "http" and "https" are
     * handled.
     */
    private static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));

    private final ModelLoader<GlideUrl, Data> urlLoader;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Nullable
    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
                                        @NonNull Options options) {
        // The whole URI string, including any query and fragment, becomes the GlideUrl, and the
        // wrapped loader's result is returned unchanged, null included.
        GlideUrl url = new GlideUrl(uri.toString());
        return urlLoader.buildLoadData(url, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }

    /**
     * Factory for {@link HttpUriLoader}s for {@link InputStream}s.
     */
    public static class HttpUriStreamFactory implements ModelLoaderFactory<Uri, InputStream> {
        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory factories) {
            // HTTP URIs are delegated to whichever GlideUrl loader is registered for InputStream.
            return new HttpUriLoader<>(factories.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Holds nothing to release.
        }
    }
}
