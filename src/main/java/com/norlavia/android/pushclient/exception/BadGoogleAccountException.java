package com.norlavia.android.pushclient.exception;

/**
 * Registration failure caused by the Google account credentials.
 */
public class BadGoogleAccountException extends RegistrationException {
  public BadGoogleAccountException() {
    super("Bad password for user's Google account.");
  }
}
