import com.tordafen.auth.credentials.CommandCredentialsRetriever;
import com.tordafen.auth.credentials.CredentialsManager;
import com.tordafen.auth.password.CommandPasswordsRetriever;
import com.tordafen.auth.password.PasswordProviderFactory;
import com.tordafen.auth.urlconnection.InteractiveCredentialsRetriever;
import com.tordafen.auth.urlconnection.NetworkAuthenticator;
import com.tordafen.auth.urlconnection.PasswordManagerCredentialsRetriever;
import com.tordafen.commons.password.NetworkPasswordEntry;
import com.tordafen.commons.password.PasswordEntry;
import com.tordafen.commons.password.PasswordManager;
import com.tordafen.uiutils.dialogs.ProtectedItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.Authenticator;
import java.net.Authenticator.RequestorType;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 
 * Example: fetches URLs, answering their server and proxy authentication challenges through the library, or asks for a
 * password.
 * 
 */
public class AuthExample {
    // constants
    private static final String USAGE = "usage: java -cp target/classes example/AuthExample.java [--gui] [--credentials \"proxy=user:password\"] URL...\n"
            + "       java -cp target/classes example/AuthExample.java [--gui] [--passwords \"name=password;...\"] --password NAME";

    /**
     * Run the example.
     * 
     * @param args the command line
     * @throws IOException if a URL cannot be fetched
     */
    public static void main(final String[] args) throws IOException {
        boolean gui = false;
        final CommandCredentialsRetriever commandCredentials = new CommandCredentialsRetriever();
        final CommandPasswordsRetriever commandPasswords = new CommandPasswordsRetriever();
        String passwordName = null;
        final List<String> urls = new ArrayList<String>();

        // read the command line; an option without its value is a wrong use
        try {
            for (int i = 0; i < args.length; i++) {
                if ("--gui".equals(args[i])) { //$NON-NLS-1$
                    gui = true;
                } else if ("--credentials".equals(args[i])) { //$NON-NLS-1$
                    commandCredentials.putCredentialsList(args[++i]);
                } else if ("--passwords".equals(args[i])) { //$NON-NLS-1$
                    commandPasswords.putPasswordsList(args[++i]);
                } else if ("--password".equals(args[i])) { //$NON-NLS-1$
                    passwordName = args[++i];
                } else {
                    urls.add(args[i]);
                }
            }
        } catch (ArrayIndexOutOfBoundsException exception) {
            urls.clear();
            passwordName = null;
        }
        if (urls.isEmpty() && passwordName == null) {
            System.err.println(USAGE);
            System.exit(1);
        }

        // ask for the password, unless the command line gives it
        if (passwordName != null) {
            char[] password = commandPasswords.get(passwordName);
            if (password == null) {
                password = PasswordProviderFactory.askPassword(new ProtectedItem(passwordName), gui);
            }
            System.out.println(password == null ? "No password was given." : password.length + " characters were given.");
        }

        // proxy challenges: the command line, then the saved entries, then the user
        final PasswordManager passwordManager = new PasswordManager();
        final CredentialsManager proxyManager = new CredentialsManager();
        proxyManager.setCredentialsRetrievers(Arrays.asList(commandCredentials, new PasswordManagerCredentialsRetriever(passwordManager),
                new InteractiveCredentialsRetriever(passwordManager, RequestorType.PROXY, gui)));
        // server challenges: the saved entries, then the user
        final CredentialsManager httpManager = new CredentialsManager();
        httpManager.setCredentialsRetrievers(Arrays.asList(new PasswordManagerCredentialsRetriever(passwordManager),
                new InteractiveCredentialsRetriever(passwordManager, RequestorType.SERVER, gui)));
        Authenticator.setDefault(new NetworkAuthenticator(proxyManager, httpManager));

        // fetch each URL and print its status and body
        for (final String url : urls) {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            final int status = connection.getResponseCode();
            System.out.println(url + " -> " + status); //$NON-NLS-1$
            try (InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                System.out.println(body == null ? "" : new String(body.readAllBytes())); //$NON-NLS-1$
            }
        }

        // print the saved entries, never their passwords
        for (final PasswordEntry entry : passwordManager.entries()) {
            final NetworkPasswordEntry networkEntry = (NetworkPasswordEntry) entry;
            System.out.println("Saved: " + networkEntry.getHost() + ":" + networkEntry.getPort() + (networkEntry.isProxy() ? " (proxy)" : "") + ", user "
                    + networkEntry.getUsername());
        }
    }
}
