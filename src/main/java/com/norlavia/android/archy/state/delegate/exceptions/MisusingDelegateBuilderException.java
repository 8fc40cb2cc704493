/*
 * An unchecked exception that keeps its message in its own field and returns it from getMessage
 * instead of using the superclass message.
 */
package com.norlavia.android.archy.state.delegate.exceptions;

public final class MisusingDelegateBuilderException extends RuntimeException {

    public final String message;

    public MisusingDelegateBuilderException(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
