// Stand-in for the gesture lock's modes (com.leo.gesturelibray, not served by any registry).
package com.leo.gesturelibray.enums;

public enum LockMode {
    CLEAR_PASSWORD,
    EDIT_PASSWORD,
    SETTING_PASSWORD,
    VERIFY_PASSWORD
}
