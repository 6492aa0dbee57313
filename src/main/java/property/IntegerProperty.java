package property;

public abstract class IntegerProperty extends Property {

    protected IntegerProperty() {
        super(null);
    }

    public void setBoxedValue(Object object, Integer value) {
        setIntegerValue(object, value.intValue());
    }

    // The value is stored as an Integer at runtime despite the declared Float type.
    @Override
    public final void setValue(Object object, Float value) {
        // A real Float here throws ClassCastException. A null passes the cast but fails in
        // setBoxedValue.
        setBoxedValue(object, (Integer) (Object) value);
    }

    public abstract void setIntegerValue(Object object, int value);
}
