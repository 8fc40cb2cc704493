/*
 * JSON object node that maps member names to elements in an OrderedTreeMap. Equality and hash code
 * come from that map alone.
 */
package unnamed;

public final class JsonObjectWrapper extends JsonElement {
    public final OrderedTreeMap map;

    public JsonObjectWrapper() {
        NaturalOrderComparator comparator = OrderedTreeMap.NATURAL_ORDER;
        this.map = new OrderedTreeMap(false);
    }

    public final void add(String str, JsonElement jsonElement) {
        OrderedTreeMap target = this.map;
        // A null element is stored as SingletonKey.INSTANCE, so the map never holds a Java null
        // value.
        if (jsonElement == null) {
            jsonElement = SingletonKey.INSTANCE;
        }
        target.put(str, jsonElement);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof JsonObjectWrapper) && ((JsonObjectWrapper) obj).map.equals(this.map));
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }
}
