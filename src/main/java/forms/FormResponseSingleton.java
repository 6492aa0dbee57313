/*
 * Supplies a single shared instance of this FormResponseEvent subtype through INSTANCE.
 */
package forms;

public final class FormResponseSingleton extends FormResponseEvent {
    public static final FormResponseSingleton INSTANCE = new FormResponseSingleton();
}
