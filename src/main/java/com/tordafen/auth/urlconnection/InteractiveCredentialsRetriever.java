/*
 * Supplies credentials by prompting the user, through a dialog or the command prompt, for one
 * requestor type fixed at construction. Each retrieveCredentials call builds a fresh auth provider
 * from the stored requestor type, GUI flag and parent component, lets it ask for credentials with
 * the password manager at hand, and turns its answer into a credentials item.
 */
package com.tordafen.auth.urlconnection;

import com.tordafen.auth.credentials.CredentialsItem;
import com.tordafen.auth.credentials.ICredentialsRetriever;
import com.tordafen.commons.password.PasswordManager;

import java.awt.Component;
import java.net.Authenticator;

/**
 * Credentials Retriever that picks an auth provider based on the Authenticator Request Type (Proxy or HTTP Authentication)
 * and requires user interaction (full GUI or CLI).<br>
 * Asks the user for the username and password, either by a dialog box (GUI) or entered from the command-prompt (CLI).
 * {code}
 * CredentialsManager httpCredentialsManager = new CredentialsManager();
 * CredentialsManager proxyCredentialsManager = new CredentialsManager();
 * proxyCredentialsManager.setCredentialsRetrievers(Arrays.asList(
 * 		(ICredentialsRetriever) new PasswordManagerCredentialsRetriever(passwordManager),
 * 		(ICredentialsRetriever) new InteractiveCredentialsRetriever(passwordManager, RequestorType.PROXY, useGUI, parent)));
 * httpCredentialsManager.setCredentialsRetrievers(Arrays.asList(
 * 		(ICredentialsRetriever) new PasswordManagerCredentialsRetriever(passwordManager),
 * 		(ICredentialsRetriever) new InteractiveCredentialsRetriever(passwordManager, RequestorType.SERVER, useGUI, parent)));
 * {code}
 * @see CredentialsManager
 */
public class InteractiveCredentialsRetriever implements ICredentialsRetriever {
	private PasswordManager passwordManager;
	/**
	 * Passed to the provider factory to choose proxy or server prompting; it is not compared with
	 * the type of the request being answered.
	 */
	private Authenticator.RequestorType requestorType;
	private boolean useGUI;
	private Component parent;
	
	public InteractiveCredentialsRetriever(PasswordManager passwordManager, Authenticator.RequestorType requestorType, boolean useGUI) {
		// Delegates with a null parent component, which is handed unchanged to the provider
		// factory.
		this(passwordManager, requestorType, useGUI, null);
	}
	
	public InteractiveCredentialsRetriever(PasswordManager passwordManager, Authenticator.RequestorType requestorType, boolean useGUI, Component parent) {
		this.passwordManager = passwordManager;			    
		this.requestorType = requestorType;
		this.useGUI = useGUI;
		this.parent = parent;
	}
	
	@Override
	public CredentialsItem retrieveCredentials(String realm, String scheme, String host, int port) {
		CredentialsItem item = null;
		// A new provider per call means no answer is carried over from one prompt to the next.
		IAuthProvider authProvider = AuthProviderFactory.createAuthProvider(requestorType, useGUI, parent);					    
		authProvider.askCredentials(passwordManager, realm, scheme, host, port);
		// A null password is taken as no answer, so the method returns null and any user name
		// entered is discarded.
		if (authProvider.getPassword() != null) 
			item = new CredentialsItem(authProvider.getUserName(), authProvider.getPassword());
		return item;
	}
}
