package com.norlavia.android.archy.state;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/**
 * Keeps registered state fields in the screen's saved state: a field registered while the screen is
 * created gets back the value it had before the screen was recreated. A later field of the same key
 * (the next plate's share flag) takes the earlier one's place.
 */
public class StateRegistry {
    private final SavedStateRegistry registry;

    public StateRegistry(SavedStateRegistry registry) {
        this.registry = registry;
    }

    public void register(DefaultedStateField field) {
        field.restore(registry.consumeRestoredStateForKey(field.key));
        registry.unregisterSavedStateProvider(field.key);
        registry.registerSavedStateProvider(field.key, () -> {
            Bundle state = new Bundle();
            field.save(state);
            return state;
        });
    }
}
