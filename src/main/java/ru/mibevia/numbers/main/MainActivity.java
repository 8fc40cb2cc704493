package ru.mibevia.numbers.main;

import unnamed.HostActivity;
import unnamed.InputMethodHelper;

/**
 * The main screen. Only the member the search section reads stands here; the screen itself comes
 * in from src/outside/java with the main-screen part.
 */
public class MainActivity extends HostActivity {

    // The activity's keyboard helper, shared by its sections.
    public InputMethodHelper inputMethodHelper;
}
