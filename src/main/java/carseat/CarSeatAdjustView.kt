/*
 * Screen contract for the car seat checklist; all text arrives as string resource ids.
 */
package carseat

import app.di.holder.MvpView

interface CarSeatAdjustView : MvpView {

    fun showMainText(mainTextIds: List<Int>)

    fun close()

    fun showRecommendations(recommendationIds: List<Int>)
}
