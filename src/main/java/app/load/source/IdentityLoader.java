/*
 * Passes a model straight through as its own loaded data, keyed by the model itself. One shared
 * loader and one shared factory are handed out through getInstance(). The factory's build()
 * returns that shared loader, and buildLoadData wraps each model in a new fetcher that gives it
 * back unchanged.
 */
package app.load.source;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.data.DataFetcher;

import app.key.ObjectKey;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A model loader that passes the model through unchanged as its data.
 *
 * @param <Model> The type of the model, which is also the type of the data.
 */
public class IdentityLoader<Model> implements ModelLoader<Model, Model> {

    @Deprecated
    public IdentityLoader() {}

    private static final IdentityLoader<?> INSTANCE = new IdentityLoader<>();
    /**
     * The unchecked cast lets one instance serve every model type, since the loader keeps no state
     * of its type.
     */
    public static <T> IdentityLoader<T> getInstance() {
        return (IdentityLoader<T>) INSTANCE;
    }

    /**
     * Always returns true.
     */
    @Override
    public boolean handles(@NonNull Model model) {
        return true;
    }

    @Nullable
    @Override
    public LoadData<Model> buildLoadData(@NonNull Model model, int width, int height,
                                         @NonNull Options options) {
        // The key wraps the model object itself rather than a value derived from it.
        return new LoadData<>(new ObjectKey(model), new IdentityFetcher<>(model));
    }

    /**
     * Factory that provides the shared {@link IdentityLoader}.
     */
    public static class IdentityLoaderFactory<T> implements ModelLoaderFactory<T, T> {
        private static final IdentityLoaderFactory<?> INSTANCE = new IdentityLoaderFactory<>();
        public static <T> IdentityLoaderFactory<T> getInstance() {
            return (IdentityLoaderFactory<T>) INSTANCE;
        }

        @Deprecated
        public IdentityLoaderFactory() {
        }

        @NonNull
        @Override
        public ModelLoader<T, T> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // The multi-factory is not consulted, because no other loader is needed.
            return IdentityLoader.getInstance();
        }

        @Override
        public void teardown() {
            // Holds nothing to release.
        }
    }

    private static class IdentityFetcher<Model> implements DataFetcher<Model> {
        private final Model model;
        IdentityFetcher(Model model) {
            this.model = model;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Class<Model> getDataClass() {
            // Reports the model's runtime class, so a String model gives String.class even when
            // Model is declared as Object.
            return (Class<Model>) model.getClass();
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public DataSource getDataSource() {
            // Reported as local because nothing is fetched; the data is already in memory.
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(
                @NonNull Priority priority,
                @NonNull DataCallback<? super Model> callback) {
            // The callback fires at once on the calling thread and priority is ignored; since
            // nothing is opened, cleanup and cancel have nothing to do.
            callback.onDataReady(model);
        }
    }
}
