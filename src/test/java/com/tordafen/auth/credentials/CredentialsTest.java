/*
 * Tests of the credentials classes. One test checks that a list given on the command line keeps
 * only its well-formed pieces and answers a request whatever its realm, scheme, host or port. The
 * other checks that the manager asks its retrievers in list order and stops at the first one that
 * returns an answer.
 */
package com.tordafen.auth.credentials;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class CredentialsTest {

    @Test
    public void commandCredentialsAnswerEveryRequestAndDropMalformedPieces() {
        final CommandCredentialsRetriever retriever = new CommandCredentialsRetriever();
        // The list has four pieces split on semicolons; the test expects "junk" (no '=') and
        // "bad=a=b" (two '=') to be dropped, leaving only the keys proxy and other.
        retriever.putCredentialsList("proxy=bob:secret;other=x:y;junk;bad=a=b");

        assertEquals(new HashSet<>(Arrays.asList("proxy", "other")), retriever.keySet());
        // No key matches "any.host" or its port, yet an answer is expected, so the command-line
        // retriever does not filter by the request.
        assertEquals("bob:secret", retriever.retrieveCredentials("any realm", "basic", "any.host", 1).toConcatenatedForm());
        // a value that does not split into user and password gives neither
        assertEquals("null:", new CredentialsItem("bob:a:b").toConcatenatedForm());
    }

    @Test
    public void managerAsksInOrderUntilOneAnswers() {
        final List<String> asked = new ArrayList<>();
        final CredentialsManager manager = new CredentialsManager();
        // Each retriever records its name before answering, and the first answers null, so the
        // list of calls shows how far the manager went.
        manager.setCredentialsRetrievers(Arrays.asList((realm, scheme, host, port) -> {
            asked.add("first");
            return null;
        }, (realm, scheme, host, port) -> {
            asked.add("second");
            return new CredentialsItem(realm + "@" + host + ":" + port);
        }, (realm, scheme, host, port) -> {
            asked.add("third");
            return new CredentialsItem("x:y");
        }));

        // The second retriever builds "r@h:8" from the request itself, which proves the arguments
        // reach it unchanged; "third" missing from the calls proves it stopped there.
        assertEquals("r@h:8", manager.retrieveCredentials("r", "basic", "h", 8).toConcatenatedForm());
        assertEquals(Arrays.asList("first", "second"), asked);
    }
}
