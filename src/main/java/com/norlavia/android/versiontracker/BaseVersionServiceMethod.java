/*
 * Supplies the base URL for version-service requests, choosing the development or production
 * address from a flag fixed at construction.
 */
package com.norlavia.android.versiontracker;

import androidx.annotation.Keep;

import unnamed.BaseUrlProvider;

@Keep
public class BaseVersionServiceMethod implements BaseUrlProvider {
  private static final String URL_PROD = "https://updates.example";
  private static final String URL_DEV = "http://updates-dev.example";

  /**
   * Marked transient, so serializers that honour the modifier skip this flag.
   */
  private final transient boolean isDev;

  public BaseVersionServiceMethod(boolean isDev) {
    this.isDev = isDev;
  }

  @Override
  public String getBaseUrl() {
    return isDev ? URL_DEV : URL_PROD;
  }
}
