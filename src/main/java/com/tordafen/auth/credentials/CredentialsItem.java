/*
 * Holds a user name and a password as a char array, and converts to and from the "user:password"
 * text form. The string constructor runs init, which splits on ":". toConcatenatedForm joins the
 * two fields back with the same separator.
 */
package com.tordafen.auth.credentials;

/**
 * 
 * CredentialsItem.
 * 
 */
public class CredentialsItem {
    // constants
    private static final String SEPARATOR = ":"; //$NON-NLS-1$

    // data members
    private String userName;
    /**
     * The getter and the setter hand this array over as is, so callers share the same array.
     */
    private char[] password;

    /**
     * Empty constructor.
     */
    public CredentialsItem() {
    }

    /**
     * Constructor.
     * 
     * @param userName
     * @param password
     */
    public CredentialsItem(final String userName, final char[] password) {
        super();
        this.userName = userName;
        this.password = password;
    }

    /**
     * Constructor.
     * 
     * @param concatenatedForm
     */
    public CredentialsItem(final String concatenatedForm) {
        init(concatenatedForm);
    }

    /**
     * Initialization.
     * 
     * @param concatenatedForm
     */
    private void init(final String concatenatedForm) {
        // Example: "bob:secret" gives user bob and password secret, and ":secret" gives an empty
        // user name. Text such as "bob" or "bob:a:b" does not split into two parts, so both fields
        // are left null.
        final String parts[] = concatenatedForm.split(SEPARATOR);
        if (parts.length == 2) {
            userName = parts[0];
            password = parts[1].toCharArray();
        }
    }

    /**
     * Get userName.
     * 
     * @return the userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Set userName.
     * 
     * @param userName the userName to set
     */
    public void setUserName(final String userName) {
        this.userName = userName;
    }

    /**
     * Get password.
     * 
     * @return the password
     */
    public char[] getPassword() {
        return password;
    }

    /**
     * Set password.
     * 
     * @param password the password to set
     */
    public void setPassword(final char[] password) {
        this.password = password;
    }

    /**
     * Returns the concatenated form of this credentials item.
     * 
     * @return the concatenated form
     */
    public String toConcatenatedForm() {
        // A null password becomes empty text, but a null user name is appended as the text "null",
        // giving for example "null:".
        final String pass = password == null ? "" : new String(password);
        return userName + SEPARATOR + pass;
    }
}
