package com.tordafen.uiutils.dialogs;

/**
 * 
 * What a password protects, named in the password prompts.
 * 
 */
public class ProtectedItem {
    // private data members
    private final String name;

    /**
     * Constructor.
     * 
     * @param name the name that the prompts show
     */
    public ProtectedItem(final String name) {
        this.name = name;
    }

    /**
     * Get the name.
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }
}
