// Stand-in for the Facebook SDK (not served by the registries here; a sign-in service that is
// not rebuilt): its error type.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
