/*
 * Extends ParamManager so that validity checks also reject bad service names. Before deferring to
 * the base check, both hasOnlyValidValues overloads flag every parameter whose name starts with
 * "SERVICE" and ends with "NAME" and whose value is empty, starts with "Please", or contains any
 * character other than letters, digits and underscore. The base check then sees those invalid
 * flags.
 */
package com.st.microxplorer.plugins.ip.stm32_wpan.model;

import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.NAME;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.PLEASE;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.SERVICE;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;

import org.apache.log4j.Logger;

/**
 * Defines the parameters according to their values
 *
 */
public class STM32_WPANParamManager extends ParamManager{
    
    static final Logger stm32_wpanParamManagerLog = Logger.getLogger(STM32_WPANParamManager.class.getName());

    /**
     * Create the param manager according to the given STM32 WPAN IP
     */
    public STM32_WPANParamManager(IP ip) {
        super(ip);

    }
    
    @Override
    public boolean hasOnlyValidValues(String tabName){

        // The tab variant limits the scan to that tab's parameters, fetched with the same true
        // flag the panel uses.
        for(Parameter param:getIpParameters(tabName,true)){
            if (hasServiceNameNotValidValue(param)) {
                // Validity is only ever cleared here, never set back to true.
                param.setValid(false);
                param.setHasCheck(false);
            }
        }
        return super.hasOnlyValidValues(tabName);
    }
    
    @Override
    public boolean hasOnlyValidValues(){

        for(Parameter param:ipParameters){
            if (hasServiceNameNotValidValue(param)) {
                param.setValid(false);
                param.setHasCheck(false);
            }
        }
        return super.hasOnlyValidValues();
    }
    
    public boolean hasServiceNameNotValidValue(Parameter param){
        boolean ret = false;
        // For example, "SERVICE1_LONG_NAME" qualifies. A value "My Service" fails because of the
        // space, while "My_Service1" passes.
        if(param.getName().startsWith(SERVICE) && param.getName().endsWith(NAME)){
            if (param.getCurrentValue().startsWith(PLEASE) || param.getCurrentValue().isEmpty()
                    || param.getCurrentValue().matches(".*[^a-zA-Z0-9_].*")) {
                ret = true;
            }
        }
        return ret;
    }

}
