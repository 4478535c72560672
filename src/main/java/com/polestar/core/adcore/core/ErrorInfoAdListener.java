package com.polestar.core.adcore.core;

import com.polestar.core.adcore.core.bean.ErrorInfo;

/** A listener that wants the code and message of a failed show. */
public interface ErrorInfoAdListener extends AdListener {
    /**
     * Loaders call this instead of onAdShowFailed() when the listener implements this interface.
     */
    void onAdShowFailed(ErrorInfo errorInfo);
}
