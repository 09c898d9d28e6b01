/*
 * Extends the row of title, grade, price, consumption and total_price with a country string, so it
 * can stand wherever the base row type is expected.
 */
package com.garsario.mainapp.cost.bean;

/**
 * One imported-ore row of the silico-manganese form: a SiliconManganeseCn row with the country of
 * origin.
 */
public class SiliconManganeseEletrolytic extends SiliconManganeseCn {
    private String country;

    public SiliconManganeseEletrolytic(String title, String country, String grade, String price, String consumption, String total_price) {
        super(title, grade, price, consumption, total_price);
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
