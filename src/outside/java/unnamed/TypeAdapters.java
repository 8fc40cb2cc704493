/*
 * Holds shared Gson type adapters and factories, each built once when the class initializes. Boxed
 * primitive types get tc3 instances built from the primitive class, the wrapper class and an
 * adapter. Types such as String, URL, UUID and Locale get a SingleTypeFactory that binds one class
 * to one adapter. All field initializers, including JSON_ELEMENT_FACTORY and PROPERTY_NAMING, run
 * in textual order before the static block, because every field is declared above it.
 */
package unnamed;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {
    public static final SingleTypeFactory CLASS_FACTORY;
    public static final SingleTypeFactory BIT_SET_FACTORY;
    public static final SingleTypeFactory ATOMIC_BOOLEAN_FACTORY;
    public static final SingleTypeFactory ATOMIC_INTEGER_ARRAY_FACTORY;
    public static final SingleTypeFactory ATOMIC_INTEGER_FACTORY;
    public static final BooleanTypeAdapter PRIMITIVE_ADAPTER;
    /**
     * Each of these pairs the primitive class and its wrapper with one adapter instance, for
     * example Boolean.TYPE and Boolean.class.
     */
    public static final tc3 BOOLEAN_FACTORY = new tc3(Boolean.TYPE, Boolean.class, new BooleanValueAdapter());
    public static final tc3 BYTE_FACTORY = new tc3(Byte.TYPE, Byte.class, new ByteTypeAdapter());
    public static final tc3 SHORT_FACTORY = new tc3(Short.TYPE, Short.class, new ShortTypeAdapter());
    public static final tc3 INTEGER_FACTORY = new tc3(Integer.TYPE, Integer.class, new IntegerTypeAdapter());
    public static final LongTypeAdapter OBJECT_ADAPTER;
    public static final tc3 CHARACTER_FACTORY = new tc3(Character.TYPE, Character.class, new CharacterTypeAdapter());
    public static final EnumTypeAdapter ENUM_FACTORY = new EnumTypeAdapter();
    public static final BigIntegerTypeAdapter CALENDAR_ADAPTER;
    public static final CharSequenceAdapter CHAR_SEQUENCE_ADAPTER;
    public static final SingleTypeFactory STRING_FACTORY;
    public static final SingleTypeFactory STRING_BUILDER_FACTORY;
    public static final SingleTypeFactory STRING_BUFFER_FACTORY;
    public static final SingleTypeFactory URL_FACTORY;
    public static final SingleTypeFactory URI_FACTORY;
    public static final SingleTypeFactory INET_ADDRESS_FACTORY;
    public static final SingleTypeFactory UUID_FACTORY;
    public static final SingleTypeFactory CURRENCY_FACTORY;
    /**
     * This is set by a field initializer with a fresh ElementTypeAdapter and a final argument of
     * 1, so it exists before the static block starts.
     */
    public static final JsonElementFactory JSON_ELEMENT_FACTORY = new JsonElementFactory(new ElementTypeAdapter(), 1);
    public static final SingleTypeFactory LOCALE_FACTORY;
    public static final JsonElementConstants JSON_ELEMENT_TYPE;
    public static final SingleTypeFactory JSON_ELEMENT_HIERARCHY_FACTORY;
    public static final EnumAdapterFactory PROPERTY_NAMING = DefaultNaming.DEFAULT;

    static {
        // Class, BitSet, the three atomic types and Currency bind the result of a() on their
        // adapter rather than the adapter itself.
        CLASS_FACTORY = new SingleTypeFactory(Class.class, new ClassTypeAdapter().a(), 0);
        BIT_SET_FACTORY = new SingleTypeFactory(BitSet.class, new BitSetTypeAdapter().a(), 0);
        PRIMITIVE_ADAPTER = new BooleanTypeAdapter();
        ATOMIC_INTEGER_FACTORY = new SingleTypeFactory(AtomicInteger.class, new AtomicIntegerAdapter().a(), 0);
        ATOMIC_BOOLEAN_FACTORY = new SingleTypeFactory(AtomicBoolean.class, new AtomicBooleanAdapter().a(), 0);
        ATOMIC_INTEGER_ARRAY_FACTORY = new SingleTypeFactory(AtomicIntegerArray.class, new AtomicIntegerArrayAdapter().a(), 0);
        OBJECT_ADAPTER = new LongTypeAdapter();
        new FloatTypeAdapter();
        new NullableDoubleAdapter();
        // This adapter is kept in a local so that STRING_FACTORY below binds this same instance.
        StringTypeAdapter stringTypeAdapter = new StringTypeAdapter();
        CALENDAR_ADAPTER = new BigIntegerTypeAdapter();
        CHAR_SEQUENCE_ADAPTER = new CharSequenceAdapter();
        STRING_FACTORY = new SingleTypeFactory(String.class, stringTypeAdapter, 0);
        STRING_BUILDER_FACTORY = new SingleTypeFactory(StringBuilder.class, new StringBuilderAdapter(), 0);
        STRING_BUFFER_FACTORY = new SingleTypeFactory(StringBuffer.class, new StringBufferAdapter(), 0);
        URL_FACTORY = new SingleTypeFactory(URL.class, new UrlTypeAdapter(), 0);
        URI_FACTORY = new SingleTypeFactory(URI.class, new UriTypeAdapter(), 0);
        // The final argument is 1 here and for JSON_ELEMENT_HIERARCHY_FACTORY, and 0 for every
        // other SingleTypeFactory in this class.
        INET_ADDRESS_FACTORY = new SingleTypeFactory(InetAddress.class, new InetAddressTypeAdapter(), 1);
        UUID_FACTORY = new SingleTypeFactory(UUID.class, new UuidTypeAdapter(), 0);
        CURRENCY_FACTORY = new SingleTypeFactory(Currency.class, new CurrencyTypeAdapter().a(), 0);
        LOCALE_FACTORY = new SingleTypeFactory(Locale.class, new LocaleTypeAdapter(), 0);
        // This assignment must stay above the next line, which reads the field.
        JSON_ELEMENT_TYPE = JsonElementConstants.INSTANCE;
        // Binds ge1.class to the shared JsonElementConstants instance as its adapter.
        JSON_ELEMENT_HIERARCHY_FACTORY = new SingleTypeFactory(ge1.class, JSON_ELEMENT_TYPE, 1);
    }
}
