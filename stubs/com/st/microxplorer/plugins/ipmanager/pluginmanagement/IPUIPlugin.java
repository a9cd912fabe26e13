/*
 * Stand-in for the host tool, which is not to be had: the base of the plug-in the host loads for
 * one IP; the panel hands it each parameter change.
 */
package com.st.microxplorer.plugins.ipmanager.pluginmanagement;

import com.st.microxplorer.mcu.IP;

import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

public abstract class IPUIPlugin implements PropertyChangeListener {

    protected IP ip;

    public IPUIPlugin(IP ip) {
        this.ip = ip;
    }

    /** The plug-in's panel, which the host shows. */
    public abstract JPanel getPanel();
}
