/*
 * Gives static access to the security and authentication pictures used by the auth dialog. They
 * come from one shared Icons instance and one shared Images instance, as an AWT Image or a Swing
 * Icon.
 */
package com.tordafen.auth.resources;

import com.tordafen.icons.Icons;
import com.tordafen.icons.Images;

import java.awt.Image;

import javax.swing.Icon;

/**
 * 
 * AuthResources
 * 
 */
public final class AuthResources {
    /**
     * Private, so the class only offers static accessors.
     */
    private AuthResources() {
    }

    /**
     * Auth icons
     */
    private static final Icons icons = new Icons();

    /**
     * Auth images
     */
    private static final Images images = new Images();

    /**
     * Get security image.
     * 
     * @return {@link Image}
     */
    public static Image getSecurityImage() {
        return images.getSecurity1616();
    }

    /**
     * Get authentication 32x32 icon.
     * 
     * @return {@link Icon} icon
     */
    public static Icon getAuth32x32() {
        // A Swing Icon can be set directly on a JLabel, as the auth dialog does.
        return icons.getNetworkAuth3232();
    }

    /**
     * Get security 32x32 icon.
     * 
     * @return {@link Icon} icon
     */
    public static Icon getSecurity32x32() {
        return icons.getSecurity3232();
    }
}
