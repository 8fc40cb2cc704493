/*
 * A Serializer that also exposes serializers for its child elements and for its type parameters.
 */
package unnamed;

public interface ParametrizedSerializer<T> extends Serializer<T> {
    
    Serializer<?>[] childSerializers();

    Serializer<?>[] typeParametersSerializers();
}
