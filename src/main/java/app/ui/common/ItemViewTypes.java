package app.ui.common;

import androidx.recyclerview.widget.p3_2;

public final class ItemViewTypes extends p3_2 {

  public static final int DEFAULT = 0;

  /**
   * Final class with a protected constructor, so only this package can create instances.
   */
  protected ItemViewTypes() {
    super(null);
  }
}
