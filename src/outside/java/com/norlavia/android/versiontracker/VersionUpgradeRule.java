package com.norlavia.android.versiontracker;

import androidx.annotation.Keep;

@Keep
class VersionUpgradeRule {
  /**
   * The annotated key last_version differs from the field name updateInfo.
   */
  @fm.c_2("last_version")
  public UpdateInfo updateInfo;

  @fm.c_2("update_mode")
  public String updateMode;

  @Keep
  public static class UpdateInfo {
    @fm.c_2("update_text")
    public String updateText;
  }
}
