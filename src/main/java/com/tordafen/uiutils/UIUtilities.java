package com.tordafen.uiutils;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * 
 * UIUtilities.
 * 
 */
public final class UIUtilities {

    /**
     * Private, so the class is only a holder of static methods.
     */
    private UIUtilities() {
        // prevent instantiation
    }

    /**
     * Get the window of a component.
     * 
     * @param component the component, may be <code>null</code>
     * @return {@link Window} the component itself if it is a window, else its enclosing window; <code>null</code> for none
     */
    public static Window getWindowAncestor(final Component component) {
        // null has no window, and a window is its own
        if (component == null || component instanceof Window) {
            return (Window) component;
        }
        return SwingUtilities.getWindowAncestor(component);
    }
}
