/*
 * Holds one page of the event list, with the paging counters beside the events themselves, which
 * are nested DataBean objects. Callers can compare nowPage with totalPages to see whether another
 * page exists: nowPage 2 with totalPages 3 leaves one more page. No field has a setter, so nothing
 * changes after parsing.
 */
package com.quareto.sociax.t4.model;

import java.util.List;

/**
 * One page of events: count and totalRows are the number of matching events, nowPage the page
 * sent (from 1) and totalPages the number of pages.
 */
public class EventListModel {
    private int count;
    private int totalRows;
    private int totalPages;
    private int nowPage;
    /**
     * Null unless the parsed reply fills it, so check it before iterating.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getNowPage() {
        return nowPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An event in a list; stime and etime are in seconds, area is the province and cate the
     * category's name.
     */
    public static class DataBean {
        private int eid;
        private String name;
        private String image;
        /**
         * Multiply by 1000L to get the milliseconds that java.util.Date expects.
         */
        private long stime;
        private long etime;
        private String area;
        private String city;
        private String location;
        /**
         * Kept as text, exactly as the server sends it.
         */
        private String price;
        private String cate;

        public int getEid() {
            return eid;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public long getStime() {
            return stime;
        }

        public long getEtime() {
            return etime;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getLocation() {
            return location;
        }

        public String getPrice() {
            return price;
        }

        public String getCate() {
            return cate;
        }
    }
}
