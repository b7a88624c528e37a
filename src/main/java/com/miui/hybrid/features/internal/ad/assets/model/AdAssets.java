package com.miui.hybrid.features.internal.ad.assets.model;

/**
 * One asset of an ad: its url (replaced by the local file once downloaded), the material type
 * and a name telling what the asset is for ("assets", "iconUrl", "bigIcon", ...).
 */
public class AdAssets {
    public String name;
    public String url;
    public int materialType;

    @Override
    public String toString() {
        return "{name:" + name + " url:" + url + " materialType:" + materialType + "}";
    }
}
