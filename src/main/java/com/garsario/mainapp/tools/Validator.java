/*
 * Checks form fields before a request is sent. checkIsCorrect also tells the user which field is
 * wrong and moves the cursor to it.
 */
package com.garsario.mainapp.tools;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 表单校验
 */
public class Validator {

    /**
     * true when the field is empty or holds only blanks.
     */
    public static boolean checkIsNull(EditText editText) {
        // trim makes a field holding only spaces count as empty.
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * true when the text, as it will be sent, matches the regex; otherwise shows "请输入正确的" +
     * name and returns false.
     */
    public static boolean checkIsCorrect(Context context, EditText editText, String regex, String name) {
        // String.matches requires the whole text to match, and the text is not trimmed, so a
        // leading or trailing space fails unless the regex allows it.
        if (editText.getText().toString().matches(regex)) {
            return true;
        }
        Toast.makeText(context, "请输入正确的" + name, Toast.LENGTH_SHORT).show();
        // The user lands on the wrong field, ready to correct it.
        editText.requestFocus();
        return false;
    }
}
