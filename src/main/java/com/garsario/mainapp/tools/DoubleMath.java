/*
 * Does decimal arithmetic on doubles through BigDecimal.valueOf, which starts from each double's
 * shortest decimal text. The sum, difference or product is exact, and rounding happens only once,
 * when it is turned back into a double.
 */
package com.garsario.mainapp.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的加减乘运算（BigDecimal），so 0.1 + 0.2 gives 0.3.
 */
public class DoubleMath {

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * Two decimals, rounded half up, no grouping, so that Double.parseDouble reads it back:
     * 3086.4195 → "3086.42", 540 → "540.00".
     */
    public static String DF(double value) {
        // toPlainString keeps trailing zeros and never uses exponent form: 1E-7 gives "0.00".
        // HALF_UP rounds away from zero on ties, so -2.345 gives "-2.35".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
