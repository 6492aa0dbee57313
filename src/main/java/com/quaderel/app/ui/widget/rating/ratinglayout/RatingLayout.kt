/*
 * A rating row that shows a session's average star rating and review count, tints its button and
 * arrow with the event's main color, and routes clicks on the arrow, review text, bar and button
 * to one callback. setupUnavailableRating puts it into an unavailable mode. In that mode it shows
 * an explanation, hides the review text, arrow and button, and drops the callback; from then on
 * setRating returns at once. Child views are fetched through a per-id cache.
 */
package com.quaderel.app.ui.widget.rating.ratinglayout

import extensions.hide
import extensions.invisible
import extensions.show
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import ratingmodel.AgendaSessionRatingDomainModel as AverageRatingAgenda
import java.util.LinkedHashMap

class RatingLayout(context: Context, attributeSet: AttributeSet) :
	RelativeLayout(context, attributeSet) {

	private val viewCache = LinkedHashMap<Int, View>()

	/**
	 * Nothing in this class clears it once setupUnavailableRating sets it.
	 */
	private var isUnavailable = false

	var onRateSessionClicked: (() -> Unit)? = null

	init {
		// All four listeners go through rateSession, which reads onRateSessionClicked at click
		// time, so a callback set later still applies and a null one makes clicks do nothing.
		val rootView = inflate(context, R.layout.layout_rating, this)

		rootView.findViewById<ImageView>(R.id.rating_arrow_button).setOnClickListener {
			rateSession()
		}

		rootView.findViewById<TextView>(R.id.rating_reviews_text_view).setOnClickListener {
			rateSession()
		}

		rootView.findViewById<SimpleRatingBar>(R.id.rating_bar).setOnClickListener {
			rateSession()
		}

		rootView.findViewById<TextView>(R.id.rating_button_text_view).setOnClickListener {
			rateSession()
		}
	}

	fun setEventColors(eventColors: EventColorsDomainModel) {
		val color = Color.parseColor(eventColors.mainColor)
		findViewCached<TextView>(R.id.rating_button_text_view).run {
			setTextColor(color)
		}
		findViewCached<ImageView>(R.id.rating_arrow_button).run {
			setColorFilter(color)
		}
	}

	fun setupUnavailableRating(rationalizationString: String) {
		isUnavailable = true
		findViewCached<TextView>(R.id.rating_not_available_yet_text_view).show()
		findViewCached<TextView>(R.id.rating_not_available_yet_text_view).text =
			rationalizationString
		findViewCached<TextView>(R.id.rating_reviews_text_view).hide()
		findViewCached<ImageView>(R.id.rating_arrow_button).hide()
		findViewCached<TextView>(R.id.rating_button_text_view).hide()
		// Clicks become no-ops, although a later setOnClickListener call can install a callback
		// again.
		onRateSessionClicked = null
	}

	/**
	 * This lambda overload only stores the callback; it does not register a View click listener on
	 * this layout.
	 */
	fun setOnClickListener(onClickListener: () -> Unit) {
		onRateSessionClicked = onClickListener
	}

	private fun rateSession() {
		onRateSessionClicked?.invoke()
	}

	fun setRating(averageRatingAgenda: AverageRatingAgenda) {
		if (isUnavailable) return

		findViewCached<ImageView>(R.id.rating_arrow_button).show()
		findViewCached<TextView>(R.id.rating_button_text_view).show()
		// A null rating makes the bar invisible while the button, arrow and review count are still
		// shown.
		averageRatingAgenda.rating?.let { rating ->
			findViewCached<SimpleRatingBar>(R.id.rating_bar).run {
				show()
				setRating(rating)
			}
		} ?: run {
			findViewCached<SimpleRatingBar>(R.id.rating_bar).run {
				invisible()
			}
		}
		setReviewsNumber(averageRatingAgenda.ratingTotal)
	}

	fun setReviewsNumber(numberOfReviews: Int) {
		// Fills the reviews_uppercase format with the count using the default locale, so 12
		// replaces the resource's placeholder.
		findViewCached<TextView>(R.id.rating_reviews_text_view).text = java.lang.String.format(
			resources.getString(R.string.reviews_uppercase),
			numberOfReviews
		)
	}

	// Looks a child view up by id once and keeps it for later calls.
	@Suppress("UNCHECKED_CAST")
	private fun <T : View> findViewCached(id: Int): T {
		// A missing id is not cached, so later calls look it up again.
		val view = viewCache[id] ?: findViewById<T>(id)?.also { viewFound ->
			viewCache[id] = viewFound
		}

		return view as T
	}

}
