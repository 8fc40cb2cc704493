package unnamed

import com.google.gson.GsonBuilder

/**
 * Holder shared by several unrelated roles; [kind] tells which role an instance plays
 * and the four slots carry that role's collaborators. The other roles of this class are in
 * src/outside/java/unnamed/MultiRoleHolder.kt.
 */
class MultiRoleHolder {
    /**
     * Role tag set by each constructor; toString is the only member here that reads it, and only
     * kind 10 changes its output.
     */
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var quaternary: Any? = null

    constructor(client: AppController?, cache: DispatcherSet?, parser: FileCache2?) {
        kind = 3
        primary = client
        secondary = cache
        tertiary = parser
        val builder = GsonBuilder()
        builder.serializeNulls()
        quaternary = builder.create()
    }
}
