/*
 * Editable.Factory that builds a ClassBackedEditable from the static editableClass when one is
 * set, and otherwise falls back to the default Editable.
 */
package unnamed;

import android.text.Editable;

public final class ClassAwareEditableFactory extends Editable.Factory {
	public static volatile ClassAwareEditableFactory instance;
	public static Class editableClass;
	public static final Object lock = new Object();

	@Override
	public final Editable newEditable(CharSequence source) {
		// Read once into a local, so the null check and the construction see the same class.
		Class editableClass = ClassAwareEditableFactory.editableClass;
		return editableClass != null ?
				new ClassBackedEditable(editableClass, source) :
				super.newEditable(source);
	}
}
