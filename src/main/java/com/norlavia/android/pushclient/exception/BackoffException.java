package com.norlavia.android.pushclient.exception;

/**
 * Not a PushClientException, so handlers of that type do not catch it.
 */
public final class BackoffException extends Exception {
  public BackoffException(String message) {
    super(message);
  }
}
