/*
 * Stand-in for the host tool, which is not to be had: one parameter's row in a view, a description
 * and a text field named after the parameter.
 */
package com.st.microxplorer.plugins.ipmanager.generictreatment.model;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ParameterProperty extends JPanel {

    private static final long serialVersionUID = 1L;
    private final Parameter parameter;
    private final JLabel description = new JLabel();
    private final JTextField field;
    private boolean changed;

    public ParameterProperty(Parameter parameter) {
        super(new GridLayout(1, 2));
        this.parameter = parameter;
        field = new JTextField(parameter.getCurrentValue());
        field.setName(parameter.getName());
        updateShortDescription();
        add(description);
        add(field);
        setMaximumSize(new Dimension(Integer.MAX_VALUE, getPreferredSize().height));
    }

    public Parameter getCorrespondingParameter() {
        return parameter;
    }

    public JTextField getField() {
        return field;
    }

    public void updateShortDescription() {
        description.setText(parameter.getName() + (parameter.getMax() == null ? "" : " (max " + parameter.getMaxString() + ")"));
    }

    /** The field shows whether the parameter is valid. */
    public void updateValidity() {
        field.setBackground(parameter.isValid() ? Color.WHITE : Color.RED);
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }
}
