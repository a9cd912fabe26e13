/*
 * Extends the generic IP main panel so that service tabs show the long names the user entered.
 * Both update and a restore end in updateTabNames. That method scans the tab names that start with
 * "Service", finds the matching "..._LONG_NAME" parameter in the BLE GATT group and retitles the
 * tab with its current value. updateTabName finds a tab by the title passed as oldName, so callers
 * must pass the title the tab shows at that moment. The two-argument updateTabNames falls back to
 * the full rescan when that lookup fails.
 */
package com.st.microxplorer.plugins.ip.stm32_wpan.gui;

import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.BLE_GATT;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.LONG_NAME;
import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.SERVICE_CAPITALIZED;

import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.IpParametersView;
import com.st.microxplorer.plugins.ipmanager.generictreatment.gui.MainPanel;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import java.beans.PropertyChangeListener;

import org.apache.log4j.Logger;

/**
 * Extension of the {@link MainPanel} class for the case of a STM32_WPAN IP.
 * Overrides the constructor and the update method.
 *
 */
public class STM32_WPANPanel extends MainPanel implements PropertyChangeListener{

    private static final long serialVersionUID = 5258802578894371921L;
    static final Logger stm32WpanPanelLog = Logger.getLogger(STM32_WPANPanel.class.getName());
    
    public STM32_WPANPanel(IPUIPlugin stm32WpanPlugin, ParamManager stm32WpanManager, IpParametersView stm32WpanParamView) {
        super(stm32WpanPlugin, stm32WpanManager, stm32WpanParamView);
    }
    
    /**
     * Delegates to each parameter tab view, with no panel-level work of its own.
     */
    public void rebuild() {
        for(IpParametersView paramView : ipParametersTabs)
            paramView.rebuild();
    }
    
    @Override
    public void update() {
        // The base refresh runs first and the service tab titles are applied after it.
        super.update();
        updateTabNames();
    }
    
    /**
     * @brief Update the name of the service tabs according the SERVICE_LONG_NAME GUI parameter
     */
    public void updateTabNames() {
        // Tab names come from the param manager, not from the current titles. For a tab named
        // "Service1" the loop looks for a BLE GATT parameter named exactly "SERVICE1_LONG_NAME".
        // When several parameters match, the last one applied wins.
        for(String tabName : paramManager.getTabNames())
            if(tabName.startsWith(SERVICE_CAPITALIZED))
                for(Parameter param : paramManager.getIpParameters(BLE_GATT, true))
                    if(param.getName().equals(tabName.toUpperCase() + LONG_NAME))
                        updateTabName(param.getCurrentValue(), tabName);
    }
    
    /**
     * If renaming a single tab fails with IndexOutOfBoundsException, every service tab is
     * renamed again from the parameters instead.
     */
    public void updateTabNames(String newName, String oldName) {
        try {
            updateTabName(newName, oldName);
        } catch (IndexOutOfBoundsException e) {
            // The rescan recomputes every title from the stored tab names, so it does not depend
            // on the oldName the caller passed.
            updateTabNames();
        }
    }
    
    
    public void updateTabName(String newName, String oldName) {
        // The lookup is by title, so a tab that has already been renamed must be addressed by its
        // new title.
        int tabIndex = tabs.indexOfTab(oldName);
        stm32WpanPanelLog.debug("change tabname from " + oldName +" to " + newName);
        tabs.setTitleAt(tabIndex, newName);
    }
    
    @Override
    protected void MainPanelActionRestorePerformed() {
        super.MainPanelActionRestorePerformed();
        // Re-derives the service tab titles from the restored parameter values.
        update();
    }
}
