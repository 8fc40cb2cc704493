/*
 * Dismisses dialogs still open when a lifecycle is destroyed: the constructor observes that
 * lifecycle, callers register and unregister dialogs, and onDestroy dismisses each one still
 * registered.
 */
package com.norlavia.android.archy.dialog;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import android.content.DialogInterface;

import java.util.HashSet;
import java.util.Set;

public class DialogRegistry implements DefaultLifecycleObserver {

    /**
     * A set, so registering one dialog twice keeps a single entry and dismisses it once.
     */
    public final Set<DialogInterface> dialogs = new HashSet<>();

    public DialogRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public void register(DialogInterface dialogInterface) {
        dialogs.add(dialogInterface);
    }

    public void unregister(DialogInterface dialogInterface) {
        dialogs.remove(dialogInterface);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        for (DialogInterface dIfc : dialogs) {
            dIfc.dismiss();
        }
    }
}
