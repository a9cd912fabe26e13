/*
 * Stand-in for the host tool, which is not to be had: the parameters of one IP, one per reference
 * parameter, at its default value.
 */
package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.mcu.RefParameter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class ParamManager {

    protected IP ip;
    protected List<Parameter> ipParameters = new ArrayList<>();

    public ParamManager(IP ip) {
        this.ip = ip;
        for (RefParameter refParameter : ip.getParameters()) {
            Parameter param = new Parameter(refParameter);
            param.restoreDefault();
            ipParameters.add(param);
        }
    }

    public IP getIp() {
        return ip;
    }

    public List<Parameter> getIpParameters() {
        return ipParameters;
    }

    /** The parameters of a tab; the stand-in shows every parameter, so the flag changes nothing. */
    public List<Parameter> getIpParameters(String tabName, boolean visibleOnly) {
        List<Parameter> tabParameters = new ArrayList<>();
        for (Parameter param : ipParameters)
            if (param.getRefParameter().getTab().equals(tabName))
                tabParameters.add(param);
        return tabParameters;
    }

    public List<String> getTabNames() {
        LinkedHashSet<String> tabNames = new LinkedHashSet<>();
        for (Parameter param : ipParameters)
            tabNames.add(param.getRefParameter().getTab());
        return new ArrayList<>(tabNames);
    }

    public Parameter getParam(RefParameter refParameter) {
        for (Parameter param : ipParameters)
            if (param.getRefParameter() == refParameter)
                return param;
        return null;
    }

    public void setParameter(Parameter parameter) {
        ipParameters.replaceAll(param -> param.getName().equals(parameter.getName()) ? parameter : param);
    }

    public boolean hasOnlyValidValues(String tabName) {
        return getIpParameters(tabName, true).stream().allMatch(Parameter::isValid);
    }

    public boolean hasOnlyValidValues() {
        return ipParameters.stream().allMatch(Parameter::isValid);
    }
}
