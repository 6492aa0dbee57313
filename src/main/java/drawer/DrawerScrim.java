package drawer;

import android.view.View;

/** The scrim over a drawer: how far it is faded in, and the drawer view it redraws. */
public final class DrawerScrim {
    public float fraction;
    public View drawerView;
}
