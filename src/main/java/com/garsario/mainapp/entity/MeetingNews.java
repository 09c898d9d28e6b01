/*
 * Reuses SteelPlan2's fields under its own type. fromJson passes MeetingNews.class, so Gson fills
 * the inherited fields and returns this subtype.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

/**
 * The meeting news article list: the same reply as SteelPlan2.
 */
public class MeetingNews extends SteelPlan2 {

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static MeetingNews fromJson(String json) {
        // This fallback is kept only when Gson throws.
        MeetingNews bean = new MeetingNews();
        try {
            bean = new Gson().fromJson(json, MeetingNews.class);
        } catch (Exception e) {
        }
        return bean;
    }
}
