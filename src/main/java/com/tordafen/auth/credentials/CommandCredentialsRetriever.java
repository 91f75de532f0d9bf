/*
 * Parses a command-line string of semicolon-separated key=user:password entries into a map from
 * key to CredentialsItem. It answers every credentials request with the entry stored under the
 * "proxy" key. putCredentialsList splits the string on ";" and hands each piece to putCredentials,
 * which splits on "=" and builds the item from the right-hand side. The map itself is the only
 * state, so retrieveCredentials returns null until a proxy entry has been stored, through either
 * path.
 */
package com.tordafen.auth.credentials;

import java.util.HashMap;

/**
 * 
 * Simple proxy credentials retriever designated to retrieving the user credentials from the command line options.
 * 
 */
public class CommandCredentialsRetriever extends HashMap<String, CredentialsItem> implements ICredentialsRetriever {
    // constants
    private static final long serialVersionUID = 1L;
    private static final String CREDENTIALS_DATA_SEPARATOR = "="; //$NON-NLS-1$
    private static final String CREDENTIALS_SEPARATOR = ";"; //$NON-NLS-1$
    public static final String PROXY_CREDENTIALS_KEY = "proxy"; //$NON-NLS-1$

    /**
     * Adds an encoded concatenated list of entries to store. The credentials are encoded in the format like: key=user:password;key1=user1:password2
     * 
     * @param params the concatenated parameters
     */
    public void putCredentialsList(final String params) {
        // Null or empty input stores nothing. Otherwise String.split treats ";" as a regular
        // expression, which here matches only the literal character.
        if (params != null && !"".equals(params)) { //$NON-NLS-1$
            final String credentials[] = params.split(CREDENTIALS_SEPARATOR);
            for (int i = 0; i < credentials.length; i++) {
                putCredentials(credentials[i]);
            }
        }
    }

    /**
     * Add an encoded entry to store. The credentials are encoded in the format like: key=user:password
     * 
     * @param credentials
     */
    public void putCredentials(final String credentials) {
        // Example: "proxy=bob:secret" splits into ["proxy", "bob:secret"] and is stored under
        // proxy. A piece with no "=", or one such as "proxy=bob:a=b" that splits into three parts,
        // does not give exactly two parts and is dropped silently.
        final String parts[] = credentials.split(CREDENTIALS_DATA_SEPARATOR);
        if (parts.length == 2) {
            // A key that appears more than once keeps only the last item parsed.
            put(parts[0], new CredentialsItem(parts[1]));
        }
    }

    /**
     * Shortcut to obtain proxy credentials.
     * 
     * @return the proxy credentials
     */
    public CredentialsItem getProxyCredentials() {
        return get(PROXY_CREDENTIALS_KEY);
    }

    /**
     * Shortcut to store proxy credentials
     * 
     * @param credentials
     */
    public void setProxyCredentials(final CredentialsItem credentials) {
        put(PROXY_CREDENTIALS_KEY, credentials);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tordafen.auth.credentials.ICredentialsRetriever#retrieveCredentials(java.lang.String, java.lang.String, java.lang.String, int)
     */
    @Override
    public CredentialsItem retrieveCredentials(final String realm, final String scheme, final String host, final int port) {
        // Realm, scheme, host and port are not consulted, so one proxy entry answers requests for
        // any target.
        return getProxyCredentials();
    }

}
