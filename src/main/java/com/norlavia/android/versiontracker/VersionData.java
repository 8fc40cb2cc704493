/*
 * Holds the data part of a version-check reply: whether an update exists, and the rule for
 * applying it.
 */
package com.norlavia.android.versiontracker;

import androidx.annotation.Keep;

@Keep
class VersionData {
  /**
   * Доступно ли обновление.
   */
  @com.google.gson.annotations.SerializedName("update_available")
  public boolean isUpdateAvailable;
  public VersionUpgradeRule rule;
}
