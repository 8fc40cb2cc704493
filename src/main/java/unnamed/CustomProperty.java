package unnamed;

import java.io.Serializable;

/**
 * A named value sent with the feedback but not shown on the form (photoId, photoUrl, searchUrl).
 */
public final class CustomProperty implements Serializable {
    public final String name;
    public final String value;

    public CustomProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
