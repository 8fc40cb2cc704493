package unnamed;

/**
 * String helpers.
 */
public abstract class StringUtils {

    public static boolean contains(String str, char c) {
        return str.indexOf(c) >= 0;
    }

    /**
     * The values 1..count of an enum that the shrinker turned into ints.
     */
    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /**
     * The name of such an enum value. The constants' names are not in the tree, so the value
     * stands for its name.
     */
    public static String nameOf(int value) {
        return String.valueOf(value);
    }

    /**
     * True when the text holds only whitespace (or nothing).
     */
    public static boolean isBlank(String text) {
        return text.trim().isEmpty();
    }

    /**
     * True when the text is null or empty.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * The number set between the two texts.
     */
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
