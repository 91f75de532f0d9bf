/*
 * Looks up stored credentials by matching the challenge host against the password manager's
 * network entries, in iteration order. The first matching entry supplies user name and password;
 * realm, scheme and port play no part.
 */
package com.tordafen.auth.urlconnection;

import com.tordafen.auth.credentials.CredentialsItem;
import com.tordafen.auth.credentials.ICredentialsRetriever;
import com.tordafen.commons.password.NetworkPasswordEntry;
import com.tordafen.commons.password.PasswordEntry;
import com.tordafen.commons.password.PasswordManager;
import com.tordafen.commons.utils.LPLogger;

import java.util.Iterator;

/**
 * Credentials Retriever that looks for credentials from Password Manager
 */
public class PasswordManagerCredentialsRetriever implements ICredentialsRetriever {
	private static final LPLogger logger = LPLogger.getLogger(PasswordManagerCredentialsRetriever.class);
	
	private PasswordManager passwordManager;
	
	public PasswordManagerCredentialsRetriever(PasswordManager passwordManager) {
		this.passwordManager = passwordManager;			    		
	}
	
	@Override
	public CredentialsItem retrieveCredentials(String realm, String scheme, String host, int port) {
		CredentialsItem item = null;		
		// The item == null condition ends the scan at the first successful match.
		for (Iterator<PasswordEntry> it = passwordManager.entries().iterator(); it.hasNext() && item == null;) {
			PasswordEntry passwordEntry = it.next();
			if (passwordEntry instanceof NetworkPasswordEntry) {
				NetworkPasswordEntry networkEntry = (NetworkPasswordEntry) passwordEntry;
				// The comparison ignores case, so HOST.example matches host.example; host must not
				// be null.
				if (host.equalsIgnoreCase(networkEntry.getHost()))
					try {
						item = new CredentialsItem(networkEntry.getUsername(), networkEntry.getPassword());
						logger.info("Found credentials in pass1.dat for " + host + ":" + port);					
					} catch (Exception e) {
						logger.error(e.getMessage(), e);			
					}
			}			
		}
		return item;
	}
}
