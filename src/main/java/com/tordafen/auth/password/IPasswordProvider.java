package com.tordafen.auth.password;

import com.tordafen.uiutils.dialogs.ProtectedItem;

/**
 * 
 * IPasswordProvider.
 * 
 */
public interface IPasswordProvider {
    /**
     * Display a dialog for asking a password.
     * 
     */
    void askPassword();

    /**
     * Display a dialog for asking a password.
     * 
     * @param item
     */
    void askPassword(ProtectedItem item);

    /**
     * Return the password which was set.
     * 
     * @return char[] the password
     */
    char[] getPassword();
}
