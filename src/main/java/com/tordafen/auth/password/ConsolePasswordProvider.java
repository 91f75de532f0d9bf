/*
 * Prompts for a password on the console through AskPasswordConsole and keeps the result in the
 * inherited password field. Each variant clears the old value before prompting, either plainly or
 * for a given ProtectedItem.
 */
package com.tordafen.auth.password;

import com.tordafen.uiutils.dialogs.AskPasswordConsole;
import com.tordafen.uiutils.dialogs.ProtectedItem;

/**
 * 
 * Console password provider.
 * 
 */
public class ConsolePasswordProvider extends AbstractPasswordProvider {

    @Override
    public void askPassword() {
        // clear previous password
        password = null;

        // create and display console dialog
        final AskPasswordConsole console = new AskPasswordConsole();
        // If the console prompt throws, the field stays null rather than holding the previous
        // password, because it was cleared just above.
        password = console.askPassword();
    }

    @Override
    public void askPassword(final ProtectedItem item) {
        // clear previous password
        password = null;

        // create and display console dialog
        final AskPasswordConsole console = new AskPasswordConsole();
        // Same flow as the plain prompt, but the console is told which item the password protects.
        password = console.askPassword(item);
    }
}
