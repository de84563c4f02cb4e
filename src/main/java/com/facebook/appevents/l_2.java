/*
 * Keeps the match-3 engine's shared static state and a few board helpers. p finds one level's line
 * in a raw text resource, parses it into a ScreenInfo and stores that in r2. It loads the texture
 * fields first if they are still empty, so p must run before any texture field is read. j marks
 * runs of three or more like tiles as MATCH in a rows by cols array, m then reports whether any
 * mark exists, and w exchanges two tiles' positions in that same array.
 */
package com.facebook.appevents;

import android.app.Activity;
import android.content.res.Resources;

import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.level.TargetTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.level.TutorialTypeEnum;
import com.puzzle.lucky.match.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

import config.EffectConfig;
import level.ScreenInfo;
import texture.TileTexture;
import tile.Tile;

/**
 * An empty entry the map's milestone list builds fifty of and then drops. R8 merged the match-3
 * game's static holder into this name as well: r2 is the level the map last picked, the other
 * fields are the engine's textures (fruit, specials, obstacles, layers and effects), and j, m and w
 * are the board's match test and swap.
 */
public final class l_2 {
    /**
     * Holds a ScreenInfo built for 1 until p replaces it, so r2 is not null before the first p
     * call.
     */
    public static ScreenInfo r2 = new ScreenInfo(1);

    /**
     * Each of these stays null until loadTextures runs on p's first call; M0 ends up the same
     * object as e2.
     */
    public static TileTexture A0, B0, C0, D0, E0, F0, G0, H0, I0, J0, K0, L0, M0, I1, J1, K1, L1, N1,
            O1, P1, Q1, R1, S1, X1, Y1, Z1, a2, b2, c2, e2, f2, g2, h2, i2, j2, k2, g1, h1, h, i, j, k,
            m, q0, q2, r0, y0, z0, honey, ice, thickIce, lock, shell;
    /** Per fruit, in FruitTypeEnum order: its score label and its special tiles. */
    public static TileTexture[] score, explosive, rowStriped, columnStriped;
    /**
     * Each wraps a single texture as a one-frame effect.
     */
    public static EffectConfig l2, m2, n2, o2;

    /**
     * Makes level {@code level} the current one, read from the levels file (one line a level:
     * its number, then name=value fields; see res/raw/fantasy_levels.txt), and loads the textures
     * the first time.
     */
    public static void p(Activity activity, int level) {
        Resources resources = activity.getResources();
        // The lemon texture in j doubles as the loaded flag, so textures load only on a call that
        // finds it null.
        if (j == null) loadTextures(resources);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(resources.openRawResource(R.raw.fantasy_levels)))) {
            for (String line; (line = in.readLine()) != null; ) {
                // fields[0] is the level number; a blank line trims to one empty field, which
                // matches no level and is skipped.
                String[] fields = line.trim().split("\\s+");
                // The first line whose number matches wins; any later line with the same number is
                // never read.
                if (!fields[0].equals(String.valueOf(level))) continue;
                ScreenInfo info = new ScreenInfo(level);
                for (int f = 1; f < fields.length; f++) {
                    // Splits at the first '=', so "size=9x9" gives name "size" and value "9x9"; a
                    // field without '=' makes substring throw.
                    String name = fields[f].substring(0, fields[f].indexOf('='));
                    String value = fields[f].substring(name.length() + 1);
                    // Layout fields are stored with every slash removed, so "ab/cd" becomes
                    // "abcd"; size, moves, tutorial and targets read the raw value instead.
                    String layout = value.replace("/", "");
                    switch (name) {
                        case "size":
                            // "9x7" gives 9 rows and 7 columns; a value without 'x' makes
                            // substring throw.
                            info.rows = Integer.parseInt(value.substring(0, value.indexOf('x')));
                            info.cols = Integer.parseInt(value.substring(value.indexOf('x') + 1));
                            break;
                        case "moves": info.q = Integer.parseInt(value); break;
                        // valueOf throws IllegalArgumentException for a name the enum does not
                        // have.
                        case "tutorial": info.tutorial = TutorialTypeEnum.valueOf(value); break;
                        case "tiles": info.c = layout; break;
                        case "honey": info.f = layout; break;
                        case "locks": info.d = layout; break;
                        case "arrows": info.e = layout; break;
                        case "ice": info.iceLayout = layout; break;
                        case "shells": info.g = layout; break;
                        case "cells": info.cells = layout; break;
                        case "targets":
                            // Each comma-separated type:count pair adds one entry to both lists at
                            // the same index, so the n-th count belongs to the n-th type.
                            for (String target : value.split(",")) {
                                String[] typeCount = target.split(":");
                                info.targetTypes.add(TargetTypeEnum.valueOf(typeCount[0]));
                                info.remainingCounts.add(Integer.parseInt(typeCount[1]));
                            }
                            break;
                        default:
                            // An unknown field name aborts the whole load.
                            throw new IllegalArgumentException("Level field not found: " + name);
                    }
                }
                // r2 is only replaced once the whole line has parsed, so an exception partway
                // leaves the previous level current.
                r2 = info;
                return;
            }
        } catch (IOException e) {
            // Read failures surface as an unchecked exception, so p declares no checked one.
            throw new UncheckedIOException(e);
        }
        // Reached only when the file ends with no matching line.
        throw new IllegalArgumentException("Level not found: " + level);
    }

    private static TileTexture t(Resources resources, int id) {
        return new TileTexture(resources, id);
    }

    private static void loadTextures(Resources r) {
        h = t(r, R.drawable.m3_cherry);
        i = t(r, R.drawable.m3_strawberry);
        j = t(r, R.drawable.m3_lemon);
        k = t(r, R.drawable.m3_coconut);
        m = t(r, R.drawable.m3_empty);
        // Slot 0 of score is a plain score texture, and slot 0 of each special array is the empty
        // texture m. Each array therefore has five slots, with the four fruits from index 1 in the
        // same order.
        score = new TileTexture[] {t(r, R.drawable.m3_score), t(r, R.drawable.m3_score_lemon),
                t(r, R.drawable.m3_score_cherry), t(r, R.drawable.m3_score_strawberry), t(r, R.drawable.m3_score_coconut)};
        // m must already be set here, because the array takes its current value; loading m later
        // would leave null in slot 0.
        explosive = new TileTexture[] {m, t(r, R.drawable.m3_explosive_lemon), t(r, R.drawable.m3_explosive_cherry),
                t(r, R.drawable.m3_explosive_strawberry), t(r, R.drawable.m3_explosive_coconut)};
        rowStriped = new TileTexture[] {m, t(r, R.drawable.m3_row_lemon), t(r, R.drawable.m3_row_cherry),
                t(r, R.drawable.m3_row_strawberry), t(r, R.drawable.m3_row_coconut)};
        columnStriped = new TileTexture[] {m, t(r, R.drawable.m3_column_lemon), t(r, R.drawable.m3_column_cherry),
                t(r, R.drawable.m3_column_strawberry), t(r, R.drawable.m3_column_coconut)};
        q0 = t(r, R.drawable.m3_ice_cream);
        R1 = t(r, R.drawable.m3_ice_cream_tile);
        r0 = t(r, R.drawable.m3_cookie);
        A0 = t(r, R.drawable.m3_cake_3);
        z0 = t(r, R.drawable.m3_cake_2);
        y0 = t(r, R.drawable.m3_cake_1);
        K0 = t(r, R.drawable.m3_candy_wrapped);
        J0 = t(r, R.drawable.m3_candy);
        S1 = t(r, R.drawable.m3_starfish);
        C0 = t(r, R.drawable.m3_pie_1);
        D0 = t(r, R.drawable.m3_pie_2);
        E0 = t(r, R.drawable.m3_pie_3);
        F0 = t(r, R.drawable.m3_pie_4);
        honey = t(r, R.drawable.m3_honey);
        ice = t(r, R.drawable.m3_ice);
        thickIce = t(r, R.drawable.m3_ice_thick);
        lock = t(r, R.drawable.m3_lock);
        shell = t(r, R.drawable.m3_shell);
        X1 = t(r, R.drawable.m3_arrow);
        Y1 = t(r, R.drawable.m3_sparkle);
        c2 = t(r, R.drawable.m3_piece);
        a2 = t(r, R.drawable.m3_trail);
        b2 = t(r, R.drawable.m3_shockwave);
        e2 = t(r, R.drawable.m3_spark);
        f2 = t(r, R.drawable.m3_ring);
        g2 = t(r, R.drawable.m3_ring_big);
        Z1 = t(r, R.drawable.m3_glow);
        h2 = t(r, R.drawable.m3_confetti_red);
        i2 = t(r, R.drawable.m3_confetti_green);
        j2 = t(r, R.drawable.m3_confetti_blue);
        k2 = t(r, R.drawable.m3_confetti_yellow);
        B0 = t(r, R.drawable.m3_crumb_cake);
        G0 = t(r, R.drawable.m3_crumb_filling);
        H0 = t(r, R.drawable.m3_crumb_pie);
        I0 = t(r, R.drawable.m3_steam);
        L0 = t(r, R.drawable.m3_crumb_candy);
        // Reuses the spark texture object instead of loading a drawable again, so M0 and e2 are
        // the same instance.
        M0 = e2;
        q2 = t(r, R.drawable.m3_flash);
        I1 = t(r, R.drawable.m3_combo_4);
        J1 = t(r, R.drawable.m3_combo_5);
        K1 = t(r, R.drawable.m3_combo_6);
        L1 = t(r, R.drawable.m3_no_moves);
        N1 = t(r, R.drawable.m3_hand);
        O1 = t(r, R.drawable.m3_hammer);
        P1 = t(r, R.drawable.m3_glove);
        Q1 = t(r, R.drawable.m3_bomb);
        g1 = t(r, R.drawable.m3_ice_shard);
        h1 = t(r, R.drawable.m3_ice_shard_light);
        l2 = new EffectConfig(t(r, R.drawable.m3_flash_line));
        m2 = new EffectConfig(t(r, R.drawable.m3_flash_beam));
        n2 = new EffectConfig(t(r, R.drawable.m3_explosion));
        o2 = new EffectConfig(t(r, R.drawable.m3_spin_burst));
        // Also fills a static field of another class, so that field too is set on p's first call.
        androidx.media.a_2.n = t(r, R.drawable.m3_glow_dot);
    }

    /** Marks every tile in a line of three or more resting, matchable tiles of one fruit as MATCH. */
    public static void j(Tile[][] tiles, int rows, int cols) {
        // Nothing here resets a tile's state, so MATCH marks left from an earlier pass remain.
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // Runs start only at a matchable tile. For a row A A A B, starting at c = 0 the
                // scan stops at right = 2 and columns 0 to 2 are marked, while starting at c = 1
                // gives a run of two and marks nothing new.
                if (!matchable(tiles[r][c])) continue;
                int right = c;
                while (right + 1 < cols && sameFruit(tiles[r][c], tiles[r][right + 1])) right++;
                // right - c >= 2 means at least three tiles. Tiles already marked MATCH stay
                // matchable, so overlapping runs are all marked.
                for (int x = c; right - c >= 2 && x <= right; x++) tiles[r][x].state = TileStateEnum.MATCH;
                int down = r;
                while (down + 1 < rows && sameFruit(tiles[r][c], tiles[down + 1][c])) down++;
                // The vertical scan is independent of the horizontal one, so a tile in both an
                // across and a down run, as in an L or T shape, is marked by each.
                for (int y = r; down - r >= 2 && y <= down; y++) tiles[y][c].state = TileStateEnum.MATCH;
            }
        }
    }

    private static boolean matchable(Tile tile) {
        // WAITING and UNREACHABLE tiles neither start nor extend a run, even when they hold the
        // same fruit.
        return tile.isMatchable() && tile.state != TileStateEnum.WAITING && tile.state != TileStateEnum.UNREACHABLE;
    }

    private static boolean sameFruit(Tile tile, Tile other) {
        // The other tile must itself be matchable, so a waiting tile breaks a run.
        return matchable(other) && other.fruitType == tile.fruitType;
    }

    /** Whether any tile is marked MATCH. */
    public static boolean m(Tile[][] tiles, int rows, int cols) {
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // Stops at the first mark; with zero rows or columns the result is false.
                if (tiles[r][c].state == TileStateEnum.MATCH) return true;
            }
        }
        return false;
    }

    /** Swaps two tiles' cells in the array; each then moves towards its new cell. */
    public static void w(Tile[][] tiles, Tile first, Tile second) {
        // first's old position is kept in locals because its fields are overwritten before second
        // takes them.
        int row = first.row;
        int column = first.column;
        first.row = second.row;
        first.column = second.column;
        second.row = row;
        second.column = column;
        // The array is written only after both position fields change, using the new positions.
        // For example, first at (2,3) and second at (2,4) end with tiles[2][4] = first and
        // tiles[2][3] = second; swapping a tile with itself changes nothing.
        tiles[first.row][first.column] = first;
        tiles[second.row][second.column] = second;
    }
}
