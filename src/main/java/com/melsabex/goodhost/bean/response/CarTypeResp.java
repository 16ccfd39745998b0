/*
 * Wraps a model list reply, and both this class and ModelsBean implement Serializable. A whole
 * reply or a single model can therefore go into an Intent or Bundle, as long as the runtime type
 * of the models list is serializable too.
 */
package com.melsabex.goodhost.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 车系下的车型列表，error 为 2 时该车系没有车型
 */
public class CarTypeResp implements Serializable {

    private int error;
    private List<ModelsBean> models;

    public int getError() {
        return error;
    }

    public List<ModelsBean> getModels() {
        return models;
    }

    public static class ModelsBean implements Serializable {
        private String modelsid;
        private String modelsname;

        public String getModelsid() {
            return modelsid;
        }

        public String getModelsname() {
            return modelsname;
        }
    }
}
