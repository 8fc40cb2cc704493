package com.norlavia.android.pushclient.exception;

/**
 * Abstract so only specific registration causes are thrown; catch it to handle them all.
 */
abstract public class RegistrationException extends PushClientException {
  public RegistrationException(String message) {
    super(message);
  }

  public RegistrationException(String message, Throwable cause) {
    super(message, cause);
  }
}
