// Stand-in for the Facebook SDK (not served by the registries here; a sign-in service that is
// not rebuilt): the result callback.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
