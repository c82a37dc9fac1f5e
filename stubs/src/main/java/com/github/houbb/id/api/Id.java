/*
 * 替代实现：作者 id 工具包中 Id 接口的最小替身，只含本项目调用的方法。
 */
package com.github.houbb.id.api;

/**
 * 标识生成
 */
public interface Id {

    /**
     * 生成标识
     * @return 标识
     */
    String id();

}
