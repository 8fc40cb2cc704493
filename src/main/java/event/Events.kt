package event

/** An event a screen's controller takes in. */
interface InputEvent

/** An event a screen's controller hands out. */
interface OutputEvent
