/*
 * Tests of password asking along three paths: a list given on the command line, the console with
 * standard input and output replaced, and the Swing dialog clicked by DialogDriver. The console
 * and dialog tests go through PasswordProviderFactory, whose last argument picks the dialog when
 * true.
 */
package com.tordafen.auth.password;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tordafen.auth.DialogDriver;
import com.tordafen.uiutils.dialogs.ProtectedItem;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

import org.junit.After;
import org.junit.Test;

public class PasswordProviderTest {
    /**
     * The original streams are kept so restore can put them back after each test; otherwise a
     * replaced stream would leak into later tests.
     */
    private final InputStream stdin = System.in;
    private final PrintStream stdout = System.out;

    @After
    public void restore() {
        System.setIn(stdin);
        System.setOut(stdout);
    }

    @Test
    public void commandPasswordsListKeepsWellFormedEntries() {
        final CommandPasswordsRetriever passwords = new CommandPasswordsRetriever();
        // Of the four pieces only db and mail are well formed, hence a size of 2.
        passwords.putPasswordsList("db=secret;junk;bad=a=b;mail=pw");

        assertEquals(2, passwords.size());
        assertArrayEquals("secret".toCharArray(), passwords.get("db"));
    }

    @Test
    public void consolePromptsEachReadTheirOwnLineUntilInputEnds() {
        // With no terminal, UserInput reads standard input one byte at a time, so each prompt
        // takes exactly its own line; the CR of "second\r\n" is stripped too.
        System.setIn(new ByteArrayInputStream("first\nsecond\r\n".getBytes()));
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));

        assertArrayEquals("first".toCharArray(), PasswordProviderFactory.askPassword(false));
        assertArrayEquals("second".toCharArray(), PasswordProviderFactory.askPassword(new ProtectedItem("vault"), false));
        // Both lines are used up, so the read meets the end of input with nothing read and returns
        // null.
        assertNull(PasswordProviderFactory.askPassword(false));
        // The output is the failure message, so a prompt that does not name the item shows what
        // was printed.
        assertTrue(out.toString(), out.toString().contains("vault"));
    }

    /**
     * The timeout turns a dialog that is never clicked into a failure instead of a hang.
     */
    @Test(timeout = 30000)
    public void dialogGivesTypedPasswordOnOkAndNoneOnCancel() {
        final AtomicReference<String> label = new AtomicReference<>();
        // The driver must be started before asking, because the modal dialog blocks this thread
        // until it is closed.
        DialogDriver.whenShown(dialog -> {
            label.set(((JLabel) DialogDriver.find(dialog, JLabel.class::isInstance)).getText());
            ((JPasswordField) DialogDriver.find(dialog, JPasswordField.class::isInstance)).setText("s3cret");
            ((JButton) DialogDriver.find(dialog, c -> c instanceof JButton && "OK".equals(((JButton) c).getText()))).doClick();
        });
        assertArrayEquals("s3cret".toCharArray(), PasswordProviderFactory.askPassword(new ProtectedItem("vault"), true));
        assertTrue(label.get(), label.get().contains("vault"));

        DialogDriver.whenShown(dialog -> {
            ((JPasswordField) DialogDriver.find(dialog, JPasswordField.class::isInstance)).setText("typed");
            ((JButton) DialogDriver.find(dialog, c -> c instanceof JButton && "Cancel".equals(((JButton) c).getText()))).doClick();
        });
        // Cancel closes the dialog without taking the typed text, so null is expected even though
        // "typed" was entered.
        assertNull(PasswordProviderFactory.askPassword(true));
    }
}
