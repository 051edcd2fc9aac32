/*
 * The shops section of the weMediaHome reply, held by MainBean. It has only getters, so its fields
 * are filled by the reply converter. Until then, status is 0 and msg and info are null.
 */
package com.quareto.sociax.t4.android.we_media.main;

import java.util.List;

/**
 * The user's shop as the home section shows it: status 1 with its address and goods, or the
 * message why there is none.
 */
public class ShopBean {
    private int status;
    private String msg;
    private InfoBean info;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * The shop's address in url, and its goods in items; either may be null when the server omits
     * them.
     */
    public static class InfoBean {
        private String url;
        private List<ItemsBean> items;

        public String getUrl() {
            return url;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * A good: id, name, price and thumbnail.
         */
        public static class ItemsBean {
            private int id;
            private String name;
            /**
             * The price is kept as the text the reply holds, so no rounding or currency handling
             * happens here.
             */
            private String price;
            private String thumb;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
