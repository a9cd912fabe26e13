/*
 * Stand-in for the host tool, which is not to be had: an IP's reference parameters, in order, and
 * their current values.
 */
package com.st.microxplorer.mcu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IP {

    public final Parser parser = new Parser(this);
    private final List<RefParameter> parameters = new ArrayList<>();
    private final Map<String, String> values = new HashMap<>();

    public void addParameter(String tab, String name, String originalName, String defaultValue, String max) {
        parameters.add(new RefParameter(this, tab, name, originalName, defaultValue, max));
    }

    public List<RefParameter> getParameters() {
        return parameters;
    }

    public RefParameter getParameter(String name) {
        for (RefParameter refParameter : parameters)
            if (refParameter.getName().equals(name))
                return refParameter;
        return null;
    }

    public String getValue(String name) {
        return values.get(name);
    }

    public void setValue(String name, String value) {
        values.put(name, value);
    }
}
