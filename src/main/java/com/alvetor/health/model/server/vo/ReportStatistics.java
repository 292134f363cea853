/*
 * Holds two lists of survey statistics, a list of counts and a list of result-type names, with
 * plain accessors.
 */
package com.alvetor.health.model.server.vo;

import java.util.List;

public class ReportStatistics {

    //统计调查数目
    private List<Integer> stsInvestigateNumList;
    //统计调查结果类型列表
    private List<String> stsInvestigateResultNameList;

    /**
     * The class does not tie the two lists together, and it never checks their lengths or order
     * against each other.
     */
    public List<Integer> getStsInvestigateNumList() {
        return stsInvestigateNumList;
    }

    public void setStsInvestigateNumList(List<Integer> stsInvestigateNumList) {
        this.stsInvestigateNumList = stsInvestigateNumList;
    }

    public List<String> getStsInvestigateResultNameList() {
        return stsInvestigateResultNameList;
    }

    public void setStsInvestigateResultNameList(List<String> stsInvestigateResultNameList) {
        this.stsInvestigateResultNameList = stsInvestigateResultNameList;
    }
}
