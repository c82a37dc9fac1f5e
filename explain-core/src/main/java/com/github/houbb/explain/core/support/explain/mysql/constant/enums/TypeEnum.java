/*
 * Holds MySQL EXPLAIN type codes as constants; only ALL, the full-table-scan value, is defined.
 */
package com.github.houbb.explain.core.support.explain.mysql.constant.enums;

/**
 * Mysql explain 中 type 列的取值
 */
public enum TypeEnum {

    /**
     * 全表扫描
     */
    ALL("ALL"),

    ;

    private final String code;

    TypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

}
