package com.tordafen.uiutils.dialogs;

import com.tordafen.commons.console.UserInputFactory;
import com.tordafen.commons.utils.BundleHelper;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * 
 * Asks for a password on the console.
 * 
 */
public class AskPasswordConsole {
    // constants
    private static final ResourceBundle bundle = BundleHelper.getBundle(AskPasswordConsole.class);

    /**
     * Ask for a password.
     * 
     * @return char[] the entered password, or <code>null</code> at the end of the input
     */
    public char[] askPassword() {
        return UserInputFactory.create().readPassword(bundle.getString("password.prompt.text")); //$NON-NLS-1$
    }

    /**
     * Ask for the password of an item.
     * 
     * @param item what the password protects
     * @return char[] the entered password, or <code>null</code> at the end of the input
     */
    public char[] askPassword(final ProtectedItem item) {
        // the prompt names the item
        final String prompt = MessageFormat.format(bundle.getString("item.password.prompt.text"), item.getName()); //$NON-NLS-1$
        return UserInputFactory.create().readPassword(prompt);
    }
}
