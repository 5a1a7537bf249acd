/*
 * Checks that detaching a BasePresenter drops its view and disposes every subscription added to
 * its disposables.
 */
package app.base

import app.di.holder.MvpView
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class BasePresenterTest {
    private val view = object : MvpView {}

    @Test fun detachReleasesTheViewAndItsSubscriptions() {
        val presenter = BasePresenter<MvpView>()
        val updates = PublishSubject.create<Int>()
        presenter.attachView(view)
        presenter.disposables.add(updates.subscribe())
        assertSame(view, presenter.view())
        assertTrue(updates.hasObservers())

        // A single detach call must do both jobs, since nothing else runs between here and the
        // checks.
        presenter.detachView()
        assertFalse(presenter.hasValue())
        assertFalse(updates.hasObservers())
    }
}
