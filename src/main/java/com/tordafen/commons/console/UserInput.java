package com.tordafen.commons.console;

import java.io.ByteArrayOutputStream;
import java.io.Console;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;

/**
 * 
 * Reads what the user types: from the terminal when there is one, else from the standard input.
 * 
 */
public class UserInput {
    // constants
    private static final String PROMPT_FORMAT = "%s"; //$NON-NLS-1$

    /**
     * Print a prompt and read a line.
     * 
     * @param prompt the prompt
     * @return the line without its end, or <code>null</code> at the end of the input
     */
    public String readLine(final String prompt) {
        // on a terminal the console prints the prompt and reads the line
        final Console console = System.console();
        if (console != null) {
            return console.readLine(PROMPT_FORMAT, prompt);
        }

        // else print the prompt and read the standard input
        final PrintStream out = new ConsoleIO().getOut();
        out.print(prompt);
        out.flush();
        return readStandardInputLine();
    }

    /**
     * Print a prompt and read a password.
     * 
     * @param prompt the prompt
     * @return the password, or <code>null</code> at the end of the input
     */
    public char[] readPassword(final String prompt) {
        // on a terminal the password is not echoed
        final Console console = System.console();
        if (console != null) {
            return console.readPassword(PROMPT_FORMAT, prompt);
        }

        // piped input gives the password as a plain line
        final String line = readLine(prompt);
        return line == null ? null : line.toCharArray();
    }

    /**
     * Read a line of the standard input.
     * 
     * @return the line without its end, or <code>null</code> at the end of the input
     */
    private static String readStandardInputLine() {
        final ByteArrayOutputStream line = new ByteArrayOutputStream();
        try {
            // one byte at a time, so that nothing meant for the next prompt is read ahead
            int read = System.in.read();
            while (read != -1 && read != '\n') {
                line.write(read);
                read = System.in.read();
            }
            if (read == -1 && line.size() == 0) {
                return null;
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }

        // a line ended by CR LF loses its CR too
        final String text = line.toString();
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text; //$NON-NLS-1$
    }
}
