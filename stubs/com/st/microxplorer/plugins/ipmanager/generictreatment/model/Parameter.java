/*
 * Stand-in for the host tool, which is not to be had: one parameter of an IP, its current value kept
 * in the IP.
 */
package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

import com.st.microxplorer.mcu.RefParameter;

public class Parameter {

    private final RefParameter refParameter;
    private boolean valid = true;
    private boolean hasCheck;
    private Long max;
    private String maxString;
    private String maxHex;

    public Parameter(RefParameter refParameter) {
        this.refParameter = refParameter;
    }

    public RefParameter getRefParameter() {
        return refParameter;
    }

    public String getName() {
        return refParameter.getName();
    }

    public String getCurrentValue() {
        return refParameter.getIp().getValue(getName());
    }

    public void setCurrentValue(String value) {
        refParameter.getIp().setValue(getName(), value);
    }

    /** Back to the default value, valid again. */
    public void restoreDefault() {
        setCurrentValue(refParameter.getDefaultValue());
        valid = true;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setHasCheck(boolean hasCheck) {
        this.hasCheck = hasCheck;
    }

    public Long getMax() {
        return max;
    }

    public void setMax(Long max) {
        this.max = max;
    }

    public String getMaxString() {
        return maxString;
    }

    public void setMaxString(String maxString) {
        this.maxString = maxString;
    }

    public void setMaxHex(String maxHex) {
        this.maxHex = maxHex;
    }
}
