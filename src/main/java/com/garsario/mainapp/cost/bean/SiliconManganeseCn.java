/*
 * Holds one row of strings: title, grade, price, consumption and total_price, each with a getter
 * and setter. No field is parsed or checked, so the row keeps whatever text it is given, including
 * null or empty values; the subclass adds a country.
 */
package com.garsario.mainapp.cost.bean;

/**
 * One ore row of a cost form: its name, grade, price, consumption and the row's cost
 * (total_price). All are the strings the form holds; SystemTools sends the rows as JSON.
 */
public class SiliconManganeseCn {
    private String title;
    private String grade;
    private String price;
    private String consumption;
    /**
     * Not computed from price and consumption here; whoever builds or updates the row sets it.
     */
    private String total_price;

    public SiliconManganeseCn(String title, String grade, String price, String consumption, String total_price) {
        this.title = title;
        this.grade = grade;
        this.price = price;
        this.consumption = consumption;
        this.total_price = total_price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getConsumption() {
        return consumption;
    }

    public void setConsumption(String consumption) {
        this.consumption = consumption;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }
}
