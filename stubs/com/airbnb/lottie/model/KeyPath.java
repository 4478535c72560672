// Stand-in for Lottie's KeyPath: a path of content names ("*" matches one level, "**" any number of
// levels) used to find the contents a value callback is meant for.
package com.airbnb.lottie.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.KeyPathElementContent;

public class KeyPath {
    private final List<String> keys;
    private KeyPathElementContent resolvedElement;

    public KeyPath(String... keys) {
        this.keys = Arrays.asList(keys);
    }

    private KeyPath(List<String> keys, KeyPathElementContent resolvedElement) {
        this.keys = keys;
        this.resolvedElement = resolvedElement;
    }

    /** A copy with one more key at the end. */
    public KeyPath addKey(String key) {
        List<String> longer = new ArrayList<>(keys);
        longer.add(key);
        return new KeyPath(longer, resolvedElement);
    }

    /** A copy that names the content it leads to. */
    public KeyPath resolve(KeyPathElementContent element) {
        return new KeyPath(keys, element);
    }

    /** Whether a content named key at this depth is where the path ends. */
    public boolean fullyResolvesTo(String key, int depth) {
        // Past the last key this stub still matches a path ending in "**"; Lottie's KeyPath gives
        // false there.
        if (depth >= keys.size()) {
            return keys.size() > 0 && keys.get(keys.size() - 1).equals("**");
        }
        int last = keys.size() - 1;
        String current = keys.get(depth);
        if (current.equals("**")) {
            return depth == last || (depth + 1 == last && matches(keys.get(last), key));
        }
        return matches(current, key) && (depth == last || (depth + 1 == last && keys.get(last).equals("**")));
    }

    private static boolean matches(String pattern, String key) {
        return pattern.equals("*") || pattern.equals(key);
    }
}
