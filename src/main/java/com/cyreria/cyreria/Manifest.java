/*
 * Holds one permission name string, prefixed with this app's package.
 */
package com.cyreria.cyreria;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.cyreria.cyreria.permission.C2D_MESSAGE";
  }
}
