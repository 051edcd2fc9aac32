/*
 * Base for data-access classes that share one database name, schema version, context and helper,
 * plus default page and page size; subclasses must supply close.
 */
package com.evratix.imsdk.db.base;

import android.content.Context;

public abstract class BaseDao {
    public static final long TIME_DEFAULT_ADD = 1451577600000L;
    protected static final String DB_NAME = "zycxMessage.db";
    protected static final int VERSION = 4;
    protected Context context;
    protected ZBSqlHelper mHelper;
    protected final int DEFAULT_PAGEE = 1;
    protected final int DEFAULT_PAGESIZE = 20;

    public BaseDao() {
    }

    public abstract void close();
}
