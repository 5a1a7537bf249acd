/*
 * Builds OnboardingTutorialPresenter over a real account store and a FamilyLoader aimed at an
 * address with no server, and attaches a view that records navigation calls in order. With
 * initialOnboarding true, skipping marks the tutorial completed and, since the family load fails,
 * routes to sign-up. With it false, finish and back only close the screen. The first test must
 * wait because the failure arrives on Apollo's thread.
 */
package app.di.tutorial

import account4.ClearAccountUseCase
import app.account.AccountStore
import app.database2.DatabaseProvider
import app.di.providers.FamilyLoader
import app.persistence.StorageCache
import app.tracking.TrackingDispatcher
import com.apollographql.apollo.ApolloClient
import com.pelrano.sensorsafe.data.parser.AccountParser
import com.pelrano.sensorsafe.data.parser.FamilyParser
import com.pelrano.sensorsafe.data.parser.InvitationParser
import com.pelrano.sensorsafe.data.parser.MemberParser
import java.time.Clock
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.PreferencesSource
import testsupport.AccountStack

/**
 * The onboarding tutorial: finishing or skipping marks it seen (so the login stops sending the
 * user to it) and routes on; opened again later it only closes.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingTutorialPresenterTest {
    private val stack = AccountStack()
    private val accountStore = AccountStore(AccountParser(), stack.userManager, StorageCache(stack.app),
        DatabaseProvider(stack.app), PreferencesSource(stack.app))
    // No GraphQL server answers here, so the family load fails.
    private val unreachableGraphql = ApolloClient.builder().serverUrl("http://127.0.0.1:9/graphql")
        .okHttpClient(OkHttpClient()).build()
    /**
     * Synchronized because the view may be called from Apollo's thread while the test reads the
     * list; toList() copies it before comparing.
     */
    private val calls = java.util.Collections.synchronizedList(mutableListOf<String>())
    private val screen = object : OnboardingTutorialView {
        override fun showSkipButton() { calls += "skipShown" }
        override fun hideSkipButton() { calls += "skipHidden" }
        override fun showProgress() {}
        override fun navigateToSignUp() { calls += "signUp" }
        override fun navigateToSplash() { calls += "splash" }
        override fun closeScreen() { calls += "close" }
    }

    /**
     * The view is attached straight away, so the recorded skipShown or skipHidden comes before any
     * navigation call.
     */
    private fun presenter(initialOnboarding: Boolean) = OnboardingTutorialPresenter(
        FamilyLoader(FamilyParser(MemberParser(), InvitationParser()), unreachableGraphql),
        ClearAccountUseCase(accountStore), TrackingDispatcher(emptyList()), Clock.systemUTC(),
        initialOnboarding, accountStore).apply { attachView(screen) }

    /**
     * Closes the account stack after each test.
     */
    @After fun stop() = stack.close()

    @Test fun skippingTheFirstOnboardingMarksItSeenAndGoesToTheFamilyStepWhenNoFamilyLoads() {
        assertFalse(accountStore.isOnboardingTutorialCompleted())
        // Polls at most 50 times at 100 ms, so about five seconds, and stops sleeping once two
        // calls are recorded.
        presenter(initialOnboarding = true).onSkipClicked()
        // The GraphQL call answers on Apollo's own thread.
        repeat(50) { if (calls.size < 2) Thread.sleep(100) }
        assertEquals(listOf("skipShown", "signUp"), calls.toList())
        // The completion flag is read back from the account store that the presenter wrote it to.
        assertTrue(accountStore.isOnboardingTutorialCompleted())
    }

    @Test fun openedAgainLaterItOnlyCloses() {
        val presenter = presenter(initialOnboarding = false)
        presenter.onFinishClicked()
        presenter.onBackOnFirstPage()
        // Finishing and going back each close once, with no call to sign-up or splash.
        assertEquals(listOf("skipHidden", "close", "close"), calls.toList())
    }
}
