/*
 * Checks that NetworkAuthenticator answers each kind of challenge from the right credentials
 * manager: its first constructor argument must answer proxy (407) challenges and its second must
 * answer server (401) challenges. Each test starts a local HttpServer and gives the manager that
 * should not be used wrong credentials for the same realm. It then expects status 200, which comes
 * only if the correct manager answered.
 */
package com.tordafen.auth.urlconnection;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;
import com.tordafen.auth.credentials.CommandCredentialsRetriever;
import com.tordafen.auth.credentials.CredentialsItem;
import com.tordafen.auth.credentials.CredentialsManager;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.Base64;

import org.junit.After;
import org.junit.Test;

public class NetworkAuthenticatorTest {
    /**
     * Assigned by each test before start, and read by stop after it.
     */
    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    /** A manager whose only retriever gives these credentials for the given realm. */
    private static CredentialsManager managerFor(final String expectedRealm, final String credentials) {
        final CredentialsManager manager = new CredentialsManager();
        // Null for any other realm, so a challenge naming a different realm gets no credentials
        // from this manager.
        manager.add((realm, scheme, host, port) -> expectedRealm.equals(realm) ? new CredentialsItem(credentials) : null);
        return manager;
    }

    private int status(final String url, final Proxy proxy, final NetworkAuthenticator authenticator) throws Exception {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(proxy);
        connection.setAuthenticator(authenticator);
        // getResponseCode sends the request and lets HttpURLConnection retry with the
        // authenticator's credentials after a 401 or 407, so the code returned is the final one.
        return connection.getResponseCode();
    }

    @Test
    public void answersServerChallengeThroughHttpManager() throws Exception {
        // Port 0 binds a free port, read back later through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Length -1 means the response has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        }).setAuthenticator(new BasicAuthenticator("server realm") {
            @Override
            public boolean checkCredentials(final String user, final String password) {
                return "bob".equals(user) && "secret".equals(password);
            }
        });
        server.start();

        final NetworkAuthenticator authenticator = new NetworkAuthenticator(managerFor("server realm", "eve:wrong"), managerFor("server realm", "bob:secret"));
        assertEquals(200, status("http://127.0.0.1:" + server.getAddress().getPort() + "/page", Proxy.NO_PROXY, authenticator));
    }

    @Test
    public void answersProxyChallengeThroughProxyManager() throws Exception {
        final String expected = "Basic " + Base64.getEncoder().encodeToString("pete:pw".getBytes());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            final boolean authorized = expected.equals(exchange.getRequestHeaders().getFirst("Proxy-Authorization"));
            // The realm matches the one the wrong second manager answers for, so an authenticator
            // that consulted it would send eve:wrong and get 407.
            exchange.getResponseHeaders().add("Proxy-Authenticate", "Basic realm=\"proxy realm\"");
            exchange.sendResponseHeaders(authorized ? 200 : 407, -1);
            exchange.close();
        });
        server.start();

        final CommandCredentialsRetriever commandCredentials = new CommandCredentialsRetriever();
        // The test passes only if this list makes the proxy manager supply pete:pw for the proxy
        // challenge.
        commandCredentials.putCredentialsList("proxy=pete:pw");
        final CredentialsManager proxyManager = new CredentialsManager();
        proxyManager.add(commandCredentials);
        final NetworkAuthenticator authenticator = new NetworkAuthenticator(proxyManager, managerFor("proxy realm", "eve:wrong"));
        // The target host is never contacted; the request goes to the local server acting as an
        // HTTP proxy.
        assertEquals(200, status("http://target.test/page", new Proxy(Proxy.Type.HTTP, server.getAddress()), authenticator));
    }
}
