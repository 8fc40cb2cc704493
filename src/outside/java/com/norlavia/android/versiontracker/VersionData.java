package com.norlavia.android.versiontracker;

import androidx.annotation.Keep;

/**
 * Payload carried in VersionInfoResponse.data.
 */
@Keep
class VersionData {
  /**
   * Доступно ли обновление.
   */
  @fm.c_2("update_available")
  public boolean isUpdateAvailable;
  public VersionUpgradeRule rule;
}
