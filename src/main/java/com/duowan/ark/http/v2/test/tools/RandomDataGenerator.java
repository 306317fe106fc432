/*
 * Fills a 62-character pool of digits, lowercase and uppercase letters once, when the class loads.
 */
package com.duowan.ark.http.v2.test.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RandomDataGenerator {

    private static final Random random = new Random();

    private static final List<Character> charPool = new ArrayList<>();

    static {
        // Seeding with the current time gives each run a different random sequence.
        random.setSeed(System.currentTimeMillis());
        for (char i = '0'; i <= '9'; i++) {
            charPool.add(i);
        }

        for (char i = 'a'; i <= 'z'; i++) {
            charPool.add(i);
        }

        for (char i = 'A'; i <= 'Z'; i++) {
            charPool.add(i);
        }
    }

}
