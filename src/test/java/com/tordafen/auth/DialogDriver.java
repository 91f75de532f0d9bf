package com.tordafen.auth;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Test helper: acts on the next dialog that shows, on the event thread, while the test is blocked in its modal prompt.
 */
public final class DialogDriver {

    private DialogDriver() {
    }

    /**
     * Run an action on the next showing dialog, waiting for it up to 10 seconds.
     * 
     * @param action what to do with the dialog
     */
    public static void whenShown(final Consumer<JDialog> action) {
        final Thread thread = new Thread(() -> {
            final long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                for (final Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing()) {
                        SwingUtilities.invokeLater(() -> action.accept((JDialog) window));
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException exception) {
                    return;
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Find the first component that matches.
     * 
     * @param container where to look, with its descendants
     * @param match the condition
     * @return the component, or null
     */
    public static Component find(final Container container, final Predicate<Component> match) {
        for (final Component component : container.getComponents()) {
            final Component found = match.test(component) ? component : component instanceof Container ? find((Container) component, match) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
