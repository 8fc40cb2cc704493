package com.norlavia.android.pushclient.exception;

import unnamed.StringUtils;

public class TooManyRegistrationsException extends RegistrationException {
  /**
   * The message embeds the registered count between the two fixed parts.
   */
  public TooManyRegistrationsException(int registered) {
    super(StringUtils.surround(registered, "This phone has more than the allowed number"
        + " of apps that are registered with C2DM/GCM/FCM (", " apps in total)."));
  }
}
