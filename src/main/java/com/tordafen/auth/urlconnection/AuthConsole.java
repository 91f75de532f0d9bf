/*
 * Console form of the credential prompt. It records the request details, prints a localized title,
 * then reads the user name, the password and a save choice. It hands the result to
 * updatePasswordManager, which stores an entry only if the user agreed.
 */
package com.tordafen.auth.urlconnection;

import com.tordafen.commons.console.ConsoleIO;
import com.tordafen.commons.console.UserInput;
import com.tordafen.commons.console.UserInputFactory;
import com.tordafen.commons.password.PasswordManager;

import java.net.Authenticator.RequestorType;

/**
 * 
 * Auth console.
 * 
 */
public class AuthConsole extends AbstractAuthProvider {

    /**
     * Constructor.
     * 
     * @param requestorType
     */
    public AuthConsole(RequestorType requestorType) {
        super(requestorType);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tordafen.auth.urlconnection.IAuthProvider#askCredentials(com.tordafen.commons.password.PasswordManager, java.lang.String, java.lang.String, java.lang.String, int)
     */
    @Override
    public void askCredentials(PasswordManager passwordManager, String realm, String scheme, String host, int port) {
        // Stored before the scheme check, so the fields reflect the latest request even when no
        // prompt follows.
        this.realm = realm;
        this.scheme = scheme;
        this.host = host;
        this.port = port;

        boolean isSavePasswordSelected = false;

        // A null scheme ends the call with no prompt, leaving userName and password as they were
        // from any earlier call.
        if (scheme == null) {
            return;
        }

        // output message
        final ConsoleIO consoleIO = new ConsoleIO();
        // The title key depends on the requestor type and is read from the bundle inherited from
        // AbstractAuthProvider.
        consoleIO.getOut().println(bundle.getString(createTitleBundleKey()));

        // read user name
        UserInput userInput = UserInputFactory.create();
        userName = userInput.readLine(bundle.getString("username.label.text")); //$NON-NLS-1$

        // read password
        password = userInput.readPassword(bundle.getString("password.label.text")); //$NON-NLS-1$

        // read save password option
        String confirm = userInput.readLine(bundle.getString("save.password.check.box.text") + "(y/n ; o/n):");
        // "y" or "o" in any letter case means save; any other answer, including null, means do not
        // save.
        isSavePasswordSelected = "o".equalsIgnoreCase(confirm) || "y".equalsIgnoreCase(confirm);

        // update password manager if present
        updatePasswordManager(passwordManager, isSavePasswordSelected);
    }
}
