/*
 * Registers and unregisters this installation with the GraphQL backend through Apollo mutations
 * wrapped as RxJava Singles, keyed by a Firebase token held in StorageCache. saveFirebaseToken
 * writes the token under one key, and both network calls read it back. Until a token is saved,
 * both calls return SKIPPED without any request.
 */
package app.device.registration

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.pelrano.sensorsafe.data.model.response.RegisterDeviceResponse
import com.pelrano.sensorsafe.data.model.response.UnregisterDeviceResponse
import com.pelrano.sensorsafe.data.parser.RegisterDeviceParser
import com.pelrano.sensorsafe.data.parser.UnregisterDeviceParser
import app.family3.RegisterDeviceMutation
import app.family3.UnregisterDeviceMutation
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import com.pelrano.sensorsafe.injection.qualifier.FirebaseProjectId
import app.persistence.StorageCache

@Singleton
class DeviceRegistrar @Inject constructor(
        private val persistence: StorageCache,
        private val apolloClient: ApolloClient,
        private val registerDeviceParser: RegisterDeviceParser,
        private val unregisterDeviceParser: UnregisterDeviceParser,
        @FirebaseProjectId private val firebaseProjectId: String
) {
    /**
     * The token check runs when this method is called, not when the Single is subscribed, so a
     * token saved later does not change an already returned Single.
     */
    fun registerDevice(): Single<RegisterDeviceResponse> = if (persistence.contains(FIREBASE_TOKEN_KEY))
        /**
         * singleOrError turns an empty stream, or one with more than one emitted response, into an
         * error.
         */
        Rx2Apollo.from(apolloClient.mutate(RegisterDeviceMutation(persistence.get(FIREBASE_TOKEN_KEY), firebaseProjectId)))
                .map { registerDeviceParser.from(it) }
                .singleOrError()
    else
        Single.just(RegisterDeviceResponse.SKIPPED)


    fun unregisterDevice(): Single<UnregisterDeviceResponse> = if (persistence.contains(FIREBASE_TOKEN_KEY))
        /**
         * Unlike registration, no Firebase project id is sent here.
         */
        Rx2Apollo.from(apolloClient.mutate(UnregisterDeviceMutation(persistence.get(FIREBASE_TOKEN_KEY))))
                .map { unregisterDeviceParser.from(it) }
                .singleOrError()
    else
        Single.just(UnregisterDeviceResponse.SKIPPED)


    fun saveFirebaseToken(value: String) {
        persistence.save(FIREBASE_TOKEN_KEY, value)
    }

    companion object {
        /**
         * Saving and both mutations share this key, so changing it would leave previously stored
         * tokens unreadable.
         */
        private const val FIREBASE_TOKEN_KEY = "firebase_token"
    }

}
