/*
 * Builds ChildSeatsAdapter objects through the no-argument constructor, returning a fresh instance
 * on each get call; its presenter field is filled separately by ChildSeatsAdapterMembersInjector.
 */
package app.relay;

import com.pelrano.sensorsafe.ss3.ui.featured.ChildSeatsAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChildSeatsAdapterFactory implements Factory<ChildSeatsAdapter> {
    @Override
    public ChildSeatsAdapter get() {
        return newInstance();
    }

    public static ChildSeatsAdapter newInstance() {
        return new ChildSeatsAdapter();
    }
}
