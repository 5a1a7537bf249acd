/*
 * Notifies one family that a child was left behind over GraphQL, repeating attempts on a fixed
 * tick until one yields a result. Each attempt first queries the caller's family memberships. If
 * exactly one family is found, it sends the start mutation built from the request's address, car
 * and child data. Failures inside an attempt are swallowed so a later tick can try again. Only the
 * overall timeout becomes a failure event carrying the request's id.
 */
package app.fenbefen

import app.action.DeviceEvent
import app.factory.api.RxApiSchedulers
import app.family3.MyFamilyMembershipsQuery
import app.family3.StartChildLeftBehindMutation
import app.model.GeoPoint
import app.model.PickupRequest
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.pelrano.sensorsafe.data.model.notification.AddressGps
import java.time.Clock
import java.util.UUID
import java.util.concurrent.TimeUnit
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response

/**
 * Notifies the user's family that a child was left alone, polling until one notification succeeds or the request times out.
 */
data class ZensaBexNotifyFamilyRequest(
        val zensaBexId: UUID,
        val addressGps: AddressGps?,
        val carDescriptions: List<String>,
        val childNames: List<String>
) : ZensaBexRequest.IdentifiedRequest(zensaBexId) {

    /**
     * Object model for result of [MyFamilyMembershipsQuery].
     */
    private sealed class FamilyMembershipResult {
        /**
         * Covers both no membership and several memberships, because parsing keeps a family only
         * when the list has exactly one entry.
         */
        object Empty : FamilyMembershipResult()
        /**
         * Holds the id later passed as the mutation's family id.
         */
        class Found(val familyId: String) : FamilyMembershipResult()
    }

    /**
     * Ticks at 0, 20 and 40 seconds fall inside the 60-second timeout. switchMap drops an attempt
     * still running when the next tick arrives. Any emitted list, even the empty one from the
     * no-family case, ends polling through take(1). The timeout error is mapped to a failure
     * event.
     */
    override fun execute(
        apolloClient: ApolloClient, clock: Clock, schedulers: RxApiSchedulers
    ): Single<List<DeviceEvent>> {
        // Retries every 20 seconds until the first notification result arrives; gives up after 60 seconds.
        return Observable
            .interval(0, 20, TimeUnit.SECONDS, schedulers.computation)
            .switchMap { notifyFamilies(apolloClient) }
            .take(1)
            .singleOrError()
            .timeout(60, TimeUnit.SECONDS, schedulers.computation)
            .onErrorReturn { toErrorNotification(clock, it) }
            .subscribeOn(schedulers.io)
    }

    /**
     * Fetches my family memberships and sends a "notify" request to the backend. Failures end as an empty stream.
     */
    private fun notifyFamilies(apolloClient: ApolloClient): ObservableSource<List<DeviceEvent>> {
        // A failed query, GraphQL errors or a failed mutation all end this attempt without
        // emitting. The outer stream then waits for the next tick instead of failing.
        return fetchMemberships(apolloClient)
            .flatMap { notifyFamilies0(apolloClient, it) }
            .toObservable()
            .onErrorResumeNext(Observable.empty())
    }

    /**
     * Empty succeeds with an empty list and sends no mutation, yet still counts as the result that
     * stops polling.
     */
    private fun notifyFamilies0(apolloClient: ApolloClient, result: FamilyMembershipResult): SingleSource<List<DeviceEvent>> {
        return when (result) {
            FamilyMembershipResult.Empty            -> Single.just(listOf())
            is FamilyMembershipResult.Found -> notifyFamily(apolloClient, result.familyId)
        }
    }

    /**
     * Report an error when we encounter runtime problems (e.g., I/O issues) that prevent the critical work from completing.
     */
    private fun toErrorNotification(clock: Clock, throwable: Throwable): List<DeviceEvent> {
        // The clock is read when the failure is mapped, not when the request started.
        val observedAt = clock.instant()
        // For example, an IllegalStateException with message "boom" gives
        // "java.lang.IllegalStateException: boom". A null message is replaced by "unknown error".
        val errorMessage = "${throwable::class.java.name}: ${throwable.message ?: "unknown error"}"
        return listOf(
            DeviceEvent.ZensaBexNotifyFamilyFailedEvent(observedAt, zensaBexId, errorMessage)
        )
    }

    /**
     * The ZensaBex id doubles as the pickup request id.
     */
    private fun createNotifyInput(familyId: String): StartChildLeftBehindMutation {
        val requestBuilder = PickupRequest
            .builder()
            .setId(zensaBexId.toString())

        // Coordinates are set only when GPS data exists; otherwise the request has no location.
        if (addressGps != null) {
            requestBuilder.setLatLng(
                GeoPoint
                    .builder()
                    .setLatitude(addressGps.gpsLat)
                    .setLongitude(addressGps.gpsLon)
                    .build()
            )
        }

        // The formatted address may be null when addressGps is missing.
        val addressBuilder = requestBuilder.setAddress(addressGps?.formattedAddress)

        // For example, ["red sedan", "blue van"] becomes "red sedan, blue van". An empty list
        // gives "", and the car description is left unset.
        val carDescription = carDescriptions.joinToString(", ")
        if (carDescription.isNotEmpty()) {
            addressBuilder.setCarDescription(carDescription)
        }

        val notify = addressBuilder
            .setChildren(childNames)
            .build()

        return StartChildLeftBehindMutation
            .builder()
            .setFamilyId(familyId)
            .setInfo(notify)
            .build()
    }

    /**
     * Constructs and calls the StartChildLeftBehind GraphQL mutation.
     */
    private fun notifyFamily(apolloClient: ApolloClient, familyId: String): Single<List<DeviceEvent>> {
        // Building the input inside fromCallable defers it to subscription, so a builder exception
        // becomes an error of this Single.
        return Single
            .fromCallable { createNotifyInput(familyId) }
            .flatMapObservable { com.apollographql.apollo.rx2.Rx2Apollo.from(apolloClient.mutate(it)) }
            .firstOrError()
            .map { parseNotifyResponse(it) }
    }

    private fun parseNotifyResponse(response: Response<StartChildLeftBehindMutation.Data>): List<DeviceEvent> {
        // Any GraphQL error fails the attempt through throwErrors. A clean response yields an
        // empty list, because a successful notification emits no events.
        if (response.hasErrors()) {
            throwErrors(response.errors())
        }

        return listOf()
    }

    /**
     * Constructs and calls the MyFamilyMemberships GraphQL query.
     */
    private fun fetchMemberships(apolloClient: ApolloClient): Single<FamilyMembershipResult> {
        // Only the first response is used. A stream that completes without one fails through
        // firstOrError.
        return Single
            .fromCallable { newMembershipsQuery() }
            .flatMapObservable { executeMembershipsQuery(apolloClient, it) }
            .firstOrError()
            .map { parseMemberships(it) }
    }

    private fun newMembershipsQuery(): MyFamilyMembershipsQuery = MyFamilyMembershipsQuery()

    private fun executeMembershipsQuery(
        apolloClient: ApolloClient,
        query: MyFamilyMembershipsQuery
    ): ObservableSource<out Response<MyFamilyMembershipsQuery.Data>> = com.apollographql.apollo.rx2.Rx2Apollo.from(apolloClient.query(query))

    private fun parseMemberships(response: Response<MyFamilyMembershipsQuery.Data>): FamilyMembershipResult {
        if (response.hasErrors()) {
            throwErrors(response.errors())
        }
        // singleOrNull gives null for zero or several memberships. Missing data, family or id also
        // gives null, so all of these map to Empty.
        val familyMembership = response
            .data()
            ?.myFamilyMemberships
            ?.singleOrNull()
            ?.family
            ?.id

        return if (familyMembership != null) {
            FamilyMembershipResult.Found(familyMembership)
        } else {
            FamilyMembershipResult.Empty
        }
    }

    /**
     * Joins the messages of the response errors, one per line, and throws them as a [ZensaBexException].
     */
    private fun throwErrors(errors: List<Error>?): Nothing {
        // Null errors give an empty message. Errors "A" and "B" give "A\nB\n", each message
        // followed by a newline.
        val errorMessage = buildString {
            errors?.forEach { error -> append("${error.message()}\n") }
        }

        // The exception fails the current attempt, which notifyFamilies turns into an empty
        // stream.
        throw ZensaBexException(errorMessage)
    }
}
