package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 返回RTB的对象
 */

public class BidResponse {
    public static class SeatBid {
        public static class Bid {
            @JSONField(name = "nurl")
            public String winNoticeUrl;
            @JSONField(name = "lurl")
            public String lossNoticeUrl;

            //竞标价格
            @JSONField(name = "price")
            public String price;
        }

        @JSONField(name = "bid")
        public List<Bid> bids;
    }

    /**
     * 不竞价原因
     */
    @JSONField(name = "nbr")
    public String noBidReason;

    @JSONField(name = "token")
    public String token;

    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;
}
