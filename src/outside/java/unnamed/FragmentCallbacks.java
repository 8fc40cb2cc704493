/*
 * Base class for listeners to fragment lifecycle events reported by a FragmentHostManager. Every
 * callback receives the manager and the fragment, and some also receive a Context, View or Bundle.
 * onFragmentResumed and onFragmentPaused are abstract, so every concrete subclass must implement
 * them. Every other callback has an empty default body, so a subclass overrides only the events it
 * needs.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class FragmentCallbacks {
    public void onFragmentPreAttached(FragmentHostManager fm, HostedFragment f,
                                      Context context) {
    }

    public void onFragmentAttached(FragmentHostManager fm, HostedFragment f,
                                   Context context) {
    }

    public void onFragmentPreCreated(FragmentHostManager fm, HostedFragment f,
                                     Bundle savedInstanceState) {
    }

    public void onFragmentCreated(FragmentHostManager fm, HostedFragment f,
                                  Bundle savedInstanceState) {
    }

    /**
     * Still overridable; an override not itself marked deprecated can draw a deprecation warning
     * from the compiler.
     */
    @Deprecated
    public void onFragmentActivityCreated(FragmentHostManager fm,
                                          HostedFragment f, Bundle savedInstanceState) {
    }

    public void onFragmentViewCreated(FragmentHostManager fm, HostedFragment f,
                                      View v, Bundle savedInstanceState) {
    }

    public void onFragmentStarted(FragmentHostManager fm, HostedFragment f) {
    }

    public abstract void onFragmentResumed(FragmentHostManager fm, HostedFragment f);

    public abstract void onFragmentPaused(FragmentHostManager fm, HostedFragment f);

    public void onFragmentStopped(FragmentHostManager fm, HostedFragment f) {
    }

    public void onFragmentSaveInstanceState(FragmentHostManager fm, HostedFragment f,
                                            Bundle outState) {
    }

    public void onFragmentViewDestroyed(FragmentHostManager fm, HostedFragment f) {
    }

    public void onFragmentDestroyed(FragmentHostManager fm, HostedFragment f) {
    }

    public void onFragmentDetached(FragmentHostManager fm, HostedFragment f) {
    }
}
