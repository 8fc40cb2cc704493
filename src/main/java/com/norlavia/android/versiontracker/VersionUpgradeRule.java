/*
 * Describes how to upgrade. The latest version's info comes under "last_version" and the mode
 * string under "update_mode". UpdateInfo carries the "update_text" value.
 */
package com.norlavia.android.versiontracker;

import androidx.annotation.Keep;

@Keep
class VersionUpgradeRule {
  @com.google.gson.annotations.SerializedName("last_version")
  public UpdateInfo updateInfo;

  @com.google.gson.annotations.SerializedName("update_mode")
  public String updateMode;

  @Keep
  public static class UpdateInfo {
    @com.google.gson.annotations.SerializedName("update_text")
    public String updateText;
  }
}
