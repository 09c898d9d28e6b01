/*
 * Gson model of the region reply: a country list and a top-level province list, each province
 * holding cities that have a name and a value. CountryBean's province list is the only one with a
 * setter, so a screen can attach the top-level provinces to a country after parsing. The lists are
 * handed out as is, so edits made through them change this object.
 */
package com.garsario.mainapp.mine.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The getregion reply (cached under "mine_adress"): the countries and China's provinces with
 * their cities. The screens copy the province list into China's country entry.
 */
public class MineAdress {
    private List<CountryBean> country;
    private List<ProvinceBean> province;

    /**
     * Malformed JSON gives an empty instance; null or empty input gives null.
     */
    public static MineAdress fromJson(String json) {
        // When parsing throws, this instance is returned with country and province both null, so
        // callers check both before use.
        MineAdress bean = new MineAdress();
        try {
            bean = new Gson().fromJson(json, MineAdress.class);
        } catch (Exception e) {
        }
        return bean;
    }

    public List<CountryBean> getCountry() {
        return country;
    }

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public static class CountryBean {
        private String name;
        private String value;
        /**
         * Null when that country's JSON has no province key, until setProvince fills it.
         */
        private List<ProvinceBean> province;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public List<ProvinceBean> getProvince() {
            return province;
        }

        /**
         * Stores the given list itself, not a copy, so the country and the source of the list
         * share it.
         */
        public void setProvince(List<ProvinceBean> province) {
            this.province = province;
        }
    }

    public static class ProvinceBean {
        private String name;
        private List<CityBean> city;

        public String getName() {
            return name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public static class CityBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
