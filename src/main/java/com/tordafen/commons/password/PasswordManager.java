package com.tordafen.commons.password;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Password manager holding its entries in memory, in the order they were added.
 * 
 */
public class PasswordManager {
    // private data members
    private final List<PasswordEntry> entries = new ArrayList<PasswordEntry>();

    /**
     * Return the entries.
     * 
     * @return the entries, in the order they were added
     */
    public Iterable<PasswordEntry> entries() {
        return entries;
    }

    /**
     * Add an entry.
     * 
     * @param entry the entry to add
     */
    public void addEntry(final PasswordEntry entry) {
        entries.add(entry);
    }
}
