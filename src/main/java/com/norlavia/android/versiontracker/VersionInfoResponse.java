/*
 * Top-level version-check reply: a status string plus the VersionData payload. With no
 * @SerializedName, Gson matches these fields by their own names.
 */
package com.norlavia.android.versiontracker;

import androidx.annotation.Keep;

@Keep
class VersionInfoResponse {
  public String status;
  public VersionData data;
}
