/*
 * Supplies an EnumAdapter for any enum type other than java.lang.Enum itself, and returns null for
 * every other type, leaving those types unhandled.
 */
package unnamed;

public class EnumAdapterFactory implements AdapterFactory {
    @Override
    public final ValueAdapter create(JsonConverterFactory gson, TypeReference type) {
        Class<Enum> enumClass = Enum.class;
        Class rawType = type.rawType;
        // Enum is assignable from itself, so only the second test keeps the raw Enum type out.
        if (enumClass.isAssignableFrom(rawType) && rawType != Enum.class) {
            // Constant-specific bodies are subclasses; use their declaring enum.
            Class enumType = !rawType.isEnum() ? rawType.getSuperclass() : rawType;
            return new EnumAdapter(enumType);
        }
        return null;
    }
}
