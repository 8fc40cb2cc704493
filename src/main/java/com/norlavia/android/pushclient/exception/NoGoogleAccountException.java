package com.norlavia.android.pushclient.exception;

/**
 * Registration failure when the phone has no Google account.
 */
public class NoGoogleAccountException extends RegistrationException {
  public NoGoogleAccountException() {
    super("There is no Google account on the phone.");
  }
}
