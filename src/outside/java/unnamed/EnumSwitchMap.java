package unnamed;

public abstract class EnumSwitchMap {
    /**
     * Maps ModeKind ordinals to case labels: ordinal 0 gives 1, ordinal 1 gives 2, others 0.
     */
    public static final int[] $SwitchMap$unnamed$ModeKind;

    static {
        int[] mapping = new int[ModeKind.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ModeKind = mapping;
    }
}
