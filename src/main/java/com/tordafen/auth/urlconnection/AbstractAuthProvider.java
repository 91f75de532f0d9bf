/*
 * Base for interactive network credential prompts. It holds the requestor type fixed at
 * construction, plus the realm, scheme, host, port, user name and password that subclasses fill
 * in. Subclasses record the request details, collect input, then call updatePasswordManager, which
 * stores a NetworkPasswordEntry whose proxy flag is true only for RequestorType.PROXY.
 * createTitleBundleKey and createPromptBundleKey build resource keys from the requestor type, so
 * proxy and server prompts can show different texts.
 */
package com.tordafen.auth.urlconnection;

import com.tordafen.commons.password.NetworkPasswordEntry;
import com.tordafen.commons.password.PasswordManager;
import com.tordafen.commons.utils.BundleHelper;
import com.tordafen.commons.utils.LPLogger;

import java.net.Authenticator.RequestorType;
import java.util.ResourceBundle;

/**
 * 
 * Abstract auth provider.
 * 
 */
public abstract class AbstractAuthProvider implements IAuthProvider {
    // constants
    private static final LPLogger logger = LPLogger.getLogger(AbstractAuthProvider.class);

    // accessible data members
    protected static final ResourceBundle bundle = BundleHelper.getBundle(AbstractAuthProvider.class);
    /**
     * Filled from user input by subclasses, and returned by getUserName and getPassword.
     */
    protected String userName;
    protected char[] password;

    /**
     * Set by askCredentials before updatePasswordManager copies them into the stored entry.
     */
    protected String realm;
    protected String scheme;
    protected String host;
    protected int port;

    // private data members
    private RequestorType requestorType;

    /**
     * Constructor.
     * 
     * @param requestorType request type target or proxy
     */
    protected AbstractAuthProvider(RequestorType requestorType) {
        this.requestorType = requestorType;
    }

    /**
     * Update password manager with current credentials.
     * 
     * @param passwordManager
     * @param save if <code>true</code> credentials will be updated, if <code>false</code> credentials will not be updated
     */
    protected void updatePasswordManager(PasswordManager passwordManager, boolean save) {
        // Nothing is stored when there is no manager or the user chose not to save.
        if (passwordManager != null && save) {
            try {
                // The password goes through a String and getBytes, which uses the platform default
                // charset. A null password makes new String throw NullPointerException, which the
                // catch below handles.
                final NetworkPasswordEntry passwordEntry = new NetworkPasswordEntry(host, port, requestorType == RequestorType.PROXY, realm, scheme, "", userName, new String(
                        password).getBytes(), save);
                passwordManager.addEntry(passwordEntry);
            } catch (Exception exception) {
                // Any failure is logged and swallowed, so the caller still receives the entered
                // credentials.
                logger.error("Cannot add a new network password entry in password manager.", exception);
            }
        }
    }

    /**
     * Create title bundle key
     * 
     * @return creates and returns title bundle key
     */
    protected String createTitleBundleKey() {
        // Example: RequestorType.PROXY gives "rfc2617.PROXY.auth.dialog.title", and SERVER gives
        // "rfc2617.SERVER.auth.dialog.title".
        return "rfc2617." + requestorType.toString() + ".auth.dialog.title"; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Create prompt bundle key
     * 
     * @return creates and returns prompt bundle key
     */
    protected String createPromptBundleKey() {
        // Example: RequestorType.PROXY gives "description.PROXY.text".
        return "description." + requestorType.toString() + ".text"; //$NON-NLS-1$ //$NON-NLS-2$
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tordafen.auth.urlconnection.IAuthProvider#getUserName()
     */
    @Override
    public String getUserName() {
        return userName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tordafen.auth.urlconnection.IAuthProvider#getPassword()
     */
    @Override
    public char[] getPassword() {
        return password;
    }
}
