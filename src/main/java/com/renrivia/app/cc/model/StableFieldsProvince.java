/*
 * Three required flags for the province, city and district parts of an address field. Each
 * defaults to false, so a new instance requires none of them, and the setters return this so they
 * can be chained.
 */
package com.renrivia.app.cc.model;

public class StableFieldsProvince{
    /**
     * provinceRequired : true
     * cityRequired : true
     * districtRequired : false
     */

    private boolean provinceRequired;
    private boolean cityRequired;
    private boolean districtRequired;

    public boolean isProvinceRequired() {
        return provinceRequired;
    }

    /**
     * For example, new StableFieldsProvince().setProvinceRequired(true).setCityRequired(true)
     * leaves district false, which matches the sample values.
     */
    public StableFieldsProvince setProvinceRequired(boolean provinceRequired) {
        this.provinceRequired = provinceRequired;
        return this;
    }

    public boolean isCityRequired() {
        return cityRequired;
    }

    public StableFieldsProvince setCityRequired(boolean cityRequired) {
        this.cityRequired = cityRequired;
        return this;
    }

    public boolean isDistrictRequired() {
        return districtRequired;
    }

    public StableFieldsProvince setDistrictRequired(boolean districtRequired) {
        this.districtRequired = districtRequired;
        return this;
    }
}
