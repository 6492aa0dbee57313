/*
 * Shows the game's countdown. onViewCreated starts observing the remaining milliseconds, then
 * reads the end date and starts the view model's timer. The timer posts a value once a second
 * until it reaches 0.
 */
package com.quaderel.app.ui.event.gamification.timer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import kotlinx.android.synthetic.main.fragment_gamification_timer.*
import livedata.observe
import org.joda.time.DateTime
import javax.inject.Inject

/**
 * The game's countdown (argument "component"): the time left until the component's "end_date"
 * (ISO date and time in its additional info); a game without one has no countdown.
 */
class GamificationTimerFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }

    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(GamificationTimerViewModel::class.java) }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_gamification_timer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(component.title)
        observe(viewModel.remainingLiveData, viewLifecycleOwner) { millis ->
            val seconds = millis / 1000
            // Only exactly 0 shows the game as over; the view model clamps the remaining time
            // there and stops.
            gamification_timer_text_view.text = if (millis == 0L) {
                getString(R.string.gamification_timer_over)
            } else {
                // For 3,725,000 ms the seconds are 3725, which gives 3725/3600 = 1, 3725/60 % 60 =
                // 2 and 3725 % 60 = 5, so the text is "01:02:05". Hours are not capped, so 100,000
                // s shows "27:46:40".
                String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
            }
        }
        // A value that is not a String counts as missing, just as an absent key does.
        val endDate = component.additionalInfo?.get("end_date") as? String
        if (endDate == null) {
            gamification_timer_text_view.text = getString(R.string.gamification_timer_none)
        } else {
            // Joda's DateTime.parse reads the ISO text, and its millis are the epoch milliseconds
            // the timer counts down to.
            viewModel.startTimer(DateTime.parse(endDate).millis)
        }
    }
}
