package unnamed;

/**
 * The companion object of App (App.companion). Its readers only touch it; the graph itself is
 * reached through App.appComponent.
 */
public final class AppCompanion {
}
