package com.norlavia.android.pushclient.exception;

/**
 * Base type for push client failures; registration errors extend it.
 */
public class PushClientException extends Exception {
  public PushClientException(String message) {
    super(message);
  }

  public PushClientException(String message, Throwable cause) {
    super(message, cause);
  }
}
