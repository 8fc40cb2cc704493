package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.mibevia.numbers.data.core.PlateData;

/**
 * Reads the app's links. On the photo site (platephotos.example and its subdomains) the path
 * "/photo/<id>" is a photo, a path segment matching platePattern is a plate (Cyrillic or Latin
 * letters), and the bare site is NONE. A page on reports.example is a car check, kept as the
 * whole URL. No URI, another scheme or host, or another path is UNRECOGNIZED. A photo id too long
 * for a long throws, and the caller reports it.
 */
public final class DeepLinkParser {
    public static final String SITE_HOST = "platephotos.example";
    public static final String CAR_CHECK_HOST = "reports.example";

    // The caller reads it back to report a failed parse.
    public Object errorReporter;
    public Pattern platePattern;

    public final DeepLinkResult parse(Uri uri) {
        if (uri == null) {
            return BasicDeepLink.UNRECOGNIZED;
        }
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (!"http".equals(scheme) && !"https".equals(scheme) || host == null) {
            return BasicDeepLink.UNRECOGNIZED;
        }
        host = host.toLowerCase(Locale.ROOT);
        if (host.equals(CAR_CHECK_HOST)) {
            return new CarCheckLink(uri.toString());
        }
        if (!host.equals(SITE_HOST) && !host.endsWith("." + SITE_HOST)) {
            return BasicDeepLink.UNRECOGNIZED;
        }
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty()) {
            return BasicDeepLink.NONE;
        }
        if (segments.size() == 2 && segments.get(0).equals("photo") && segments.get(1).matches("[0-9]+")) {
            return new PhotoLink(Long.parseLong(segments.get(1)));
        }
        for (String segment : segments) {
            Matcher matcher = platePattern.matcher(segment.toLowerCase());
            if (matcher.matches()) {
                // PlateData takes Cyrillic letters; Latin look-alikes are mapped to them.
                return new PlateLink(PlateData.stringToPlateData(CyrillicTranslit.toCyrillic(matcher.group(1))));
            }
        }
        return BasicDeepLink.UNRECOGNIZED;
    }
}
