package uploadevent

import event.OutputEvent

/** The uploads in progress changed; the list reads them again. */
object UploadsChanged : OutputEvent
