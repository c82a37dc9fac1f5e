/*
 * 替代实现：Oracle 服务端的简单替身，以 JDBC 驱动的形式提供，URL 前缀为 jdbc:oracle-stub:，不连接任何地址。
 * 只应答 Oracle explain 用到的调用：explain plan 把语句按 STATEMENT_ID 记入各连接共享的计划表，
 * build_plan_xml 查询按该标识返回由记录生成的计划 XML，其他语句一律失败。
 */
package com.github.houbb.explain.stubs;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Oracle 替身驱动，类加载时注册到 DriverManager
 */
public class OracleStubDriver implements Driver {

    /**
     * URL 前缀
     */
    public static final String URL_PREFIX = "jdbc:oracle-stub:";

    private static final Pattern EXPLAIN = Pattern.compile(
            "\\s*explain\\s+plan\\s+set\\s+STATEMENT_ID\\s*=\\s*'([^']*)'\\s+for\\s(.*)",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private static final Pattern PLAN = Pattern.compile(
            "\\s*select\\s+to_clob\\(dbms_xplan\\.build_plan_xml\\(statement_id\\s*=>\\s*'([^']*)'\\)\\)\\s+AS\\s+XPLAN\\s+FROM\\s+dual\\s*",
            Pattern.CASE_INSENSITIVE);

    /**
     * 计划表：STATEMENT_ID 对应的语句，各连接共享
     */
    private static final Map<String, String> PLAN_TABLE = new ConcurrentHashMap<>();

    static {
        try {
            DriverManager.registerDriver(new OracleStubDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) {
        if (!acceptsURL(url)) {
            return null;
        }
        // Connections from this stub answer only createStatement() with no arguments and close,
        // which does nothing. Any other call, such as prepareStatement or setAutoCommit, throws
        // SQLFeatureNotSupportedException, unlike Oracle's driver, which supports them.
        return proxy(Connection.class, (proxy, method, args) -> {
            if ("createStatement".equals(method.getName()) && args == null) {
                return newStatement();
            }
            if ("close".equals(method.getName())) {
                return null;
            }
            throw new SQLFeatureNotSupportedException(method.getName());
        });
    }

    private static Statement newStatement() {
        ResultSet[] current = new ResultSet[1];
        return proxy(Statement.class, (proxy, method, args) -> {
            switch (method.getName()) {
                case "execute":
                    current[0] = run((String) args[0]);
                    return current[0] != null;
                case "executeQuery":
                    current[0] = run((String) args[0]);
                    return current[0];
                case "getResultSet":
                    return current[0];
                case "close":
                    current[0] = null;
                    return null;
                default:
                    throw new SQLFeatureNotSupportedException(method.getName());
            }
        });
    }

    /**
     * 执行语句
     * @param sql 语句
     * @return 查询结果，explain plan 没有结果
     * @throws SQLException 不支持的语句
     */
    private static ResultSet run(String sql) throws SQLException {
        Matcher explain = EXPLAIN.matcher(sql);
        if (explain.matches() && !explain.group(2).trim().isEmpty()) {
            PLAN_TABLE.put(explain.group(1), explain.group(2).trim());
            return null;
        }
        Matcher plan = PLAN.matcher(sql);
        if (plan.matches()) {
            String statement = PLAN_TABLE.get(plan.group(1));
            String xml = statement == null ? null
                    : "<plan statement_id=\"" + escape(plan.group(1)) + "\"><statement>" + escape(statement) + "</statement></plan>";
            return newResultSet(xml);
        }
        // Every other statement fails here, whereas an Oracle server would run it.
        throw new SQLException("不支持的语句: " + sql);
    }

    /**
     * 单列结果集
     * @param value 唯一一行的值，为 null 时没有行
     * @return 结果集
     */
    private static ResultSet newResultSet(String value) {
        int[] row = {0};
        return proxy(ResultSet.class, (proxy, method, args) -> {
            if ("next".equals(method.getName())) {
                return ++row[0] == 1 && value != null;
            }
            if ("getString".equals(method.getName()) && Integer.valueOf(1).equals(args[0]) && row[0] == 1) {
                return value;
            }
            throw new SQLFeatureNotSupportedException(method.getName());
        });
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(OracleStubDriver.class.getClassLoader(), new Class<?>[]{type}, handler));
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(URL_PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException("getParentLogger");
    }

}
