package com.tordafen.auth.urlconnection;

import com.tordafen.commons.password.PasswordManager;

/**
 * 
 * IAuthProvider.
 * 
 */
public interface IAuthProvider {
    /**
     * Display a dialog for asking credentials.
     * 
     * @param passwordManager a reference to existing password manager
     * @param realm
     * @param scheme
     * @param host
     * @param port
     */
    void askCredentials(PasswordManager passwordManager, String realm, String scheme, String host, int port);

    /**
     * Return the user name.
     * 
     * @return user name
     */
    String getUserName();

    /**
     * Return the password which was set.
     * 
     * @return char[] the password
     */
    char[] getPassword();
}
