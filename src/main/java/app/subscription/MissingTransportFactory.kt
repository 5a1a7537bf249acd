/*
 * Holds only a message asking callers to set a subscription transport factory on the ApolloClient
 * builder.
 */
package app.subscription

class MissingTransportFactory : SubscriptionTransportFactory {
    private val message: String = "No `SubscriptionTransport.Factory` found, please add one to " +
            "your `ApolloClient` with `ApolloClient.Builder.subscriptionTransportFactory`"
}
