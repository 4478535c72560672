/*
 * Stand-in for the game engine's Java-to-JS bridge (the engine runs the game's JS; it is a host
 * program, not rebuilt here): takes a script, keeps it for the caller to read and prints it.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public final class Cocos2dxJavascriptJavaBridge {

    private static final List<String> SCRIPTS = new ArrayList<>();

    private Cocos2dxJavascriptJavaBridge() {
    }

    public static synchronized void evalString(String script) {
        SCRIPTS.add(script);
        System.out.println("JS <- " + script);
    }

    /** The scripts evaluated so far, in order. */
    public static synchronized List<String> scripts() {
        return new ArrayList<>(SCRIPTS);
    }

    public static synchronized void clear() {
        SCRIPTS.clear();
    }
}
