/*
 * Int ids for two XML resources, 2132082690 and 2132082692.
 */
package com.cyrenex.animal.game.popnew;

public final class R$xml {
    public static final int backup_rules = 2132082690;
    public static final int data_extraction_rules = 2132082692;
}
