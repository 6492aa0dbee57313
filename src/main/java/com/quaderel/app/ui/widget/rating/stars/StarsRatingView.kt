/*
 * Wraps a star rating bar as a RatingInput. Its response turns the bar's value into a
 * RatingResponse by picking the config answer whose rank by order equals the star count. Once
 * setupUniversal has run, each change of the bar goes to ratingObservable as a whole number.
 * ratingConfig must be set before response can return anything but null.
 */
package com.quaderel.app.ui.widget.rating.stars

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderel.instytutwolnosci.R
import kotlinx.android.synthetic.main.layout_stars_rating_view.view.*
import io.reactivex.subjects.BehaviorSubject
import rating.RatingInput
import ratingmodel.RatingConfig
import ratingmodel.RatingResponse

class StarsRatingView : ConstraintLayout, RatingInput {

    var ratingConfig: RatingConfig? = null
    /**
     * Copied unchanged into each response; nothing here assigns it, so it stays -1 unless a caller
     * sets it.
     */
    var selectedIndex: Int = -1

    /**
     * Starts at 0, so a subscriber gets 0 before the user touches the bar.
     */
    var ratingObservable: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context) : super(context)

    init {
        View.inflate(context, R.layout.layout_stars_rating_view, this)
    }

    val rating: Int get() = stars_rating_simple_rating_bar.rating.toInt()

    override val response: RatingResponse?
        get() {
            val stars = stars_rating_simple_rating_bar.rating.toInt()
            // A fractional rating is truncated first, so 3.5 gives 3 stars; 0 stars gives null.
            if (stars !in 1..5) return null
            val config = ratingConfig ?: return null
            // the n-th answer in sorted order belongs to a rating of n stars
            val selectedAnswer = listOf(config.answers!!.sortedBy { it.order }[stars - 1].id)
            return RatingResponse(-1, config.id, selectedIndex, null, selectedAnswer)
        }

    fun setRating(rating: Float) {
        stars_rating_simple_rating_bar.rating = rating
    }

    fun setupUniversal(title: String) {
        stars_rating_title_text_view.text = title
        stars_rating_simple_rating_bar.setOnRatingBarChangeListener { _, newRating, _ ->
            ratingObservable.onNext(newRating.toInt())
        }
    }
}
