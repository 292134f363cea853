/*
 * Read-only health assessment report tied to a questionnaire id, with a result code and its name,
 * and a UI checked flag.
 */
package com.alvetor.health.model.server.vo;

/**
 * 描述：健康测评报告
 */
public class UserReport {

    private Integer id; // 主键
    private Integer investigateId; // 问卷Id
    private String name; // 名称
    private String date; // 测评日期
    /**
     * Numeric result; resultName carries its display text.
     */
    private Integer result; // 测评结果
    private String resultName; // 结果名称
    /**
     * It has a getter but no setter here, so it keeps the value loaded with the object, false by
     * default.
     */
    private boolean checked; // 界面选中状态

    public Integer getId() {
        return id;
    }

    public Integer getInvestigateId() {
        return investigateId;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public Integer getResult() {
        return result;
    }

    public String getResultName() {
        return resultName;
    }

    public boolean isChecked() {
        return checked;
    }
}
