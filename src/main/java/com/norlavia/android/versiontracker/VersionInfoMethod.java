/*
 * Describes the GET request for the update rule of one app version. Each @Path field shares its
 * name with a placeholder in the @GET template. The base URL comes from the parent's dev flag, and
 * instances are made only through Builder.
 */
package com.norlavia.android.versiontracker;

import androidx.annotation.Keep;

import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Path;

@Keep
@GET("/api/v1/{appName}/android/version/{version}/updaterule")
public class VersionInfoMethod extends BaseVersionServiceMethod {

  @Path
  public final String appName;

  @Path
  public final String version;

  private VersionInfoMethod(boolean isDev, String appName, String version) {
    super(isDev);
    this.appName = appName;
    this.version = version;
  }

  public static final class Builder {
    public String appName;
    public String version;
    public boolean dev;

    public Builder setAppName(String appName) {
      this.appName = appName;
      return this;
    }

    public Builder setVersion(String version) {
      this.version = version;
      return this;
    }

    public Builder setDev(boolean isDev) {
      dev = isDev;
      return this;
    }

    /**
     * No field is checked. An unset appName or version passes through as null, and dev defaults to
     * false, which selects the production URL.
     */
    public VersionInfoMethod build() {
      return new VersionInfoMethod(dev, appName, version);
    }
  }
}
