/*
 * Supplies EventMapper objects through one shared factory instance, while still creating a new
 * EventMapper on each get call.
 */
package di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoArgsFactory implements Factory<EventMapper> {
    @Override
    public EventMapper get() {
        return newInstance();
    }

    public static NoArgsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static EventMapper newInstance() {
        return new EventMapper();
    }

    /**
     * The JVM initializes this holder on first use of INSTANCE, so the shared factory is created
     * lazily and only once.
     */
    private static final class InstanceHolder {
        private static final NoArgsFactory INSTANCE = new NoArgsFactory();
    }
}
