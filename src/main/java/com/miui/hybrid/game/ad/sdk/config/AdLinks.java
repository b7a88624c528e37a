/*
 * Holds one ad link: the key of the handler for it, its url and its material type; toString prints
 * all three in braces.
 */
package com.miui.hybrid.game.ad.sdk.config;

/**
 * 广告链接类
 */
public class AdLinks {
    public static class LinkInfo {
        public String key;// 处理该链接的key值
        public String url;// 链接url
        public int materialType;// 链接所属的材料类型

        @Override
        public String toString() {
            return "{" +
                    "key:" + key +
                    " url:" + url +
                    " materialType:" + materialType +
                    " }";
        }
    }
}
