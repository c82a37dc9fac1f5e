/*
 * Gives each explain service a shared way to open a JDBC connection from the context's driver, URL
 * and credentials, and sends the public explain() call straight to the subclass's doExplain().
 */
package com.github.houbb.explain.core.support.explain;

import com.github.houbb.explain.api.ExplainResult;
import com.github.houbb.explain.api.ExplainService;
import com.github.houbb.explain.api.ExplainSqlContext;
import com.github.houbb.explain.core.exception.ExplainRuntimeException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * 抽象实现
 */
public abstract class AbstractExplainService implements ExplainService {

    /**
     * 获取连接
     * @param context 执行上下文
     * @return 结果
     */
    protected Connection getConnection(final ExplainSqlContext context) {
        try {
            // Loading the driver class by name registers it with DriverManager before the
            // connection is requested.
            Class.forName(context.getJdbcDriver());
            // The caller owns the returned connection and must close it; both subclasses do so
            // with try-with-resources.
            return DriverManager.getConnection(context.getJdbcUrl(),
                    context.getJdbcUsername(), context.getJdbcPassword());
        } catch (ClassNotFoundException | SQLException e) {
            // A missing driver class and a failed connection both surface as an unchecked
            // ExplainRuntimeException that keeps the cause.
            throw new ExplainRuntimeException(e);
        }
    }

    /**
     * 执行
     * @param context 上下文
     * @param sql sql
     * @return 结果
     */
    protected abstract ExplainResult doExplain(ExplainSqlContext context, final String sql);

    @Override
    public ExplainResult explain(ExplainSqlContext context, String sql) {
        return doExplain(context, sql);
    }

}
