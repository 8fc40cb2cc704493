package unnamed;

/** Base of the reports list states (ContentState). */
public abstract class ReportsState {
}
