package unnamed;

/** Base of DefaultInputFilter (its other members stay with their outside callers). */
public class ResourceDrawables {
}
