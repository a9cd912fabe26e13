/*
 * Drives the STM32_WPAN panel through its Swing components as a user would. Each test builds a
 * fresh plug-in panel from the test IP file and finds fields, labels, buttons and tabs by a
 * breadth-first search of the component tree. It then types values, fires each field's action and
 * checks tab titles, colours, descriptions and the state line. Fields are looked up again after
 * each action, because a tracked edit or Restore Default rebuilds the views and replaces their
 * components.
 */
package com.st.microxplorer.plugins.ip.stm32_wpan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.st.microxplorer.plugins.ip.stm32_wpan.example.STM32_WPANExample;
import com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANPanel;
import com.st.microxplorer.plugins.ip.stm32_wpan.gui.STM32_WPANParametersView;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/** The panel opened through the plug-in and used as a user does. */
public class STM32_WPANPluginTest {

    private JPanel panel;
    private JTabbedPane tabs;

    @Before
    public void openPanel() throws IOException {
        // The test reads the modified list through a throwaway view that has no manager, treating
        // the list as reachable from any view; emptying it here keeps one test's leftover entries
        // out of the next.
        new STM32_WPANParametersView(null).getModifiedParameters().clear();
        // getPanel has to run before any edit, since it creates the view and the panel that the
        // plug-in's propertyChange works on.
        panel = new STM32_WPANPlugin(STM32_WPANExample.readIp(Path.of("src/test/resources/stm32_wpan.txt"))).getPanel();
        tabs = find(JTabbedPane.class, tabbedPane -> true);
    }

    /**
     * Breadth-first search from the panel: the list is walked by index while each container's
     * children are appended to its end, so the match nearest the top of the tree is returned, or
     * null when nothing matches.
     */
    private <T extends Component> T find(Class<T> type, Predicate<T> match) {
        List<Component> components = new ArrayList<>(List.of(panel));
        for (int i = 0; i < components.size(); i++) {
            Component component = components.get(i);
            if (type.isInstance(component) && match.test(type.cast(component)))
                return type.cast(component);
            if (component instanceof Container)
                components.addAll(List.of(((Container) component).getComponents()));
        }
        return null;
    }

    private JTextField field(String name) {
        return find(JTextField.class, field -> name.equals(field.getName()));
    }

    /**
     * postActionEvent fires the field's action listeners as Enter would; in the view that sets the
     * parameter's value and fires the value change, which the panel passes on to the plug-in.
     */
    private void type(String name, String value) {
        JTextField field = field(name);
        field.setText(value);
        field.postActionEvent();
    }

    private String description(String name) {
        // Each row adds its description label first and its field second, so the label is the
        // first child of the field's parent.
        return ((JLabel) field(name).getParent().getComponent(0)).getText();
    }

    private String state() {
        return find(JLabel.class, label -> "state".equals(label.getName())).getText();
    }

    private void restoreDefault() {
        find(JButton.class, button -> "Restore Default".equals(button.getText())).doClick();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++)
            titles.add(tabs.getTitleAt(i));
        return titles;
    }

    @Test
    public void opensOneTabPerTabWithRestoreAndState() {
        // The test IP file gives five tabs, each a view of the STM32_WPAN kind; tab 1 holds the
        // first service's parameters and tab 4, the Application tab, holds the CLI UART.
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++)
            assertTrue(tabs.getComponentAt(i) instanceof STM32_WPANParametersView);
        assertTrue(SwingUtilities.isDescendingFrom(field("CFG_CLI_UART"), tabs.getComponentAt(4)));
        assertTrue(SwingUtilities.isDescendingFrom(field("SERVICE1_CHAR1_VALUE_OFFSET"), tabs.getComponentAt(1)));
        assertNotNull(find(JButton.class, button -> "Restore Default".equals(button.getText())));
        assertEquals("Configuration is valid", state());
    }

    @Test
    public void serviceTabsCarryTheirLongNames() {
        // Tabs 1 and 2 are service tabs titled by their long names; typing a new long name
        // retitles the tab, and Restore Default brings the default long name back as the title.
        assertEquals(List.of("BLE GATT", "Heart_Rate", "Service2", "BLE Advertising", "Application"), titles());
        type("SERVICE2_LONG_NAME", "Battery");
        assertEquals("Battery", tabs.getTitleAt(2));
        restoreDefault();
        assertEquals("Service2", tabs.getTitleAt(2));
    }

    @Test
    public void renamingAMissingTitleRenamesEveryServiceTab() {
        type("SERVICE1_LONG_NAME", "Service1");
        ((STM32_WPANPanel) panel).updateTabNames("anything", "Missing");
        assertEquals(List.of("Service1", "Service2"), titles().subList(1, 3));
    }

    @Test
    public void invalidServiceNameMarksTabAndState() {
        // A space makes a service long name invalid; the test expects tab 0 (BLE GATT) to turn red
        // and the state line to report invalid values, and both to clear once the name is valid
        // again.
        type("SERVICE1_LONG_NAME", "Heart Rate");
        assertEquals(Color.RED, tabs.getForegroundAt(0));
        assertEquals("Configuration has invalid values", state());
        type("SERVICE1_LONG_NAME", "Heart_Rate");
        assertNotEquals(Color.RED, tabs.getForegroundAt(0));
        assertEquals("Configuration is valid", state());
    }

    @Test
    public void uartWithoutHardwareIsShownInvalidOnRebuild() {
        // The UART check does not run on this edit, so the field stays white; only after a tracked
        // edit such as the device name rebuilds the views is the field marked red.
        type("CFG_CLI_UART", "none");
        assertEquals(Color.WHITE, field("CFG_CLI_UART").getBackground());
        type("CFG_GAP_DEVICE_NAME", "WB55");
        assertEquals(Color.RED, field("CFG_CLI_UART").getBackground());
    }

    @Test
    public void valueOffsetMaximumFollowsItsLength() {
        // The offset's maximum follows the first characteristic's value length, 20 by default, so
        // 21 is over it and red. Once the length is 100 and the number-of-characteristics edit has
        // rebuilt the views, the description reads max 100 and the same 21 is in range.
        assertTrue(description("SERVICE1_CHAR1_VALUE_OFFSET").endsWith("(max 20)"));
        type("SERVICE1_CHAR1_VALUE_OFFSET", "21");
        assertEquals(Color.RED, field("SERVICE1_CHAR1_VALUE_OFFSET").getBackground());
        type("SERVICE1_CHAR1_VALUE_LENGTH", "100");
        type("SERVICE1_NUMBER_OF_CHARACTERISTICS", "2");
        assertTrue(description("SERVICE1_CHAR1_VALUE_OFFSET").endsWith("(max 100)"));
        type("SERVICE1_CHAR1_VALUE_OFFSET", "21");
        assertEquals(Color.WHITE, field("SERVICE1_CHAR1_VALUE_OFFSET").getBackground());
    }

    @Test
    public void onlyTrackedEditsRebuildTheViews() {
        // CFG_UART_GUI is not tracked, so its edit keeps the same field object, while the
        // device-name edit rebuilds the views and replaces it. The value survives because it lives
        // in the IP, and the plug-in has emptied the modified list afterwards.
        JTextField uart = field("CFG_UART_GUI");
        type("CFG_UART_GUI", "hw_usart1");
        assertSame(uart, field("CFG_UART_GUI"));
        type("CFG_GAP_DEVICE_NAME", "WB55");
        assertNotSame(uart, field("CFG_UART_GUI"));
        assertEquals("hw_usart1", field("CFG_UART_GUI").getText());
        assertTrue(new STM32_WPANParametersView(null).getModifiedParameters().isEmpty());
    }

    @Test
    public void restoreDefaultRebuildsFromDefaults() {
        // The edits change both plain values and the offset's maximum; Restore Default must bring
        // back the default values and the default maximum of 20.
        type("CFG_GAP_DEVICE_NAME", "WB55");
        type("SERVICE1_CHAR1_VALUE_LENGTH", "100");
        type("SERVICE1_NUMBER_OF_CHARACTERISTICS", "2");
        type("SERVICE1_CHAR1_VALUE_OFFSET", "50");
        restoreDefault();
        assertEquals("STM32WB", field("CFG_GAP_DEVICE_NAME").getText());
        assertEquals("0", field("SERVICE1_CHAR1_VALUE_OFFSET").getText());
        assertTrue(description("SERVICE1_CHAR1_VALUE_OFFSET").endsWith("(max 20)"));
    }
}
