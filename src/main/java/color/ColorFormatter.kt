package color

import android.graphics.Color

/**
 * Colour texts from the backend.
 */
object ColorFormatter {

    /**
     * The colour as "#RRGGBB" in upper case, whatever form Color.parseColor accepts it in
     * ("#abc123", "#FFABC123", "red"); alpha is dropped. Throws IllegalArgumentException on a
     * text Color.parseColor cannot read.
     */
    @JvmStatic
    fun formatColor(color: String): String =
        String.format("#%06X", Color.parseColor(color) and 0xffffff)
}
