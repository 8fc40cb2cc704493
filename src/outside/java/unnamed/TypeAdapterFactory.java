/*
 * Returns its one adapter for a type token whose raw class is exactly either of two given classes,
 * and returns null for every other type.
 */
package unnamed;

public final class TypeAdapterFactory implements AdapterFactory
{
    public final Class firstType;
    public final Class secondType;
    public final TypeAdapter adapter;
    
    public TypeAdapterFactory(final Class firstType, final Class secondType, final TypeAdapter adapter) {
        this.firstType = firstType;
        this.secondType = secondType;
        this.adapter = adapter;
    }
    
    @Override
    public final TypeAdapter create(final JsonConverterFactory converterFactory, final TypeToken2 typeToken) {
        final Class rawType = typeToken.rawType;
        TypeAdapter adapter;
        // The comparison is by class identity, so a subclass of either type gets null.
        if (rawType != this.firstType && rawType != this.secondType) {
            adapter = null;
        }
        else {
            adapter = this.adapter;
        }
        return adapter;
    }
    
    @Override
    public final String toString() {
        // The text lists secondType before firstType.
        return "Factory[type=" + this.secondType.getName() + "+" + this.firstType.getName() + ",adapter=" + this.adapter + "]";
    }
}
