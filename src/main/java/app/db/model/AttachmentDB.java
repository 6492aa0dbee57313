/*
 * Holds an immutable record of one stored attachment: its id, a file URL, two thumbnail URLs, the
 * content type, height, width and a double size. Equality and hashing cover all eight fields. The
 * four strings are null-checked at construction, so equals and hashCode call them directly.
 */
package app.db.model;

import kotlin.jvm.internal.Intrinsics;


public final class AttachmentDB {
  public final int id;
  public final String fileUrl;
  public final String thumbnail200Url;
  public final String thumbnail750Url;
  public final String contentType;
  public final int height;
  public final int width;
  /**
   * Compared through Double.compare and hashed through Double.hashCode, so NaN equals NaN and 0.0
   * differs from -0.0, the same way in both methods.
   */
  public final double size;

  public AttachmentDB(int id, String fileUrl, String thumbnail200Url, String thumbnail750Url, String contentType, int height, int width, double size) {
    // Any null URL or content type throws here, before any field is assigned.
    Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
    Intrinsics.checkNotNullParameter(thumbnail200Url, "thumbnail200Url");
    Intrinsics.checkNotNullParameter(thumbnail750Url, "thumbnail750Url");
    Intrinsics.checkNotNullParameter(contentType, "contentType");
    this.id = id;
    this.fileUrl = fileUrl;
    this.thumbnail200Url = thumbnail200Url;
    this.thumbnail750Url = thumbnail750Url;
    this.contentType = contentType;
    this.height = height;
    this.width = width;
    this.size = size;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof AttachmentDB)) {
      return false;
    }
    AttachmentDB attachmentDB = (AttachmentDB) object;
    if (this.id != attachmentDB.id) {
      return false;
    }
    if (!Intrinsics.areEqual(this.fileUrl, attachmentDB.fileUrl)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.thumbnail200Url, attachmentDB.thumbnail200Url)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.thumbnail750Url, attachmentDB.thumbnail750Url)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.contentType, attachmentDB.contentType)) {
      return false;
    }
    if (this.height != attachmentDB.height) {
      return false;
    }
    if (this.width != attachmentDB.width) {
      return false;
    }
    // Double.compare keeps equals consistent with Double.hashCode. With !=, NaN would never equal
    // itself, and 0.0 would equal -0.0 even though the two hash differently.
    if (Double.compare(this.size, attachmentDB.size) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = this.id;
    // Starts from id and folds in each field as result * 31 + hash. Height and width are added as
    // raw ints, the same value Integer.hashCode would give. Example: id 3 gives 93 before the hash
    // of fileUrl is added.
    result = Integer.hashCode(result);
    result = (31 * result);
    result = result + this.fileUrl.hashCode();
    result = (31 * result);
    result = result + this.thumbnail200Url.hashCode();
    result = (31 * result);
    result = result + this.thumbnail750Url.hashCode();
    result = (31 * result);
    result = result + this.contentType.hashCode();
    result = (31 * result);
    result = result + this.height;
    result = (31 * result);
    result = result + this.width;
    result = (31 * result);
    result = result + Double.hashCode(this.size);
    return result;
  }

  @Override
  public final String toString() {
    return "AttachmentDB(id=" + this.id + ", fileUrl=" + this.fileUrl + ", thumbnail200Url=" + this.thumbnail200Url + ", thumbnail750Url=" + this.thumbnail750Url + ", contentType=" + this.contentType + ", height=" + this.height + ", width=" + this.width + ", size=" + this.size + ")";
  }
}
