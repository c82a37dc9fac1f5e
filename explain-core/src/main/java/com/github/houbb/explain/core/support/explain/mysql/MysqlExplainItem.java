/*
 * One row of MySQL EXPLAIN output, with every column held as a String, even numeric ones such as
 * rows, keyLen and filtered. Nothing is parsed when a row is loaded, so callers compare text, as
 * the tests do with type "ALL" and key "PRIMARY". DbUtils.resultToList fills it by reflection:
 * each column label is turned into camelCase and matched to a declared field, e.g. possible_keys
 * to possibleKeys and key_len to keyLen. Renaming a field therefore silently drops that column
 * instead of failing. The class also needs the implicit no-argument constructor that reflection
 * calls.
 */
package com.github.houbb.explain.core.support.explain.mysql;

/**
 * Mysql explain 的一行
 */
public class MysqlExplainItem {

    /**
     * 查询序号
     */
    private String id;

    /**
     * 查询类型，见 SelectTypeEnum
     */
    private String selectType;

    /**
     * 表名
     */
    private String table;

    /**
     * 匹配的分区
     */
    private String partitions;

    /**
     * 访问类型，ALL 为全表扫描
     */
    private String type;

    /**
     * 可能用到的索引
     */
    private String possibleKeys;

    /**
     * 实际用到的索引
     */
    private String key;

    /**
     * 索引长度
     */
    private String keyLen;

    /**
     * 与索引比较的列
     */
    private String ref;

    /**
     * 预计扫描行数
     */
    private String rows;

    /**
     * 条件过滤后的行占比
     */
    private String filtered;

    /**
     * 额外信息，见 ExtraEnum
     */
    private String extra;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSelectType() {
        return selectType;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getPartitions() {
        return partitions;
    }

    public void setPartitions(String partitions) {
        this.partitions = partitions;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPossibleKeys() {
        return possibleKeys;
    }

    public void setPossibleKeys(String possibleKeys) {
        this.possibleKeys = possibleKeys;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKeyLen() {
        return keyLen;
    }

    public void setKeyLen(String keyLen) {
        this.keyLen = keyLen;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    /**
     * Estimated row count kept as text; a caller doing arithmetic must parse it and handle null,
     * which getString returns for an SQL NULL.
     */
    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    public String getFiltered() {
        return filtered;
    }

    public void setFiltered(String filtered) {
        this.filtered = filtered;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and looks the
        // same as the text null.
        return "MysqlExplainItem{" +
                "id='" + id + '\'' +
                ", selectType='" + selectType + '\'' +
                ", table='" + table + '\'' +
                ", partitions='" + partitions + '\'' +
                ", type='" + type + '\'' +
                ", possibleKeys='" + possibleKeys + '\'' +
                ", key='" + key + '\'' +
                ", keyLen='" + keyLen + '\'' +
                ", ref='" + ref + '\'' +
                ", rows='" + rows + '\'' +
                ", filtered='" + filtered + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
