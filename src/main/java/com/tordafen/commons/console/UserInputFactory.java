package com.tordafen.commons.console;

/**
 * 
 * UserInputFactory.
 * 
 */
public final class UserInputFactory {

    /**
     * Private, so the class is only a holder of static methods.
     */
    private UserInputFactory() {
        // prevent instantiation
    }

    /**
     * Create a user input.
     * 
     * @return {@link UserInput} a user input reading the console
     */
    public static UserInput create() {
        return new UserInput();
    }
}
