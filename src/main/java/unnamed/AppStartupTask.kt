package unnamed

import javax.inject.Provider

/**
 * Startup work and feed task lookup. The nine untyped fields change meaning with the constructor
 * used. (The startup, feed and upload roles are still in src/outside/java/unnamed/AppStartupTask.kt.)
 * Built from nine providers, it is a screen's controller: onReady builds what they provide, the
 * plate edit screen's arguments first.
 */
class AppStartupTask : AppStartup
{
    var placeholderView: Any? = null
    var listView: Any? = null
    var taskQueue: Any? = null
    var uploadScheduler: Any? = null
    var pollState: Any? = null
    var eventStore: Any? = null
    var tasksRunner: Any? = null
    var tracker: Any? = null
    var pendingTasks: Any? = null

    // Every field is stored as given, with no cast. A wrong type shows up only when a method casts
    // it.
    constructor(
        placeholderView: Any?,
        listView: Any?,
        taskQueue: Any?,
        uploadScheduler: Any?,
        pollState: Any?,
        eventStore: Any?,
        tasksRunner: Any?,
        tracker: Any?,
        pendingTasks: Any?
    )
    {
        this.placeholderView = placeholderView
        this.listView = listView
        this.taskQueue = taskQueue
        this.uploadScheduler = uploadScheduler
        this.pollState = pollState
        this.eventStore = eventStore
        this.tasksRunner = tasksRunner
        this.tracker = tracker
        this.pendingTasks = pendingTasks
    }

    fun onReady() {
        // If the first provider yields null (no arguments), the screen closes and no other provider
        // is touched.
        if ((placeholderView as Provider<*>).get() == null) {
            ((listView as ServiceProvider2).owner.getStorage() as IntentLauncher2).dismiss()
            return
        }
        (taskQueue as Provider<*>).get()
        (uploadScheduler as Provider<*>).get()
        (pollState as Provider<*>).get()
        (eventStore as Provider<*>).get()
        (tasksRunner as Provider<*>).get()
        (tracker as Provider<*>).get()
        (pendingTasks as Provider<*>).get()
    }

}
