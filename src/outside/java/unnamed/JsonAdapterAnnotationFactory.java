/*
 * Gson type adapter factory for types annotated with @JsonAdapter. create reads the annotation
 * from the raw type, and bindAdapter builds the named class through the constructor constructor. A
 * TypeAdapter instance is used directly, a TypeAdapterFactory is asked for an adapter, and any
 * other kind of instance goes to Connectivity.fail. When the annotation asks for null safety, the
 * resulting adapter is passed through a().
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class JsonAdapterAnnotationFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;
    /**
     * Maps raw types to the first factory bound for them; the concurrent map lets several threads
     * share it.
     */
    public final ConcurrentHashMap adapterCache;
    public static final FactoryMarker DEFAULT_FACTORY = new FactoryMarker(0);

    static {
        new FactoryMarker(0);
    }

    public JsonAdapterAnnotationFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
        adapterCache = new ConcurrentHashMap<>();
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken type) {
        JsonAdapter annotation = (JsonAdapter) type.a.getAnnotation(JsonAdapter.class);
        if (annotation == null) {
            // Types without the annotation get null, which tells Gson to try its other factories.
            return null;
        } else {
            return bindAdapter(constructorConstructor, gson, type, annotation, true);
        }
    }

    public TypeAdapter bindAdapter(
            ConstructorConstructor constructorConstructor,
            Gson gson,
            TypeToken type,
            JsonAdapter annotation,
            boolean uncurrent) {
        Object instance = constructorConstructor.b(
                new TypeToken<>(annotation.value())
                , true
        ).h();

        TypeAdapter typeAdapter;
        boolean nullSafe = annotation.nullSafe();
        if (instance instanceof TypeAdapter) {
            typeAdapter = (TypeAdapter) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            TypeAdapterFactory typeAdapterFactory = (TypeAdapterFactory) instance;
            // the first factory stored for a raw type is reused
            if (uncurrent) {
                // putIfAbsent returns the factory already stored, so concurrent binds for the same
                // raw type end up using one factory.
                TypeAdapterFactory exist = (TypeAdapterFactory) adapterCache.putIfAbsent(type.a, typeAdapterFactory);
                typeAdapterFactory = exist != null ? exist : typeAdapterFactory;
            }

            typeAdapter = typeAdapterFactory.create(gson, type);
        } else {
            Connectivity.fail("Invalid attempt to bind an instance of ", instance.getClass().getName(), " as a @JsonAdapter for ", ResultWrapper.describeType(type.b), ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer.");
            return null;
        }

        // A factory may return null for a type; that null is returned without wrapping.
        if (typeAdapter != null && nullSafe) {
            typeAdapter = typeAdapter.a();
        }

        return typeAdapter;
    }
}
