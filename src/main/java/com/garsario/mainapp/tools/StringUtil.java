/*
 * Two small text cleanups used before strings are sent or compared.
 */
package com.garsario.mainapp.tools;

public class StringUtil {

    /**
     * A List's toString() to a comma list: "[a, b, c]" → "a,b,c".
     */
    public static String handleString(String str) {
        // Every space is removed, not just the one after each comma, so "[a b, c]" becomes "ab,c".
        return str.replace("[", "").replace("]", "").replace(" ", "");
    }

    /**
     * null or the text "null" from the server become "", so the value can be trimmed and compared.
     */
    public static String stringToString(String str) {
        if (str == null || "null".equals(str)) {
            return "";
        }
        return str;
    }
}
