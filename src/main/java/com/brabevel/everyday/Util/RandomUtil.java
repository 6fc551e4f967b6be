/*
 * Inclusive-range random ints from one shared Random.
 */
package com.brabevel.everyday.Util;

import java.util.Random;

public class RandomUtil {

    private static Random mRandom = new Random();

    //min 到 max 之间的随机数，两端都可取到，如 (1, 5) 给出 1..5
    public static int getRandomNum(int min, int max) {
        // Needs max >= min, else nextInt throws on a non-positive bound.
        return min + mRandom.nextInt(max - min + 1);
    }
}
