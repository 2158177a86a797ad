package com.cyreria.cyreria.util;

import javax.net.ssl.SSLSocketFactory;

public class CertHelper {

    /**
     * The platform's default TLS socket factory, trusting what the system trusts.
     */
    public static SSLSocketFactory newSslSocketFactory() {
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }
}
