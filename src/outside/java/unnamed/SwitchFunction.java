/*
 * Kotlin Lambda whose invoke dispatches on the stored index. Depending on the index it quotes a
 * string or a name, returns a PropertySource's source, formats a map entry or a byte as hex,
 * resolves a file's canonical path, or tests for night mode. Index 4 throws, and the remaining
 * indexes only null-check their input. The static constants are shared instances preset to indexes
 * 0, 2, 3, 4, 5, 6, 7, 8, 10, 11 and 12. Constants that hold the same index behave identically.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.content.res.Resources;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

/**
 * One function class whose behaviour is chosen by the index stored in arity. Cases that only
 * null-check their input return Unit.INSTANCE.
 */
public final class SwitchFunction extends Lambda implements ThrowingFunction {
    /**
     * Index 0 only null-checks a Throwable.
     */
    public static final SwitchFunction THROWABLE_HANDLER = new SwitchFunction(1, 0);

    public static final SwitchFunction STRING_QUOTER = new SwitchFunction(1, 2);

    public static final SwitchFunction FILE_CANONICAL_PATH = new SwitchFunction(1, 2);

    /**
     * Index 3 returns the PropertySource's getSource, not a formatted string.
     */
    public static final SwitchFunction CHANNEL_FORMATTER = new SwitchFunction(1, 3);

    /**
     * Index 4 throws IllegalStateException for any non-null Throwable.
     */
    public static final SwitchFunction MAP_ENTRY_FORMATTER = new SwitchFunction(1, 4);

    public static final SwitchFunction FILE_CANONICAL_PATH_CONVERTER = new SwitchFunction(1, 5);

    public static final SwitchFunction QUOTED_NAME_FORMATTER = new SwitchFunction(1, 6);

    /**
     * Index 7 formats a map entry as two spaces, the key's value, " = " and the value.
     */
    public static final SwitchFunction EVENT_HANDLER = new SwitchFunction(1, 7);

    public static final SwitchFunction RESULT_HANDLER = new SwitchFunction(1, 8);

    public static final SwitchFunction DARK_MODE_CHECKER = new SwitchFunction(1, 10);

    /**
     * Index 11 formats the number's low byte as hex.
     */
    public static final SwitchFunction HEX_FORMATTER = new SwitchFunction(1, 11);

    public static final SwitchFunction ERROR_IGNORER = new SwitchFunction(1, 11);

    /**
     * Index 12 only null-checks a Throwable.
     */
    public static final SwitchFunction UNIT_HANDLER = new SwitchFunction(1, 12);

    /**
     * Holds the branch index for invoke. The parameter count goes to Lambda instead.
     */
    public final int arity;

    /**
     * The UploadSessionState argument is not stored. The function is declared with one parameter.
     */
    public SwitchFunction(UploadSessionState uploadSessionState, int index) {
        super(1);
        this.arity = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // getCanonicalFile may throw IOException, which invoke does not declare.
        try {
            switch (arity) {
                case 0:
                    ((Throwable) obj).getClass();
                    break;
                case 1:
                    ((Unit) obj).getClass();
                    break;
                case 2:
                    String str = (String) obj;
                    str.getClass();
                    // For example, abc becomes 'abc'.
                    return "'" + str + "'";
                case 3:
                    PropertySource propertySource = (PropertySource) obj;
                    propertySource.getClass();
                    return propertySource.getSource();
                case 4:
                    ((Throwable) obj).getClass();
                    throw new IllegalStateException("Error not implemented");
                case 5:
                    File file = (File) obj;
                    file.getClass();
                    String absolutePath = file.getCanonicalFile().getAbsolutePath();
                    absolutePath.getClass();
                    // The canonical path resolves "." and ".." segments and symlinks, so /a/./b
                    // becomes /a/b. The path is returned inside a new b03.
                    return new b03(absolutePath);
                case 6:
                    NamedItem namedItem = (NamedItem) obj;
                    namedItem.getClass();
                    return "'" + namedItem.name + "'";
                case 7:
                    Map.Entry<TextValue, Object> entry = (Map.Entry) obj;
                    entry.getClass();
                    Object value = entry.getValue();
                    // Byte arrays are joined with ", " through ArrayStrings.join, with 56 as its
                    // third argument. Other values go through String.valueOf, so an entry k to 7
                    // gives "  k = 7".
                    return "  " + entry.getKey().value + " = " + (value instanceof byte[] ? ArrayStrings.join((byte[]) value, ", ", 56) : String.valueOf(entry.getValue()));
                case 8:
                    ((Unit) obj).getClass();
                    break;
                case 9:
                    ((Signal) obj).getClass();
                    break;
                case 10:
                    Resources resources = (Resources) obj;
                    resources.getClass();
                    // Masking uiMode with 48 (0x30, UI_MODE_NIGHT_MASK) and comparing with 32
                    // (UI_MODE_NIGHT_YES) returns Boolean true only in night mode.
                    return (resources.getConfiguration().uiMode & 48) == 32;
                case 11:
                    // Prints two lowercase hex digits for the low byte. 10 gives 0a, and 255
                    // becomes the byte -1, which %02x prints as ff.
                    return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) obj).byteValue())}, 1));
                case 12:
                    ((Throwable) obj).getClass();
                    break;
                case 13:
                    ((Throwable) obj).getClass();
                    break;
                default:
                    ((Unit) obj).getClass();
                    break;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The catch passes every throwable on unchanged, so callers see the original type
            // rather than a wrapper.
            throw rethrow(thrown);
        }
    }

    /**
     * functionArity becomes Lambda's declared parameter count, and index selects the invoke
     * branch.
     */
    public SwitchFunction(int functionArity, int index) {
        super(functionArity);
        this.arity = index;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and is not tested at run time, so the
        // original throwable is thrown as it is. The RuntimeException return type lets callers
        // write "throw rethrow(...)".
        throw (T) thrown;
    }
}
