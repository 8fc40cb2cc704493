/*
 * Merges several property sources into one in which earlier sources win. getValue returns the
 * first non-null value in array order, and asMap overlays the maps so that earlier sources
 * overwrite later ones.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CompositeProperties implements PropertySource {

    // region Properties
    public final PropertySource[] sources;
    public final String summary;
    // endregion

    public CompositeProperties(PropertySource... sources) {
        this.sources = sources;
        // The summary is computed once here, from the array as passed in.
        this.summary = StringUtils2.join(sources, 30);
    }

    @Override
    public Map asMap() {
        // The list is reversed so that the first source's putAll runs last and overrides shared
        // keys. For example, with sources [a, b] both defining "x", a's value is kept, which
        // matches getValue.
        ArrayList list = new ArrayList<>(new ArrayView(sources, false));
        Collections.reverse(list);

        Map map = new HashMap();

        for (Object source : list) {
            map.putAll(((PropertySource) source).asMap());
        }

        return map;
    }

    @Override
    public String getSource() {
        return summary;
    }

    @Override
    public String getValue(String propertyName) {
        // Returns null when no source has the name, including when sources is empty.
        for (PropertySource source : sources) {
            String value = source.getValue(propertyName);
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
