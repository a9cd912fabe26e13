package com.st.microxplorer.plugins.ip.stm32_wpan;

import static com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANConstants.SERVICE_LONG_NAME;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANPanel;
import com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANParametersView;
import com.st.microxplorer.plugins.ip.stm32_wpan.model.STM32_WPANParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParameterProperty;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * The plug-in the host loads for a STM32_WPAN IP: creates its param manager, view and panel, and
 * acts on the tracked parameters modified in the views.
 *
 */
public class STM32_WPANPlugin extends IPUIPlugin {

    private final STM32_WPANParamManager stm32WpanManager;
    private STM32_WPANParametersView stm32WpanParamView;
    private STM32_WPANPanel stm32WpanPanel;

    public STM32_WPANPlugin(IP ip) {
        super(ip);
        stm32WpanManager = new STM32_WPANParamManager(ip);
    }

    @Override
    public JPanel getPanel() {
        // Each call makes a new view and panel and replaces the fields. propertyChange acts on the
        // latest ones, and it needs getPanel to have run first.
        stm32WpanParamView = new STM32_WPANParametersView(stm32WpanManager);
        stm32WpanPanel = new STM32_WPANPanel(this, stm32WpanManager, stm32WpanParamView);
        return stm32WpanPanel;
    }

    /**
     * A modified service long name renames its tab; any other modified parameter rebuilds the tab
     * views. The handled parameters are then removed from the modified list.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        List<ParameterProperty> handled = new ArrayList<>();
        boolean rebuild = false;
        for (ParameterProperty property : stm32WpanParamView.getModifiedParameters()) {
            // This matches on the original name, so every parameter whose original name is
            // SERVICE_LONG_NAME renames a tab.
            if (property.getCorrespondingParameter().getRefParameter().getOriginalName().equals(SERVICE_LONG_NAME))
                stm32WpanPanel.updateTabNames((String) evt.getNewValue(), (String) evt.getOldValue());
            else
                rebuild = true;
            // Handled entries are gathered here and removed after the loop. Removing from the live
            // list while walking it would throw ConcurrentModificationException.
            handled.add(property);
        }
        // Views are rebuilt at most once per event, however many untracked-name parameters are
        // listed.
        if (rebuild)
            stm32WpanPanel.rebuild();
        // Handled entries are dropped so the next event does not act on them again.
        stm32WpanParamView.removeModifiedParameters(handled);
    }
}
