/*
 * Frame layout that inflates its category layout into itself on construction and caches child
 * lookups by id. getChildById checks the map first and calls findViewById only on a miss. Found
 * views are stored; a missing id returns null without being stored, so it is searched again on
 * every call.
 */
package partners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quaderel.instytutwolnosci.R;

import java.util.LinkedHashMap;

public final class PartnersCategoryView extends FrameLayout {

    public final LinkedHashMap viewCache;

    public PartnersCategoryView(Context context) {
        super(context);
        this.viewCache = new LinkedHashMap();
        LayoutInflater.from(context).inflate(R.layout.view_partners_category, this, true);
    }

    public final View getChildById(int childId) {
        LinkedHashMap map = this.viewCache;

        View view = (View) map.get(childId);

        if (view == null) {
            view = findViewById(childId);
            if (view != null) {
                map.put(childId, view);
            } else {
                view = null;
            }
        }

        return view;
    }

}
