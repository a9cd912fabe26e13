/*
 * Stand-in for the host tool, which is not to be had: one reference parameter of an IP.
 */
package com.st.microxplorer.mcu;

public class RefParameter {

    private final IP ip;
    private final String tab;
    private final String name;
    private final String originalName;
    private final String defaultValue;
    private final String max;

    RefParameter(IP ip, String tab, String name, String originalName, String defaultValue, String max) {
        this.ip = ip;
        this.tab = tab;
        this.name = name;
        this.originalName = originalName;
        this.defaultValue = defaultValue;
        this.max = max;
    }

    public IP getIp() {
        return ip;
    }

    public String getTab() {
        return tab;
    }

    public String getName() {
        return name;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public Long getDisplayMax() {
        return ip.parser.resolve(max);
    }

    public String getMaxString() {
        Long displayMax = getDisplayMax();
        return displayMax == null ? null : displayMax.toString();
    }
}
