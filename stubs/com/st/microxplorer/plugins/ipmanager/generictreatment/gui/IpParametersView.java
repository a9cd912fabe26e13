/*
 * Stand-in for the host tool, which is not to be had: the Swing view of one tab's parameters.
 */
package com.st.microxplorer.plugins.ipmanager.generictreatment.gui;

import com.st.microxplorer.mcu.Parser;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParamManager;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.Parameter;
import com.st.microxplorer.plugins.ipmanager.generictreatment.model.ParameterProperty;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class IpParametersView extends JPanel {

    private static final long serialVersionUID = 1L;
    /** Name of the property change fired when a parameter's value is set from its field. */
    public static final String PARAMETER_VALUE = "parameterValue";
    protected ParamManager paramManager;
    protected List<ParameterProperty> properties = new ArrayList<>();
    private String tabName;

    public IpParametersView(ParamManager paramManager) {
        this.paramManager = paramManager;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    /** Shows a row per parameter of the tab. */
    public void populate(String tabName) {
        this.tabName = tabName;
        properties = new ArrayList<>();
        for (Parameter param : paramManager.getIpParameters(tabName, true))
            properties.add(new ParameterProperty(param));
        doSpecificStaffOnPropertiesBeforePopulating(properties);
        for (ParameterProperty property : properties) {
            property.getField().addActionListener(e -> verifyFieldAction(property));
            property.updateValidity();
            add(property);
        }
        revalidate();
        repaint();
    }

    protected void doSpecificStaffOnPropertiesBeforePopulating(List<ParameterProperty> paramPropertyList) {
    }

    public void rebuild() {
        removeAll();
        populate(tabName);
    }

    public void removeProperty(ParameterProperty property) {
        remove(property);
    }

    /** The field's text becomes the parameter's value, invalid when a number above its maximum. */
    public void verifyFieldAction(ParameterProperty paramProperty) {
        Parameter param = paramProperty.getCorrespondingParameter();
        String oldValue = param.getCurrentValue();
        String newValue = paramProperty.getField().getText();
        param.setCurrentValue(newValue);
        Long number = Parser.number(newValue);
        param.setValid(param.getMax() == null || number == null || number <= param.getMax());
        paramProperty.updateValidity();
        firePropertyChange(PARAMETER_VALUE, oldValue, newValue);
    }

    @Override
    public IpParametersView clone() {
        return new IpParametersView(paramManager);
    }
}
