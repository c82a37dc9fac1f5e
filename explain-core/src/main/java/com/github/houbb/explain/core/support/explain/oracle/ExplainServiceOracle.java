/*
 * Asks Oracle for an execution plan with two statements on one connection. EXPLAIN PLAN first
 * stores the plan rows under a statement id taken from the context's Id. A query on dual then
 * renders those rows as XML through DBMS_XPLAN.BUILD_PLAN_XML. The query must return a row:
 * buildResult turns its presence into an OracleExplainResult and throws when the query returns
 * nothing.
 */
package com.github.houbb.explain.core.support.explain.oracle;

import com.github.houbb.explain.api.ExplainResult;
import com.github.houbb.explain.api.ExplainSqlContext;
import com.github.houbb.explain.core.exception.ExplainRuntimeException;
import com.github.houbb.explain.core.support.explain.AbstractExplainService;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Oracle 的实现
 */
public class ExplainServiceOracle extends AbstractExplainService {

    /**
     * 解析结果
     * @param resultSet 结果集合
     * @return 结果
     */
    private OracleExplainResult buildResult(ResultSet resultSet) {
        try {
            // Only the first row is examined; an empty result set falls through to the exception
            // below.
            if (resultSet.next()) {
                resultSet.getString(1);
                return new OracleExplainResult();
            }
        } catch (SQLException e) {
            throw new ExplainRuntimeException(e);
        }

        throw new ExplainRuntimeException("执行遇到异常");
    }

    @Override
    protected ExplainResult doExplain(ExplainSqlContext context, String sql) {
        try (Connection conn = super.getConnection(context);
             Statement statement = conn.createStatement()) {
            // The same id must appear in both statements, so it is read once and reused.
            String id = context.getId().id();
            // Quoting the id makes it a string literal; for example, the id abc gives STATEMENT_ID
            // = 'abc'.
            statement.execute("explain plan set STATEMENT_ID = " + "'" + id + "'" + " for " + sql);
            String query = "select to_clob(dbms_xplan.build_plan_xml(statement_id => '" + id + "')) AS XPLAN FROM dual";
            // to_clob returns the XML as a single CLOB column named XPLAN.
            statement.executeQuery(query);
            ResultSet resultSet = statement.getResultSet();
            return buildResult(resultSet);
        } catch (SQLException e) {
            throw new ExplainRuntimeException(e);
        }
    }

}
