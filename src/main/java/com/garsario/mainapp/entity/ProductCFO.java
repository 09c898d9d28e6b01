/*
 * Parses a paged product-price reply through Gson into three nested levels. The top object holds
 * numeric and text result fields, a DataBean holds the record count, page index and page size, and
 * a list holds the CFOListBean rows. fromJson fills the whole tree in one call, and callers read
 * getData then getCFOList to reach rows. The top level uses camel-case keys while the nested
 * levels use capitalised ones, and Gson needs each key to match its field exactly.
 */
package com.garsario.mainapp.entity;

import com.google.gson.Gson;

import java.util.List;

public class ProductCFO {
    /**
     * errCode and retCode stay 0 when absent, so 0 cannot distinguish a missing key from an
     * explicit zero.
     */
    private int errCode;
    private int retCode;
    private String extraCode;
    /**
     * errMsg and errorMsg are separate fields bound to separate JSON keys, so filling one leaves
     * the other null.
     */
    private String errMsg;
    private String errorMsg;
    private DataBean data;

    /**
     * On malformed JSON the exception is dropped and the default object returned, with both codes
     * 0 and data null. Gson returns null for null or empty input.
     */
    public static ProductCFO fromJson(String json) {
        ProductCFO productCFOBean = new ProductCFO();
        try {
            Gson gson = new Gson();
            productCFOBean = gson.fromJson(json, ProductCFO.class);
        } catch (Exception e) {
        }
        return productCFOBean;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getExtraCode() {
        return extraCode;
    }

    public void setExtraCode(String extraCode) {
        this.extraCode = extraCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All three counters are 0 when their keys are absent. Nothing here checks that the size
         * of CFOList agrees with CFOPageSize or RecordCount.
         */
        private int RecordCount;
        private int CFOPageIndex;
        private int CFOPageSize;

        private List<CFOListBean> CFOList;

        public int getRecordCount() {
            return RecordCount;
        }

        public void setRecordCount(int RecordCount) {
            this.RecordCount = RecordCount;
        }

        public int getCFOPageIndex() {
            return CFOPageIndex;
        }

        public void setCFOPageIndex(int CFOPageIndex) {
            this.CFOPageIndex = CFOPageIndex;
        }

        public int getCFOPageSize() {
            return CFOPageSize;
        }

        public void setCFOPageSize(int CFOPageSize) {
            this.CFOPageSize = CFOPageSize;
        }

        public List<CFOListBean> getCFOList() {
            return CFOList;
        }

        public void setCFOList(List<CFOListBean> CFOList) {
            this.CFOList = CFOList;
        }

        /**
         * One product row. Every field but Id is a String, and any absent key leaves that field
         * null.
         */
        public static class CFOListBean {
            private int Id;
            private String ProductName;
            private String ProductSpec;
            /**
             * Prices are kept as strings exactly as sent, so arithmetic or sorting needs parsing
             * first, for example Double.parseDouble on "12.50". Compared as text, "9" sorts after
             * "10".
             */
            private String ProductPriceMax;
            private String ProductPriceMin;
            private String ProductPriceAvg;
            private String ProductMixed;
            private String ProductUnits;
            private String ProductRemarks;
            /**
             * Also a raw string; no date parsing happens in this class.
             */
            private String ProductAddtime;

            public String getProductPriceAvg() {
                return ProductPriceAvg;
            }

            public void setProductPriceAvg(String ProductPriceAvg) {
                this.ProductPriceAvg = ProductPriceAvg;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public String getProductSpec() {
                return ProductSpec;
            }

            public void setProductSpec(String ProductSpec) {
                this.ProductSpec = ProductSpec;
            }

            public String getProductPriceMax() {
                return ProductPriceMax;
            }

            public void setProductPriceMax(String ProductPriceMax) {
                this.ProductPriceMax = ProductPriceMax;
            }

            public String getProductPriceMin() {
                return ProductPriceMin;
            }

            public void setProductPriceMin(String ProductPriceMin) {
                this.ProductPriceMin = ProductPriceMin;
            }

            public String getProductMixed() {
                return ProductMixed;
            }

            public void setProductMixed(String ProductMixed) {
                this.ProductMixed = ProductMixed;
            }

            public String getProductUnits() {
                return ProductUnits;
            }

            public void setProductUnits(String ProductUnits) {
                this.ProductUnits = ProductUnits;
            }

            public String getProductRemarks() {
                return ProductRemarks;
            }

            public void setProductRemarks(String ProductRemarks) {
                this.ProductRemarks = ProductRemarks;
            }

            public String getProductAddtime() {
                return ProductAddtime;
            }

            public void setProductAddtime(String ProductAddtime) {
                this.ProductAddtime = ProductAddtime;
            }
        }
    }
}
