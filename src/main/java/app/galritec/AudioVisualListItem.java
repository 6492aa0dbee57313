/*
 * Base for list rows; type is the row kind, and the subclasses here pass 0 for a file and 1 for a
 * photo gallery.
 */
package app.galritec;

public abstract class AudioVisualListItem {
    public final int type;

    public AudioVisualListItem(int type) {
        this.type = type;
    }
}
