package com.ixbebex.arya3.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

// Amounts for display with two decimals; a zero amount gives ".00", an amount that is not a number "0"
public class ConvertAmountToDecimal {

    // Indian grouping: 12,34,567.50
    public String formatAmount(String amount) {
        StringBuilder formatted = new StringBuilder(format(amount, "#.00"));
        // The minus is skipped so that no comma follows it: -123456.00 gives -1,23,456.00.
        int start = formatted.charAt(0) == '-' ? 1 : 0;
        // The first comma goes three digits before the point, then one every two: 1234567.50 gives
        // 12,34,567.50. The "0" fallback has no point, so the loop never runs.
        for (int i = formatted.indexOf(".") - 3; i > start; i -= 2) {
            formatted.insert(i, ',');
        }
        return formatted.toString();
    }

    // US grouping: 1,234,567.50
    public String formatUSAmount(String amount) {
        return format(amount, "#,###.00");
    }

    private String format(String amount, String pattern) {
        try {
            // Locale.US symbols keep the '.' that formatAmount searches for.
            return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(new BigDecimal(amount.trim()));
        } catch (NullPointerException | NumberFormatException e) {
            return "0";
        }
    }
}
