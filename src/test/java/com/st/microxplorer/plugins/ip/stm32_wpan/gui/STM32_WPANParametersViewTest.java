/*
 * Checks the STM32_WPAN manager and view without a panel. Parameters are reached by name through
 * the IP and the manager, and their values or validity are set directly. The service-name rule,
 * the UART checks and the modified list are then read back. No panel listens to this view, so
 * nothing drains the modified list between calls and its contents can be checked exactly as the
 * view records them.
 */
package com.st.microxplorer.plugins.ip.stm32_wpan.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.plugins.ip.stm32_wpan.example.STM32_WPANExample;
import com.st.microxplorer.plugins.ip.stm32_wpan.model.STM32_WPANParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParameterProperty;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The rules the jobs rest on: service names, UART checks and the modified list. */
public class STM32_WPANParametersViewTest {

    private IP ip;
    private STM32_WPANParamManager manager;
    private STM32_WPANParametersView view;

    @Before
    public void readIp() throws IOException {
        ip = STM32_WPANExample.readIp(Path.of("src/test/resources/stm32_wpan.txt"));
        manager = new STM32_WPANParamManager(ip);
        view = new STM32_WPANParametersView(manager);
        // The list is cleared only after the view is made, since it can still hold entries left by
        // other tests.
        view.getModifiedParameters().clear();
    }

    private Parameter param(String name) {
        // Goes from the name to the IP's reference parameter, then to the manager's Parameter
        // built on it.
        return manager.getParam(ip.getParameter(name));
    }

    @Test
    public void serviceNameRule() {
        Parameter longName = param("SERVICE1_LONG_NAME");
        // Empty text, the placeholder and a name with a space are each invalid, while
        // "Heart_Rate2" passes; the rule applies to service long names only, so an empty device
        // name is not flagged.
        for (String invalid : List.of("", "Please_enter_a_name", "Heart Rate")) {
            longName.setCurrentValue(invalid);
            assertTrue(invalid, manager.hasServiceNameNotValidValue(longName));
        }
        longName.setCurrentValue("Heart_Rate2");
        assertFalse(manager.hasServiceNameNotValidValue(longName));
        Parameter deviceName = param("CFG_GAP_DEVICE_NAME");
        deviceName.setCurrentValue("");
        assertFalse(manager.hasServiceNameNotValidValue(deviceName));

        // Both validity checks apply the name rule themselves. With an empty long name, the BLE
        // GATT tab and the whole configuration read invalid even after the parameter's valid flag
        // is set to true, while the Application tab stays valid.
        longName.setCurrentValue("");
        assertTrue(manager.hasOnlyValidValues("Application"));
        assertFalse(manager.hasOnlyValidValues("BLE GATT"));
        longName.setValid(true);
        assertFalse(manager.hasOnlyValidValues());
    }

    @Test
    public void uartRulesApplyOnlyWhenTheirFeatureIsOn() {
        param("CFG_UART_GUI").setCurrentValue("none");
        param("CFG_CLI_UART").setCurrentValue("none");
        param("BLE_TRANSPARENT_MODE_UART").setCurrentValue("Disabled");
        param("THREAD_APPLICATION").setCurrentValue("BLE_Only");
        // An empty list still changes validity, so the checks work on the manager's parameters
        // rather than on the list passed. With transparent mode disabled and BLE_Only, "none" is
        // accepted for both UARTs; with transparent mode enabled and MTD, both are rejected.
        view.doSpecificStaffOnPropertiesBeforePopulating(new ArrayList<>());
        assertTrue(param("CFG_UART_GUI").isValid());
        assertTrue(param("CFG_CLI_UART").isValid());

        param("BLE_TRANSPARENT_MODE_UART").setCurrentValue("Enabled");
        param("THREAD_APPLICATION").setCurrentValue("MTD");
        view.doSpecificStaffOnPropertiesBeforePopulating(new ArrayList<>());
        assertFalse(param("CFG_UART_GUI").isValid());
        assertFalse(param("CFG_CLI_UART").isValid());
    }

    @Test
    public void modifiedListRecordsTrackedEditsAndRemovesThem() {
        ParameterProperty deviceName = new ParameterProperty(param("CFG_GAP_DEVICE_NAME"));
        ParameterProperty services = new ParameterProperty(param("NUMBER_OF_SERVICES"));
        // The untracked CFG_UART_GUI edit is not recorded, and a repeated edit is kept as a second
        // entry in order. The returned list is live, so later removals show in it.
        view.verifyFieldAction(deviceName);
        view.verifyFieldAction(new ParameterProperty(param("CFG_UART_GUI")));
        view.verifyFieldAction(services);
        view.verifyFieldAction(deviceName);
        List<ParameterProperty> modified = view.getModifiedParameters();
        assertEquals(List.of(deviceName, services, deviceName), modified);

        // Removing an entry drops only its first occurrence, so the later device-name entry stays.
        view.removeModifiedParameters(List.of(deviceName));
        assertEquals(List.of(services, deviceName), modified);
        view.removeModifiedParameters(List.of(services, deviceName));
        assertTrue(modified.isEmpty());
    }
}
