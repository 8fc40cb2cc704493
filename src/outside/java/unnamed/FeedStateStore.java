/*
 * Holds saved feed state and wires its event handling. The static block records one property
 * descriptor for the parcelableState delegate. The constructor refuses a FeedState type equal to
 * ArrayList, builds a state property keyed "feed_state" with the given context and the JSON object
 * serializer, wraps it as the bundle-backed delegate, and then collects the location filter flow
 * in the given scope, routing each event to handleEvent.
 */
package unnamed;

import java.util.ArrayList;

public final class FeedStateStore {

    public static final PropertyDescriptor[] delegatedProperties;

    public final BundleProperty parcelableState$delegate;

    static {
        PropertyRef propertyRef = new PropertyRef(FeedStateStore.class, "parcelableState", "getParcelableState()Ldrom/archy/feed/state/ParcelableFeedState;");
        TypeResolver.factory.getClass();
        delegatedProperties = new PropertyDescriptor[]{propertyRef};
    }

    public FeedStateStore(final CoroutineScopeHolder scope, final SearchRequest alienUrlSearch, final LocationProvider locationFilter, final AppStartupTask locationController, final AppContext context) {
        super();

        delegatedProperties[0].getClass();
        if (TypeResolver.classOf(FeedState.class).equals(TypeResolver.classOf(ArrayList.class))) {
            Errors.raise(Texts.concat("Property(", "feed_state", ") Error: for ArrayList delegates use listStateProperty instead."));
            throw null;
        }

        StateProperty property = new PropertyBuilder(TypeResolver.classOf(FeedState.class), "feed_state", context, JsonObjectSerializer.INSTANCE).build();
        this.parcelableState$delegate = new BundleProperty(28, property);

        DimensionUtils.collect(scope, locationFilter, new ViewStateHandler(2, this, FeedStateStore.class, "handleEvent", "handleEvent(Ldrom/archy/feed/state/initialize/InitializeFeedController$InEvent;)V", 4, 6));
    }

}
