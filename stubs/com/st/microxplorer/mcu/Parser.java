/*
 * Stand-in for the host tool, which is not to be had: resolves a reference maximum, either a
 * number or the name of another parameter of the IP whose current value it gives, and caches it.
 */
package com.st.microxplorer.mcu;

import java.util.HashMap;
import java.util.Map;

public class Parser {

    private final IP ip;
    private final Map<String, Long> cache = new HashMap<>();

    Parser(IP ip) {
        this.ip = ip;
    }

    public Long resolve(String max) {
        return max == null ? null : cache.computeIfAbsent(max, m -> number(ip.getParameter(m) == null ? m : ip.getValue(m)));
    }

    public void clearCache() {
        cache.clear();
    }

    /** The number a text holds (decimal or 0x hex), or null when it holds none. */
    public static Long number(String text) {
        try {
            return Long.decode(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
