package com.st.microxplorer.plugins.ip.stm32_wpan.example;

import com.st.microxplorer.mcu.IP;
import com.st.microxplorer.plugins.ip.stm32_wpan.STM32_WPANPlugin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Plays the host's part: reads an IP definition file, builds the IP, creates the STM32_WPAN plug-in
 * and shows its panel in a window.
 *
 */
public final class STM32_WPANExample {

    private STM32_WPANExample() {
    }

    /**
     * Reads one parameter a line, "tab;name;original name;default;max": an empty original name means
     * the name itself, an empty max means none, "#" starts a comment.
     */
    public static IP readIp(Path file) throws IOException {
        IP ip = new IP();
        for (String line : Files.readAllLines(file)) {
            // Only text before the first "#" counts, so a comment may follow a parameter on the
            // same line.
            line = line.split("#", 2)[0].trim();
            if (line.isEmpty())
                continue;
            // The -1 limit keeps trailing empty fields, so "a;b;;0;" still gives five. A line with
            // fewer than four ";" throws ArrayIndexOutOfBoundsException.
            String[] fields = line.split(";", -1);
            ip.addParameter(fields[0], fields[1], fields[2].isEmpty() ? fields[1] : fields[2], fields[3],
                    fields[4].isEmpty() ? null : fields[4]);
        }
        return ip;
    }

    public static void main(String[] args) throws IOException {
        IP ip = readIp(Path.of(args.length > 0 ? args[0] : "example/STM32_WPAN.txt"));
        // The panel is built on the Swing event thread. The IP is read before, off that thread.
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("STM32_WPAN");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(new STM32_WPANPlugin(ip).getPanel());
            frame.pack();
            frame.setVisible(true);
        });
    }
}
