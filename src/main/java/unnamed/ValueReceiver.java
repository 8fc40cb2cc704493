package unnamed;

/** Receives the string result of a script evaluated in a WebView (see ScriptEvalCallback). */
public interface ValueReceiver {
    void onReceiveValue(String value);
}
