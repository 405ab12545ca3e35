/*
 * Declares the authorization hook every REST service must implement, and an identity field that
 * subclasses can read and set.
 */
package api;

import exceptions.RestServiceException;

/**
 * Base of the REST services: holds the session owner that doAuthorize logs in with.
 */
public abstract class AbstractRestService {
    protected Identity sessionOwner;

    public abstract void doAuthorize() throws RestServiceException;
}
