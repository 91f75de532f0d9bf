package com.tordafen.auth.credentials;

/**
 * 
 * ICredentialsRetriever
 * 
 */
public interface ICredentialsRetriever {

    /**
     * Retrieve credentials.
     * 
     * @param realm
     * @param scheme
     * @param host
     * @param port
     * @return the credentials, or <code>null</code> if none found
     */
    CredentialsItem retrieveCredentials(String realm, String scheme, String host, int port);

}
