package unnamed;

import java.util.ArrayList;

import androidx.core.util.Consumer;

/**
 * An observable value of the search screen's model: observers hear every new value.
 */
public final class MutableValue {
    public Object value;
    public final ArrayList<Consumer<Object>> observers = new ArrayList<>();

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        for (Consumer<Object> observer : new ArrayList<>(observers)) {
            observer.accept(value);
        }
    }

    public void observe(Consumer<Object> observer) {
        observers.add(observer);
    }
}
