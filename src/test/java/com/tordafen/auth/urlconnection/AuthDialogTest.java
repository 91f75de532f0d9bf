/*
 * Tests of the dialog path of InteractiveCredentialsRetriever. DialogDriver fills and clicks the
 * dialog from a helper thread while the test is blocked in the modal prompt. One test checks that
 * OK with the save box ticked returns and saves a proxy entry; the other checks that a saved proxy
 * entry prefills the dialog and Cancel gives nothing.
 */
package com.tordafen.auth.urlconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tordafen.auth.DialogDriver;
import com.tordafen.commons.password.NetworkPasswordEntry;
import com.tordafen.commons.password.PasswordManager;

import java.awt.Component;
import java.net.Authenticator.RequestorType;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.Test;

public class AuthDialogTest {

    private static JTextField userField(final JDialog dialog) {
        // The class must match exactly: JPasswordField is a subclass of JTextField, so an
        // instanceof test could find the password field instead.
        return (JTextField) DialogDriver.find(dialog, c -> c.getClass() == JTextField.class);
    }

    private static JCheckBox saveBox(final JDialog dialog) {
        return (JCheckBox) DialogDriver.find(dialog, JCheckBox.class::isInstance);
    }

    private static void press(final JDialog dialog, final String text) {
        // Buttons are found by their label, so the test relies on them reading "OK" and "Cancel".
        final Component button = DialogDriver.find(dialog, c -> c instanceof JButton && text.equals(((JButton) c).getText()));
        ((JButton) button).doClick();
    }

    @Test(timeout = 30000)
    public void okGivesTypedCredentialsAndSavesWhenTicked() {
        final PasswordManager passwordManager = new PasswordManager();
        DialogDriver.whenShown(dialog -> {
            userField(dialog).setText("bob");
            ((JPasswordField) DialogDriver.find(dialog, JPasswordField.class::isInstance)).setText("secret");
            // Ticking the box is what the test expects to produce a saved entry.
            saveBox(dialog).setSelected(true);
            press(dialog, "OK");
        });

        assertEquals("bob:secret",
                new InteractiveCredentialsRetriever(passwordManager, RequestorType.PROXY, true).retrieveCredentials("realm", "basic", "proxy.test", 3128).toConcatenatedForm());
        final NetworkPasswordEntry entry = (NetworkPasswordEntry) passwordManager.entries().iterator().next();
        // The entry is a proxy one because the retriever was built with RequestorType.PROXY.
        assertTrue(entry.isProxy() && entry.isSaved());
    }

    @Test(timeout = 30000)
    public void savedProxyEntryPrefillsTheDialogAndCancelGivesNothing() {
        final PasswordManager passwordManager = new PasswordManager();
        // Same host and port but not a proxy; the expected prefill "bob true" shows this entry is
        // passed over for the proxy one below.
        passwordManager.addEntry(new NetworkPasswordEntry("proxy.test", 3128, false, "realm", "basic", "", "server user", "x".getBytes(), true));
        // Host in different case, marked proxy and saved: it is the entry expected to fill the
        // user field and tick the save box.
        passwordManager.addEntry(new NetworkPasswordEntry("PROXY.test", 3128, true, "realm", "basic", "", "bob", "secret".getBytes(), true));
        final AtomicReference<String> prefilled = new AtomicReference<>();
        DialogDriver.whenShown(dialog -> {
            prefilled.set(userField(dialog).getText() + " " + saveBox(dialog).isSelected());
            press(dialog, "Cancel");
        });

        // Cancel is expected to give null even though the dialog came up prefilled.
        assertNull(new InteractiveCredentialsRetriever(passwordManager, RequestorType.PROXY, true).retrieveCredentials("realm", "basic", "proxy.test", 3128));
        assertEquals("bob true", prefilled.get());
    }
}
