package com.github.houbb.explain.api;

/**
 * SQL 解释
 */
public interface ExplainService {

    /**
     * sql 语句解释
     * @param context 上下文
     * @param sql sql 语句
     * @return 结果
     */
    ExplainResult explain(final ExplainSqlContext context, String sql);

}
