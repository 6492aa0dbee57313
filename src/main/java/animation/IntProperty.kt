package animation

import android.view.View
import property.Property

/**
 * An int property of a View, picked by id: 0 scrollX, 1 scrollY. Values are set as whole pixels.
 */
class IntProperty(name: String, private val id: Int) : Property(name) {

    override fun setValue(`object`: Any?, value: Float?) {
        val view = `object` as View
        val v = value!!.toInt()
        if (id == 0) view.scrollX = v else view.scrollY = v
    }

    override fun getValue(`object`: Any?): Any {
        val view = `object` as View
        return if (id == 0) view.scrollX else view.scrollY
    }
}
