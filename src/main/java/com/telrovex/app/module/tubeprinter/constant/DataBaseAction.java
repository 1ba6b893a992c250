/*
 * Integer codes 0 to 3 naming a database operation: insert, update, delete or query.
 */
package com.telrovex.app.module.tubeprinter.constant;

public class DataBaseAction {
    public static final int INSERT = 0;//插入
    public static final int UPDATE = 1;//更新
    public static final int DELETE = 2;//删除
    public static final int QUERY = 3;//查询
}
