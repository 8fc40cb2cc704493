package unnamed;

/**
 * The converters every AppHelper converter list ends with, tried in this order.
 */
public final class DefaultConverters {
    public static final ConverterFunction MODEL = new ConverterFunction(0);
    public static final ConverterFunction COLLECTION = new ConverterFunction(1);
    public static final ConverterFunction ARRAY = new ConverterFunction(2);
    public static final ConverterFunction MAP = new ConverterFunction(3);
    public static final ConverterFunction ANY = new ConverterFunction(4);
}
