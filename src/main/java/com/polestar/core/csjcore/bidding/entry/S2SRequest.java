package com.polestar.core.csjcore.bidding.entry;

import java.util.List;

/** The body of a server-to-server bid request. */
public class S2SRequest {
    /**
     * Plain fields with no checks; adsLots may be null or empty.
     */
    public String sdkToken;
    public List<String> adsLots;
}
