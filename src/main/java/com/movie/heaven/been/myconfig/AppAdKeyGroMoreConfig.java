/*
 * Holds the GroMore app key and ad slot ids, with each getter pairing one private field with its
 * own fixed placeholder. No shown method assigns the fields, so each value reaches a caller only
 * through its getter or through toString. The getters and toString read the fields independently,
 * with no shared state or required call order.
 */
package com.movie.heaven.been.myconfig;

import lib.ads.core.util.StringUtil;

/**
 * GroMore 广告位配置类，字段为空时返回默认值
 */
public class AppAdKeyGroMoreConfig {
    private static final String TAG = "AppAdKeyGroMoreConfig";
    private String app_key;
    private String splash_id;
    private String splash_bottom_id;
    private String video_id;
    private String feed_id;
    private String insert_id;
    private String insert_full_id_half;
    private String insert_full_id_full;
    private String new_insert_id_half;
    private String new_insert_id_full;

    public String getApp_key() {
        // When app_key is empty, the fixed placeholder is returned instead of the field. Every
        // getter below follows this pattern, so callers get the placeholder rather than the field
        // in that case.
        return StringUtil.isEmpty(app_key)
                ?
                   "YOUR_GROMORE_APP_KEY"
                : app_key;
    }

    public String getSplash_id() {
        return StringUtil.isEmpty(splash_id)
                ? "YOUR_SPLASH_AD_ID"
                : splash_id;
    }

    public String getSplash_bottom_id() {
        return StringUtil.isEmpty(splash_bottom_id)
                ? "YOUR_SPLASH_BOTTOM_AD_ID"
                : splash_bottom_id;
    }

    public String getVideo_id() {
        return StringUtil.isEmpty(video_id)
                ? "YOUR_VIDEO_AD_ID"
                : video_id;
    }

    public String getFeed_id() {
        return StringUtil.isEmpty(feed_id)
                ? "YOUR_FEED_AD_ID"
                : feed_id;
    }

    @Deprecated
    public String getInsert_id() {
        return StringUtil.isEmpty(insert_id)
                ? "YOUR_INSERT_AD_ID"
                : insert_id;
    }

    /**
     * The half and full variants fall back separately: with insert_full_id_half set to "abc" and
     * insert_full_id_full empty, this returns "abc" while getInsert_full_id_full returns its own
     * placeholder.
     */
    public String getInsert_full_id_half() {
        return StringUtil.isEmpty(insert_full_id_half)
                ? "YOUR_INSERT_FULL_HALF_AD_ID"
                : insert_full_id_half;
    }

    public String getInsert_full_id_full() {
        return StringUtil.isEmpty(insert_full_id_full)
                ? "YOUR_INSERT_FULL_FULL_AD_ID"
                : insert_full_id_full;
    }

    /**
     * Deprecation changes no behaviour here; the empty-field fallback still applies.
     */
    @Deprecated
    public String getNew_insert_id_half() {
        return StringUtil.isEmpty(new_insert_id_half)
                ? "YOUR_NEW_INSERT_HALF_AD_ID"
                : new_insert_id_half;
    }

    @Deprecated
    public String getNew_insert_id_full() {
        return StringUtil.isEmpty(new_insert_id_full)
                ? "YOUR_NEW_INSERT_FULL_AD_ID"
                : new_insert_id_full;
    }

    /**
     * Unlike the getters, this prints the raw fields, so an unset field appears as null rather
     * than as its placeholder. It also leaves out insert_id, new_insert_id_half and
     * new_insert_id_full, the three fields whose getters are deprecated.
     */
    @Override
    public String toString() {
        return "AppAdKeyGroMoreConfig{" +
                "app_key='" + app_key + '\'' +
                ", splash_id='" + splash_id + '\'' +
                ", splash_bottom_id='" + splash_bottom_id + '\'' +
                ", video_id='" + video_id + '\'' +
                ", feed_id='" + feed_id + '\'' +
                ", insert_full_id_half='" + insert_full_id_half + '\'' +
                ", insert_full_id_full='" + insert_full_id_full + '\'' +
                '}';
    }
}
