/*
 * Integration tests that drive ExplainBs against a live MySQL database reached through the default
 * settings, and against OracleStubDriver for the Oracle path. Before any test runs, createTable
 * rebuilds explain_user with three rows, so every test sees the same data. The MySQL tests check
 * the parsed EXPLAIN rows and the full-table-access flag. A connection-count test checks that
 * explain releases its connections even when it fails. errorTest checks which underlying exception
 * each failure wraps.
 */
package com.github.houbb.explain.core.bs;

import com.github.houbb.explain.api.ExplainResult;
import com.github.houbb.explain.core.exception.ExplainRuntimeException;
import com.github.houbb.explain.core.support.explain.ExplainServices;
import com.github.houbb.explain.core.support.explain.mysql.MysqlExplainItem;
import com.github.houbb.explain.core.support.explain.mysql.MysqlExplainResult;
import com.github.houbb.explain.core.support.explain.oracle.OracleExplainResult;
import com.github.houbb.explain.stubs.OracleStubDriver;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLSyntaxErrorException;
import java.sql.Statement;
import java.util.List;

/**
 * 引导类测试，Mysql 部分依赖 .ci/run 准备的数据库（即默认配置）
 */
public class ExplainBsTest {

    /**
     * 以默认配置连接测试库
     */
    private static Connection connection() throws SQLException {
        // The tests rely on this being the same database that ExplainBs reaches with its default
        // configuration, since the table is created here and then explained through ExplainBs.
        return DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/test", "admin", "123456");
    }

    @BeforeClass
    public static void createTable() throws SQLException {
        try (Connection connection = connection();
             Statement statement = connection.createStatement()) {
            // Dropping first keeps create from failing on a table left by an earlier run.
            statement.execute("drop table if exists explain_user");
            statement.execute("create table explain_user (id int primary key, name varchar(32))");
            try (PreparedStatement insert = connection.prepareStatement("insert into explain_user (id, name) values (?, ?)")) {
                // Inserts ids 1 to 3 with names user1 to user3, so the primary key lookup in
                // mysqlPrimaryKeyTest finds a row.
                for (int i = 1; i <= 3; i++) {
                    insert.setInt(1, i);
                    insert.setString(2, "user" + i);
                    insert.executeUpdate();
                }
            }
        }
    }

    @Test
    public void mysqlFullTableAccessTest() {
        MysqlExplainResult result = (MysqlExplainResult) ExplainBs.newInstance().init()
                .explain("select * from explain_user");

        List<MysqlExplainItem> itemList = result.getMysqlExplainItemList();
        // A single-table select yields exactly one EXPLAIN row.
        Assert.assertEquals(1, itemList.size());
        Assert.assertEquals("SIMPLE", itemList.get(0).getSelectType());
        Assert.assertEquals("explain_user", itemList.get(0).getTable());
        // With no where clause MySQL reports type ALL, which is what makes isFullTableAccess true.
        Assert.assertEquals("ALL", itemList.get(0).getType());
        Assert.assertTrue(result.isFullTableAccess());
    }

    @Test
    public void mysqlPrimaryKeyTest() {
        MysqlExplainResult result = (MysqlExplainResult) ExplainBs.newInstance().init()
                .explain("select * from explain_user where id = 1");

        // An equality test on the primary key makes MySQL use the PRIMARY index, so the result is
        // not a full table access.
        Assert.assertEquals("PRIMARY", result.getMysqlExplainItemList().get(0).getKey());
        Assert.assertFalse(result.isFullTableAccess());
    }

    @Test
    public void mysqlConnectionClosedTest() throws Exception {
        // The baseline is taken before ExplainBs runs, so admin sessions opened elsewhere do not
        // count against the result.
        int before = adminConnections();
        ExplainBs explainBs = ExplainBs.newInstance().init();
        explainBs.explain("select * from explain_user");
        // The second explain fails on a missing table; the count below then shows whether its
        // connection was still closed.
        Assert.assertThrows(ExplainRuntimeException.class, () -> explainBs.explain("select * from explain_missing"));

        // 服务端在连接关闭后稍晚才移除线程
        int left = adminConnections() - before;
        // Polls at most 20 times, 50 ms apart (about one second), for the server to drop closed
        // sessions; e.g. left 1 on the first read turns to 0 once the thread is removed.
        for (int i = 0; i < 20 && left > 0; i++) {
            Thread.sleep(50);
            left = adminConnections() - before;
        }
        Assert.assertEquals(0, left);
    }

    /**
     * 用户 admin 的其他连接数
     */
    private static int adminConnections() throws SQLException {
        try (Connection connection = connection();
             Statement statement = connection.createStatement();
             ResultSet resultSet = statement.executeQuery("select count(*) from information_schema.processlist where user = 'admin'")) {
            resultSet.next();
            // Subtracting 1 excludes the connection running this very query.
            return resultSet.getInt(1) - 1;
        }
    }

    @Test
    public void errorTest() {
        ExplainRuntimeException driver = Assert.assertThrows(ExplainRuntimeException.class,
                () -> ExplainBs.newInstance().jdbcDriver("com.github.houbb.NoSuchDriver").init().explain("select 1"));
        // An unknown driver class surfaces as ExplainRuntimeException with ClassNotFoundException
        // as its cause, so the original error is kept rather than replaced.
        Assert.assertTrue(driver.getCause() instanceof ClassNotFoundException);

        ExplainRuntimeException table = Assert.assertThrows(ExplainRuntimeException.class,
                () -> ExplainBs.newInstance().init().explain("select * from explain_missing"));
        // MySQL's driver reports the missing table as SQLSyntaxErrorException, which ExplainBs
        // passes on as the cause.
        Assert.assertTrue(table.getCause() instanceof SQLSyntaxErrorException);

        // An empty URL is rejected by the setter itself, before init is reached.
        Assert.assertThrows(IllegalArgumentException.class, () -> ExplainBs.newInstance().jdbcUrl(""));
    }

    @Test
    public void oracleTest() {
        // The stub URL prefix is what OracleStubDriver.acceptsURL requires; any other URL makes
        // the stub return no connection.
        ExplainBs explainBs = ExplainBs.newInstance().explainService(ExplainServices.oracle())
                .jdbcDriver(OracleStubDriver.class.getName())
                .jdbcUrl(OracleStubDriver.URL_PREFIX + "test")
                .init();

        ExplainResult result = explainBs.explain("select * from dual");
        Assert.assertTrue(result instanceof OracleExplainResult);
        // The stub's plan XML carries only the statement text, and the expected result is no full
        // table access.
        Assert.assertFalse(result.isFullTableAccess());

        // An empty statement leaves nothing after "for" in the explain plan, so the stub's run
        // throws SQLException, which ExplainBs wraps.
        ExplainRuntimeException refused = Assert.assertThrows(ExplainRuntimeException.class, () -> explainBs.explain(""));
        Assert.assertTrue(refused.getCause() instanceof SQLException);
    }

}
