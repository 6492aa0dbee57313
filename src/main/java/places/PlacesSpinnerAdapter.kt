package places

import android.content.Context
import android.widget.ArrayAdapter

/** The place names of the meeting screen's place spinner (MeetingSpinner fills it). */
class PlacesSpinnerAdapter(context: Context) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
