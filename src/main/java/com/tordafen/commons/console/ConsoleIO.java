package com.tordafen.commons.console;

import java.io.PrintStream;

/**
 * 
 * Console output.
 * 
 */
public class ConsoleIO {

    /**
     * Get the output stream of the console.
     * 
     * @return {@link PrintStream} the standard output
     */
    public PrintStream getOut() {
        return System.out;
    }
}
