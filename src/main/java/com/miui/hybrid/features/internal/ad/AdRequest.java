/*
 * Holds five request values: unit id, platform id, app id, page path and width. They can be set
 * only through the nested Builder, because the constructor is private and there are no setters.
 * Builder(AdRequest) copies an existing request, so a single field can be changed before a new
 * request is built.
 */
package com.miui.hybrid.features.internal.ad;

public class AdRequest {
  private String adUnitId;
  private int platformId;
  private String appId;
  private String pagePath;
  private int width;

  private AdRequest() {}

  public String getAdUnitId() {
    return adUnitId;
  }

  public int getPlatformId() {
    return platformId;
  }

  public String getAppId() {
    return appId;
  }

  public String getPagePath() {
    return pagePath;
  }

  public int getWidth() {
    return width;
  }

  public static class Builder {
    private String adUnitId;
    private int platformId;
    private String appId;
    private String pagePath;
    private int width;

    /**
     * Copies all five fields, so the argument must not be null.
     */
    public Builder(AdRequest adRequest) {
      this.platformId = adRequest.getPlatformId();
      this.width = adRequest.getWidth();
      this.appId = adRequest.getAppId();
      this.pagePath = adRequest.getPagePath();
      this.adUnitId = adRequest.getAdUnitId();
    }

    public Builder() {}

    public Builder setWidth(int width) {
      this.width = width;
      return this;
    }

    public Builder setAdUnitId(String adUnitId) {
      this.adUnitId = adUnitId;
      return this;
    }

    public Builder setPlatformId(int platformId) {
      this.platformId = platformId;
      return this;
    }

    public Builder setAppId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder setPagePath(String pagePath) {
      this.pagePath = pagePath;
      return this;
    }

    /**
     * Each call makes a new AdRequest from the builder's current values, so later setter calls do
     * not change requests already built. Unset strings stay null and unset ints stay 0.
     */
    public AdRequest build() {
      AdRequest request = new AdRequest();
      request.appId = this.appId;
      request.platformId = this.platformId;
      request.pagePath = this.pagePath;
      request.width = this.width;
      request.adUnitId = this.adUnitId;
      return request;
    }
  }
}
