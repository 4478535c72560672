package com.polestar.core;

/** Shows an ad's download progress, in percent. */
public interface ProgressRender {
    /**
     * Takes a percentage; the text renderer shows it as given, without clamping.
     */
    void setProgress(int progress);
}
