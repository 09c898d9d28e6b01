/*
 * Holds shared path segments and key strings; none are final, so any code can reassign them.
 */
package com.garsario.mainapp.constant;

/**
 * @ClassName : Constant
 */
public class Constant {
    public static String PROJECT_PATH = "/garsaRioApp";
    public static String IMG_PATH = "/img";

    public static String PASS_KEY = "PASS_KEY_MAP";
    public static String INTENT_SECONDACTIVITY_KEY = "INTENT_SECONDACTIVITY_KEY_MAP";
}
