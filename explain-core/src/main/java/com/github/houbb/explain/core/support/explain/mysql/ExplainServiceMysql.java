/*
 * Runs MySQL's EXPLAIN on the given SQL by putting the keyword in front of it. DbUtils maps each
 * returned plan row onto a MysqlExplainItem, and the list is wrapped in a MysqlExplainResult. The
 * connection and statement are opened with try-with-resources, so they are closed whether the
 * mapping succeeds or fails.
 */
package com.github.houbb.explain.core.support.explain.mysql;

import com.github.houbb.explain.api.ExplainResult;
import com.github.houbb.explain.api.ExplainSqlContext;
import com.github.houbb.explain.core.exception.ExplainRuntimeException;
import com.github.houbb.explain.core.support.explain.AbstractExplainService;
import com.github.houbb.explain.core.support.explain.mysql.constant.MysqlExplainConstant;
import com.github.houbb.explain.core.support.jdbc.util.DbUtils;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

public class ExplainServiceMysql extends AbstractExplainService {

    @Override
    protected ExplainResult doExplain(ExplainSqlContext context, String sql) {
        // Closing the statement also closes its result set.
        try (Connection connection = super.getConnection(context);
             Statement statement = connection.createStatement()) {
            // For example, "select * from user" becomes "explain select * from user"; the SQL is
            // appended unchanged.
            statement.executeQuery(MysqlExplainConstant.EXPLAIN+sql);

            ResultSet resultSet = statement.getResultSet();
            // The rows must be read inside the try block, because closing the statement also
            // closes this result set.
            List<MysqlExplainItem> explainItemList = DbUtils.resultToList(resultSet, MysqlExplainItem.class);

            MysqlExplainResult mysqlExplainResult = new MysqlExplainResult();
            mysqlExplainResult.setMysqlExplainItemList(explainItemList);

            return mysqlExplainResult;
        } catch (SQLException e) {
            // SQL errors from creating the statement or running the query are rethrown unchecked,
            // with the original cause kept.
            throw new ExplainRuntimeException(e);
        }
    }

}
