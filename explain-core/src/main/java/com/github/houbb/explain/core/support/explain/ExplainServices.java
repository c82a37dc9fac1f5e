package com.github.houbb.explain.core.support.explain;

import com.github.houbb.explain.api.ExplainService;
import com.github.houbb.explain.core.support.explain.mysql.ExplainServiceMysql;
import com.github.houbb.explain.core.support.explain.oracle.ExplainServiceOracle;

/**
 * explain 执行
 */
public class ExplainServices {

    /**
     * Mysql 实现
     * @return mysql 实现
     */
    public static ExplainService mysql() {
        // Each call returns a new instance, so callers share no state.
        return new ExplainServiceMysql();
    }

    /**
     * Oracle 实现
     * @return oracle 实现
     */
    public static ExplainService oracle() {
        return new ExplainServiceOracle();
    }

}
