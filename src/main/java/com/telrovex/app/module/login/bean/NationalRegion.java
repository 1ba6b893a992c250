package com.telrovex.app.module.login.bean;

/**
 * One entry of assets/country.json: a country or region and its telephone code without the "+",
 * e.g. {"name": "China", "code": "86"}.
 */
public class NationalRegion {
    private String name;
    /**
     * Kept as text; the adapter adds the "+" when showing it.
     */
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
