/*
 * Gives subclasses value equality: two instances are equal only when they are of exactly the same
 * class and hold equal strings.
 */
package unnamed;

public abstract class KeyedValue {
	public final String value;

	public KeyedValue( String value ) {
		this.value = value;
	}

	@Override
	public final boolean equals( Object other ) {
		if ( other != null && other instanceof KeyedValue && other.getClass() == getClass() ) {
			String otherValue = ( (KeyedValue) other ).value;

			if ( value.contentEquals( otherValue ) )
				return true;
		}

		return false;
	}

	@Override
	public final int hashCode() {
		return value.hashCode();
	}
}
