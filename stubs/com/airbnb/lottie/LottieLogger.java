// Stand-in for Lottie's LottieLogger: where the library sends its log messages.
package com.airbnb.lottie;

public interface LottieLogger {
    void debug(String message);

    void warning(String message);

    void warning(String message, Throwable error);

    void error(String message, Throwable error);
}
