package com.tordafen.commons.password;

/**
 * 
 * Password entry of a network authentication: the host, port, realm and scheme it answers.
 * 
 */
public class NetworkPasswordEntry extends PasswordEntry {
    // private data members
    private final String host;
    private final int port;
    private final boolean proxy;
    private final String realm;
    private final String scheme;

    /**
     * Constructor.
     * 
     * @param host the host that asked for the credentials
     * @param port the port of the host
     * @param proxy <code>true</code> if the host is a proxy, <code>false</code> if it is the target server
     * @param realm the realm of the authentication
     * @param scheme the authentication scheme
     * @param description a free text that describes the entry
     * @param username the user name
     * @param password the password, as the bytes of its text in the platform charset
     * @param saved <code>true</code> if the user chose to save the password
     */
    public NetworkPasswordEntry(final String host, final int port, final boolean proxy, final String realm, final String scheme, final String description,
            final String username, final byte[] password, final boolean saved) {
        super(description, username, password, saved);
        this.host = host;
        this.port = port;
        this.proxy = proxy;
        this.realm = realm;
        this.scheme = scheme;
    }

    /**
     * Get the host.
     * 
     * @return the host
     */
    public String getHost() {
        return host;
    }

    /**
     * Get the port.
     * 
     * @return the port
     */
    public int getPort() {
        return port;
    }

    /**
     * Tell if the host is a proxy.
     * 
     * @return <code>true</code> if the host is a proxy
     */
    public boolean isProxy() {
        return proxy;
    }

    /**
     * Get the realm.
     * 
     * @return the realm
     */
    public String getRealm() {
        return realm;
    }

    /**
     * Get the scheme.
     * 
     * @return the scheme
     */
    public String getScheme() {
        return scheme;
    }
}
