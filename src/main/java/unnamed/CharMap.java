package unnamed;

import java.util.HashMap;

/**
 * Character-to-character lookup that CyrillicTranslit fills with the plate letters of one alphabet
 * and their partners in the other.
 */
public class CharMap extends HashMap<Character, Character> {
}
