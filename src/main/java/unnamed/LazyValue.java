/*
 * Lazy holder with two modes chosen by constructor. Kind 0 computes its value once, from a
 * Function0 stored in initializer, on the first getValue call. Kind 1 holds a URL string and a
 * header map and only formats them in toString.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

public final class LazyValue implements Lazy,Serializable {
    public Object initializer;
    public Object value;
    public final int kind;
    public LazyValue(){
        kind=0;
        value=UNINITIALIZED_VALUE.INSTANCE;
    }

    /**
     * Because value starts as an empty HashMap and not the uninitialized marker, getValue in this
     * mode returns the map directly and never treats the URL as a function.
     */
    public LazyValue(String webUrl){
        kind=1;
        initializer=webUrl;
        value=new HashMap(0);
    }
    @Override
    public Object getValue() {
        // Any stored value other than the marker short-circuits, so the initializer runs at most
        // once per successful call sequence.
        if(value!=UNINITIALIZED_VALUE.INSTANCE) return value;
        Function0 dependencyTransformer=(Function0) initializer;
        dependencyTransformer.getClass();
        value=dependencyTransformer.invoke();
        // Drops the function after use so whatever it references can be released; isInitialized
        // now reports true.
        initializer=null;
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value!=UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        switch (kind){
            case 0:
                return value!=UNINITIALIZED_VALUE.INSTANCE?String.valueOf(getValue()):"Lazy value not initialized yet.";
            default:
                // Casts assume kind 1 field contents.
                return "WebUrlRequest{"+"url='"+(String) initializer+'\''+", headers="+(HashMap) value+'}';
        }
    }
}
