package app.ui.onboarding

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import com.quaderel.domain.component.model.ComponentIconDomainModel
import com.squareup.picasso.Picasso
import extensions.hide
import extensions.show

/** Loads a component's menu icon into a row, tinted with the given colour; no icon hides it. */
object MenuIconLoader {
    @JvmStatic
    fun load(view: ImageView, icon: ComponentIconDomainModel?, color: String) {
        val url = icon?.url
        if (url.isNullOrBlank()) {
            view.hide()
            return
        }
        view.show()
        view.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
        Picasso.get().load(url).into(view)
    }
}
