/*
 * ThemeHelper stores these names as text; renaming NIGHT makes stored choices read as DAY.
 */
package com.garsario.mainapp.tools;

/**
 * CFO价格页的日间/夜间模式
 */
public enum ThemeMode {
    DAY, NIGHT
}
