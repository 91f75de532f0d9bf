/*
 * Parses semicolon-separated key=password entries into a map from key to password char array.
 * putPasswordsList splits the string on ";" and passes each piece to putPassword, which keeps only
 * entries that split into exactly two parts.
 */
package com.tordafen.auth.password;

import java.util.HashMap;

/**
 * 
 * Simple passwords retriever designated to retrieving the user passwords from the command line options.
 * 
 */
public class CommandPasswordsRetriever extends HashMap<String, char[]> {

    // constants
    private static final long serialVersionUID = 1L;
    private static final String DATA_SEPARATOR = "="; //$NON-NLS-1$
    private static final String SEPARATOR = ";"; //$NON-NLS-1$

    /**
     * Adds an encoded concatenated list of entries to store. The passwords are encoded in the format like: key=password1;key1=password2
     * 
     * @param params the concatenated parameters
     */
    public void putPasswordsList(final String params) {
        // Null or empty input leaves the map unchanged.
        if (params != null && !"".equals(params)) { //$NON-NLS-1$
            final String passwords[] = params.split(SEPARATOR);
            for (int i = 0; i < passwords.length; i++) {
                putPassword(passwords[i]);
            }
        }
    }

    /**
     * Add an encoded entry to store. The passwords are encoded in the format like: key=password1
     * 
     * @param keyPassword
     */
    public void putPassword(final String keyPassword) {
        // Example: "db=secret" stores secret under db. "db" alone, or "db=a=b", does not give two
        // parts and is dropped. A repeated key overwrites the earlier password.
        final String parts[] = keyPassword.split(DATA_SEPARATOR);
        if (parts.length == 2) {
            put(parts[0], parts[1].toCharArray());
        }
    }
}
