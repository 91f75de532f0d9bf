/*
 * Chains several ICredentialsRetriever instances, held as list elements, into one retriever.
 * retrieveCredentials asks each retriever in list order, logs each attempt and the success, and
 * returns the first non-null item. An empty list, or one where every retriever returns null,
 * yields null.
 */
package com.tordafen.auth.credentials;

import com.tordafen.commons.utils.LPLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * CredentialsManager
 * 
 */
public class CredentialsManager extends ArrayList<ICredentialsRetriever> implements ICredentialsRetriever {
    // constants
    private static final long serialVersionUID = 1L;

    // logger
    private static final LPLogger logger = LPLogger.getLogger(CredentialsManager.class);

    /**
     * Set the retrievers, replacing the current ones.
     * 
     * @param credentialsRetrievers the retrievers, in the order they are asked
     */
    public void setCredentialsRetrievers(final List<ICredentialsRetriever> credentialsRetrievers) {
        clear();
        addAll(credentialsRetrievers);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.tordafen.auth.credentials.ICredentialsRetriever#retrieveCredentials(java.lang.String, java.lang.String, java.lang.String, int)
     */
    @Override
    public CredentialsItem retrieveCredentials(final String realm, final String scheme, final String host, final int port) {
        CredentialsItem item = null;
        // The loop stops at the end of the list or as soon as item is set, so retrievers after the
        // first hit are never called.
        for (int index = 0; index < size() && item == null; index++) {
            final ICredentialsRetriever credentialsRetriever = get(index);
            logger.info("Trying to retrieve credentials using: " + credentialsRetriever.getClass().getSimpleName());
            item = credentialsRetriever.retrieveCredentials(realm, scheme, host, port);
            if (item != null) {
                logger.info("Retrieved credentials using:" + credentialsRetriever.getClass().getSimpleName());
            }
        }
        return item;
    }
}
