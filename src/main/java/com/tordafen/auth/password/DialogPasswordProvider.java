/*
 * Asks for a password through an AskPasswordDialog whose owner is the window containing the given
 * parent component, and stores the answer in the inherited field. Each askPassword variant clears
 * the old password, builds a new dialog, and reads its getPassword result.
 */
package com.tordafen.auth.password;

import com.tordafen.uiutils.UIUtilities;
import com.tordafen.uiutils.dialogs.AskPasswordDialog;
import com.tordafen.uiutils.dialogs.ProtectedItem;

import java.awt.Component;

/**
 * 
 * Dialog password provider.
 * 
 */
public class DialogPasswordProvider extends AbstractPasswordProvider {

    /**
     * May be null when the no-argument constructor is used. It is resolved to a window ancestor
     * only when a dialog is built.
     */
    private Component parent;

    /**
     * Constructor.
     */
    public DialogPasswordProvider() {
        this(null);
    }

    /**
     * Constructor.
     * 
     * @param parent the parent component
     */
    public DialogPasswordProvider(Component parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void askPassword() {
        // clear previous password
        password = null;

        // create and display password dialog
        final AskPasswordDialog passwordDialog = new AskPasswordDialog(UIUtilities.getWindowAncestor(parent));
        // Whatever the dialog's getPassword returns right after the dialog is constructed becomes
        // this provider's password.
        password = passwordDialog.getPassword();
    }

    @Override
    public void askPassword(final ProtectedItem item) {
        // clear previous password
        password = null;

        // create and display password dialog
        final AskPasswordDialog passwordDialog = new AskPasswordDialog(UIUtilities.getWindowAncestor(parent), item);
        // Same as the plain variant, with the ProtectedItem passed to the dialog so it can
        // describe what is being unlocked.
        password = passwordDialog.getPassword();
    }
}
