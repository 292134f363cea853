/*
 * Read-only measurement result: three health indicator codes, eight generic numeric slots and an
 * optional array of sample values.
 */
package com.alvetor.health.model.server.vo;

/**
 * 描述：检测结果
 */
public class HmDeviceMeasureResult {

    private Integer healthIdn; // 健康指标
    private Integer health1Idn; // 健康指标1
    private Integer health2Idn; // 健康指标2
    /**
     * The numbered slots are boxed, so unused ones are null; the class gives them no fixed
     * meaning.
     */
    private Double value1;
    private Double value2;
    private Double value3;
    private Double value4;
    private Double value5;
    private Double value6;
    private Double value7;
    private Double value8;
    /**
     * The getter returns this same array without copying it, so any change a caller makes is seen
     * through this object.
     */
    private Double[] resultValues; // 检测结果明细（心电采样）

    public Integer getHealthIdn() {
        return healthIdn;
    }

    public Integer getHealth1Idn() {
        return health1Idn;
    }

    public Integer getHealth2Idn() {
        return health2Idn;
    }

    public Double getValue1() {
        return value1;
    }

    public Double getValue2() {
        return value2;
    }

    public Double getValue3() {
        return value3;
    }

    public Double getValue4() {
        return value4;
    }

    public Double getValue5() {
        return value5;
    }

    public Double getValue6() {
        return value6;
    }

    public Double getValue7() {
        return value7;
    }

    public Double getValue8() {
        return value8;
    }

    public Double[] getResultValues() {
        return resultValues;
    }
}
