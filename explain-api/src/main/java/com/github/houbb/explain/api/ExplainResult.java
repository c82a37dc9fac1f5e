package com.github.houbb.explain.api;

/**
 * Explain 结果
 */
public interface ExplainResult {

    /**
     * 是否进行全表扫描
     * @return 结果
     */
    boolean isFullTableAccess();

}
