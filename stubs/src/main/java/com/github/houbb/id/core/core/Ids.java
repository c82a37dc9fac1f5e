/*
 * 替代实现：作者 id 工具包中 Ids 的最小替身，只含本项目调用的方法。
 */
package com.github.houbb.id.core.core;

import com.github.houbb.id.api.Id;

import java.util.UUID;

/**
 * 标识生成工具类
 */
public final class Ids {

    private Ids(){}

    /**
     * 32 位 UUID，每次调用 id() 生成新值
     * @return 实现
     */
    public static Id uuid32() {
        return () -> UUID.randomUUID().toString().replace("-", "");
    }

}
