package forms;

/**
 * Base of the one-off events the form response view model sends to its screen.
 */
public abstract class FormResponseEvent {
}
