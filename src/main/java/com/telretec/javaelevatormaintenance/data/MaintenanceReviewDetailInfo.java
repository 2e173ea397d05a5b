/*
 * Gson model with three read-only values: a problem id string, a list of part name strings and a
 * list of ReviewImageInfo photos.
 */
package com.telretec.javaelevatormaintenance.data;

import com.google.gson.annotations.SerializedName;
import com.telretec.javaelevatormaintenance.base.Data;

import java.util.List;

/**
 * Rectification task of a reviewed record: the problem id, the parts to fix and the audit
 * photos.
 */
public class MaintenanceReviewDetailInfo extends Data {
    @SerializedName("problem_id")
    private String problemId;
    /**
     * Plain names only, unlike RepairPartsInfo, which carries a name, quantity and unit for each
     * part.
     */
    @SerializedName("part_names")
    private List<String> partNames;
    /**
     * Either list is null when its key is missing from the response.
     */
    @SerializedName("audit_files")
    private List<ReviewImageInfo> auditFiles;

    public String getProblemId() {
        return problemId;
    }

    public List<String> getPartNames() {
        return partNames;
    }

    public List<ReviewImageInfo> getAuditFiles() {
        return auditFiles;
    }
}
