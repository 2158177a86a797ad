// Stand-in for the Facebook SDK (not served by the registries here; a sign-in service that is
// not rebuilt): the answer of a stand-in Graph request.
package com.facebook;

public class GraphResponse {
    private final FacebookException error;

    GraphResponse(FacebookException error) {
        this.error = error;
    }

    public FacebookException getError() {
        return error;
    }
}
