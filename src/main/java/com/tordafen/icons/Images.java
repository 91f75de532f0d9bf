package com.tordafen.icons;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * 
 * AWT images of the libraries.
 * 
 */
public class Images {

    /**
     * Get the 16x16 security image.
     * 
     * @return {@link Image} the image
     */
    public Image getSecurity1616() {
        return new ImageIcon(Images.class.getResource("security_16x16.png")).getImage(); //$NON-NLS-1$
    }
}
