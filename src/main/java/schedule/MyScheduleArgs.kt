package schedule

import android.os.Bundle
import androidx.navigation.NavArgs

/** The my-schedule screen's arguments: its agenda component ("component_id"). */
data class MyScheduleArgs(@JvmField val componentId: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = MyScheduleArgs(bundle.getInt("component_id", -1))
    }
}
