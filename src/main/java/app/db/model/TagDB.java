/*
 * Holds an immutable tag record with id, title, priority and colorHex, compared and hashed over
 * all four fields in declaration order.
 */
package app.db.model;

import kotlin.jvm.internal.Intrinsics;


public final class TagDB {
  public final int id;
  public final String title;
  public final int priority;
  public final String colorHex;

  /**
   * Arguments come as id, priority, title, colorHex, which is not the field order. id and priority
   * are both ints, so swapping them at a call site compiles and goes unnoticed.
   */
  public TagDB(int id, int priority, String title, String colorHex) {
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(colorHex, "colorHex");
    this.id = id;
    this.title = title;
    this.priority = priority;
    this.colorHex = colorHex;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof TagDB)) {
      return false;
    }
    TagDB tagDB = (TagDB) object;
    if (this.id != tagDB.id) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, tagDB.title)) {
      return false;
    }
    if (this.priority != tagDB.priority) {
      return false;
    }
    if (!Intrinsics.areEqual(this.colorHex, tagDB.colorHex)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.id;
    result = Integer.hashCode(result);
    result = (31 * result);
    result = result + this.title.hashCode();
    result = (31 * result);
    // Integer.hashCode returns priority unchanged, the same way id is treated above.
    result = result + Integer.hashCode(this.priority);
    result = (31 * result);
    result = result + this.colorHex.hashCode();
    return result;
  }

  @Override
  public final String toString() {
    return "TagDB(id=" + this.id + ", title=" + this.title + ", priority=" + this.priority + ", colorHex=" + this.colorHex + ")";
  }
}
