/*
 * Lists values of the select_type column in MySQL EXPLAIN output, each paired with the exact text
 * MySQL prints.
 */
package com.github.houbb.explain.core.support.explain.mysql.constant.enums;

/**
 * Mysql explain 中 select_type 列的取值
 */
public enum SelectTypeEnum {

    SIMPLE("SIMPLE"),
    PRIMARY("PRIMARY"),
    SUBQUERY("SUBQUERY"),
    DERIVED("DERIVED"),
    UNION("UNION"),
    /**
     * The code has a space where the constant name has an underscore, so compare values with
     * getCode() and not name().
     */
    UNION_RESULT("UNION RESULT"),

    ;

    private final String code;

    SelectTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
