/*
 * Holds compile-time constants in nested classes: a status code and length limits for comments and
 * published content.
 */
package com.quareto.sociax.constant;

public class AppConfig {

    //服务器状态
    public static final class ApiStatus {
        public static final int AUDIT = 1000;
    }
    public static final class Comment {
        public static final int MAX_LENGTH = 280;
    }
    /**
     * Title limit is kept apart from the content limit.
     */
    public static final class PublishContent {
        public static final int MAX_CONTENT_LENGTH = 280;
        public static final int MAX_TITLE_LENGTH = 40;
    }




}
