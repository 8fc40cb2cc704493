/*
 * Persistent map built as a chain of nodes, each holding one key and value in front of a tail map.
 * put never changes a node: it returns a new chain with the key's old entry removed from the tail
 * and, unless the new value is null, a fresh node for the key at the front.
 */
package unnamed;

// Immutable map node: key, value and the rest of the map
public final class KeyValueNode extends BaseAction {
	public final MapKey key;
	public final Object value;
	public final BaseAction tail;

	public KeyValueNode(MapKey key, Object value, BaseAction tail) {
		value.getClass();
		tail.getClass();

		this.key = key;
		this.value = value;
		this.tail = tail;
	}

	@Override
	public final BaseAction put(MapKey key, EntryValue newVal) {
		BaseAction this2 = this;
		MapKey key2 = this.key;
		boolean isSameKey = key.equals(key2);
		BaseAction tail2 = this.tail;
		if (!isSameKey) {
			BaseAction tmp = tail2.put(key, null);
			// The node is rebuilt only when the tail changed, so putting a key absent from the
			// tail keeps this node as is.
			tail2 = tmp != tail2 ? new KeyValueNode(key2, this.value, tmp) : this2;
		}
		return newVal != null ?
				new KeyValueNode(key, newVal, tail2) :
				tail2; // a null value removes the key
	}

	@Override
	public final String toString() {
		ActionDispatcher dispatcher = new ActionDispatcher(21);
		SequenceSource entries = new SequenceSource(2, this);
		return CollectionUtils.joinToString(CollectionUtils.reversed(SequenceUtils.toList(new MappedSequence(entries, dispatcher, 1))), null,
				"{", "}", new ActionDispatcher(22), 25);
	}
}
