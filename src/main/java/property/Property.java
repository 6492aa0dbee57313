/*
 * Base type that pairs a name with abstract setters and getters for a value on a given object.
 */
package property;

public abstract class Property {
    public final String name;

    public Property(String name) {
        this.name = name;
    }
    public abstract void setValue(Object object, Float value);

    public abstract Object getValue(Object object);
}
