/*
 * Supplies JwtClaimsVerifier objects. The factory has no dependencies, so create always returns
 * the one factory held in SingletonHolder, and every get builds a fresh verifier.
 */
package auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NoArgSingletonFactory implements Factory<JwtClaimsVerifier> {

    /**
     * INSTANCE is created when this nested class is first initialized, which the JVM does
     * thread-safely on the first create call.
     */
    private static final class SingletonHolder {
        private static final NoArgSingletonFactory INSTANCE = new NoArgSingletonFactory();

        static NoArgSingletonFactory getInstance() {
            return INSTANCE;
        }
    }

    public static NoArgSingletonFactory create() {
        return SingletonHolder.getInstance();
    }

    public static JwtClaimsVerifier newInstance() {
        return new JwtClaimsVerifier();
    }

    @Override
    public JwtClaimsVerifier get() {
        return newInstance();
    }
}
