/*
 * Holds one mutable move count that starts at zero.
 */
package app.syberen.model;

/**
 * 移动次数
 */
public final class MoveCounter {
    public int moves = 0;
}
