/*
 * Converts text between two alphabets for twelve lowercase Latin letters, each paired with one
 * character code in a static table. Two CharMap tables are built once when the class loads, one
 * for each direction, and they hold the same twelve pairs reversed. toLatin and toCyrillic
 * lowercase the input and replace each mapped character, leaving every other character unchanged.
 * containsCyrillic checks whether any key of the first table occurs in a string, and transliterate
 * simply delegates to toLatin.
 */
package unnamed;

import java.util.Iterator;

public abstract class CyrillicTranslit {

    /**
     * Keys are the twelve character codes and values are the Latin letters; the table is filled
     * once and never changed afterwards.
     */
    public static final CharMap cyrillicToLatin;

    /**
     * Exact inverse of cyrillicToLatin, built from the same twelve pairs, so mapping a letter
     * there and back returns it.
     */
    public static final CharMap latinToCyrillic;


    static {
        CharMap cyrillicMap = new CharMap();
        cyrillicMap.put(Character.valueOf((char) 1072), 'a');
        cyrillicMap.put(Character.valueOf((char) 1074), 'b');
        cyrillicMap.put(Character.valueOf((char) 1089), 'c');
        cyrillicMap.put(Character.valueOf((char) 1077), 'e');
        cyrillicMap.put(Character.valueOf((char) 1085), 'h');
        cyrillicMap.put(Character.valueOf((char) 1082), 'k');
        cyrillicMap.put(Character.valueOf((char) 1084), 'm');
        cyrillicMap.put(Character.valueOf((char) 1086), 'o');
        cyrillicMap.put(Character.valueOf((char) 1088), 'p');
        cyrillicMap.put(Character.valueOf((char) 1090), 't');
        cyrillicMap.put(Character.valueOf((char) 1093), 'x');
        cyrillicMap.put(Character.valueOf((char) 1091), 'y');
        cyrillicToLatin = cyrillicMap;
        CharMap latinMap = new CharMap();
        latinMap.put('a', Character.valueOf((char) 1072));
        latinMap.put('b', Character.valueOf((char) 1074));
        latinMap.put('c', Character.valueOf((char) 1089));
        latinMap.put('e', Character.valueOf((char) 1077));
        latinMap.put('h', Character.valueOf((char) 1085));
        latinMap.put('k', Character.valueOf((char) 1082));
        latinMap.put('m', Character.valueOf((char) 1084));
        latinMap.put('o', Character.valueOf((char) 1086));
        latinMap.put('p', Character.valueOf((char) 1088));
        latinMap.put('t', Character.valueOf((char) 1090));
        latinMap.put('x', Character.valueOf((char) 1093));
        latinMap.put('y', Character.valueOf((char) 1091));
        latinToCyrillic = latinMap;
    }

    // An empty string also counts as a match.
    public static boolean containsCyrillic(String str) {
        if (str.isEmpty()) {
            return true;
        }
        // Makes one full pass over the string for each of the twelve keys and returns on the first
        // hit. A null string throws at isEmpty before this point.
        Iterator it = cyrillicToLatin.keySet().iterator();
        while (it.hasNext()) {
            char cCharValue = ((Character) it.next()).charValue();
            for (char c : str.toCharArray()) {
                if (c == cCharValue) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String toLatin(String str) {
        // Lowercasing first lets uppercase input map as well, but the result is always lowercase,
        // even for unmapped characters. Example: "Xyz" becomes "xyz", and since x, y and z are not
        // keys here, "xyz" is returned.
        String strToLowerCase = str.toLowerCase();
        StringBuilder sb = new StringBuilder();
        for (char c : strToLowerCase.toCharArray()) {
            Character ch = (Character) cyrillicToLatin.get(Character.valueOf(c));
            // Characters with no table entry, such as digits and spaces, are copied unchanged.
            if (ch == null) {
                sb.append(c);
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    public static String toCyrillic(String str) {
        // Example: "OK1" lowercases to "ok1". o and k become the codes 1086 and 1082, and '1'
        // stays as it is.
        String strToLowerCase = str.toLowerCase();
        StringBuilder sb = new StringBuilder();
        for (char c : strToLowerCase.toCharArray()) {
            Character ch = (Character) latinToCyrillic.get(Character.valueOf(c));
            if (ch == null) {
                sb.append(c);
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    // The plate as it is sent under "Carplate": the same as toLatin.
    public static String transliterate(String str) {
        return toLatin(str);
    }
}
