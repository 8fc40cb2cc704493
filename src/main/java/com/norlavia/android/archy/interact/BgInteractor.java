/*
 * Binds background task callbacks into a BgExecutor's class and key callback registries only while
 * a lifecycle is in a chosen state. A Builder assembles a task from loader, cache, mapper and
 * optional filter, and build passes it to track, which binds it at once if the lifecycle has
 * already reached that state and stores it as a PendingTask. The observer then binds and unbinds
 * stored tasks on matching event pairs: resume and pause, start and stop, create and destroy. The
 * subscribe methods run an Interactable with the callback found under its class or a given target.
 */
package com.norlavia.android.archy.interact;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import lib.app.arch.core.interact.LoadState;
import lib.app.arch.core.interact.task.FilteredTask;
import lib.app.arch.core.interact.task.ItemErrorListener;
import lib.app.arch.core.interact.task.ItemLoadListener;
import lib.app.arch.core.interact.task.ItemLoadTask;
import lib.app.arch.core.interact.task.ItemPredicate;
import lib.app.arch.core.interact.task.ItemResultListener;
import lib.app.arch.bg.BgExecutor;
import lib.app.arch.bg.Interactable;
import lib.app.arch.bg.task.BgTask;

import java.util.ArrayList;
import java.util.List;

public class BgInteractor {

    /**
     * Remembers which callback to bind under which target and for which lifecycle state, so the
     * observer can rebind it on every later transition.
     */
    public static class PendingTask {
        public final BgTask callback;
        public final Object target;
        public final LoadState state;

        public PendingTask(BgTask callback, Object keeper, LoadState state) {
            this.callback = callback;
            this.target = keeper;
            this.state = state;
        }
    }

    /**
     * Collects the parts of one task; instances come only from forClass or forTarget, and the key
     * chosen there becomes the target the task is registered under.
     */
    public static class Builder<T extends Interactable<V>, V> {
        public final BgInteractor owner;

        public final Object key;

        public ItemErrorListener<T> cache;
        public ItemLoadListener<T> loader;
        public ItemResultListener<T, V> mapper;
        public LoadState state;
        public ItemPredicate<T> filter;

        private Builder(BgInteractor owner, Object key) {
            this.owner = owner;
            this.key = key;
        }

        public Builder<T, V> withCache(ItemErrorListener<T> cache) {
            this.cache = cache;
            return this;
        }

        public Builder<T, V> withLoader(ItemLoadListener<T> loader) {
            this.loader = loader;
            return this;
        }

        public Builder<T, V> withMapper(ItemResultListener<T, V> mapper) {
            this.mapper = mapper;
            return this;
        }

        public Builder<T, V> withFilter(ItemPredicate<T> filter) {
            this.filter = filter;
            return this;
        }

        public Builder<T, V> withState(LoadState state) {
            this.state = state;
            return this;
        }

        public BgTask<T, V> build() {
            BgTask<T, V> task = new ItemLoadTask<>(loader, cache, mapper);

            // When a filter is set the filtered wrapper, not the plain load task, is both tracked
            // and returned.
            if (filter != null) {
                task = new FilteredTask<>(task, filter);
            }

            // Without withState the task follows RESUMED, so it is bound between resume and pause.
            owner.track(key, state == null ? LoadState.RESUMED : state, task);

            return task;
        }
    }

    public final BgExecutor host;
    public final Lifecycle lifecycle;
    public final List<PendingTask> tasks = new ArrayList<>();
    /**
     * Each event handles only tasks whose state matches: for example a STARTED task is bound on
     * onStart, unbound on onStop, and stays bound across pause and resume.
     */
    public DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onResume(LifecycleOwner owner) {
            // on resumed
            for (PendingTask task : tasks) {
                if (task.state == LoadState.RESUMED) {
                    bind(task.target, task.callback);
                }
            }
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            // on paused
            for (PendingTask task : tasks) {
                if (task.state == LoadState.RESUMED) {
                    unbindAll(task.target, task.callback);
                }
            }
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            // on started
            for (PendingTask task : tasks) {
                if (task.state == LoadState.STARTED) {
                    bind(task.target, task.callback);
                }
            }
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            // on stoped
            for (PendingTask task : tasks) {
                if (task.state == LoadState.STARTED) {
                    unbindAll(task.target, task.callback);
                }
            }
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            // on created
            for (PendingTask task : tasks) {
                if (task.state == LoadState.CREATED) {
                    bind(task.target, task.callback);
                }
            }
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            // on destroyed
            for (PendingTask task : tasks) {
                if (task.state == LoadState.CREATED) {
                    unbindAll(task.target, task.callback);
                }
            }
        }
    };

    public BgInteractor(BgExecutor host, Lifecycle lifecycle) {
        this.host = host;
        this.lifecycle = lifecycle;
        // addObserver replays events up to the current state, but tasks is still empty here, so
        // nothing is bound yet.
        this.lifecycle.addObserver(this.lifecycleObserver);
    }

    public void subscribe(Interactable interactable) {
        // Looks the callback up in the class registry by the Interactable's class, matching tasks
        // built with forClass.
        host.getExecutor().execute(interactable, host.getClassCallbacks().callbackFor(interactable.getClass()));
    }

    public void subscribeDefault(Interactable interactable) {
        host.getExecutor().execute(interactable, host.getKeyCallbacks().callbackFor(interactable.getClass()));
    }

    public void subscribeTo(Interactable interactable, Object target) {
        // Looks up the key registry by the given target, matching tasks built with forTarget for
        // that target.
        host.getExecutor().execute(interactable, host.getKeyCallbacks().callbackFor(target));
    }

    public <T extends Interactable<V>, V> Builder<T, V> forClass(Class<T> keeper) {
        return new Builder<>(this, keeper);
    }

    public <T extends Interactable<V>, V> Builder<T, V> forTarget(Class<T> keeper, Object target) {
        return new Builder<>(this, target);
    }

    // binds right away when the lifecycle already reached the state, and remembers the task for later transitions
    public void track(Object target, LoadState state, BgTask task) {
        // Example: a RESUMED task tracked while the lifecycle is only STARTED is not bound here,
        // and is bound by the observer on the next onResume.
        switch (state) {
            case RESUMED: {
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    bind(target, task);
                }
                break;
            }
            case STARTED: {
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    bind(target, task);
                }
                break;
            }
            case CREATED: {
                if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                    bind(target, task);
                }
                break;
            }
        }

        tasks.add(new PendingTask(task, target, state));
    }

    public final void bind(Object target, BgTask callback) {
        // Registers under the same target in both registries, so the task answers both the
        // class-based and the key-based subscribe methods.
        host.getClassCallbacks().register(target, callback);
        host.getKeyCallbacks().register(target, callback);
    }

    public void unbind(Object target) {
        // Walks backwards so removing the entry at idx does not shift the ones still to be
        // checked.
        for (int idx = tasks.size() - 1; idx >= 0; idx--) {
            PendingTask task = tasks.get(idx);
            if (task.target.equals(target)) {
                // Every task under this target is unregistered and forgotten, so later lifecycle
                // events no longer rebind it.
                unbindAll(task.target, task.callback);
                tasks.remove(idx);
            }
        }
    }

    public final void unbindAll(Object target, BgTask callback) {
        host.getClassCallbacks().unregister(target, callback);
        host.getKeyCallbacks().unregister(target, callback);
    }
}
