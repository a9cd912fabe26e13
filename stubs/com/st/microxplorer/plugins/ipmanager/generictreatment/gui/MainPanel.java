/*
 * Stand-in for the host tool, which is not to be had: the panel of an IP, a tab per tab of its
 * parameters, a Restore Default button and a line with the configuration's state.
 */
package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;
import com.st.microxplorer.plugins.ipmanager.pluginmanagement.IPUIPlugin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class MainPanel extends JPanel implements PropertyChangeListener {

    private static final long serialVersionUID = 1L;
    protected ParamManager paramManager;
    protected JTabbedPane tabs = new JTabbedPane();
    protected List<IpParametersView> ipParametersTabs = new ArrayList<>();
    private final IPUIPlugin plugin;
    private final JLabel state = new JLabel();

    public MainPanel(IPUIPlugin plugin, ParamManager paramManager, IpParametersView paramView) {
        super(new BorderLayout());
        this.plugin = plugin;
        this.paramManager = paramManager;
        for (String tabName : paramManager.getTabNames()) {
            IpParametersView tab = paramView.clone();
            tab.populate(tabName);
            tab.addPropertyChangeListener(IpParametersView.PARAMETER_VALUE, this);
            ipParametersTabs.add(tab);
            tabs.addTab(tabName, tab);
        }
        JButton restore = new JButton("Restore Default");
        restore.addActionListener(e -> MainPanelActionRestorePerformed());
        JPanel bottom = new JPanel(new BorderLayout());
        state.setName("state");
        bottom.add(state, BorderLayout.CENTER);
        bottom.add(restore, BorderLayout.EAST);
        add(tabs, BorderLayout.CENTER);
        add(bottom, BorderLayout.SOUTH);
        update();
    }

    /** Titles back to the tab names, a tab with an invalid value in red, and the state line. */
    public void update() {
        List<String> tabNames = paramManager.getTabNames();
        for (int i = 0; i < tabNames.size(); i++) {
            tabs.setTitleAt(i, tabNames.get(i));
            tabs.setForegroundAt(i, paramManager.hasOnlyValidValues(tabNames.get(i)) ? null : Color.RED);
        }
        state.setText(paramManager.hasOnlyValidValues() ? "Configuration is valid" : "Configuration has invalid values");
    }

    protected void MainPanelActionRestorePerformed() {
        for (Parameter param : paramManager.getIpParameters())
            param.restoreDefault();
        for (IpParametersView tab : ipParametersTabs)
            tab.rebuild();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        plugin.propertyChange(evt);
        update();
    }
}
