/*
 * Holds the parsed bid answer. Public fields and static nested classes let fastjson fill the whole
 * tree by field name.
 */
package unnamed;

import java.util.List;

/**
 * S2S 竞价的应答：各出价的价格（分）、币种字段与回传的扩展信息
 */
public class BidResponse2 {
    public Data data;

    public static class Data {
        public List<Bid> bids;

        public static class Bid {
            public String price;
            public String currency;
            public String extra;
        }
    }
}
