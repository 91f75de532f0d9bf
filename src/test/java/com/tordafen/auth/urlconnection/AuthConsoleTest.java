/*
 * Tests of the console path of InteractiveCredentialsRetriever, feeding the user name, the
 * password and the answer to the save question as lines of a replaced standard input. They check
 * what is returned, whether an entry lands in the PasswordManager, and that a saved entry answers
 * a later request.
 */
package com.tordafen.auth.urlconnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.tordafen.auth.credentials.CredentialsItem;
import com.tordafen.commons.password.NetworkPasswordEntry;
import com.tordafen.commons.password.PasswordManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.Authenticator.RequestorType;

import org.junit.After;
import org.junit.Test;

public class AuthConsoleTest {
    /**
     * Kept so restore can put the real standard input back after each test.
     */
    private final InputStream stdin = System.in;

    @After
    public void restore() {
        System.setIn(stdin);
    }

    @Test
    public void yesSavesAnEntryThatAnswersTheSameHostInAnyCase() {
        // The lines are the user, the password and "y" to save.
        System.setIn(new ByteArrayInputStream("bob\nsecret\ny\n".getBytes()));
        final PasswordManager passwordManager = new PasswordManager();

        final CredentialsItem item = new InteractiveCredentialsRetriever(passwordManager, RequestorType.SERVER, false).retrieveCredentials("realm A", "basic", "Web.Test", 8080);
        assertEquals("bob:secret", item.toConcatenatedForm());

        final NetworkPasswordEntry entry = (NetworkPasswordEntry) passwordManager.entries().iterator().next();
        assertFalse(entry.isProxy());
        // A different realm and an upper-case host on the same port still expect the saved answer,
        // so the host is compared ignoring case and the realm is not compared.
        final CredentialsItem saved = new PasswordManagerCredentialsRetriever(passwordManager).retrieveCredentials("realm B", "basic", "WEB.TEST", 8080);
        assertEquals("bob:secret", saved.toConcatenatedForm());
    }

    @Test
    public void noSavesNothingAndEndOfInputGivesNoAnswer() {
        // "n" declines saving, so the manager must stay empty.
        System.setIn(new ByteArrayInputStream("bob\nsecret\nn\n".getBytes()));
        final PasswordManager passwordManager = new PasswordManager();
        final InteractiveCredentialsRetriever retriever = new InteractiveCredentialsRetriever(passwordManager, RequestorType.PROXY, false);

        assertEquals("bob:secret", retriever.retrieveCredentials("realm", "basic", "proxy.test", 3128).toConcatenatedForm());
        assertFalse(passwordManager.entries().iterator().hasNext());
        // The first call used all three lines, so this one meets the end of input and is expected
        // to give no answer.
        assertNull(retriever.retrieveCredentials("realm", "basic", "proxy.test", 3128));
    }
}
