package unnamed;

public abstract class EnumSwitchMap {
    /**
     * Maps Bucket ordinals to case labels: TARGET (0) gives 1, SHORT (1) gives 2.
     */
    public static final int[] $SwitchMap$unnamed$Bucket;

    static {
        int[] mapping = new int[Bucket.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$Bucket = mapping;
    }
}
