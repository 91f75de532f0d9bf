package com.tordafen.icons;

import javax.swing.ImageIcon;

/**
 * 
 * Swing icons of the libraries.
 * 
 */
public class Icons {

    /**
     * Get the 32x32 network authentication icon.
     * 
     * @return {@link ImageIcon} the icon
     */
    public ImageIcon getNetworkAuth3232() {
        return new ImageIcon(Icons.class.getResource("network_auth_32x32.png")); //$NON-NLS-1$
    }

    /**
     * Get the 32x32 security icon.
     * 
     * @return {@link ImageIcon} the icon
     */
    public ImageIcon getSecurity3232() {
        return new ImageIcon(Icons.class.getResource("security_32x32.png")); //$NON-NLS-1$
    }
}
