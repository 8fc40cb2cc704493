package analytics

/** An action of the user on a screen that analytics may count. */
interface UiAction

/** The queue of a screen's UI actions for analytics. */
class ActionQueue<T : UiAction>
