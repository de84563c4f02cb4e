package app.collision;

import physics.CollisionNode;

import java.util.ArrayList;

public final class CollisionChain {
  public CollisionNode head;
  /**
   * The pool is static, so every chain shares it rather than having its own.
   */
  public static final ArrayList pool = new ArrayList<>();
  public CollisionNode tail;
}
