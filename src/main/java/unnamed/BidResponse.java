/*
 * Holds a bid response read by fastjson; each JSONField maps a short wire key such as "seatbid",
 * "nurl" or "lurl" onto a field, and each seat bid carries its list of bids.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {
    @JSONField(name = "token")
    public String token;

    @JSONField(name = "nbr")
    public String noBidReason;

    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    public static class SeatBid {

        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {
            /**
             * Price is kept as a String, so any comparison must parse it first.
             */
            @JSONField(name = "price")
            public String price;

            @JSONField(name = "nurl")
            public String winNoticeUrl;

            @JSONField(name = "lurl")
            public String lossNoticeUrl;

        }
    }
}
