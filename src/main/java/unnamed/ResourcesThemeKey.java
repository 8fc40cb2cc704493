/*
 * Wraps a Resources and its Theme as one value key: two keys are equal when both are of this exact
 * class, their resources are equal and their themes are equal or both null, and hashCode combines
 * the same two fields so it stays consistent with equals.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

/** {@link Resources} and the associated {@link Resources.Theme}, compared by value. */
public final class ResourcesThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesThemeKey(final Resources resources, final Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            final Class<?> otherClass = object.getClass();
            if (ResourcesThemeKey.class == otherClass) {
                final ResourcesThemeKey other = (ResourcesThemeKey) object;
                // resources is dereferenced directly, so it must be non-null; theme goes through
                // Objects.equals and may be null on either side.
                if (this.resources.equals(other.resources)
                        && Objects.equals(this.theme, other.theme)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.resources, this.theme);
    }
}
