// Stand-in for the app's servers (test support only): the records the stub server keeps in memory.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Plain records of the stub server's state; tests read them through StubServer's accessors. */
public final class Model {
    private Model() {
    }

    /** A stored photo. Ids grow with time, so "newest first" is "highest id first". */
    public static final class Photo {
        public long id;
        public long createdAt;              // seconds
        public final List<Plate> plates = new ArrayList<>();
        public String deviceId;            // uploader device (photo/remove, user/views, my_device_id)
        public JsonObject user;            // {"login","name","norlavia_id"} or null
        public String description;
        public int width = 640;
        public int height = 480;
        public Integer sourceId;
        public String group;               // filter of photo/main_page
        public String src;                 // external image url; null = served at /files/<id>.jpg
        public String regionName;
        public String groupUrl;
        public String pageUrl;
        public int rating;
        public int views;                  // counted each time photo/list fetches it by id

        public boolean hasPlate(String plate) {
            for (Plate p : plates) if (p.carplate.equals(plate)) return true;
            return false;
        }
    }

    /** A plate on a photo: "a123bc77" (latin lower case) plus the car data the app shows. */
    public static final class Plate {
        public int carplateId;
        public String carplate;
        public String firmName;
        public String modelName;
        public int year;

        /** series (first letter + last two letters), number, region; null when not of that form. */
        public String[] parts() {
            if (carplate == null || !carplate.matches("[a-z]\\d{3}[a-z]{2}\\d{2,3}")) return null;
            return new String[]{carplate.charAt(0) + carplate.substring(4, 6), carplate.substring(1, 4), carplate.substring(6)};
        }
    }

    /** Bytes received by photo/upload. */
    public static final class Upload {
        public long photoId;
        public String fileName;
        public String contentType;
        public byte[] bytes;
        public String deviceId;
    }

    /** One element of a carplate_appeal/create `data` array. */
    public static final class Appeal {
        public int id;
        public long photoId;
        public Integer carplateId;
        public String newCarplate;
        public String deviceId;
    }

    /** A feedback message (v1.1/feedback/send): its form fields, and the images attached to it. */
    public static final class Feedback {
        public long id;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final List<byte[]> attachments = new ArrayList<>();
    }

    /** One analytics event of a posted batch, with the batch's raw body and headers. */
    public static final class Event {
        public String project;
        public String ring;
        public String deviceId;
        public String rawBody;   // the whole posted body
        public String json;      // this event
        public String category;
        public String action;
        public String label;
    }

    /** A device registered on the push host. */
    public static final class PushDevice {
        public String deviceId;
        public String userId;
        public String token;
        public String authToken;
        public String userAuth;
        public String userProvider;
        public String ring;
        public boolean dev;
        public final Set<String> channels = new LinkedHashSet<>();
    }

    static final String CYRILLIC = "авекмнорстух";
    static final String LATIN = "abekmhopctyx";

    /** Lower case, Cyrillic look-alikes to latin, only letters and digits: "А 123 ВС 77" -> "a123bc77". */
    static String normPlate(String s) {
        if (s == null) return null;
        StringBuilder b = new StringBuilder();
        for (char c : s.toLowerCase(Locale.ROOT).toCharArray()) {
            int i = CYRILLIC.indexOf(c);
            if (i >= 0) b.append(LATIN.charAt(i));
            else if (Character.isLetterOrDigit(c)) b.append(c);
        }
        return b.toString();
    }
}
