package loaded

/** The data a feed load brought, as its interactor keeps it. */
interface LoadedData<out DATA>
