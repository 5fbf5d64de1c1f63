/*
 * Adds weight and BMI strings to BaseHealthInfo. Both getters turn null into an empty string and
 * both setters return this for chaining.
 */
package com.zallalio.quota.bean;

public class WeightBean extends BaseHealthInfo {

    private String weight;
    private String BMI;


    public String getWeight() {
        return weight == null ? "" : weight;
    }

    public WeightBean setWeight(String weight) {
        this.weight = weight;
        return this;
    }

    public String getBMI() {
        return BMI == null ? "" : BMI;
    }

    public WeightBean setBMI(String BMI) {
        this.BMI = BMI;
        return this;
    }
}
