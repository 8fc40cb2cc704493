package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;

/**
 * The hosts whose pages keep the user's ring (the portal session id) as a "ring" cookie: url →
 * cookie domain. store writes a ring value as that cookie for every host.
 */
public final class RingCookies {
    public static final Map HOSTS = new LinkedHashMap();

    static {
        HOSTS.put("https://portal.example", "portal.example");
        HOSTS.put("https://autosite.example", "autosite.example");
    }

    public static void store(ComponentHolder3 cookieStore, Map hosts, String ring) {
        for (Map.Entry host : (Set<Map.Entry>) hosts.entrySet()) {
            Cookie cookie = new Cookie.Builder().domain((String) host.getValue()).name("ring").value(ring).build();
            cookieStore.addCookieValues((String) host.getKey(), Collections.singleton(cookie));
        }
    }
}
