/*
 * Holds the JDBC connection settings (URL, driver class, username and password) and an Id
 * generator as plain mutable properties. Each setter stores its argument as given, with no check,
 * so null or empty values pass through unchanged and the getters return them as they are.
 */
package com.github.houbb.explain.api;

import com.github.houbb.id.api.Id;

/**
 * SQL 解释上下文
 */
public class ExplainSqlContext {

    /**
     * 连接地址
     */
    private String jdbcUrl;

    /**
     * 驱动类
     */
    private String jdbcDriver;

    /**
     * 用户名
     */
    private String jdbcUsername;

    /**
     * 密码
     */
    private String jdbcPassword;

    /**
     * 标识生成
     */
    private Id id;

    public String getJdbcUrl() {
        return jdbcUrl;
    }

    public void setJdbcUrl(String jdbcUrl) {
        this.jdbcUrl = jdbcUrl;
    }

    public String getJdbcDriver() {
        return jdbcDriver;
    }

    public void setJdbcDriver(String jdbcDriver) {
        this.jdbcDriver = jdbcDriver;
    }

    public String getJdbcUsername() {
        return jdbcUsername;
    }

    public void setJdbcUsername(String jdbcUsername) {
        this.jdbcUsername = jdbcUsername;
    }

    public String getJdbcPassword() {
        return jdbcPassword;
    }

    public void setJdbcPassword(String jdbcPassword) {
        this.jdbcPassword = jdbcPassword;
    }

    public Id getId() {
        return id;
    }

    public void setId(Id id) {
        this.id = id;
    }

}
