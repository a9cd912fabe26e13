/*
 * Holds the string keys shared by the panel, the parameters view and the param manager. These are
 * parameter names that are matched in switch statements, fragments tested with contains,
 * startsWith or endsWith, and pieces used to build tab and parameter names. Every value except
 * SERVICE_CAPITALIZED is a compile-time constant, so it can serve as a case label in the view's
 * switch statements. SERVICE_CAPITALIZED is computed by capitalize when the class initializes.
 */
package com.st.microxplorer.plugins.ip.stm32_wpan.gui;

public final class STM32_WPANConstants {
    
    public static final String LOCAL_NAME_FORMATTED = "LOCAL_NAME_FORMATTED";
    public static final String BT_SIG_HEART_RATE_SENSOR = "BT_SIG_HEART_RATE_SENSOR";
    public static final String UART_CLI = "UART_CLI";
    public static final String THREAD = "Thread";
    public static final String BLE_TRANSPARENT_MODE_UART = "BLE_TRANSPARENT_MODE_UART";
    public static final String CFG_UART_GUI = "CFG_UART_GUI";
    /**
     * The parameters view tests this with contains against the UART parameter values, and marks a
     * value without it as invalid.
     */
    public static final String UART_CFG_CONFIGURED = "hw_";
    public static final String THREAD_APPLICATION = "THREAD_APPLICATION";
    public static final String CFG_CLI_UART = "CFG_CLI_UART";
    public static final String ENABLED = "Enabled";
    /**
     * The parameters view matches this with contains against the THREAD_APPLICATION value, so any
     * value containing it triggers the CLI UART check.
     */
    public static final String THREAD_PARAM = "TD";
    public static final String CFG_FAST_CONN_ADV_INTERVAL_MIN = "CFG_FAST_CONN_ADV_INTERVAL_MIN";
    public static final String CFG_FAST_CONN_ADV_INTERVAL_MAX = "CFG_FAST_CONN_ADV_INTERVAL_MAX";
    public static final String CFG_LP_CONN_ADV_INTERVAL_MIN = "CFG_LP_CONN_ADV_INTERVAL_MIN";
    public static final String CFG_LP_CONN_ADV_INTERVAL_MAX = "CFG_LP_CONN_ADV_INTERVAL_MAX";
    public static final String AD_TYPE_SLAVE_CONN_INTERVAL_MIN = "AD_TYPE_SLAVE_CONN_INTERVAL_MIN";
    public static final String AD_TYPE_SLAVE_CONN_INTERVAL_MAX = "AD_TYPE_SLAVE_CONN_INTERVAL_MAX";
    public static final String CFG_GAP_DEVICE_NAME = "CFG_GAP_DEVICE_NAME";
    public static final String AD_TYPE_COMPLETE_LOCAL_NAME = "AD_TYPE_COMPLETE_LOCAL_NAME";
    public static final String AD_TYPE_SHORTENED_LOCAL_NAME = "AD_TYPE_SHORTENED_LOCAL_NAME";
    public static final String AD_TYPE_URI_DATA = "AD_TYPE_URI_DATA";
    public static final String LOCAL_NAME = "LOCAL_NAME";
    public static final String SERVICE_CHAR_VALUE_OFFSET = "SERVICE_CHAR_VALUE_OFFSET";
    public static final String NUMBER_OF_SERVICES = "NUMBER_OF_SERVICES";
    public static final String SERVICE_NUMBER_OF_CHARACTERISTICS = "SERVICE_NUMBER_OF_CHARACTERISTICS";
    public static final String SERVICE_LONG_NAME = "SERVICE_LONG_NAME";
    public static final String CUSTOM_TEMPLATE = "CUSTOM_TEMPLATE";
    public static final String CUSTOM_P2P_SERVER = "CUSTOM_P2P_SERVER";
    public static final String SERVICE = "SERVICE";
    public static final String NAME = "NAME";
    public static final String PLEASE = "Please";
    public static final String ERROR = "Error";

    /**
     * Upper-cases the first character and lower-cases the rest, so "SERVICE" becomes "Service". A
     * null or empty string is returned unchanged.
     */
    private static final String capitalize(String string) {
        if (string == null || string.isEmpty()) {
            return string;
        } else {
            return string.substring(0, 1).toUpperCase() + string.substring(1).toLowerCase();
        }
    }
    /**
     * Evaluates to "Service", the prefix the panel uses to recognise service tabs.
     */
    public static final String SERVICE_CAPITALIZED = capitalize(SERVICE);
    
    public static final String BLE_GATT = "BLE GATT";
    /**
     * Appended to an upper-cased tab title to form a parameter name, so "Service1" becomes
     * "SERVICE1_LONG_NAME".
     */
    public static final String LONG_NAME = "_LONG_NAME";

    /**
     * Throwing here stops instantiation even through reflection, leaving the class a pure holder
     * of constants.
     */
    private STM32_WPANConstants() {
        throw new IllegalStateException("STM32_WPANConstants class");

    }

}
