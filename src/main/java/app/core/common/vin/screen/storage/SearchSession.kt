package app.core.common.vin.screen.storage

/**
 * The VIN search input of this process, kept while the search screen is away.
 */
object SearchSession {
    private var input: String? = null

    @JvmStatic
    fun current(): String? = input

    @JvmStatic
    fun save(state: String?) {
        input = state
    }
}
