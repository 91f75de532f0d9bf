/*
 * Static helpers that choose between the dialog and console password providers, and can run a
 * prompt in one call. Each askPassword overload creates a fresh provider through
 * createPasswordProvider, calls its askPassword with or without a ProtectedItem, and returns that
 * provider's password. The shorter overloads pass a null parent to the longer ones.
 */
package com.tordafen.auth.password;

import com.tordafen.uiutils.dialogs.ProtectedItem;

import java.awt.Component;

/**
 * 
 * PasswordProviderFactory.
 * 
 */
public final class PasswordProviderFactory {

    /**
     * Private, so the class is only a holder of static methods.
     */
    private PasswordProviderFactory() {
        // prevent instantiation
    }

    /**
     * A simple static entry point to ask for a password. Parent component param is set to <code>null</code> in this case.
     * 
     * @param useGUI if <code>true</code> a graphical dialog will be used, in the other case console dialog will be used
     * 
     * @return char[] the entered password
     */
    public static final char[] askPassword(final boolean useGUI) {
        // With a null parent, a GUI dialog gets whatever owner UIUtilities.getWindowAncestor
        // yields for null.
        return askPassword(useGUI, null);
    }

    /**
     * A simple static entry point to ask for a password.
     * 
     * @param useGUI if <code>true</code> a graphical dialog will be used, in the other case console dialog will be used
     * @param parent the parent component
     * 
     * @return char[] the entered password
     */
    public static final char[] askPassword(final boolean useGUI, Component parent) {
        // A new provider is created on each call, so nothing entered in an earlier call is kept or
        // reused.
        final IPasswordProvider passwordProvider = createPasswordProvider(useGUI, parent);
        passwordProvider.askPassword();

        // Returns the same array the provider stored, which may be null if the prompt set nothing.
        return passwordProvider.getPassword();
    }

    /**
     * A simple static entry point to ask for a password. Parent component param is set to <code>null</code> in this case.
     * 
     * @param item
     * @param useGUI if <code>true</code> a graphical dialog will be used, in the other case console dialog will be used
     * 
     * @return char[] the entered password
     */
    public static final char[] askPassword(final ProtectedItem item, final boolean useGUI) {
        // Same delegation as the plain form: a null parent is forwarded, and the item is passed
        // through to the prompt.
        return askPassword(item, useGUI, null);
    }

    /**
     * A simple static entry point to ask for a password.
     * 
     * @param item
     * @param useGUI if <code>true</code> a graphical dialog will be used, in the other case console dialog will be used
     * @param parent the parent component
     * 
     * @return char[] the entered password
     */
    public static final char[] askPassword(final ProtectedItem item, final boolean useGUI, Component parent) {
        final IPasswordProvider passwordProvider = createPasswordProvider(useGUI, parent);
        passwordProvider.askPassword(item);

        // The provider is not kept after the call; only the returned array carries the result.
        return passwordProvider.getPassword();
    }

    /**
     * Create a password provider.
     * 
     * @param useGUI if <code>true</code> a graphical dialog will be used, in the other case console dialog will be used
     * @return {@link IPasswordProvider} a password provider
     */
    public static final IPasswordProvider createPasswordProvider(final boolean useGUI) {
        return createPasswordProvider(useGUI, null);
    }

    /**
     * Create a password provider.
     * 
     * @param useGUI if <code>true</code> a graphical dialog will be used, in the other case console dialog will be used
     * @param parent the parent component
     * @return {@link IPasswordProvider} a password provider
     */
    public static final IPasswordProvider createPasswordProvider(final boolean useGUI, Component parent) {
        // useGUI true gives a DialogPasswordProvider bound to parent. False gives a
        // ConsolePasswordProvider, and parent is then ignored.
        IPasswordProvider provider = null;

        if (useGUI) {
            provider = new DialogPasswordProvider(parent);
        } else {
            provider = new ConsolePasswordProvider();
        }

        return provider;
    }
}
