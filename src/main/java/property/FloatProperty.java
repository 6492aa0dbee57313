/*
 * Extends Property with a null name and forwards setValue, unboxing the Float, to setFloatValue,
 * which subclasses supply.
 */
package property;

public abstract class FloatProperty extends Property {

    protected FloatProperty() {
        super(null);
    }

    @Override
    public final void setValue(Object object, Float value) {
        setFloatValue(object, value);
    }

    public abstract void setFloatValue(Object object, float value);
}
