/*
 * Maps each row of a JDBC ResultSet to a new object by reflection. Column labels are resolved to
 * fields once, before any row is read. Then, for every row, each matched field is set to that
 * column's getString value, and unmatched columns are ignored.
 */
package com.github.houbb.explain.core.support.jdbc.util;

import com.github.houbb.explain.core.exception.ExplainRuntimeException;

import java.lang.reflect.Field;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据库工具类
 */
public final class DbUtils {

    private DbUtils(){}

    /**
     * 结果集转为对象列表
     * (1) 列名转为驼峰后对应同名字段，如 select_type 对应 selectType
     * (2) 没有对应字段的列直接跳过
     * @param resultSet 结果集
     * @param tClass 对象类型
     * @param <T> 泛型
     * @return 结果
     * @throws SQLException 读取异常
     */
    public static <T> List<T> resultToList(ResultSet resultSet, Class<T> tClass) throws SQLException {
        ResultSetMetaData metaData = resultSet.getMetaData();
        // Slot 0 stays null so that fields[i] lines up with JDBC's 1-based column index; a result
        // with 3 columns gives an array of length 4.
        Field[] fields = new Field[metaData.getColumnCount() + 1];
        for (int i = 1; i < fields.length; i++) {
            // getColumnLabel returns an SQL alias when one is given, so the alias, not the column
            // name, decides the field.
            fields[i] = getField(tClass, camelCase(metaData.getColumnLabel(i)));
        }

        List<T> resultList = new ArrayList<>();
        try {
            while (resultSet.next()) {
                // A class without a no-argument constructor raises NoSuchMethodException here,
                // which is wrapped in ExplainRuntimeException below.
                T instance = tClass.getDeclaredConstructor().newInstance();
                for (int i = 1; i < fields.length; i++) {
                    if (fields[i] != null) {
                        // The value is always a String, so every matched field must be
                        // String-typed for Field.set to accept it.
                        fields[i].set(instance, resultSet.getString(i));
                    }
                }
                resultList.add(instance);
            }
        } catch (ReflectiveOperationException e) {
            throw new ExplainRuntimeException(e);
        }
        return resultList;
    }

    /**
     * 获取可写字段
     * @param tClass 类型
     * @param name 字段名称
     * @return 字段，不存在时为 null
     */
    private static Field getField(Class<?> tClass, String name) {
        try {
            // getDeclaredField sees only fields declared on tClass itself, not inherited ones.
            Field field = tClass.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /**
     * 下划线列名转为小写驼峰
     * @param label 列名
     * @return 结果
     */
    private static String camelCase(String label) {
        StringBuilder builder = new StringBuilder();
        boolean upper = false;
        // The label is lowercased first, so KEY_LEN and key_len both give keyLen; "possible_keys"
        // traces to "possible" + "K" + "eys". Doubled underscores act as one, and a trailing
        // underscore is dropped.
        for (char c : label.toLowerCase().toCharArray()) {
            if (c == '_') {
                upper = true;
                continue;
            }
            builder.append(upper ? Character.toUpperCase(c) : c);
            upper = false;
        }
        return builder.toString();
    }

}
