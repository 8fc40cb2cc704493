/*
 * Feeds links to DeepLinkParser and checks which result type comes back. Plate links give a
 * PlateLink with a Cyrillic PlateData, photo links give a PhotoLink with the numeric id, and
 * report links give a CarCheckLink that keeps the URL unchanged. An empty path gives the shared
 * NONE result, and anything malformed, foreign or null gives UNRECOGNIZED.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.mibevia.numbers.data.core.PlateData;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkParserTest {

    /**
     * The parser's platePattern field is set directly, so the test does not need the activity that
     * normally provides it. A null link becomes a null Uri.
     */
    private static DeepLinkResult parse(String link) {
        DeepLinkParser parser = new DeepLinkParser();
        // The pattern LauncherActivity gives the parser.
        parser.platePattern = Pattern.compile("([\u0430\u0432\u0435\u043a\u043c\u043d\u043e\u0440\u0441\u0442\u0443\u0445abekmhopctyx][0-9]{3}[\u0430\u0432\u0435\u043a\u043c\u043d\u043e\u0440\u0441\u0442\u0443\u0445abekmhopctyx]{2}(?:[0-9]{2,3}))");
        return parser.parse(link == null ? null : Uri.parse(link));
    }

    @Test
    public void plateLinksGiveTheCyrillicPlateWithLatinOrCyrillicLettersAndEitherRegion() {
        // Upper-case Latin letters and a trailing slash still give lower-case Cyrillic plate
        // parts, with the two-digit region.
        assertEquals(new PlateData("\u0430", "123", "\u0432\u0441", "77"),
                ((PlateLink) parse("https://platephotos.example/A123BC77/")).plate);
        // A www host, a percent-encoded Cyrillic path and a three-digit region are all accepted.
        assertEquals(new PlateData("\u0445", "777", "\u0445\u0445", "199"),
                ((PlateLink) parse("https://www.platephotos.example/" + Uri.encode("\u0445777\u0445\u0445199"))).plate);
        assertEquals(42L, ((PhotoLink) parse("https://platephotos.example/photo/42")).photoId);
        assertEquals("https://reports.example/report/a123bc77/",
                ((CarCheckLink) parse("https://reports.example/report/a123bc77/")).url);
    }

    @Test
    public void otherLinksAreNoneOrUnrecognized() {
        assertSame(BasicDeepLink.NONE, parse("https://platephotos.example/"));
        assertSame(BasicDeepLink.UNRECOGNIZED, parse(null));
        // A four-digit region does not match the pattern's two or three digits, so the link is not
        // a plate.
        assertSame(BasicDeepLink.UNRECOGNIZED, parse("https://platephotos.example/a123bc7777"));
        // A photo path whose id is not numeric is not recognized.
        assertSame(BasicDeepLink.UNRECOGNIZED, parse("https://platephotos.example/photo/abc"));
        assertSame(BasicDeepLink.UNRECOGNIZED, parse("https://elsewhere.example/a123bc77"));
    }
}
