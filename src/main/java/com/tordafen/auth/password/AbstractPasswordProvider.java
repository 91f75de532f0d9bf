/*
 * Shared base for password providers: subclasses store the entered password in the protected
 * field, and getPassword returns that same array, which is null until a subclass sets it.
 */
package com.tordafen.auth.password;

/**
 * 
 * Abstract class with partial implementation of IPasswordProvider.
 * 
 */
public abstract class AbstractPasswordProvider implements IPasswordProvider {
    // accessible data members
    protected char[] password;

    /**
     * Constructor.
     */
    protected AbstractPasswordProvider() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tordafen.auth.password.IPasswordProvider#getPassword()
     */
    @Override
    public char[] getPassword() {
        return password;
    }
}
