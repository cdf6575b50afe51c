/*
 * Holds fourteen input-mask options for a formatted field, such as prefix, digits, group separator
 * and placeholder, and every one is typed as a String. Numeric options like max, integerDigits,
 * digits and groupSize, and flag options like autoGroup, allowMinus and rightAlign, are therefore
 * neither parsed nor range-checked here, and any of them may be null when unset. The accessors
 * simply read and assign, and toString lists all fourteen options in declaration order.
 */
package com.ixbebex.arya3.serverobjects.initResponse;

public class InputFormat {
    private String autoGroup;

    /**
     * The flags here hold text, so Boolean.parseBoolean is needed; "false" and null both give
     * false, and only true, ignoring case, gives true.
     */
    private String clearMaskOnLostFocus;

    private String allowMinus;

    /**
     * max is text, and comparing it as a String orders "9" after "10", so parse it before any
     * numeric check.
     */
    private String max;

    private String prefix;

    private String integerDigits;

    private String rightAlign;

    private String digitsOptional;

    private String autoUnmask;

    /**
     * alias is stored as given; no lookup or validation of its value happens here.
     */
    private String alias;

    /**
     * digits is text; Integer.parseInt("2") returns 2, while null or "" makes it throw
     * NumberFormatException.
     */
    private String digits;

    private String groupSize;

    /**
     * groupSeparator and placeholder are passed on as given; nothing limits them to one character.
     */
    private String groupSeparator;

    private String placeholder;

    public String getAutoGroup() {
        return autoGroup;
    }

    public void setAutoGroup(String autoGroup) {
        this.autoGroup = autoGroup;
    }

    public String getClearMaskOnLostFocus() {
        return clearMaskOnLostFocus;
    }

    public void setClearMaskOnLostFocus(String clearMaskOnLostFocus) {
        this.clearMaskOnLostFocus = clearMaskOnLostFocus;
    }

    public String getAllowMinus() {
        return allowMinus;
    }

    public void setAllowMinus(String allowMinus) {
        this.allowMinus = allowMinus;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getIntegerDigits() {
        return integerDigits;
    }

    public void setIntegerDigits(String integerDigits) {
        this.integerDigits = integerDigits;
    }

    public String getRightAlign() {
        return rightAlign;
    }

    public void setRightAlign(String rightAlign) {
        this.rightAlign = rightAlign;
    }

    public String getDigitsOptional() {
        return digitsOptional;
    }

    public void setDigitsOptional(String digitsOptional) {
        this.digitsOptional = digitsOptional;
    }

    public String getAutoUnmask() {
        return autoUnmask;
    }

    public void setAutoUnmask(String autoUnmask) {
        this.autoUnmask = autoUnmask;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getDigits() {
        return digits;
    }

    public void setDigits(String digits) {
        this.digits = digits;
    }

    public String getGroupSize() {
        return groupSize;
    }

    public void setGroupSize(String groupSize) {
        this.groupSize = groupSize;
    }

    public String getGroupSeparator() {
        return groupSeparator;
    }

    public void setGroupSeparator(String groupSeparator) {
        this.groupSeparator = groupSeparator;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public String toString() {
        // Any null option prints as the word null.
        return "ClassPojo [autoGroup = " + autoGroup + ", clearMaskOnLostFocus = " + clearMaskOnLostFocus + ", allowMinus = " + allowMinus + ", max = " + max + ", prefix = " + prefix + ", integerDigits = " + integerDigits + ", rightAlign = " + rightAlign + ", digitsOptional = " + digitsOptional + ", autoUnmask = " + autoUnmask + ", alias = " + alias + ", digits = " + digits + ", groupSize = " + groupSize + ", groupSeparator = " + groupSeparator + ", placeholder = " + placeholder + "]";
    }
}
