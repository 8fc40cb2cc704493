package com.norlavia.android.pushclient.exception;

/**
 * Registration failure where FCM refuses this device.
 */
public class BlacklistedDeviceException extends RegistrationException {
  public BlacklistedDeviceException() {
    super("Device is blacklisted by FCM.");
  }
}
