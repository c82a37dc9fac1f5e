/*
 * Holds the plan rows produced by MySQL's EXPLAIN and answers whether the plan scans a whole
 * table, judged by each row's type column.
 */
package com.github.houbb.explain.core.support.explain.mysql;

import com.github.houbb.explain.api.ExplainResult;
import com.github.houbb.explain.core.support.explain.mysql.constant.enums.TypeEnum;

import java.util.List;

/**
 * explain 结果
 */
public class MysqlExplainResult implements ExplainResult {

    /**
     * explain 执行明细
     */
    private List<MysqlExplainItem> mysqlExplainItemList;

    public List<MysqlExplainItem> getMysqlExplainItemList() {
        return mysqlExplainItemList;
    }

    public void setMysqlExplainItemList(List<MysqlExplainItem> mysqlExplainItemList) {
        this.mysqlExplainItemList = mysqlExplainItemList;
    }

    /**
     * 是否为全表扫描
     * (1) 如果有任何一个 type 为 ALL 的类型，则直接为全表扫描
     * @return 是否
     */
    public boolean isFullTableAccess() {
        // Checks the rows in order and stops at the first whose type equals the code of
        // TypeEnum.ALL. For example, rows typed ref then ALL return true at the second row. The
        // list must be set first, because a null list cannot be iterated.
        for(MysqlExplainItem explainItem : mysqlExplainItemList) {
            // 是否为全表扫描
            if(TypeEnum.ALL.getCode().equals(explainItem.getType())) {
                return true;
            }
        }
        // Reached for an empty list, or when no row has that type.
        return false;
    }

    @Override
    public String toString() {
        return "MysqlExplainResult{" +
                "mysqlExplainItemList=" + mysqlExplainItemList +
                '}';
    }
}
