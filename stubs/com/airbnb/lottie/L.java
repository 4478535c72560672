// Stand-in for Lottie's L: the debug switch.
package com.airbnb.lottie;

public class L {
    public static boolean DBG = false;
}
