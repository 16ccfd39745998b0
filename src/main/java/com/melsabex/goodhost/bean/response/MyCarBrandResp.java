/*
 * Carries a car brand list reply: an error code, an error message and a list of BrandsBean
 * entries. Each entry gives brand, series and model ids, a model name and a row number. The outer
 * class and BrandsBean are both Serializable, so one entry can be handed on by itself or inside
 * the whole reply.
 */
package com.melsabex.goodhost.bean.response;

import java.io.Serializable;
import java.util.List;

public class MyCarBrandResp implements Serializable {

    /**
     * error : 0
     * errorMsg :
     * brands : [{"brandid":"15","modelsid":"87","modelsname":"奥迪Q3","seriesid":"15",
     * "row_number":"1"}]
     */

    private int error;
    private String errorMsg;
    /**
     * brands stays null until setBrands runs. getBrands returns that same list, not a copy.
     */
    private List<BrandsBean> brands;

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<BrandsBean> getBrands() {
        return brands;
    }

    public void setBrands(List<BrandsBean> brands) {
        this.brands = brands;
    }

    public static class BrandsBean implements Serializable {
        /**
         * brandid : 15
         * modelsid : 87
         * modelsname : 奥迪Q3
         * seriesid : 15
         * row_number : 1
         */

        private String brandid;
        /**
         * All ids and row_number are strings, so "15" and "87" compare as text. Sorting by
         * row_number would be lexical and put "10" before "2".
         */
        private String modelsid;
        private String modelsname;
        private String seriesid;
        private String row_number;

        public String getModelsid() {
            return modelsid;
        }

        public void setModelsid(String modelsid) {
            this.modelsid = modelsid;
        }

        public String getModelsname() {
            return modelsname;
        }

        public void setModelsname(String modelsname) {
            this.modelsname = modelsname;
        }

        public String getSeriesid() {
            return seriesid;
        }

        public void setSeriesid(String seriesid) {
            this.seriesid = seriesid;
        }

        public String getRow_number() {
            return row_number;
        }

        public void setRow_number(String row_number) {
            this.row_number = row_number;
        }

        public String getBrandid() {
            return brandid;
        }

        public void setBrandid(String brandid) {
            this.brandid = brandid;
        }
    }
}
