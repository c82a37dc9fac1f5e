package com.github.houbb.explain.core.support.xml.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * XML 字段映射
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface XField {

    /**
     * 元素路径
     * @return 路径
     */
    String value();

    /**
     * 属性名称，为空时取元素文本
     * @return 属性
     */
    String attr() default "";

    /**
     * 是否为列表
     * @return 是否
     */
    boolean isArray() default false;

}
