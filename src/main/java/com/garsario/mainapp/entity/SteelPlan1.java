/*
 * Reuses SteelPlan2's fields under its own type. fromJson passes SteelPlan1.class, so Gson fills
 * the inherited fields and returns this subtype.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

/**
 * The steel plants' article list: the same reply as SteelPlan2.
 */
public class SteelPlan1 extends SteelPlan2 {

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static SteelPlan1 fromJson(String json) {
        // This fallback is kept only when parsing throws.
        SteelPlan1 bean = new SteelPlan1();
        try {
            bean = new Gson().fromJson(json, SteelPlan1.class);
        } catch (Exception e) {
        }
        return bean;
    }
}
