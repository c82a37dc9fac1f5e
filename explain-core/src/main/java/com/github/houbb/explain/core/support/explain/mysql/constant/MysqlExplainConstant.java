/*
 * Holds the keyword that ExplainServiceMysql puts in front of the SQL; its trailing space
 * separates the two.
 */
package com.github.houbb.explain.core.support.explain.mysql.constant;

public final class MysqlExplainConstant {

    /**
     * explain 关键字
     */
    public static final String EXPLAIN = "explain ";

}
