package navmenu;

import android.content.Context;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

/**
 * Holds the main screen's bottom tabs (set by MainActivity once its layout is inflated) and the
 * context their titles and colours are read with.
 */
public final class BottomNavHolder {
    public final Context context;
    public AHBottomNavigation bottomNavigation;

    public BottomNavHolder(Context context) {
        this.context = context;
    }
}
