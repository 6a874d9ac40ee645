/*
 * Exposes one custom permission name as a constant string for code to reference.
 */
package com.caldara.game.espanol;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.caldara.game.espanol.permission.C2D_MESSAGE";
  }
}
