/*
 * Parses one JSON object of text style properties, keyed by short names, into a PlateState,
 * multiplying the position and box size pairs by the given scale. Keys are matched by their index
 * in propertyNames, so the switch cases must stay in the same order as that list; unknown keys are
 * skipped. Missing keys keep their defaults: zero sizes, tracking and colours, justification 3,
 * allCaps true, and null position and box size.
 */
package unnamed;

import android.graphics.PointF;

public final class TextStyleParser implements ValueParser {

    /**
     * The parser keeps no state between calls, so one shared instance serves all callers.
     */
    public static final TextStyleParser INSTANCE = new TextStyleParser();

    /**
     * Index 0 is t, read as the font family, through index 12, sz, read as the box size. Index 11,
     * ps, is the position.
     */
    public static final AppHelper propertyNames = AppHelper.namesOf(
            "t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc",
            "sw", "of", "ps", "sz"
    );

    @Override
    public final Object parse(JsonStreamReader reader, float scale) {
        reader.beginObject();

        String fontFamily = null;
        String fontName = null;
        float fontSize = 0.0f;
        int justification = 3;
        int tracking = 0;
        float lineHeight = 0.0f;
        float baselineShift = 0.0f;
        int fillColor = 0;
        int strokeColor = 0;
        float strokeWidth = 0.0f;
        boolean allCaps = true;
        PointF boxSize = null;
        PointF position = null;

        while (reader.hasNext()) {
            switch (reader.selectName(propertyNames)) {
                case 0:
                    fontFamily = reader.nextString();
                    break;
                case 1:
                    fontName = reader.nextString();
                    break;
                case 2:
                    fontSize = (float) reader.nextDouble();
                    break;
                case 3:
                    int justificationIndex = reader.nextInt();
                    // Values outside 0 to 2 become 3, the same as the default. Values in range map
                    // through enumValues(3); for example, 1 takes that array's second entry.
                    justification = (justificationIndex > 2 || justificationIndex < 0) ? 3 : StringUtils.enumValues(3)[justificationIndex];
                    break;
                case 4:
                    tracking = reader.nextInt();
                    break;
                case 5:
                    lineHeight = (float) reader.nextDouble();
                    break;
                case 6:
                    baselineShift = (float) reader.nextDouble();
                    break;
                case 7:
                    fillColor = ColorParser.parseColor(reader);
                    break;
                case 8:
                    strokeColor = ColorParser.parseColor(reader);
                    break;
                case 9:
                    strokeWidth = (float) reader.nextDouble();
                    break;
                case 10:
                    allCaps = reader.nextBoolean();
                    break;
                case 11:
                    reader.beginArray();
                    // Exactly two numbers are read, each multiplied by scale; [10, 20] with scale
                    // 2 gives (20, 40).
                    position = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
                    reader.endArray();
                    break;
                case 12:
                    reader.beginArray();
                    boxSize = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
                    reader.endArray();
                    break;
                default:
                    // Both the unmatched name and its value are skipped, so the loop continues at
                    // the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }

        reader.endObject();
        // The state is built only after endObject, so a malformed object fails before any
        // PlateState exists.
        PlateState state = new PlateState();
        state.fontFamily = fontFamily;
        state.fontName = fontName;
        state.fontSize = fontSize;
        state.justification = justification;
        state.tracking = tracking;
        state.lineHeight = lineHeight;
        state.baselineShift = baselineShift;
        state.fillColor = fillColor;
        state.strokeColor = strokeColor;
        state.strokeWidth = strokeWidth;
        state.allCaps = allCaps;
        state.boxSize = boxSize;
        state.position = position;
        return state;
    }
}
