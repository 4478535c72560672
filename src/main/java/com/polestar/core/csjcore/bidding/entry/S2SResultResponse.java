package com.polestar.core.csjcore.bidding.entry;

import java.util.List;

/** The ad server's answer to a server-to-server bid request. */
public class S2SResultResponse {
    public String adm;
    /**
     * The price arrives as text; parseEcpm reads unparsable text as 0.
     */
    public String price;
    public String statusCode;
    public String desc;
    public List<String> winNoticeUrl;
    public List<String> lossNoticeUrl;
}
