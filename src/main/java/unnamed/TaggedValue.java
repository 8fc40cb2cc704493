package unnamed;

/** A value carrying an int tag, such as TaggedHolder (marker). */
public interface TaggedValue {
}
