// Stand-in for the gesture lock's StringUtils (com.leo.gesturelibray, not served by any registry).
package com.leo.gesturelibray.util;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
