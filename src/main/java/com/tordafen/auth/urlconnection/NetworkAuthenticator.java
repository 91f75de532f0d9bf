/*
 * Answers java.net authentication challenges by routing them to one of two credentials managers.
 * The JDK calls getPasswordAuthentication when a connection needs credentials; the method logs the
 * request details, picks the proxy manager for proxy challenges and the HTTP manager otherwise,
 * and converts the returned item into a PasswordAuthentication.
 */
package com.tordafen.auth.urlconnection;

import com.tordafen.auth.credentials.CredentialsItem;
import com.tordafen.auth.credentials.CredentialsManager;
import com.tordafen.commons.utils.LPLogger;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Bridges the java.net.Authenticator with the Credentials Libraries
 * {code} 
 * Authenticator.setDefault(new NetworkAuthenticator(proxyCredentialsManager, httpCredentialsManager));
 * {code}
 * @see CredentialsManager
 */
public class NetworkAuthenticator extends Authenticator {
	private static final LPLogger logger = LPLogger.getLogger(NetworkAuthenticator.class);
    private CredentialsManager proxyCredentialsManager;
    private CredentialsManager httpCredentialsManager;
    
    public NetworkAuthenticator(CredentialsManager proxyCredentialsManager, CredentialsManager httpCredentialsManager) {
		this.proxyCredentialsManager = proxyCredentialsManager;
		this.httpCredentialsManager = httpCredentialsManager;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
    	logger.info("Authentication...");
    	logger.info("Type=" + getRequestorType() + ", Prompt=" + getRequestingPrompt() + ", Protocol=" + getRequestingProtocol() +
    			", Scheme=" + getRequestingScheme());
    	logger.info("URL=" + getRequestingURL() + ", Host=" + getRequestingHost() + ", Port=" + getRequestingPort() +
    			", Address=" + getRequestingSite());
    	PasswordAuthentication passwordAuthentication = null;
    	// Any requestor type other than PROXY, such as SERVER, falls to the HTTP manager.
    	CredentialsManager credentialsManager = getRequestorType() == RequestorType.PROXY ? proxyCredentialsManager : httpCredentialsManager; 
    	// The requesting prompt is passed as the realm argument.
    	CredentialsItem credentialsItem = credentialsManager.retrieveCredentials(getRequestingPrompt(), getRequestingScheme(), getRequestingHost(), getRequestingPort());
    	// Returning null when no credentials are found tells the JDK that none are available for
    	// this challenge.
    	if (credentialsItem != null)
    		passwordAuthentication = new PasswordAuthentication(credentialsItem.getUserName(), credentialsItem.getPassword());
    	return passwordAuthentication;
    }
}
