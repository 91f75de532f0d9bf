/*
 * Picks the credential prompt for a request: the Swing AuthDialog when useGUI is true, owned by
 * the parent's enclosing window, and the console AuthConsole otherwise. The two-argument overload
 * passes a null parent.
 */
package com.tordafen.auth.urlconnection;

import com.tordafen.uiutils.UIUtilities;

import java.awt.Component;
import java.awt.Window;
import java.net.Authenticator.RequestorType;

/**
 * 
 * AuthProviderFactory.
 * 
 */
public final class AuthProviderFactory {

    /**
     * Constructor.
     */
    private AuthProviderFactory() {
        // prevent instantiation
    }

    /**
     * Create an auth provider.
     * 
     * @param requestorType
     * @param useGUI
     * @return {@link IAuthProvider}
     */
    public static IAuthProvider createAuthProvider(RequestorType requestorType, boolean useGUI) {
        // The parent is null, so a GUI dialog gets whatever owner the window lookup yields for
        // null.
        return createAuthProvider(requestorType, useGUI, null);
    }

    /**
     * Create an auth provider.
     * 
     * @param requestorType
     * @param useGUI
     * @param parent the parent component
     * 
     * @return {@link IAuthProvider}
     */
    public static IAuthProvider createAuthProvider(RequestorType requestorType, boolean useGUI, Component parent) {
        IAuthProvider authProvider;

        if (useGUI) {
            // Resolving the window here means AuthDialog's Window constructor is the one called.
            Window owner = UIUtilities.getWindowAncestor(parent);
            authProvider = new AuthDialog(owner, requestorType);
        } else {
            // The console prompt does not use the parent component.
            authProvider = new AuthConsole(requestorType);
        }

        return authProvider;
    }
}
