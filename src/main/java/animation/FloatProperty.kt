/*
 * Lets generic Property code read and write one of twelve View float attributes, with an integer
 * id choosing the attribute. setValue and getValue branch on the same id table, so a change to one
 * table must be made in the other.
 */
package animation

import android.view.View
import property.Property

/**
 * A float property of a View, picked by id: 0 scaleY, 1 x, 2 y, 3 alpha, 4 pivotX, 5 pivotY,
 * 6 translationX, 7 translationY, 8 rotation, 9 rotationX, 10 rotationY, 11 scaleX.
 */
class FloatProperty(name: String, private val id: Int) : Property(name) {

    override fun setValue(`object`: Any?, value: Float?) {
        // A target that is not a View fails this cast before anything is written.
        val view = `object` as View
        // A null value throws here, before the view is changed.
        val v = value!!
        // Any id outside 0 to 10 falls to scaleX, including negative ids and ids of 12 or more.
        // For example, id 42 writes scaleX.
        when (id) {
            0 -> view.scaleY = v
            1 -> view.x = v
            2 -> view.y = v
            3 -> view.alpha = v
            4 -> view.pivotX = v
            5 -> view.pivotY = v
            6 -> view.translationX = v
            7 -> view.translationY = v
            8 -> view.rotation = v
            9 -> view.rotationX = v
            10 -> view.rotationY = v
            else -> view.scaleX = v
        }
    }

    /**
     * Returns the attribute's Float boxed as Any. An unknown id reads scaleX, the same as in
     * setValue.
     */
    override fun getValue(`object`: Any?): Any {
        val view = `object` as View
        return when (id) {
            0 -> view.scaleY
            1 -> view.x
            2 -> view.y
            3 -> view.alpha
            4 -> view.pivotX
            5 -> view.pivotY
            6 -> view.translationX
            7 -> view.translationY
            8 -> view.rotation
            9 -> view.rotationX
            10 -> view.rotationY
            else -> view.scaleX
        }
    }
}
