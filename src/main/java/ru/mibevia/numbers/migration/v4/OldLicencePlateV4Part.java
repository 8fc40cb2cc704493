/*
 * One fixed-width segment of the legacy plate: text is copied into a char array whose unused slots
 * hold '\0', and filledText is rebuilt from the slots that are not '\0'.
 */
package ru.mibevia.numbers.migration.v4;

import java.util.Arrays;

public class OldLicencePlateV4Part {
    private static final char EMPTY_CHAR = '\0';

    public String allowedChars;
    public int filledLength;
    public char[] chars;
    public String filledText;

    public OldLicencePlateV4Part(int length, String allowedChars, String text) {
        this.allowedChars = allowedChars;
        this.filledLength = 0;
        this.chars = new char[length];

        Arrays.fill(chars, EMPTY_CHAR);

        if (text != null) {
            // Copies at most length characters; extra input is dropped and null leaves every slot
            // empty. Example: length 3 with text "12" gives '1', '2', '\0', filledLength 2 and
            // filledText "12".
            for (int i = 0; i < length && i < text.length(); i++) {
                chars[i] = text.charAt(i);
                filledLength++;
            }
        }

        invalidateValue();
    }

    private void invalidateValue() {
        StringBuilder builder = new StringBuilder();
        for (char it : chars) {
            if (it != EMPTY_CHAR) {
                builder.append(it);
            }
        }

        filledText = builder.toString();
    }

    /**
     * True when no slot holds a character, as with null or empty text.
     */
    public boolean isEmpty() {
        for (char value : chars) {
            if (value != EMPTY_CHAR) {
                return false;
            }
        }

        return true;
    }
}
