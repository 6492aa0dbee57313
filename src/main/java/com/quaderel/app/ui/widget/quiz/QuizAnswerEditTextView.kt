/*
 * A ConstraintLayout that inflates a quiz answer text field, tracks its text against one quiz
 * answer id, and switches between a plain style and an event-colored editing style.
 * setupQuizAnswer must run first. It stores the colors and id, styles the field from any saved
 * response, and builds onAnswerTextChangeObservable. That observable debounces text events, maps
 * them to QuizResponse objects on the main thread, and restyles the field as text appears or
 * empties. The editing flag records the current style so applyDefaultStyleIfEditing resets only an
 * edited field, and child views are fetched through a per-id cache.
 */
package com.quaderel.app.ui.widget.quiz

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import com.rengwuxian.materialedittext.MaterialEditText
import com.quaderel.domain.quiz.model.QuizAnswerDomainModel
import im.QuizResponse
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import app.rx.view.QuizAnswerTextBinding
import app.rx.view.ViewEventObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import bf.QuizAnswerContract

class QuizAnswerEditTextView(context: Context) : ConstraintLayout(context), QuizAnswerContract {

	private val viewCache = LinkedHashMap<Int, View>()

	/**
	 * -1 means the field has not been set up; getQuizAnswerID throws while it holds that value.
	 */
	private var quizAnswerId = -1

	/**
	 * Set true by applyEditingStyle and false by applyDefaultStyle.
	 */
	private var editing = false

	lateinit var onAnswerTextChangeObservable: Observable<QuizResponse>

	/**
	 * applyEditingStyle parses colors from this, so it must be assigned first; setupQuizAnswer
	 * assigns it before any styling.
	 */
	private lateinit var _eventColors: EventColorsDomainModel

	init {
		inflate(context, R.layout.layout_quiz_answer_edit_text, this)
	}

	fun setupQuizAnswer(
		quizAnswer: QuizAnswerDomainModel,
		response: QuizResponse?,
		eventColors: EventColorsDomainModel
	) {
		this._eventColors = eventColors
		this.quizAnswerId = quizAnswer.id

		// With no saved response the field is cleared and plain. With one, its text is shown in
		// the editing style; empty text leaves the field's content unchanged but still styles it
		// as editing.
		if (response == null) {
			applyDefaultStyle()
		} else {
			setText(response.text)
			applyEditingStyle()
		}

		// Nothing runs until this observable is subscribed, and each setupQuizAnswer call replaces
		// it. The 500 ms debounce passes only the last event after a pause, so typing "abc"
		// quickly yields one response with "abc". observeOn moves restyling back to the main
		// thread, since debounce delivers on another scheduler by default.
		onAnswerTextChangeObservable =
			(ViewEventObservable(findViewCached<MaterialEditText>(R.id.quiz_answer_text_edit_text), 0) as Observable<QuizAnswerTextBinding>)
				.debounce(500L, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.map { QuizResponse(quizAnswerId, it.view.text.toString()) }
				.doOnNext {
					// Only fully empty text reverts to the plain style; whitespace-only text keeps
					// the editing style.
					if (it.text.isNullOrEmpty()) {
						applyDefaultStyle()
					} else {
						applyEditingStyle()
					}
				}
	}

	/**
	 * Fails fast if setupQuizAnswer has not run.
	 */
	override fun getQuizAnswerID(): Int {
		if (quizAnswerId == -1) throw IllegalStateException("Quiz Answer ID is not set up.")

		return quizAnswerId
	}

	fun getQuizResponse(): QuizResponse? {
		val text = findViewCached<MaterialEditText>(R.id.quiz_answer_text_edit_text).text.toString()

		// Blank text such as "   " gives null here, although the observable still emits it.
		return if (text.isNotBlank()) {
			QuizResponse(quizAnswerId, text)
		} else {
			null
		}
	}

	/**
	 * Null or empty text is ignored, leaving the current content in place.
	 */
	fun setText(text: String?) {
		if (!text.isNullOrEmpty()) {
			findViewCached<MaterialEditText>(R.id.quiz_answer_text_edit_text).setText("")
			findViewCached<MaterialEditText>(R.id.quiz_answer_text_edit_text).append(text)
		}
	}

	override fun applyDefaultStyleIfEditing() {
		if (editing) {
			applyDefaultStyle()
		}
	}

	private fun applyDefaultStyle() {
		editing = false
		val textEditText = findViewCached<MaterialEditText>(R.id.quiz_answer_text_edit_text)
		textEditText.setText("")
		// The background must be a GradientDrawable, or the cast throws ClassCastException.
		val backgroundLayout = findViewCached<View>(R.id.quiz_answer_text_background_view)
		(backgroundLayout.background as GradientDrawable)
			.setColor(androidx.core.content.ContextCompat.getColor(backgroundLayout.context, R.color.white_100))
		val frameLayout = findViewCached<FrameLayout>(R.id.quiz_answer_text_stroke_frame_layout)
		frameLayout
			.setBackgroundColor(androidx.core.content.ContextCompat.getColor(frameLayout.context, R.color.transparent))
		val editText = findViewCached<MaterialEditText>(R.id.quiz_answer_text_edit_text)
		editText.setTypeface(null, Typeface.NORMAL)
		editText
			.setTextColor(androidx.core.content.ContextCompat.getColor(editText.context, R.color.text_secondary))
	}

	private fun applyEditingStyle() {
		editing = true
		// parseColor throws IllegalArgumentException on an unparseable color string.
		val primaryColor = Color.parseColor(_eventColors.mainColor)
		val secondaryColor = Color.parseColor(_eventColors.mainTextColor)
		// The fill uses the main color at alpha 100 of 255, while the frame below gets the opaque
		// color.
		val backgroundLayout = findViewCached<View>(R.id.quiz_answer_text_background_view)
		(backgroundLayout.background as GradientDrawable).setColor(
			ColorUtils.setAlphaComponent(
				primaryColor, 100
			)
		)
		val frameLayout = findViewCached<FrameLayout>(R.id.quiz_answer_text_stroke_frame_layout)
		frameLayout.setBackgroundColor(primaryColor)
		val editText = findViewCached<MaterialEditText>(R.id.quiz_answer_text_edit_text)
		editText.setTypeface(null, Typeface.BOLD)
		editText.setTextColor(secondaryColor)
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
