/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package ru.mibevia.numbers.network.response.exception;

public class ServerExpectedException extends Exception {
    public ServerExpectedException(String message) {
        super(message);
    }
}
