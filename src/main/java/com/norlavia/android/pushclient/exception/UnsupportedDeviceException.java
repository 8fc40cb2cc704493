package com.norlavia.android.pushclient.exception;

/**
 * Registration failure when FCM or Google Play is not available.
 */
public class UnsupportedDeviceException extends RegistrationException {
  public UnsupportedDeviceException() {
    super("This phone doesn't currently support FCM or Google Play not installed.");
  }
}
