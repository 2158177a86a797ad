/*
 * Unchecked exception type that declares no members of its own.
 */
package com.cyreria.cyreria.auth;

public class LoggingInException extends RuntimeException {
}
