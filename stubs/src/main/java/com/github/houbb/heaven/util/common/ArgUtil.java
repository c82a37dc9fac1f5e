/*
 * 替代实现：作者 heaven 工具包中 ArgUtil 的最小替身，只含本项目调用的方法。
 */
package com.github.houbb.heaven.util.common;

/**
 * 参数校验工具类
 */
public final class ArgUtil {

    private ArgUtil(){}

    /**
     * 断言不为 null
     * @param object 对象
     * @param name 参数名称
     */
    public static void notNull(Object object, String name) {
        if (object == null) {
            throw new IllegalArgumentException(name + " can not be null!");
        }
    }

    /**
     * 断言字符串不为空
     * @param string 字符串
     * @param name 参数名称
     */
    public static void notEmpty(String string, String name) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException(name + " can not be empty!");
        }
    }

}
