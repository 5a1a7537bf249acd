/*
 * Supplies ConnectionReducer objects through the Dagger Factory interface. The factory has no
 * dependencies, so create hands out one shared factory, while get and newInstance build a new
 * reducer on every call.
 */
package app.connection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultFactory implements Factory<ConnectionReducer> {

    private static final class SingletonHolder {
        private static final DefaultFactory INSTANCE = new DefaultFactory();

        static DefaultFactory getInstance() {
            return INSTANCE;
        }
    }

    public static DefaultFactory create() {
        return SingletonHolder.getInstance();
    }

    public static ConnectionReducer newInstance() {
        return new ConnectionReducer();
    }

    @Override
    public ConnectionReducer get() {
        return newInstance();
    }
}
