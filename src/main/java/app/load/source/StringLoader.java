/*
 * Turns a string into a Uri and hands it to a wrapped Uri loader of the same data type.
 * buildLoadData parses the string with parseUri. It returns null when parsing gives nothing or the
 * wrapped loader does not handle the result, and otherwise returns the wrapped loader's load data
 * unchanged. The three nested factories each pair a new StringLoader with the Uri loader
 * registered for their data type.
 */
package app.load.source;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Interprets strings as URIs or file paths and loads them through the passed in {@link Uri}
 * {@link ModelLoader}.
 */
public class StringLoader<Data> implements ModelLoader<String, Data> {
    private final ModelLoader<Uri, Data> uriLoader;

    public StringLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Nullable
    @Override
    public LoadData<Data> buildLoadData(@NonNull String model, int width, int height,
                                        @NonNull Options options) {
        Uri uri = parseUri(model);
        // handles() accepts every string, so this is where unsupported input is turned away: an
        // empty string, or a scheme the wrapped loader rejects, gives null here.
        if (uri == null || !uriLoader.handles(uri)) {
            return null;
        }
        return uriLoader.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(@NonNull String model) {
        // The real check happens later, in buildLoadData, after the string has been parsed.
        return true;
    }

    private static Uri parseUri(String model) {
        // Null or empty input yields null, which buildLoadData treats as unsupported.
        if (TextUtils.isEmpty(model)) {
            return null;
        }
        Uri uri;
        // Absolute paths and strings without a scheme are treated as files.
        if (model.charAt(0) == '/') {
            // A leading slash goes straight to a file Uri without Uri.parse, so "/data/x.png"
            // becomes a file Uri.
            uri = fileUri(model);
        } else {
            Uri parsedUri = Uri.parse(model);
            uri = parsedUri.getScheme() == null ? fileUri(model) : parsedUri;
        }
        return uri;
    }

    private static Uri fileUri(String model) {
        return Uri.fromFile(new File(model));
    }

    /**
     * Factory for loading {@link AssetFileDescriptor}s from Strings.
     */
    public static final class StringAssetFileDescriptorFactory
            implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override
        public ModelLoader<String, AssetFileDescriptor> build(
                @NonNull MultiModelLoaderFactory factories) {
            // Each factory asks the multi-factory for the Uri loader of its own data type, so
            // these strings reach whatever Uri loaders are registered for that type.
            return new StringLoader<>(factories.build(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Holds nothing to release.
        }
    }

    /**
     * Factory for loading {@link ParcelFileDescriptor}s from Strings.
     */
    public static class StringParcelFileDescriptorFactory
            implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(
                @NonNull MultiModelLoaderFactory factories) {
            return new StringLoader<>(factories.build(Uri.class, ParcelFileDescriptor.class));
        }

        @Override
        public void teardown() {
            // Holds nothing to release.
        }
    }

    /**
     * Factory for loading {@link InputStream}s from Strings.
     */
    public static class StringStreamFactory implements ModelLoaderFactory<String, InputStream> {
        @NonNull
        @Override
        public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory factories) {
            return new StringLoader<>(factories.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Holds nothing to release.
        }
    }
}
