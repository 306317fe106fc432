/*
 * Holds an empty nested permission class inside a final class.
 */
package com.synolix.scaffold;

public final class Manifest {
  public final static class permission {
  }
}
