/*
 * Carries descriptive plan details (database version, parsing schema, two plan hashes and outline
 * hints) as serializable fields with plain getters and setters. Each field's XField annotation
 * names where its value sits in XML: an element path, plus, for the four info fields, an attr
 * value that tells them apart. outlineData instead uses a nested path, is flagged isArray and is
 * typed as a list.
 */
package com.github.houbb.explain.core.support.explain.oracle.model;

import com.github.houbb.explain.core.support.xml.annotation.XField;

import java.io.Serializable;
import java.util.List;

public class OracleExplainOther implements Serializable {

    private static final long serialVersionUID = 316691799489999091L;

    /**
     * 数据库版本
     */
    @XField(value = "info", attr = "db_version")
    private String dbVersion;

    /**
     * Shares the info path with the other single-value fields; only the attr value tells them
     * apart.
     */
    @XField(value = "info", attr = "parse_schema")
    private String parseSchema;

    @XField(value = "info", attr = "plan_hash")
    private String planHash;

    /**
     * Differs from planHash only by its attr value, so swapping the two annotations would swap the
     * hashes.
     */
    @XField(value = "info", attr = "plan_hash_2")
    private String planHash2;

    /**
     * 外部数据
     */
    @XField(value = "outline_data/hint", isArray = true)
    private List<String> outlineData;


    public String getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
    }

    public String getParseSchema() {
        return parseSchema;
    }

    public void setParseSchema(String parseSchema) {
        this.parseSchema = parseSchema;
    }

    public String getPlanHash() {
        return planHash;
    }

    public void setPlanHash(String planHash) {
        this.planHash = planHash;
    }

    public String getPlanHash2() {
        return planHash2;
    }

    public void setPlanHash2(String planHash2) {
        this.planHash2 = planHash2;
    }

    public List<String> getOutlineData() {
        return outlineData;
    }

    public void setOutlineData(List<String> outlineData) {
        this.outlineData = outlineData;
    }
}
