package unnamed;

import java.util.HashMap;

/**
 * One channel's action listeners, by notification tag: taps, dismissals and button presses.
 */
public final class ChannelListeners {
    public final HashMap clickListeners = new HashMap();
    public final HashMap deleteListeners = new HashMap();
    public final HashMap customActionListeners = new HashMap();
}
