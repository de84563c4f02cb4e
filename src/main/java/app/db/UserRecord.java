package app.db;

/**
 * Holds one USER_TABLE row; both fields stay zero until filled.
 */
public final class UserRecord {
  /** User level. */
  public int level = 0;
  /** Star value. */
  public int star = 0;

}
