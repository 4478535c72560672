package unnamed;

import java.util.List;

/** Answer of the Kuaishou S2S bid request (read with fastjson). */
public class KsBidResult {

    public BidData data;

    public static class BidData {

        public List<Bid> bids;

        public static class Bid {
            /**
             * ecpm and price are kept as the text received and must be parsed before any numeric
             * compare.
             */
            public String ecpm;
            public String price;
            public String winNoticeUrl;
        }
    }
}
