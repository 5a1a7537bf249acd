package app.load.source;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;

import app.key.ObjectKey;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A {@link ModelLoader} that opens file, android.resource and content {@link Uri}s using the
 * provided {@link ContentFetcherFactory} into specific data types such as
 * {@link AssetFileDescriptor} and {@link InputStream}.
 *
 * @param <Data> The type of data this loader loads (Eg
 *              {@link AssetFileDescriptor}, {@link InputStream}.
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * An interface for opening resources based on {@link Uri}s.
     *
     * @param <Data> The type of data returned by this class that wraps resources based on the given
     *              {@link Uri}.
     */
    public interface ContentFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(Uri uri);
    }

    /**
     * Only file, android.resource and content schemes are handled; any other scheme, or a URI with
     * no scheme, makes handles return false.
     */
    private static final Set<String> SUPPORTED_SCHEMES = Collections
            .unmodifiableSet(new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE,
                    ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)));

    private final ContentFetcherFactory<Data> dataFetcherFactory;

    public UriLoader(ContentFetcherFactory<Data> dataFetcherFactory) {
        this.dataFetcherFactory = dataFetcherFactory;
    }

    @Override
    @Nullable
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
                                        @NonNull Options options) {
        // The key depends on the URI alone; width, height and options change neither the key nor
        // the fetcher.
        return new LoadData<>(new ObjectKey(uri), dataFetcherFactory.buildFetcher(uri));
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    /**
     * Factory for loading {@link InputStream}s from {@link Uri}s.
     */
    public static class UriStreamFactory implements ModelLoaderFactory<Uri, InputStream>,
            ContentFetcherFactory<InputStream> {

        private final ContentResolver contentResolver;

        public UriStreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory factories) {
            // The factory serves as its own ContentFetcherFactory, so every loader it builds opens
            // URIs through the same ContentResolver and needs no other registered loaders.
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Holds nothing to release.
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri uri) {
            // A new fetcher is built per request, tied to this factory's ContentResolver and the
            // given URI.
            return new StreamLocalUriFetcher(contentResolver, uri);
        }
    }

    /**
     * Factory for loading {@link ParcelFileDescriptor}s from {@link Uri}s.
     */
    public static class UriParcelFileDescriptorFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            ContentFetcherFactory<ParcelFileDescriptor> {
        private final ContentResolver contentResolver;

        public UriParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Holds nothing to release.
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
            return new FileDescriptorLocalUriFetcher(contentResolver, uri);
        }
    }

    /**
     * Factory for loading AssetFileDescriptors from Uris, using the same ContentResolver for every
     * fetcher it builds.
     */
    public static final class UriAssetFileDescriptorFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
            ContentFetcherFactory<AssetFileDescriptor> {
        private final ContentResolver contentResolver;

        public UriAssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
            // Holds nothing to release.
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
            return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
        }
    }
}
