package com.github.houbb.explain.core.support.explain.oracle.model;

import java.io.Serializable;

/**
 * Oracle 执行计划中的一个操作
 */
public class OracleExplainOperation implements Serializable {
}
