/*
 * Holds one list item's view for a RecyclerView adapter and defines DEFAULT as view type 0.
 */
package app.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewTypes extends RecyclerView.ViewHolder {

  public static final int DEFAULT = 0;

  protected ItemViewTypes(View itemView) {
    super(itemView);
  }
}
