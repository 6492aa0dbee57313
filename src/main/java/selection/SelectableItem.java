package selection;

/** An entry of a list that a tap hands to its screen's callback (ViewClickListener's last kind). */
public interface SelectableItem {
}
