package com.tordafen.commons.utils;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * 
 * Gives the resource bundles of the classes.
 * 
 */
public final class BundleHelper {

    /**
     * Private, so the class is only a holder of static methods.
     */
    private BundleHelper() {
        // prevent instantiation
    }

    /**
     * Get the bundle of a class: the properties file named after the class, beside it.
     * 
     * @param clazz the class
     * @return {@link ResourceBundle} the bundle of the class for the default locale
     */
    public static ResourceBundle getBundle(final Class<?> clazz) {
        return ResourceBundle.getBundle(clazz.getName(), Locale.getDefault(), clazz.getClassLoader());
    }
}
