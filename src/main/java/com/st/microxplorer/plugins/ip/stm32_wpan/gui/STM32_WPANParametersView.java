/*
 * Customises the generic IP parameters view for this IP. Before properties are populated, it flags
 * the transparent-mode UART and CLI UART parameters as invalid when their feature is on and the
 * UART value lacks "hw_". It also swaps each SERVICE_CHAR_VALUE_OFFSET property for a fresh one
 * whose maximum limits are reloaded from its reference parameter. Every field verification also
 * records edits to advertising, naming and service-layout parameters in one list shared by all
 * instances. Callers read that list through getModifiedParameters and empty it with the remove
 * methods.
 */
package com.st.microxplorer.plugins.ip.stm32_wpan.gui;

import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.AD_TYPE_COMPLETE_LOCAL_NAME;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.AD_TYPE_SHORTENED_LOCAL_NAME;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.AD_TYPE_SLAVE_CONN_INTERVAL_MAX;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.AD_TYPE_SLAVE_CONN_INTERVAL_MIN;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.AD_TYPE_URI_DATA;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.BLE_TRANSPARENT_MODE_UART;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.CFG_CLI_UART;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.CFG_FAST_CONN_ADV_INTERVAL_MAX;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.CFG_FAST_CONN_ADV_INTERVAL_MIN;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.CFG_GAP_DEVICE_NAME;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.CFG_LP_CONN_ADV_INTERVAL_MAX;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.CFG_LP_CONN_ADV_INTERVAL_MIN;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.CFG_UART_GUI;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.CUSTOM_P2P_SERVER;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.CUSTOM_TEMPLATE;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.ENABLED;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.LOCAL_NAME;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.NUMBER_OF_SERVICES;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.SERVICE_CHAR_VALUE_OFFSET;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.SERVICE_LONG_NAME;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.SERVICE_NUMBER_OF_CHARACTERISTICS;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.THREAD_APPLICATION;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.THREAD_PARAM;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.UART_CFG_CONFIGURED;

import com.st.microxplorer.mcu.RefParameter;
import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.IpParametersView;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParameterProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines the gui related to an IP
 *
 */
public class STM32_WPANParametersView extends IpParametersView {

    private static final long serialVersionUID = 1L;
    /**
     * Static, so all views, clones included, share one list. Entries stay until removed, and
     * repeated verification of the same property adds it again each time.
     */
    private static List<ParameterProperty> modifiedParameters = new ArrayList<>();

    public STM32_WPANParametersView(ParamManager stm32_wpanParamManager) {
        super(stm32_wpanParamManager);
    }

    /**
     * Marks the UART parameters as invalid when their feature is enabled but no hardware UART
     * is selected, and replaces the SERVICE_CHAR_VALUE_OFFSET properties by new ones with
     * refreshed limits.
     */

    protected void doSpecificStaffOnPropertiesBeforePopulating(List<ParameterProperty> paramPropertyList) {

        // With no param manager, both the UART flagging and the property replacement are skipped.
        if (paramManager != null) {
            List<Parameter> paramList = new ArrayList<Parameter>();
            Parameter BLE_TRANSPARENT_MODE_UART_param = paramManager.getParam(paramManager.getIp().getParameter(BLE_TRANSPARENT_MODE_UART));
            // The check runs only when the transparent-mode value contains "Enabled". Otherwise
            // CFG_UART_GUI is left untouched.
            if (BLE_TRANSPARENT_MODE_UART_param.getCurrentValue().contains(ENABLED)) {
                for (Parameter param : paramManager.getIpParameters()) {
                    // A CFG_UART_GUI value lacking "hw_" is marked invalid, its check flag is
                    // cleared, and the parameter is queued to be written back.
                    if (param.getName().equals(CFG_UART_GUI) && !param.getCurrentValue().contains(UART_CFG_CONFIGURED)) {
                        param.setValid(false);
                        param.setHasCheck(false);
                        paramList.add(param);
                    }
                }
            }
            Parameter THREAD_APPLICATION_param = paramManager.getParam(paramManager.getIp().getParameter(THREAD_APPLICATION));
            // The same rule applies to the Thread side: a THREAD_APPLICATION value containing "TD"
            // makes CFG_CLI_UART without "hw_" invalid.
            if (THREAD_APPLICATION_param.getCurrentValue().contains(THREAD_PARAM)) {
                for (Parameter param : paramManager.getIpParameters()) {
                    if (param.getName().equals(CFG_CLI_UART) && !param.getCurrentValue().contains(UART_CFG_CONFIGURED)) {
                        param.setValid(false);
                        param.setHasCheck(false);
                        paramList.add(param);
                    }
                }
            }
            // Flagged parameters are written back through the manager only after both scans have
            // finished.
            for (Parameter param : paramList) {
                paramManager.setParameter(param);
            }
            // Replacements are collected in separate lists and applied after the loop, rather than
            // while the property list is being iterated.
            if (!paramPropertyList.isEmpty()) {
                List<ParameterProperty> propertyToRemove = new ArrayList<ParameterProperty>();
                List<ParameterProperty> propertyToAdd = new ArrayList<ParameterProperty>();
                for (ParameterProperty property : paramPropertyList) {
                    Parameter param = property.getCorrespondingParameter();
                    // A new property is built for every entry, but it is kept only in the
                    // SERVICE_CHAR_VALUE_OFFSET case.
                    ParameterProperty newProperty = new ParameterProperty(param);
                    // The match uses the reference parameter's original name rather than the
                    // parameter's own name.
                    String originalRefParameterName = param.getRefParameter().getOriginalName();
                    switch (originalRefParameterName) {
                    case SERVICE_CHAR_VALUE_OFFSET:
                        propertyToRemove.add(property);
                        setValueOffsetLimits(newProperty);
                        propertyToAdd.add(newProperty);
                        break;
                    default:
                        break;
                    }
                }
                // Each old property is dropped from the view and from the properties list. Its
                // replacement is then appended, so replaced entries move to the end of the list.
                for (ParameterProperty property : propertyToRemove) {
                    removeProperty(property);
                    properties.remove(property);
                }
                for (ParameterProperty property : propertyToAdd) {
                    properties.add(property);
                }
            }
        }
    }

    /**
     * Clears the IP parser cache, then copies the maximum and max string from the reference
     * parameter. The same max string also goes into the hex maximum. Finally it refreshes the
     * short description and marks the property changed.
     */
    private void setValueOffsetLimits(ParameterProperty parameterProperty) {
        paramManager.getIp().parser.clearCache();
        Parameter param = parameterProperty.getCorrespondingParameter();
        RefParameter refParam = param.getRefParameter();
        param.setMax(refParam.getDisplayMax());
        param.setMaxString(refParam.getMaxString());
        param.setMaxHex(refParam.getMaxString());
        parameterProperty.updateShortDescription();
        parameterProperty.setChanged(true);
    }

    @Override
    public STM32_WPANParametersView clone() {
        // Only the param manager is carried over. The modified-parameter list needs no copying
        // because it is static and therefore already shared.
        return new STM32_WPANParametersView(paramManager);
    }

    @Override
    public void verifyFieldAction(ParameterProperty paramProperty) {
        // Recording happens before the base verification runs, so a property is recorded whatever
        // that verification decides.
        addModifiedParameters(paramProperty);
        super.verifyFieldAction(paramProperty);

    }
    
    /**
     * Add the given property to the list of modified parameters when it is one of the
     * tracked parameters
     */
    private void addModifiedParameters(ParameterProperty paramProperty) {
        String parameterName = paramProperty.getCorrespondingParameter().getRefParameter().getName();
        // The first switch matches on the reference parameter's name, covering the advertising
        // intervals, the local names, the URI data and the two template choices.
        switch (parameterName) {
        case CFG_FAST_CONN_ADV_INTERVAL_MIN:
        case CFG_FAST_CONN_ADV_INTERVAL_MAX:
        case CFG_LP_CONN_ADV_INTERVAL_MIN:
        case CFG_LP_CONN_ADV_INTERVAL_MAX:
        case AD_TYPE_SLAVE_CONN_INTERVAL_MIN:
        case AD_TYPE_SLAVE_CONN_INTERVAL_MAX:
        case CFG_GAP_DEVICE_NAME:
        case AD_TYPE_COMPLETE_LOCAL_NAME:
        case AD_TYPE_SHORTENED_LOCAL_NAME:
        case AD_TYPE_URI_DATA:
        case LOCAL_NAME:
        case CUSTOM_TEMPLATE:
        case CUSTOM_P2P_SERVER:
            modifiedParameters.add(paramProperty);
            break;
        default:
            break;
        }
        String originalRefParameterName = paramProperty.getCorrespondingParameter().getRefParameter().getOriginalName();
        // The second switch matches on the original name, so parameters derived from the
        // service-count, characteristic-count and long-name references are tracked whatever their
        // own name is.
        switch (originalRefParameterName) {
        case NUMBER_OF_SERVICES:
        case SERVICE_NUMBER_OF_CHARACTERISTICS:
        case SERVICE_LONG_NAME:
            modifiedParameters.add(paramProperty);

            break;
        default:
            break;

        }

    }
    
    /**
     * Retrieve the list of modified parameters
     */
    public List<ParameterProperty> getModifiedParameters(){
        return modifiedParameters;
    }
    
    /**
     * Remove the given list of parameters from the list of modified parameters
     * It uses  removeModifiedParameter(ParameterProperty parameter)  method
     * @param parameterList
     *          List of parameters to remove
     */
    public void removeModifiedParameters(List<ParameterProperty> parameterList){
        // Passing the tracked list itself (for example the result of getModifiedParameters) clears
        // it instead of removing while iterating over the same ArrayList, which would throw
        // ConcurrentModificationException. Because equals compares contents, a separate list with
        // equal contents also clears everything.
        if(parameterList.equals(modifiedParameters)){
            modifiedParameters.clear();
        } else {
            for (ParameterProperty parameter : parameterList) {
                removeModifiedParameter(parameter);
            }
        }
    }

    /**
     * Attempt to remove the given parameter from the list of modified parameters
     * @param parameter
     *            parameter to remove
     */
    public void removeModifiedParameter(ParameterProperty parameter) {
        // Only the first equal occurrence is removed, so duplicates left by repeated verifications
        // remain.
        modifiedParameters.remove(parameter);
    }
}
