package com.tordafen.commons.password;

/**
 * 
 * Password entry: a user name and the password stored for it.
 * 
 */
public class PasswordEntry {
    // private data members
    private final String description;
    private final String username;
    private final byte[] password;
    private final boolean saved;

    /**
     * Constructor.
     * 
     * @param description a free text that describes the entry
     * @param username the user name
     * @param password the password, as the bytes of its text in the platform charset
     * @param saved <code>true</code> if the user chose to save the password
     */
    public PasswordEntry(final String description, final String username, final byte[] password, final boolean saved) {
        this.description = description;
        this.username = username;
        this.password = password;
        this.saved = saved;
    }

    /**
     * Get the user name.
     * 
     * @return the user name
     */
    public String getUsername() {
        return username;
    }

    /**
     * Get the password.
     * 
     * @return the password, decoded from the stored bytes with the platform charset that encoded it
     */
    public char[] getPassword() {
        return new String(password).toCharArray();
    }

    /**
     * Get save password option.
     * 
     * @return <code>true</code> if the user chose to save the password
     */
    public boolean isSaved() {
        return saved;
    }
}
