package app.navigation2;

/**
 * The main graph's constants holder, read before a global action is taken (its value is not
 * used: the read only makes sure the class is loaded).
 */
public final class Constants {
    public static final int value = 0;

    private Constants() {
    }
}
