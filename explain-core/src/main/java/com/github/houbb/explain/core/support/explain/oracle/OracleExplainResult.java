/*
 * Result type for the Oracle service, carrying a list of plan operations and a full-scan check.
 * ExplainServiceOracle returns it without filling the list, so getExplainOperationList() gives
 * null for those results.
 */
package com.github.houbb.explain.core.support.explain.oracle;

import com.github.houbb.explain.api.ExplainResult;
import com.github.houbb.explain.core.support.explain.oracle.model.OracleExplainOperation;

import java.io.Serializable;
import java.util.List;

public class OracleExplainResult implements Serializable, ExplainResult {

    /**
     * A fixed version id keeps serialized forms compatible while the fields stay unchanged.
     */
    private static final long serialVersionUID = 5772371794307647275L;

    /**
     * 执行明细列表
     */
    private List<OracleExplainOperation> explainOperationList;

    public List<OracleExplainOperation> getExplainOperationList() {
        return explainOperationList;
    }

    public void setExplainOperationList(List<OracleExplainOperation> explainOperationList) {
        this.explainOperationList = explainOperationList;
    }

    /**
     * 是否为全表扫描，目前固定为否
     * @return 是否
     */
    public boolean isFullTableAccess() {
        return false;
    }
}
