/*
 * Keeps one app-wide stream of StateView values; updates go into a BehaviorSubject, so each new
 * observer first receives the latest state.
 */
package app.devicestate

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StateRepository @Inject constructor() : StateStore {
    private val subject: Subject<StateView> = BehaviorSubject.create<StateView>().toSerialized()

    @Synchronized
    override fun updateState(newState: StateView) {
        this.subject.onNext(newState)
    }

    /**
     * hide() keeps observers from casting the stream back to a Subject and pushing states.
     */
    override fun observeState(): Observable<StateView> = this.subject.hide()
}
