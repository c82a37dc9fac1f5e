/*
 * Builds the settings for one explain run through chained setters, each of which checks its
 * argument and returns this, then hands SQL to the chosen ExplainService. init() copies the
 * current driver, URL, credentials and id into a new ExplainSqlContext, and explain() passes that
 * stored context with the SQL to the service. Order matters: configure first, call init(), then
 * call explain(); settings changed after init() only take effect after init() runs again.
 */
package com.github.houbb.explain.core.bs;

import com.github.houbb.explain.api.ExplainResult;
import com.github.houbb.explain.api.ExplainService;
import com.github.houbb.explain.api.ExplainSqlContext;
import com.github.houbb.explain.core.support.explain.ExplainServices;
import com.github.houbb.heaven.util.common.ArgUtil;
import com.github.houbb.id.api.Id;
import com.github.houbb.id.core.core.Ids;

/**
 * 主要引导类
 */
public class ExplainBs {

    /**
     * Private, so instances come only from newInstance().
     */
    private ExplainBs(){}

    public static ExplainBs newInstance() {
        return new ExplainBs();
    }

    /**
     * 默认 Mysql
     */
    private ExplainService explainService = ExplainServices.mysql();
    /**
     * Defaults point at a local MySQL database, and each one can be replaced through its setter
     * before init().
     */
    private String jdbcUrl = "jdbc:mysql://127.0.0.1:3306/test?useSSL=false&serverTimezone=Asia/Shanghai";
    private String jdbcDriver = "com.mysql.jdbc.Driver";
    private String jdbcUsername = "admin";
    private String jdbcPassword = "123456";
    /**
     * Copied into the context by init(); the Oracle service uses its value to tag the generated
     * plan and look it up again.
     */
    private Id id = Ids.uuid32();
    /**
     * Stays null until init() runs; explain() passes it as is, and the connection step reads its
     * fields, so init() must come first.
     */
    private ExplainSqlContext explainSqlContext = null;

    public ExplainBs explainService(ExplainService explainService) {
        ArgUtil.notNull(explainService, "explainService");

        this.explainService = explainService;
        return this;
    }

    public ExplainBs jdbcUrl(String jdbcUrl) {
        ArgUtil.notEmpty(jdbcUrl, "jdbcUrl");

        this.jdbcUrl = jdbcUrl;
        return this;
    }

    public ExplainBs jdbcDriver(String jdbcDriver) {
        ArgUtil.notEmpty(jdbcDriver, "jdbcDriver");

        this.jdbcDriver = jdbcDriver;
        return this;
    }

    public ExplainBs jdbcUsername(String jdbcUsername) {
        ArgUtil.notEmpty(jdbcUsername, "jdbcUsername");

        this.jdbcUsername = jdbcUsername;
        return this;
    }

    public ExplainBs jdbcPassword(String jdbcPassword) {
        ArgUtil.notEmpty(jdbcPassword, "jdbcPassword");

        this.jdbcPassword = jdbcPassword;
        return this;
    }

    public ExplainBs id(Id id) {
        ArgUtil.notNull(id, "id");

        this.id = id;
        return this;
    }

    /**
     * 上下文初始化
     * @return this
     */
    public ExplainBs init() {
        ExplainSqlContext context = new ExplainSqlContext();
        context.setJdbcDriver(jdbcDriver);
        context.setJdbcPassword(jdbcPassword);
        context.setJdbcUrl(jdbcUrl);
        context.setJdbcUsername(jdbcUsername);
        context.setId(id);
        explainSqlContext = context;

        return this;
    }

    /**
     * 执行对应 sql
     * @param sql sql
     * @return 结果
     */
    public ExplainResult explain(final String sql) {
        // Delegates to the service with the context built by the most recent init().
        return explainService.explain(explainSqlContext, sql);
    }

}
